/*
 * Builds a two-tab screen: a two-column GridView of titles above a ViewPager whose pages come from
 * EarnPagerAdapter. Tab clicks through EarnItemClickListener and page swipes through
 * EarnPageChangeListener both call selectTab. selectTab keeps the highlighted title, the adapter's
 * selected position and the pager page in step. The UMSocialService passed to the constructor goes
 * on to the share page.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.TitleAdapter;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EarnFragment extends NavigationFragment {
	ProgressBar progressBar;
	UMSocialService socialService;
	TitleAdapter tabAdapter;
	GridView tabGrid;
	ViewPager viewPager;

	public EarnFragment() {

	}

	public EarnFragment(UMSocialService umsocialservice) {
		socialService = umsocialservice;
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view = layoutinflater.inflate(R.layout.fragment_earn, null);
		viewPager = (ViewPager) view.findViewById(R.id.vp_view);
		tabGrid = (GridView) view.findViewById(R.id.gv_title);
		tabGrid.setNumColumns(2);
		List<HashMap<String, String>> tabList = new ArrayList<>();
		// Tab 0 gets the content_earn_share title and tab 1 the content_earn_v title. This order
		// must match the page order in EarnPagerAdapter.
		for (int i = 0; i < 2; i++) {
			HashMap<String, String> hashmap = new HashMap<>();
			if (i == 0)
				hashmap.put("tv_title", getResources().getString(R.string.content_earn_share));
			else
				hashmap.put("tv_title", getResources().getString(R.string.content_earn_v));
			tabList.add(hashmap);
		}

		tabAdapter = new TitleAdapter(getActivity(), tabList);
		tabGrid.setAdapter(tabAdapter);
		// Marks tab 0 before any click so the first selectTab call knows which cell to clear.
		tabAdapter.setSelectedPosition(0);
		// The child fragment manager makes the pages belong to this fragment.
		viewPager.setAdapter(new EarnPagerAdapter(this, getChildFragmentManager()));
		viewPager.setOnPageChangeListener(new EarnPageChangeListener(this));
		tabGrid.setOnItemClickListener(new EarnItemClickListener(this));
		return view;
	}

	/**
	 * Resets the colors of the previously selected cell, paints the new cell red, records it and
	 * moves the pager. getChildAt returns null for a cell that is not laid out. In that case the
	 * new position is not recorded, but the pager still moves.
	 */
	public void selectTab(int index) {
		View unselectView = tabGrid.getChildAt(tabAdapter.getSelectedPosition());
		if (unselectView != null) {
			ImageView v_select = (ImageView) unselectView.findViewById(R.id.iv_bg);
			v_select.setBackgroundColor(Color.parseColor("#00000000"));
			TextView selectTextTv = (TextView) unselectView.findViewById(R.id.tv_title);
			selectTextTv.setTextColor(Color.parseColor("#000000"));
		}
		View selectView = tabGrid.getChildAt(index);
		if (selectView != null) {
			ImageView v_select = (ImageView) selectView.findViewById(R.id.iv_bg);
			v_select.setBackgroundColor(Color.parseColor("#d6100d"));
			TextView selectTextTv = (TextView) selectView.findViewById(R.id.tv_title);
			selectTextTv.setTextColor(Color.parseColor("#d6100d"));
			tabAdapter.setSelectedPosition(index);
		}
		// When the page actually changes, EarnPageChangeListener calls selectTab again with the
		// same index.
		viewPager.setCurrentItem(index);
	}
}
