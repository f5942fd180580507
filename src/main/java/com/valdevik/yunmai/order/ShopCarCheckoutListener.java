/*
 * Checks out the cart. When items is not empty, it walks every item, collects the ticked ones into
 * three strings and opens OrderConfirmFragment in grid_conten with them; when items is empty, it
 * shows a toast instead. source picks the FragmentManager: "1" uses the cart fragment's own, and
 * any other value uses its parent fragment's.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;

class ShopCarCheckoutListener implements View.OnClickListener {
    ShopCarCheckoutListener(ShopCarFragment shopCarFragment) {
		this.shopcarfragment = shopCarFragment;
	}

	final 	private ShopCarFragment	shopcarfragment;
	
    @Override
    public void onClick(View v) {
        if (shopcarfragment.items.size() > 0) {
            // Example with two ticked items, cart_id 5 with three 2 and cart_id 9 with three 1,
            // both in shop_id 7: itemidstr becomes "&cart_id%5B%5D=5%7C2&cart_id%5B%5D=9%7C1",
            // itemstr "5|2,9|1," and shopid "7,7,". If there are items but none is ticked, all
            // three stay empty and the confirm page still opens.
            String itemidstr = "";
            String itemstr = "";
            String shopid = "";
            for (int index = 0; index < shopcarfragment.items.size(); index++) {
                // Each item keeps its tick in "state" ("1" ticked), also for rows off screen.
                if ("1".equals(shopcarfragment.items.get(index).get("state"))) {

                    // %5B%5D and %7C are the percent-encoded "[]" and "|", so each part reads as a
                    // cart_id[] query parameter.
                    itemidstr += ("&cart_id%5B%5D="
                            + shopcarfragment.items.get(index).get("cart_id") + "%7C"
                            + shopcarfragment.items.get(index).get("three"));
                    itemstr += (shopcarfragment.items.get(index).get("cart_id")
                            + "|" + shopcarfragment.items.get(index)
                            .get("three") + ",");
                    shopid += (shopcarfragment.items.get(index).get("shop_id")
                    + ",");
                }
            }
            // source must be non-null here, and in the other branch getParentFragment must be
            // non-null too.
            if (shopcarfragment.source.equals("1")) {
                Fragment orderConfirm = new OrderConfirmFragment();
                Bundle args = new Bundle();
                // Array order, as OrderConfirmFragment reads it: the encoded ids, then the plain
                // "id|qty," list, then the shop ids, then "1".
                args.putStringArray("two",
                        new String[]{itemidstr, itemstr, shopid, "1"});
                orderConfirm.setArguments(args);
                shopcarfragment.showFragment(orderConfirm, shopcarfragment.getFragmentManager(),
                        R.id.grid_conten);
            } else {
                Fragment orderConfirm = new OrderConfirmFragment();
                Bundle args = new Bundle();
                args.putStringArray("two",
                        new String[]{itemidstr, itemstr, shopid, "1"});
                orderConfirm.setArguments(args);
                shopcarfragment.showFragment(orderConfirm, shopcarfragment.getParentFragment()
                        .getFragmentManager(), R.id.grid_conten);
            }
        } else {
            Toast.makeText(shopcarfragment.getActivity(), "购物车为空", Toast.LENGTH_SHORT).show();
        }
    }
}
