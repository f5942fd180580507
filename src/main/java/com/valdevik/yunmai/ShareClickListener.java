/*
 * Opens the share panel for the logged-in shop. The content is filled from the stored shop name,
 * description and shop_id before the panel is shown.
 */
package com.valdevik.yunmai;

import android.view.View;

import com.valdevik.yunmai.tool.PrefsUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {
	final MainActivity activity;

	ShareClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.shareContent(activity,
					PrefsUtil.getString2(activity, "shop_name"),
					PrefsUtil.getString2(activity, "description"),
					"http://www.shop.example/shop/index.php?act=search&op=myshop&shop_id="
							+ PrefsUtil.getString2(activity, "shop_id")
							+ "&istop=1", " ");
		} catch (Exception e) {
			// A failure while setting the content is only logged; the panel still opens.
			e.printStackTrace();
		}
		// Platforms are removed before openShare so the panel leaves them out.
		activity.socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN);
		activity.socialService.openShare(activity, false);
	}
}
