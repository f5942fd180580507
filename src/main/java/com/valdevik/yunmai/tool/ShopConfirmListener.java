/*
 * LogoutListener with no builder: any click reports "1" to shareTarget.onError.
 */
package com.valdevik.yunmai.tool;

import com.valdevik.callback.ShareTarget;

/**
 * 云卖对话框的“确定”按钮：同 LogoutListener，把回答 "1" 交给 shareTarget.onError
 */
class ShopConfirmListener extends LogoutListener {
	ShopConfirmListener(ShareTarget shareTarget) {
		super(shareTarget, null);
	}
}
