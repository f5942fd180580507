package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's response base type: the error code of the answer.
 */
public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
