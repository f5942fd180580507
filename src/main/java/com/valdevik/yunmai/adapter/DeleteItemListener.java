/*
 * Deletes a cart row by posting its cart_id and goods_id through deleteItem, passing along the
 * grand total computed without that row.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;

import com.valdevik.yunmai.net.PostParams;

import java.text.DecimalFormat;

//删除商品事件
class DeleteItemListener implements View.OnClickListener {

	private final int position;
	final CartAdapter outer;

	DeleteItemListener(CartAdapter this$0, int position) {
		outer = this$0;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		PostParams params = new PostParams();
		
		// Both "cart_id" and "goods_id" must be present, or toString throws.
		params.put("cart_id", outer.items.get(position).get("cart_id").toString());
		params.put("goods_id", outer.items.get(position).get("goods_id").toString());
		String price=outer.items.get(position).get("two");
		DecimalFormat df   = new DecimalFormat("0.00");
		// The new total is the current total minus price × quantity, for example 20.00 − 2.50 × 3
		// = 12.50, formatted to two decimals.
		String st=df.format(Double.parseDouble(outer.totalView.getText().toString()) -
				Double.parseDouble(price) * 
				Double.parseDouble(outer.items.get(position).get("three")));
		outer.deleteItem(outer.activity, params, position, st);
	}

}
