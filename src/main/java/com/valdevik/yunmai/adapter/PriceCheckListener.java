/*
 * Keeps FansSelectRecordAdapter's checkedPositions and totalPrice in step with one data row's
 * checkbox: checking a box adds the position and the row's goodsPrice, and unchecking it removes
 * both.
 */
package com.valdevik.yunmai.adapter;

import android.widget.CompoundButton;

import java.text.DecimalFormat;
import java.util.HashMap;

class PriceCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final int position;

	PriceCheckListener(final FansSelectRecordAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean b) {
		DecimalFormat df = new DecimalFormat("0.00");
		// The price is parsed with Double.parseDouble, which throws NullPointerException on null
		// and NumberFormatException on non-numeric text. Example: checking rows priced "12.50" and
		// "3.00" makes totalPrice 15.5, and unchecking the first leaves 3.0.
		String price = ((HashMap<String, String>)adapter.records.get(position)).get("goodsPrice");
		if (b) {
			adapter.checkedPositions.add(position);
			adapter.totalPrice += Double.parseDouble(price);
			df.format(adapter.totalPrice);
		} else {
			// Set.remove takes an Object, so position is boxed to an Integer and the matching
			// entry is removed, not an index.
			adapter.checkedPositions.remove(position);
			adapter.totalPrice -= Double.parseDouble(price);
			df.format(adapter.totalPrice);
		}
	}
	
	final FansSelectRecordAdapter adapter;
}
