/*
 * Applies the server reply to a quantity change. A "shortage" state shows the server's msg, a
 * "true" state moves the shown quantity one step and recomputes the row subtotal and grand total,
 * and anything else shows a failure toast. The direction of the step comes from the action passed
 * by updateQuantity, and cartService.share receives the new quantity and the row position.
 * onFinish hides the progress bar that updateQuantity showed.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

 class QuantityUpdateCallback extends HttpCallback {
	 
	final CartAdapter outer;
	private final String action;
	private final int position;
	private final TextView quantityView;
	private final TextView totalView;
	private final Context context;

	QuantityUpdateCallback(CartAdapter this$0, Context cx, String act, int p, TextView cn, TextView ftl) {
		outer = this$0;
		context=cx;
		action = act;
		position = p;
		quantityView = cn;
		totalView = ftl;
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);

		JSONObject jsonObj;
		try {

			jsonObj = new JSONObject(data);
			
			// "shortage" is checked before "true", so a state containing both is treated as a
			// shortage.
			if(jsonObj.getString("state").contains("shortage")){

				if(context!=null){
					
					Toast.makeText(outer.activity, jsonObj.getString("msg"), 
							Toast.LENGTH_SHORT).show();
				}
				
			}else if(jsonObj.getString("state").contains("true")){
				
				// Any action other than "1" increments. For example, price 2.50, quantity 3,
				// subtotal 7.50 and total 20.00 give quantity 4, subtotal 10.00 and total 20.00 −
				// 7.50 + 10.00 = 22.50.
				if (!action.equals("1")) {

					DecimalFormat df = new DecimalFormat("#####0.00");
					double pc = Double.valueOf(outer.items.get(position).get("two"));
					quantityView.setText(String.valueOf(Integer.parseInt(quantityView.getText().toString()) + 1));

					// st is the old subtotal, read before "four" is overwritten, so the grand
					// total can swap the old amount for the new one.
					double st = Double.valueOf(outer.items.get(position).get("four"));
					double ft = pc * Integer.parseInt(quantityView.getText().toString());
					outer.items.get(position).remove("four");
					outer.items.get(position).put("four", String.valueOf(ft));
					outer.cartService.share(outer.activity, quantityView.getText().toString(), String.valueOf(position), "", "");
					
					totalView.setText(String.valueOf(df.format(ft)));
					outer.totalView.setText(String.valueOf(df.format(
							Double.parseDouble(outer.totalView
									.getText().toString())
									- st + ft)));

				} else {

					DecimalFormat df = new DecimalFormat("#####0.00");
					double pc = Double.valueOf(outer.items.get(position).get("two"));
					// The decrement path mirrors the increment, but it notifies cartService before
					// recomputing the subtotal.
					quantityView.setText(String.valueOf(Integer.parseInt(quantityView.getText().toString()) - 1));
					
					outer.cartService.share(outer.activity, quantityView.getText().toString(), String.valueOf(position), "", "");

					double st = Double.valueOf(outer.items.get(position).get("four"));
					double ft = Integer.parseInt(quantityView.getText().toString())
							* pc;
					outer.items.get(position).remove("four");
					outer.items.get(position).put("four", String.valueOf(ft));
					totalView.setText(String.valueOf(df.format(ft)));
					outer.totalView.setText(String.valueOf(df
							.format(Double.parseDouble(outer.totalView
									.getText().toString())
									- st + ft)));

				}
				
			}else{
				
				if(context!=null){
					
					Toast.makeText(context, "添加商品失败", Toast.LENGTH_SHORT).show();
				}
			}

		} catch (JSONException e) {
			
			e.printStackTrace();
		} 
		
    }

	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		
		if(context!=null){
			
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), 
					Toast.LENGTH_SHORT).show();
		}
		
	}


	@Override
	public void onFinish() {
		super.onFinish();
		
		outer.progressBar.setVisibility(View.GONE);
	}

	
}
