package com.valdevik.yunmai.order;

/**
 * 从相册选择证书照片，结果由 onActivityResult 的请求码 2 处理
 */
class CertifyClickListener extends PicClickListener {

	CertifyClickListener(NavigationFragment owner) {
		super(owner, 2);
	}
}
