package com.valdevik.yunmai;

import android.view.View;

import com.valdevik.yunmai.tool.AppUtils;
import com.umeng.socialize.bean.g;

/**
 * Opens the share panel for the stored shop, using its stored name, description and shop_id.
 */
class ShareClickListener implements View.OnClickListener {
	final MainActivity activity;

	ShareClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If building the share content throws, the error is only logged and the panel below still
		// opens.
		try {
			activity.shareContent(activity,
					AppUtils.getString2(activity, "shop_name"),
					AppUtils.getString2(activity, "description"),
					"http://www.shop.example/shop/index.php?act=search&op=myshop&shop_id="
							+ AppUtils.getString2(activity, "shop_id")
							+ "&istop=1", " ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.shareController.c().b(g.RENREN,
				g.DOUBAN);
		activity.shareController.a(activity, false);
	}
}
