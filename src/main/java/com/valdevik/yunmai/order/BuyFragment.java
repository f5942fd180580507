/*
 * Builds a store screen with a one-row tab strip above a ViewPager, both sized from
 * R.array.store_item. The pager gets a BuyPagerAdapter whose page count reads tabTitles, and a
 * BuyPageChangeListener that calls selectTab on every page change. selectTab restyles the old and
 * new tab cells, records the new index in the adapter and moves the pager, so a swipe and a direct
 * selectTab call end in the same state.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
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
import com.valdevik.yunmai.adapter.BadgeTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyFragment extends NavigationFragment{
    GridView tabGrid;
    String[] tabTitles;
    BadgeTitleAdapter tabAdapter;
    ViewPager pager;
    TextView titleView;
    TextView messageView;
    ImageView bannerView;
    RelativeLayout rootLayout;
    ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy, null);
        pager = (ViewPager) view.findViewById(R.id.vp_view);
        tabGrid = (GridView) view.findViewById(R.id.gv_title);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_view);
        messageView = (TextView) view.findViewById(R.id.tv_t_message);
        titleView = (TextView) view.findViewById(R.id.tv_t_title);
        bannerView = (ImageView) view.findViewById(R.id.iv_view);
        List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        tabTitles = getActivity().getResources().getStringArray(
                R.array.store_item);
        // One column per title puts every tab in a single row, so grid child indexes match tab
        // positions in selectTab.
        tabGrid.setNumColumns(tabTitles.length);
        for (int count = 0; count < tabTitles.length; count++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", tabTitles[count]);
            data.add(item);
        }
        tabAdapter = new BadgeTitleAdapter(getActivity(), data);
        tabGrid.setAdapter(tabAdapter);
        // Tab 0 starts selected, matching the pager's first page.
        tabAdapter.setSelectedPosition(0);
        // tabTitles must already be set here, because BuyPagerAdapter.getCount reads its length.
        BuyPagerAdapter pa = new BuyPagerAdapter(this,
                getChildFragmentManager());
        pager.setAdapter(pa);
        pager.setOnPageChangeListener(new BuyPageChangeListener(this));
        return view;
    }

    public void selectTab(final int position) {
        // getChildAt returns null for a cell that is not laid out yet, and each half is then
        // skipped; the adapter's selection only moves when the new cell exists.
        View defView = tabGrid.getChildAt(tabAdapter
                .getSelectedPosition());
        if (defView != null) {
            final LinearLayout llView = (LinearLayout) defView
                    .findViewById(R.id.ll_view);
            llView.setBackgroundColor(Color
                    .parseColor("#00000000"));
            final TextView tvTitle = (TextView) defView
                    .findViewById(R.id.tv_title);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
        }
        // Example: selection 0, position 2: cell 0 gets a transparent background, cell 2 a black
        // one, the adapter records 2 and the pager shows page 2.
        View currentView = tabGrid.getChildAt(position);
        if (currentView != null) {
            final LinearLayout llViewt = (LinearLayout) currentView
                    .findViewById(R.id.ll_view);
            llViewt.setBackgroundColor(Color
                    .parseColor("#000000"));
            final TextView tvTitle = (TextView) currentView
                    .findViewById(R.id.tv_title);
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            tabAdapter.setSelectedPosition(position);
        }
        // When called from BuyPageChangeListener the pager is already on this page; the move
        // matters for direct calls.
        pager.setCurrentItem(position);
    }
}
