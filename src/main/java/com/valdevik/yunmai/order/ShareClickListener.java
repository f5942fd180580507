/*
 * Handles the main button of BonusShareFragment. When the stored "grade_id" is "1", it opens the
 * share panel with a link to this bonus offer. In every other case it shows a
 * GetBroundsDialogFragment instead.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.application.apps;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import com.valdevik.yunmai.tool.PrefsUtil;

class ShareClickListener implements View.OnClickListener {

    final BonusShareFragment bonusFragment;

    ShareClickListener(BonusShareFragment bonusfragment) {
        this.bonusFragment = bonusfragment;
    }

    @Override
    public void onClick(View view) {
        UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
        if (PrefsUtil.getString2(bonusFragment.getActivity(), "grade_id").equals("1")) {
            apps.shareToAll(shareService, bonusFragment.getActivity(), "领取优惠卷",
                    "你是第" + bonusFragment.bonusList.size() + "领取好物优惠卷的人",
                    "http://www.shop.example/shop/index.php?act=scene&op=bonus_share&type_id="
                            + bonusFragment.typeId, "");
            // Two platforms are removed from the share configuration just before openShare, so
            // they do not appear in the panel.
            shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
            shareService.openShare(bonusFragment.getActivity(), false);
        } else {
            GetBroundsDialogFragment getf = new GetBroundsDialogFragment();
            // Shown with an empty tag through the fragment's own FragmentManager.
            getf.show(bonusFragment.getFragmentManager(), "");
        }
    }
}
