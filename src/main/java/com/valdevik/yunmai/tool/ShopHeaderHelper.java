/*
 * Fills a shop header (name, description and image) from values kept in preferences, choosing the
 * source by precedence. setShopHeader tries shop_name first, then member_nickname, then
 * member_mobile. setShopHeaderNoNickname skips the nickname step. An empty value and the literal
 * text "null" both count as missing.
 */
package com.valdevik.yunmai.tool;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 店铺顶部帮助类
 */

public class ShopHeaderHelper {

    /**
     * 设置店铺顶部
     *
     * @param context
     * @param shopName
     * @param shopDescription
     * @param shopImage
     */
    public static void setShopHeader(Context context, TextView shopName, TextView shopDescription, ImageView shopImage) {



        // Example: with shop_name "" and member_nickname "N", the header shows "N" with the stored
        // description and the shop_imag image.
        if (PrefsUtil.getString2(context, "shop_name").equals("null") || PrefsUtil.getString2(context, "shop_name").equals("")) {
            if (!PrefsUtil.getString2(context, "member_nickname").equals("null") && !PrefsUtil.getString2(context, "member_nickname").equals("")) {
                shopName.setText(PrefsUtil.getString2(context, "member_nickname"));
                shopDescription.setText(PrefsUtil.getString2(context, "description"));
                ImageLoader.getInstance().displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);
            } else {

                // In the mobile fallback the description is not set, so its TextView keeps its
                // previous text. The image is loaded, and shop_imag_flag set to "0", only when a
                // mobile number is stored.
                if (!PrefsUtil.getString2(context, "member_mobile").equals("")) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);
                    PrefsUtil.putString(context,"shop_imag_flag","0");
                    imageLoader.displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);


                }
                // Runs even when member_mobile is empty, which leaves the name blank.
                shopName.setText(PrefsUtil.getString2(context, "member_mobile"));
            }

        } else {


            // A stored shop name takes precedence over both the nickname and the mobile number.
            shopName.setText(PrefsUtil.getString2(context, "shop_name"));
            shopDescription.setText(PrefsUtil.getString2(context, "description"));

            ImageLoader.getInstance().displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);


        }
    }

    /**
     * 设置店铺头部但是不使用昵称
     * @param context
     * @param shopName
     * @param shopDescription
     * @param shopImage
     */
    public static void setShopHeaderNoNickname(Context context, TextView shopName, TextView shopDescription, ImageView shopImage) {

        // Same precedence without the nickname step, so a member who has only a nickname is shown
        // by mobile number.
        if (PrefsUtil.getString2(context, "shop_name").equals("null") || PrefsUtil.getString2(context, "shop_name").equals("")) {


                if (!PrefsUtil.getString2(context, "member_mobile").equals("")) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);
                    PrefsUtil.putString(context,"shop_imag_flag","0");
                    imageLoader.displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);


                }
                shopName.setText(PrefsUtil.getString2(context, "member_mobile"));


        } else {


            shopName.setText(PrefsUtil.getString2(context, "shop_name"));
            shopDescription.setText(PrefsUtil.getString2(context, "description"));

            ImageLoader.getInstance().displayImage(PrefsUtil.getString2(context, "shop_imag"), shopImage);


        }
    }
}
