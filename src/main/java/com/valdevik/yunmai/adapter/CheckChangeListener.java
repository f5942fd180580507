package com.valdevik.yunmai.adapter;

import android.widget.CompoundButton;

import java.text.DecimalFormat;

//选择框改变事件
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final int position;
	final CartAdapter outer;

	CheckChangeListener(CartAdapter this$0, int position) {
		outer = this$0;
		this.position = position;
	}

	/**
	 * Keeps the row's tick in its "state" ("1" ticked, "0" not), which the checkout reads, and
	 * adds or removes this row's price times quantity from the running total. For example, a total
	 * of 10.00 with price 2.50 and quantity 3 becomes 17.50 when checked and returns to 10.00 when
	 * unchecked. Text in either field that is not a number throws NumberFormatException.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		DecimalFormat df   = new DecimalFormat("0.00");
		String price=outer.items.get(position).get("two");
		outer.items.get(position).put("state", isChecked ? "1" : "0");

		if(isChecked){
			
			outer.totalView.setText(df.format(
					Double.parseDouble(outer.totalView.getText().toString()) + 
					Double.parseDouble(price) * 
					Double.parseDouble(outer.items.get(position).get("three")))
					);

		}else{

			outer.totalView.setText(df.format(
					Double.parseDouble(outer.totalView.getText().toString()) - 
					Double.parseDouble(price) * 
					Double.parseDouble(outer.items.get(position).get("three")))
					);
		}
	}
}
