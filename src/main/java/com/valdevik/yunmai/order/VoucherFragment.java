/*
 * Hosts the coupon tabs: a GridView title strip built from the bound_item string array, and a
 * ViewPager whose pages come from VoucherPagerAdapter. Grid clicks and page swipes both call
 * selectTab, which recolors the previous and new tab cells and moves the pager, so the strip and
 * the pager stay in step. selectedIndex picks the starting tab.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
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
import com.valdevik.yunmai.adapter.VoucherTitleAdapter;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @brief 优惠券
 */
public class VoucherFragment extends NavigationFragment {
	ViewPager viewPager;
	TextView titleView;
	TextView messageView;
	ImageView imageView;
	GridView gridView;
	RelativeLayout layout;
	VoucherTitleAdapter adapter;
	/**
	 * -1 means no tab was requested; onCreateView then marks tab 0 without moving the pager.
	 */
	int selectedIndex = -1;
	/**
	 * Also sizes the pager, because VoucherPagerAdapter.getCount returns titles.length.
	 */
	String[] titles;
	ProgressBar progressBar;
	UMSocialService socialService;

	/**
	 * Used when the framework re-creates the fragment; selectedIndex stays -1 and socialService
	 * null.
	 */
	public VoucherFragment() {
	}

	/**
	 * Constructor
	 *
	 * @param selectedIndex 选中页
	 */
	@SuppressLint("ValidFragment")
	public VoucherFragment(UMSocialService socialService, int selectedIndex) {
		this.selectedIndex = selectedIndex;
		this.socialService = socialService;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_voucher, null);

		viewPager = (ViewPager) view.findViewById(R.id.vp_view);
		gridView = (GridView) view.findViewById(R.id.gv_title);
		layout = (RelativeLayout) view.findViewById(R.id.rl_view);
		List<HashMap<String, String>> titleItems = new ArrayList<HashMap<String, String>>();
		titles = getActivity().getResources().getStringArray(R.array.bound_item);
		// One column per title keeps every tab on a single row, so three titles give a
		// three-column grid.
		gridView.setNumColumns(titles.length);
		messageView = (TextView) view.findViewById(R.id.tv_t_message);
		titleView = (TextView) view.findViewById(R.id.tv_t_title);
		imageView = (ImageView) view.findViewById(R.id.iv_view);
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("tv_title", titles[i]);
			titleItems.add(item);
		}
		adapter = new VoucherTitleAdapter(getActivity(), titleItems);
		gridView.setAdapter(adapter);

		// The child fragment manager makes the pager's BonusListFragment pages belong to this
		// fragment.
		viewPager.setAdapter(new VoucherPagerAdapter(this,getChildFragmentManager()));
		viewPager.setOnPageChangeListener(new VoucherPageChangeListener(this));
		gridView.setOnItemClickListener(new VoucherGridItemClickListener(this));
		if (selectedIndex != -1) {
			adapter.setSelectedPosition(selectedIndex);
			// The page listener is already attached, so a page change here also runs selectTab;
			// before the grid is laid out, getChildAt returns null and selectTab skips the
			// recoloring.
			viewPager.setCurrentItem(selectedIndex);
		} else {
			adapter.setSelectedPosition(0);
		}
		return view;
	}

	/**
	 * Resets the cell at the adapter's current selection to a white background with red text,
	 * gives tab_postion a red background with white text and records it, then moves the pager.
	 * getChildAt counts laid-out children, which matches tab positions while all tabs sit in one
	 * row.
	 */
	public void selectTab(int tab_postion){
		View v = gridView.getChildAt(adapter.getSelectedPosition());
		if (v != null) {
			LinearLayout linearLayout = (LinearLayout) v
					.findViewById(R.id.ll_view);
			linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			TextView textView = (TextView) v.findViewById(R.id.tv_title);
			textView.setTextColor(0xffff0000);
		}
		View menu = gridView.getChildAt(tab_postion);
		if (menu != null) {
			LinearLayout mLinearLayout = (LinearLayout) menu
					.findViewById(R.id.ll_view);
			mLinearLayout.setBackgroundColor(0XFFFF0000);
			TextView mtextView = (TextView) menu.findViewById(R.id.tv_title);
			mtextView.setTextColor(Color.parseColor("#ffffff"));
			// The selection is recorded only when the new cell exists, so a cell that is not laid
			// out leaves the old position stored.
			adapter.setSelectedPosition(tab_postion);
		}
		// If the pager already shows this page, setCurrentItem raises no onPageSelected, so the
		// grid click and page listener do not call each other endlessly.
		viewPager.setCurrentItem(tab_postion);
	}

}
