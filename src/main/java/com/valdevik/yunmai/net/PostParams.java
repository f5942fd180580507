package com.valdevik.yunmai.net;

/**
 * 表单 POST 参数，与 RequestParams 相同
 */
public class PostParams extends RequestParams {
}
