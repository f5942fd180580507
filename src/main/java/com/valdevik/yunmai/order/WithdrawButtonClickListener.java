/*
 * Guards the withdraw button. An empty mobile only shows a toast; otherwise it opens ActivityOther
 * with extra one set to "15" and the number passed as member_mobile.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;

class WithdrawButtonClickListener implements View.OnClickListener {
	final WithdrawFragment fragment;

	WithdrawButtonClickListener(WithdrawFragment wFragment) {
		fragment = wFragment;
	}

	@Override
	public void onClick(View arg0) {
		// equals is called on mobile, so it must be non-null here.
		if (fragment.mobile.equals("")) {
			Toast.makeText(fragment.getActivity(), "请在个人中心填写手机号码后再做提现操作",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(fragment.getActivity(), ActivityOther.class);
			intent.putExtra("one", "15");
			intent.putExtra("member_mobile", fragment.mobile);
			fragment.startActivity(intent);
		}
	}
}
