/*
 * Blocks the thread that runs it for two seconds, then sends an empty message to the activity's
 * initHandler.
 */
package com.valdevik.webapp;

/**
 * 延迟启动APP，并且通过handler 发送消息启动handler
 */
class SplashDelayTask implements Runnable {

	final ActivityInit activity;

	SplashDelayTask(ActivityInit activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// If interrupted, the stack trace is printed and the message is sent at once, without
			// waiting out the rest of the delay.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// 发送消息
		activity.initHandler.sendMessage(activity.initHandler.obtainMessage());
	}

}
