/*
 * Opens a chat with the seller through a URI scheme once the login check passes and the goods data
 * has loaded, falling back to a toast that asks the user to install the chat app.
 */
package com.valdevik.yunmai.order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.tool.AppUtils;

class ContactSellerListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    ContactSellerListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // When requireShopLogin returns false, the click does nothing here.
        if (AppUtils.requireShopLogin(this.owner.getActivity())) {
            // GoodsLoadCallback mode 0 fills pendingShopId with the store name, so an empty value
            // means the goods response has not been applied yet and the user is asked to wait.
            if (this.owner.pendingShopId.equals("")) {
                Toast.makeText(this.owner.getActivity(), "商品信息正在加载请稍后", Toast.LENGTH_SHORT).show();
                return;
            }
            // shareAppKey is only replaced by the store_qq value when that value is non-empty and
            // not the text "null".
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + this.owner.shareAppKey;
            Uri uri = Uri.parse(url);
            if (uri != null) {
                try {
                    this.owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // 没有可处理该链接的qq
                    if (this.owner.getActivity() != null) {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the scheme; the getActivity check skips the toast once the
                        // fragment is detached.
                        Toast.makeText(this.owner.getActivity(), "请安装qq后在点击", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (this.owner.getActivity() != null) {
                Toast.makeText(this.owner.getActivity(), "请安装qq后在点击", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
