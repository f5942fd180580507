/*
 * On click, members whose stored grade_id is "1" get a share panel. Its text counts boundsList,
 * its link carries the activity's typeId, and RENREN and DOUBAN are removed first. Anyone else
 * gets GetBroundsFragment in grid_conten.
 */
package com.valdevik.webapp;

import android.view.View;

import com.valdevik.yunmai.order.GetBroundsFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

/**
 * 邀请红包 分享事件
 */
class ShareBonusClickListener implements View.OnClickListener {

	final ActivityGetBoundsFinsih activity;

	ShareBonusClickListener(ActivityGetBoundsFinsih activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (PrefsUtil.getString2(activity, "grade_id").equals("1")) {
			String title = "领取优惠卷";
			// Position is the current list size. Example: 3 entries gives "你是第3领取小铺优惠卷的人".
			String desc = "你是第" + activity.boundsList.size() + "领取小铺优惠卷的人";
			String iconUrl = "http://www.shopmall.example/mall/index.php?act=scene&op=bonus_share&type_id="
					+ activity.typeId;
			activity.shareContent(activity, title, desc, iconUrl, "");
			activity.socialService.getConfig().removePlatform(com.umeng.socialize.bean.SHARE_MEDIA.RENREN, com.umeng.socialize.bean.SHARE_MEDIA.DOUBAN);
			activity.socialService.openShare(activity, false);

		} else {
			GetBroundsFragment fragment = new GetBroundsFragment();
			activity.showFragment(fragment, activity.getSupportFragmentManager(), R.id.grid_conten);
		}

	}

}
