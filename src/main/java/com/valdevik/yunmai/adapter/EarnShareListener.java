/*
 * Opens the share panel for one MyShopEarnAdapter row. It fills the adapter's share service with
 * the goods name, a title, a goods page address built from goods_commonid, and an image address
 * built from store_id and goods_image. It then removes two platforms and opens the panel on the
 * adapter's context, which must be an Activity.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;

import com.valdevik.application.apps;
import com.umeng.socialize.bean.SHARE_MEDIA;

class EarnShareListener implements View.OnClickListener {
    private final int position;
    final MyShopEarnAdapter adapter;

    EarnShareListener(MyShopEarnAdapter myShopEarnAdapter, int position) {
        this.adapter = myShopEarnAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The title is goods_jingle, unless that value is empty, in which case goods_name is used.
        String shareTitle = adapter.items.get(position).get("goods_jingle").equals("") ? adapter.items.get(position).get("goods_name") : adapter.items.get(position).get("goods_jingle");
        apps.shareToAll(
                adapter.shareService,
                adapter.context,
                adapter.items.get(position).get("goods_name"),
                shareTitle,
                "http://www.mall.example/shop/index.php?act=goods&op=index&goods_id="
                + adapter.items.get(position).get("goods_commonid"),
                "http://img.mall.example/data/upload/shop/store/goods/"
                + adapter.items.get(position).get("store_id") + "/"
                + adapter.items.get(position).get("goods_image"));

        adapter.shareService.getConfig()
                .removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
        adapter.shareService.openShare(
                (Activity) adapter.context, false);
    }
}
