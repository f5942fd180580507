/*
 * Calls submitApply on the owning fragment for each message it handles, whatever the message
 * holds; UploadRunnable sends one after writing the images.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class AgentApplyHandler extends Handler {
	final AgentApplyFragment agentFragment;

	AgentApplyHandler(AgentApplyFragment agentFragment) {
		this.agentFragment = agentFragment;
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void handleMessage(Message paramMessage) {
		this.agentFragment.submitApply();
	}
}
