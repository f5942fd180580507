/*
 * For a ticked row, requests the shown quantity plus one through updateQuantity with action "3";
 * any action other than "1" makes the callback increment on success. An unticked row sends
 * nothing.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.PostParams;

//增加按钮点击事件
class ItemStateUpdateListener implements View.OnClickListener {
	private final int position;
	final CartAdapter outer;

	ItemStateUpdateListener(CartAdapter this$0, int position) {
		outer = this$0;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if(outer.holder.checkBox.isChecked()){
			
			PostParams mParams = new PostParams();
			
			outer.updateQuantity(outer.activity, "3", 
				 "http://www.shop.example/shop/index.php?act=cart&op=update&cart_id="
					+ outer.items.get(position).get("cart_id").toString() + "&quantity="
					+ String.valueOf(Integer.parseInt(outer.holder.quantityEdit.getText().toString()) + 1)+"&app_name=android", 
					mParams, outer.holder.quantityEdit, outer.holder.subtotalView, position);
		}
	}
}
