package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base type (the SDK and the WeChat app are not available here).
 */
public abstract class BaseReq {
}
