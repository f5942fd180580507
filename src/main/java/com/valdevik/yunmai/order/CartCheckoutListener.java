/*
 * Collects the cart rows marked selected into three strings and opens an OrderConfirmFragment with
 * them; an empty cart only shows a toast. The owner's items decide what is sent, and its source
 * decides which fragment manager shows the new screen.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;

class CartCheckoutListener implements View.OnClickListener {
	final CartFragment owner;
	CartCheckoutListener(CartFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View arg0) {
		if (owner.items.size()>0) {
			String one = "",three="",two="";
			// For one selected row with cart_id 5, three 2 and shop_id 9 this yields
			// "&cart_id%5B%5D=5%7C2" (percent-encoded cart_id[]=5|2), "5|2," and "9,"; shop ids
			// are appended once per row, so repeats stay, and with no selected row all three stay
			// empty.
			for (int i = 0; i < owner.items.size(); i++) {
				if ("1".equals(owner.items.get(i).get("state"))) {
					one += "&cart_id%5B%5D=" + owner.items.get(i).get("cart_id")+ "%7C"
                            + owner.items.get(i).get("three");
					three += owner.items.get(i).get("cart_id")+ "|"
                            + owner.items.get(i).get("three")+",";
					two += owner.items.get(i).get("shop_id")+",";
				}
			}
			// Any value other than "1", including the default "", uses the parent fragment's
			// manager, so a parent must exist there.
			if (owner.source.equals("1")) {
			    Fragment details=new OrderConfirmFragment();
			    Bundle bundle=new Bundle();
			    bundle.putStringArray("two", new String[]{one, three, two, "1"});
			    details.setArguments(bundle);
                owner.showFragment(details,owner.getFragmentManager(), R.id.grid_conten);
			} else {
			    Fragment details=new OrderConfirmFragment();
			    Bundle bundle=new Bundle();
			    bundle.putStringArray("two", new String[]{one, three, two, "1"});
			    details.setArguments(bundle);
				owner.showFragment(details,owner.getParentFragment().getFragmentManager(), R.id.grid_conten);
			}
		}else{
			Toast.makeText(owner.getActivity(),"购物车为空",Toast.LENGTH_SHORT).show();
		}
	}
}
