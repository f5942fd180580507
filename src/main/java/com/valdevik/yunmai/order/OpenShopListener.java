/*
 * Once the goods data has loaded, opens ActiviyMyShopOther with the shop_id text from specKey as
 * the "result" extra.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActiviyMyShopOther;

class OpenShopListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    OpenShopListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // An empty pendingShopId means GoodsLoadCallback mode 0 has not set the store name yet, so
        // a wait toast is shown instead.
        if (this.owner.pendingShopId.equals("")) {
            Toast.makeText(this.owner.getActivity(), "商品信息正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        String str = this.owner.selectedSpec;
        String str2 = String.valueOf(this.owner.specKey);
        intent.setClass(this.owner.getActivity(), ActiviyMyShopOther.class);
        intent.putExtra("result", str2);
        this.owner.startActivity(intent);
    }
}
