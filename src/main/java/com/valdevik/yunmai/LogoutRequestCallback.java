/*
 * Receives the result of the logout request; every override only delegates to HttpCallback, so the
 * response gets no handling of its own here.
 */
package com.valdevik.yunmai;

import com.valdevik.yunmai.net.HttpCallback;

class LogoutRequestCallback extends HttpCallback {
	final LogoutCallback parent;

	LogoutRequestCallback(LogoutCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onSuccess(String objectJsonString) {
		super.onSuccess(objectJsonString);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}
}
