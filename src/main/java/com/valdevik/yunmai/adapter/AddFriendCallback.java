/*
 * Handles the reply to the add-friend request that FriendAdapter.addFriend sends for one row: a
 * reply that parses as a JSON object removes that row from the adapter's shared records list and
 * redraws the list, a failure shows a toast, and the start of the request hides the adapter's
 * progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class AddFriendCallback extends HttpCallback {
	private final int position;
	private final Context context;

	AddFriendCallback(final FriendAdapter adapter, final int position, final Context context) {
		this.adapter = adapter;
		this.position = position;
		this.context = context;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			// only a valid JSON response removes the row
			JSONObject object = new JSONObject(t);
			// Removal is by the index held since the click, so the row removed is whichever one
			// sits at that position when the reply arrives.
			adapter.records.remove(position);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		// The context comes from addFriend's caller; when it is null, no toast is shown.
		if (context != null) {
			Toast.makeText(context, context.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sets the progress bar that addFriend has just made visible back to GONE as soon as the
		// request starts.
		adapter.progressBar.setVisibility(View.GONE);
	}

	final FriendAdapter adapter;
}
