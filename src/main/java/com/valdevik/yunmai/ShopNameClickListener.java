/*
 * Opens EditTextActivity to edit the shop name and waits for its result under
 * REQUEST_CODE_SHOP_NAME. Parallel one-element arrays for title, current value and param key
 * travel in a Bundle, along with the submit URL.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShopNameClickListener implements View.OnClickListener {
    final MainActivity owner;

    ShopNameClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        String[] titles = new String[] { "小店名称" };
        // The value is read from the owner's titleView, so the editor opens already filled with
        // the shown name.
        String[] values = new String[] { owner.titleView.getText().toString() };
        String[] params = new String[] { "shop_name" };
        Intent intent = new Intent(owner, EditTextActivity.class);
        Bundle b = new Bundle();
        b.putStringArray("TO_TITLE_NAME", titles);
        b.putStringArray("TO_VALUE", values);
        b.putStringArray("TO_PARAMS", params);
        b.putString("TO_URL",
                        "http://www.shop.example/microshop/index.php?act=home&op=shop_name&app_name=android");
        intent.putExtras(b);
        owner.startActivityForResult(intent, MainActivity.REQUEST_CODE_SHOP_NAME);
    }

}
