/*
 * Voucher screen with a row of title tabs over a ViewPager: onCreateView builds one tab per
 * voucher_item string, hooks the pager adapter, page change listener and tab click listener,
 * restores the chosen tab, then requests header info for VoucherHeaderCallback. selectTab keeps
 * highlight, adapter selection and page in step, reading the old tab from tabAdapter, so the
 * adapter's selection must be set before its first call.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.VoucherTitleAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVoucherFragment extends NavigationFragment {

    ViewPager viewPager;

    GridView tabGrid;

    VoucherTitleAdapter tabAdapter;

    /**
     * -1 means no tab chosen yet; any other value kept on this instance is restored as both tab
     * and page on the next onCreateView.
     */
    int selectedIndex = -1;

    String[] titles;

    TextView titleView;

    TextView messageView;

    ImageView imageView;

    RelativeLayout rootLayout;

    Bundle bundle;

    ProgressBar progressBar;

    Fragment currentFragment;

    UMSocialService socialService;

    TextView mainTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_voucher, null);
        // Read from the hosting activity's layout, not this fragment's view.
        mainTitle = (TextView) getActivity().findViewById(R.id.tv_main_title);
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_view);
        tabGrid = (GridView) contentView.findViewById(R.id.gv_title);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_view);
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        titles = getActivity().getResources().getStringArray(R.array.voucher_item);

        // One column per title so the tabs fit in a single row, e.g. four titles give four
        // columns.
        tabGrid.setNumColumns(titles.length);
        // 顶部信息view
        messageView = (TextView) contentView.findViewById(R.id.tv_t_message);
        titleView = (TextView) contentView.findViewById(R.id.tv_t_title);
        imageView = (ImageView) contentView.findViewById(R.id.iv_view);

        for (int i = 0; i < titles.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Each tab row is a map holding only its title under tv_title.
            map.put("tv_title", titles[i]);
            list.add(map);
        }
        tabAdapter = new VoucherTitleAdapter(getActivity(), list);
        tabGrid.setAdapter(tabAdapter);

        // The child fragment manager is used since the pages live inside this fragment.
        viewPager.setAdapter(new MyVoucherPagerAdapter(this, getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new MyVoucherPageChangeListener(this));
        tabGrid.setOnItemClickListener(new VoucherTabClickListener(this));

        if (selectedIndex != -1) {
            tabAdapter.setSelectedPosition(selectedIndex);
            viewPager.setCurrentItem(selectedIndex);
        } else {
            // With no saved tab only the highlight is set; the pager stays on its first page.
            tabAdapter.setSelectedPosition(0);
        }
        loadHeader();

        return contentView;
    }

    /**
     * 获得头部信息
     */
    private void loadHeader() {
        RequestParams params = new RequestParams();
        ShopApi.requestMulti(
                getActivity(),
                "http://www.shop.example/microshop/index.php?act=member_order&op=index&app_name=android",
                params, new VoucherHeaderCallback(this));
    }

    /**
     * 选择标题
     */
    public void selectTab(int position) {
        // getChildAt counts laid-out children, so a tab not yet drawn returns null and its restyle
        // is skipped.
        View oldView = tabGrid.getChildAt(tabAdapter.getSelectedPosition());
        if (oldView != null) {
            ((LinearLayout) oldView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.parseColor("#ffffff"));
            ((TextView) oldView.findViewById(R.id.tv_title))
                    .setTextColor(Color.RED);
        }
        View newView = tabGrid.getChildAt(position);
        if (newView != null) {
            ((LinearLayout) newView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.RED);
            ((TextView) newView.findViewById(R.id.tv_title))
                    .setTextColor(Color.parseColor("#ffffff"));
            // The adapter's selection moves only when the new tab view exists; the pager below
            // moves regardless.
            tabAdapter.setSelectedPosition(position);
        }
        viewPager.setCurrentItem(position);
    }
}
