/*
 * Shares the current goods through the social service. It first waits until the goods data has
 * loaded, then picks the goods link in the same order as ShareDialogListener. It passes the name,
 * colorSpec, the link and the first image to apps.shareToAll, then removes two platforms and opens
 * the share panel.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.application.apps;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareGoodsListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    ShareGoodsListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // During GoodsLoadCallback mode 0, colorSpec gets goods_jingle, or the goods name when
        // that is empty, so an empty value here is treated as not yet loaded.
        if (this.owner.colorSpec.equals("")) {
            Toast.makeText(this.owner.getActivity(), "数据正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }

        /**
         * goodsType为1时链接传shop_good_id
         */
        if (this.owner.goodsType == 1) {
            // The last argument, goodsCode, is the first image stored by GoodsLoadCallback mode 1;
            // goodsUnit is the goods name.
            apps.shareToAll(this.owner.socialService, this.owner.getActivity(),
                    this.owner.goodsUnit, this.owner.colorSpec,
                    "http://www.shop.example/shop/index.php?act=goods&op=index&shop_good_id="
                            + this.owner.goodsId, this.owner.goodsCode);
        } else {
            if (!this.owner.goodsFlag.equals("")) {
                apps.shareToAll(this.owner.socialService, this.owner.getActivity(),
                        this.owner.goodsUnit, this.owner.colorSpec,
                        "http://www.shop.example/shop/index.php?act=goods&op=index&goods_id="
                                + this.owner.goodsFlag, this.owner.goodsCode);
            } else {
                apps.shareToAll(this.owner.socialService, this.owner.getActivity(),
                        this.owner.goodsUnit, this.owner.colorSpec,
                        "http://www.shop.example/shop/index.php?act=goods&op=index&id="
                                + this.owner.selectedGoodsId, this.owner.goodsCode);
            }
        }
        // removePlatform runs after shareToAll and before openShare, so the panel opens without
        // the two listed platforms.
        this.owner.socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
        this.owner.socialService.openShare(this.owner.getActivity(), false);
    }
}
