/*
 * Handles the choice made in the dialog opened from the main grid, and reaches the main activity
 * through the item-click listener that created it. A result of "0" closes the main activity. Any
 * other result resets the header images and texts, blanks the stored account and shop values, and
 * rebinds the icon click. It then sends a logout GET request with empty parameters.
 */
package com.valdevik.yunmai;

import android.content.Context;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

class LogoutCallback implements ShareTarget {
	final MainItemClickListener parent;

	LogoutCallback(MainItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onError(String result) {
		// result must not be null, since equals is called on it.
		if (result.equals("0")) {
			parent.activity.finish();
		} else {
			parent.activity.viewsIcon.setImageResource(R.drawable.iv_view);
			parent.activity.picView.setImageResource(R.drawable.iv_view);
			parent.activity.picView.setBackgroundResource(R.drawable.bg_cricles);
			parent.activity.viewsIcon.setBackgroundResource(R.drawable.bg_cricles);
			parent.activity.titleView.setText("");
			parent.activity.messageView.setText("");
			// Each key is overwritten with an empty string rather than removed; an empty shop_id
			// is what MainItemClickListener treats as not logged in.
			PrefsUtil.putString(parent.activity, "shop_imag", "");
			PrefsUtil.putString(parent.activity, "shop_name", "");
			PrefsUtil.putString(parent.activity, "user_name", "");
			PrefsUtil.putString(parent.activity, "password", "");
			PrefsUtil.putString(parent.activity, "member_mobile", "");
			PrefsUtil.putString(parent.activity, "description", "");
			PrefsUtil.putString(parent.activity, "grade_id", "");
			PrefsUtil.putString(parent.activity, "shop_id", "");
			PrefsUtil.putString(parent.activity, "member_nickname", "");
			PrefsUtil.putString(parent.activity, "openid", "");
			PrefsUtil.putString(parent.activity, "session_id", "");
			parent.activity.viewsIcon.setOnClickListener(new LogoutClickListener(this));
			RequestParams params = new RequestParams();
			ShopApi.requestGet(
					parent.activity,
					"https://www.shop.example/shop/index.php?act=login&op=logout&app_name=android",
					params, new LogoutRequestCallback(this));
		}
	}

	@Override
	public void share(Context context, String shareTitle, String description,
			final String shareLink, String shareImagePath) {
	}
}
