package com.valdevik.callback;

/**
 * 会员状态检查的结果："1" 会话已更新，"0" 未更新
 */
public interface ResultCallback {

	void onResult(String result);
}
