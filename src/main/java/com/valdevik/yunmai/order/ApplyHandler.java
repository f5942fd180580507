/*
 * Brings the end of UploadTask back to the fragment's handler thread: any message, whatever it
 * holds, triggers submitApply, which reads views and so must run there.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class ApplyHandler extends Handler {
				final VipApplyFragment owner;

				ApplyHandler(VipApplyFragment fragment) {
					owner = fragment;
				}

				@SuppressLint("HandlerLeak")
				@Override
				public void handleMessage(Message msg) {
					owner.submitApply();
				}
			}
