/*
 * Switches the main screen among four bottom tabs when a footer grid item is tapped. Each tap
 * first highlights the tapped tab's icon and label, toggles picView and zingView, and shows the
 * main title bar. A switch on the position then sets mineMode and the title, greys out the other
 * three tabs, and replaces the content of grid_conten with that tab's fragment. Tabs 2 and 3 need
 * a stored shop_id. Without one they open ActivityLogin with request code 4 and leave the current
 * content in place.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.order.EarnFragment;
import com.valdevik.yunmai.order.GetBroundsFragment;
import com.valdevik.yunmai.order.ShopCartFragment;
import com.valdevik.yunmai.order.ShopListFragment;
import com.valdevik.yunmai.order.StoreHomeFragment;
import com.valdevik.yunmai.tool.PrefsUtil;

class MainTabClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * position is the footer grid index. The switch handles 0 to 3, and greyIcons is indexed up to
     * 3, so both icon arrays must hold at least four entries.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Tab 0 shows picView, and every other position shows zingView instead.
        if (position == 0) {
            this.activity.picView.setVisibility(View.VISIBLE);
            this.activity.zingView.setVisibility(View.GONE);
        } else {
            this.activity.picView.setVisibility(View.GONE);
            this.activity.zingView.setVisibility(View.VISIBLE);
        }
        // getChildAt returns null for an index with no child view, so each highlight or reset is
        // skipped in that case rather than dereferencing null.
        View relativeLayout = this.activity.footGrid
                .getChildAt(position);
        ImageView iv_view;
        TextView tv_view;
        if (relativeLayout != null) {
            iv_view = (ImageView) relativeLayout
                    .findViewById(R.id.iv_view);
            iv_view.setBackgroundResource(this.activity.redIcons[position]);
            tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
            // #f3231f marks the selected label, and the resets below set the other labels back to
            // #000000.
            tv_view.setTextColor(Color.parseColor("#f3231f"));
            // The adapter is told about the selection only when the child view exists, so
            // otherwise its selected position stays unchanged.
            this.activity.tabAdapter.setSelectedPosition(position);
        }
        // This placeholder is reassigned only in case 0; the other cases build their own fragment
        // variables.
        Fragment fragment = new Fragment();
        // Every tap hides yunTitleLayout and shows mainTitleLayout before the switch runs,
        // including taps that end up opening the login screen.
        this.activity.yunTitleLayout.setVisibility(View.GONE);
        this.activity.mainTitleLayout.setVisibility(View.VISIBLE);
        // Show the selected tab's page and reset the other tabs to their normal look
        switch (position) {
        case 0:
            // mineMode is 0 only for the home tab; tabs 1, 2 and 3 all set it to 1.
            this.activity.mineMode = 0;

            // Tabs 0, 1 and 2 write "updata" = "1" on every tap, while tab 3 writes it only after
            // its login check passes.
            PrefsUtil.putString(this.activity, "updata","1");
            this.activity.titleTextView.setText("首页");
            // The home fragment receives the activity's socialService and a "num" argument of "1",
            // the same argument tab 2 passes to its fragment.
            fragment = new StoreHomeFragment(this.activity.socialService);
            Bundle bundle1 = new Bundle();
            bundle1.putString("num", "1");
            fragment.setArguments(bundle1);
            this.activity.replaceFragment(fragment,
                    this.activity.getSupportFragmentManager(),
                    R.id.grid_conten);
            // Each case greys exactly the three indices other than its own. Case 0 greys 1, 2 and
            // 3, and case 2 greys 0, 1 and 3. A new tab needs a matching reset in every case.
            relativeLayout = this.activity.footGrid
                    .getChildAt(1);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[1]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(2);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[2]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(3);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[3]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            break;
        case 1:
            this.activity.mineMode = 1;

            PrefsUtil.putString(this.activity, "updata","1");
            // Tab 1 passes socialService but sets no arguments bundle, unlike tabs 0 and 2.
            Fragment fragment2 = new EarnFragment(
                    this.activity.socialService);
            this.activity.titleTextView.setText("发现");
            this.activity.replaceFragment(fragment2,
                    this.activity.getSupportFragmentManager(),
                    R.id.grid_conten);
            relativeLayout = this.activity.footGrid
                    .getChildAt(0);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[0]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(2);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[2]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(3);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[3]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            break;
        case 2:
            this.activity.mineMode = 1;

            PrefsUtil.putString(this.activity, "updata","1");
            // The title changes before the login check, so it reads as tab 2 even when the login
            // screen opens instead of new content.
            this.activity.titleTextView.setText("我的");
            relativeLayout = this.activity.footGrid
                    .getChildAt(0);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[0]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }

            relativeLayout = this.activity.footGrid
                    .getChildAt(1);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[1]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }

            relativeLayout = this.activity.footGrid
                    .getChildAt(3);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[3]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }

            // An empty shop_id is treated as not logged in. The login screen starts with request
            // code 4, and the fragment already in grid_conten stays in place.
            if (PrefsUtil
                    .getString2(this.activity, "shop_id")
                    .equals("")) {
                Intent loginIntent = new Intent(this.activity,
                        ActivityLogin.class);
                this.activity.startActivityForResult(loginIntent, 4);
            } else {
                Fragment fragment1;
                // A grade_id of "1" selects ShopListFragment. Any other value, including an empty
                // one, selects GetBroundsFragment.
                if (PrefsUtil.getString2(
                        this.activity, "grade_id").equals(
                        "1")) {
                    fragment1 = new ShopListFragment(
                            this.activity.socialService);
                } else {
                    fragment1 = new GetBroundsFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("num", "1");
                fragment1.setArguments(bundle);
                this.activity.replaceFragment(fragment1,
                        this.activity.getSupportFragmentManager(),
                        R.id.grid_conten);
            }
            break;
        // Tab 3 changes neither the title nor the "updata" flag until its login check passes, so
        // with no shop_id only the tab highlight changes.
        case 3:
            this.activity.mineMode = 1;
            relativeLayout = this.activity.footGrid
                    .getChildAt(0);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout.findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[0]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(1);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout.findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[1]);
                tv_view = (TextView) relativeLayout.findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            relativeLayout = this.activity.footGrid
                    .getChildAt(2);
            if (relativeLayout != null) {
                iv_view = (ImageView) relativeLayout
                        .findViewById(R.id.iv_view);
                iv_view.setBackgroundResource(this.activity.greyIcons[2]);
                tv_view = (TextView) relativeLayout
                        .findViewById(R.id.tv_view);
                tv_view.setTextColor(Color.parseColor("#000000"));
            }
            if (PrefsUtil
                    .getString2(this.activity, "shop_id")
                    .equals("")) {
                Intent loginIntent = new Intent(this.activity,
                        ActivityLogin.class);
                this.activity.startActivityForResult(loginIntent, 4);
            } else {
                PrefsUtil.putString(this.activity,"updata", "1");
                this.activity.titleTextView.setText("购物车");
                Fragment shopCartFragment = new ShopCartFragment();
                this.activity.replaceFragment(shopCartFragment,
                        this.activity.getSupportFragmentManager(),
                        R.id.grid_conten);
            }
            break;
        }
    }
}
