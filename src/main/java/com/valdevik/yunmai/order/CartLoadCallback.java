/*
 * Handles the cart request for CartFragment: the XML reply is parsed into rows, appended to the
 * owner's items, the total text is set and the adapter refreshed. Failure shows a toast, and
 * onFinish hides the progress bar in either case.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

class CartLoadCallback extends HttpCallback {
	final CartFragment owner;
	CartLoadCallback(CartFragment owner){
		this.owner=owner;
	}
	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		try {
			List<HashMap<String, String>> carts = XmlResponseParser.parseCartList(response);
			owner.items.addAll(carts);
			DecimalFormat df = new DecimalFormat("#####0.00");
			// Shows the last row's "six" value with two decimals, e.g. "12.5" becomes "12.50";
			// with no rows, or a missing or non-numeric value, this throws, so the catch leaves
			// the total unchanged and notifyDataSetChanged is skipped.
			owner.totalPrice.setText(String.valueOf(df.format(Double.valueOf((String.valueOf(owner.items.get(owner.items.size()-1).get("six")))))));
			owner.adapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		if(owner.getActivity()!=null){
			Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void onFinish() {
		super.onFinish();
		owner.progressBar.setVisibility(View.GONE);
	}
}
