/*
 * HTTP callback for a request made by EditTextActivity. On success it goes on to submit the
 * activity's stored params. On failure it resets the submit state and shows a failure toast,
 * unless the activity is already finishing.
 */
package com.valdevik.yunmai;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

class EditTextCallback extends HttpCallback {
	final EditTextActivity activity;

	EditTextCallback(EditTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		this.activity.submitForm(this.activity.params);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		this.activity.resetSubmitState();
		if (!this.activity.isFinishing()) {
			Toast.makeText(this.activity,this.activity.getResources().getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
			this.activity.resetSubmitState();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
