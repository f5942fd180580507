/*
 * Handles the server reply to a cart delete. On success it removes the row, installs the
 * precomputed total and refreshes the list; otherwise it shows a failure toast.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteItemCallback extends HttpCallback {
	
	final CartAdapter outer;
	private final int position;
	private final String total;
	private final Context context;

	DeleteItemCallback(CartAdapter this$0, Context cx, int p, String st) {
		outer = this$0;
		context=cx;
		position = p;
		total = st;
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);

		JSONObject jsonObj;
		try {

			jsonObj = new JSONObject(data);
			
			// Any "state" string containing "true" counts as success. A reply that is not JSON or
			// has no "state" throws JSONException, which is only printed, so the row stays.
			if(jsonObj.getString("state").contains("true")){

				Toast.makeText(context, "删除商品成功", Toast.LENGTH_SHORT).show();
				outer.items.remove(position);
				
				outer.totalView.setText(total);
				outer.notifyDataSetChanged();
				
			}else{
		
				Toast.makeText(context, "删除商品失败", Toast.LENGTH_SHORT).show();		
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		
		if(context!=null){
			
			Toast.makeText(context, 
					context.getResources().getString(R.string.content_faile), 
					Toast.LENGTH_SHORT
					).show();
		}
		
	}

	@Override
	public void onFinish() {
		super.onFinish();
		
		// Runs after either success or failure and hides the bar that deleteItem showed.
		outer.progressBar.setVisibility(View.GONE);
	}

	

	
}
