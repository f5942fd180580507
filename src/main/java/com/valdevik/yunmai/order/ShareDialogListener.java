/*
 * Builds a goods page link and opens a QR code dialog, giving it the link as "url" and the goods
 * name from goodsUnit as "text".
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.View;

class ShareDialogListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    ShareDialogListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        String shareUrl;

        /**
         * goodsType为1时链接传shop_good_id
         */
        if (this.owner.goodsType == 1) {
            shareUrl = "http://www.shop.example/shop/index.php?act=goods&op=index&shop_good_id="
                    + this.owner.goodsId;
        } else {
            // Outside goodsType 1, a non-empty goodsFlag is sent as goods_id, and only an empty
            // goodsFlag falls back to id with selectedGoodsId. ShareGoodsListener picks its link
            // in the same order.
            if (!this.owner.goodsFlag.equals("")) {
                shareUrl = "http://www.shop.example/shop/index.php?act=goods&op=index&goods_id="
                        + this.owner.goodsFlag;
            } else {
                shareUrl = "http://www.shop.example/shop/index.php?act=goods&op=index&id="
                        + this.owner.selectedGoodsId;
            }
        }
        QrCodeDialogFragment qrCodeDialogFragment = new QrCodeDialogFragment();
        Bundle bundle = new Bundle();
        // goodsUnit is filled from goods_name by GoodsLoadCallback mode 0.
        bundle.putString("text", this.owner.goodsUnit);
        bundle.putString("url", shareUrl);
        qrCodeDialogFragment.setArguments(bundle);
        qrCodeDialogFragment.show(this.owner.getFragmentManager(), "");
    }
}
