/*
 * Handles the reply to a collect request with type del from the edit list. When msg equals the
 * removal success text it drops the row at the stored position and refreshes the list, and
 * otherwise it shows a toast; finishing hides the progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class EditCollectRemoveHandler extends HttpCallback {

	private final int position;
	private final Context context;
	final ShopGoodsEditAdapter host;

	EditCollectRemoveHandler(ShopGoodsEditAdapter adapter, int position,
			Context context) {
		this.host = adapter;
		this.position = position;
		this.context = context;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		JSONObject jo;
		try {
			jo = new JSONObject(content);
			if (jo.getString("msg").equals("成功删除收藏")) {
				// Removal is by index, so this removes whichever row sits at that index when the
				// reply arrives.
				host.goods.remove(position);
				host.notifyDataSetChanged();
			} else {
				Toast.makeText(
						context,
						context.getResources()
								.getString(
										R.string.param_earn_love_success_equals_six),
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A missing msg or an unparseable reply ends here with no toast.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable exception, String strMsg) {
		super.onFailure(exception, strMsg);
		if (host.context != null) {
			Toast.makeText(
					context,
					host.context.getResources().getString(
							R.string.content_faile), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
		host.progressBar.setVisibility(View.GONE);
	}

}
