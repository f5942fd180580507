/*
 * Receives the pay-password dialog's result: the value passed to onError becomes the fragment's
 * payPassword, so a later submission sends pd_pay 1.
 */
package com.valdevik.yunmai.order;

import android.content.Context;

import com.valdevik.callback.ShareTarget;

class PayPasswordCallback implements ShareTarget
{
	final OrderConfirmFragment owner;

	PayPasswordCallback(OrderConfirmFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onError(String value)
	{
		owner.payPassword = value;
	}

	@Override
	public void share(Context context, String title, String desc, String imageUrl, String targetUrl)
	{
	}
}
