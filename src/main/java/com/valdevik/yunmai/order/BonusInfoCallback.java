/*
 * Fills a BonusShareFragment from the server's bonus-share response. On success it parses the JSON
 * and shows the inviting member's avatar, the bonus amount, the title and the shop button text. It
 * also copies the shop and member ids into the fragment and appends the "list" entries to the
 * fragment's adapter-backed list. A parse error and a request failure show the same short failure
 * toast, but only while the fragment is still attached to an activity. onFinish hides the progress
 * bar in every case, so the spinner that loadBonusShare started is cleared on both paths.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class BonusInfoCallback extends HttpCallback {

    /**
     * The dialog whose views and fields this callback writes. Its onCreateDialog must have run
     * first, because every view reference used here is set there.
     */
    final BonusShareFragment bonusFragment;

    BonusInfoCallback(BonusShareFragment bonusfragment) {
        this.bonusFragment = bonusfragment;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            // The avatar is optional: when "member_avatar" is absent, the image view keeps its
            // layout default. getJSONObject("member") throws JSONException when "member" is
            // missing, and control then goes to the catch below.
            if (json.getJSONObject("member").has("member_avatar")) {

                ImageLoader.getInstance().displayImage(
                        json.getJSONObject("member")
                                .getString("member_avatar"),
                        bonusFragment.avatarView);
            }
                if (json.getJSONObject("member")
                        .has("member_nickname")) {
                    // bonusMoney, shopId and memberId are set only inside this nickname branch,
                    // and GoShopClickListener refuses to open the shop while shopId is still
                    // empty. "mybonus" is read here too, so a response that has a nickname but no
                    // "mybonus" ends in the catch.
                    bonusFragment.bonusMoney = json.getJSONObject("mybonus").getString(
                            "type_money");
                    bonusFragment.quanView.setText("￥" + bonusFragment.bonusMoney);
                    bonusFragment.quansView.setText("恭喜你获得" + bonusFragment.bonusMoney + "元优惠券");
                    bonusFragment.shopId = json.getJSONObject("member").getString("shop_id");
                    bonusFragment.memberId = json.getJSONObject("member").getString("member_id");

                    bonusFragment.titleView.setText(json.getJSONObject("member")
                            .getString("member_nickname")
                            + "邀请小伙伴一起领取好物红包");
                    bonusFragment.shopButton.setText("进【"
                            + json.getJSONObject("member").getString(
                            "member_nickname") + "】的店逛逛");
                }
                // Appends rather than replaces, so each successful response adds to the entries
                // already shown.
                bonusFragment.bonusList.addAll(JsonUtils
                        .jsonArrayToMapList(json.getJSONArray("list")));
                bonusFragment.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // getActivity() is null once the fragment is detached, so the toast is skipped instead
            // of being built without a context.
            if (bonusFragment.getActivity() != null) {
                Toast.makeText(bonusFragment.getActivity(),
                        bonusFragment.getActivity().getResources().getString(R.string.content_faile),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (bonusFragment.getActivity() != null) {
            Toast.makeText(bonusFragment.getActivity(),
                    bonusFragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after both success and failure, so the progress bar never stays visible once the
        // request ends.
        bonusFragment.progressBar.setVisibility(View.GONE);
    }

}
