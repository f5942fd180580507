/*
 * For a ticked row, requests the shown quantity minus one through updateQuantity with action "1",
 * so the callback decrements the quantity on success.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.PostParams;

//减少按钮点击事件
 class DecreaseQuantityListener implements View.OnClickListener {
	private final int position;
	final CartAdapter outer;

	DecreaseQuantityListener(CartAdapter this$0, int position) {
		outer = this$0;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		if(outer.holder.checkBox.isChecked()){
			
			PostParams mParams = new PostParams();
			int newQuantity=Integer.parseInt(outer.holder.quantityEdit.getText().toString()) - 1;
			
			// A quantity of 1 sends nothing, so this path never goes below 1; for example, a shown
			// 3 becomes a request for 2.
			if(newQuantity>0){				
				
				outer.updateQuantity(outer.activity, "1", 
					  "http://www.shop.example/shop/index.php?act=cart&op=update&cart_id="
					+ outer.items.get(position).get("cart_id").toString()+"&quantity="
					+ String.valueOf(Integer.parseInt(outer.holder.quantityEdit.getText().toString()) - 1)+"&app_name=android", 
					mParams, outer.holder.quantityEdit, outer.holder.subtotalView, position);				
			}
		 }
	}
}
