/*
 * Shows a row of tab titles above a ViewPager and keeps the two in step. onCreateView fills the
 * title grid from a string array resource, one column per title, and marks the first tab as
 * selected. A swipe goes through BrandPageChangeListener and a tap on a title goes through
 * BrandDetailItemClickListener, and both end in selectTab, which moves the highlight and the
 * pager. The adapter's recorded selection is the shared state that tells selectTab which tab to
 * reset.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.TitleListAdapter;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandDetailFragment extends NavigationFragment {
	ViewPager viewPager;
	GridView titleGrid;
	String[] titles;
	TitleListAdapter titleAdapter;
	UMSocialService socialService;

	Fragment fragment;
	ProgressBar progressBar;
	
	public BrandDetailFragment(){
		
	}
	
	public BrandDetailFragment(UMSocialService socialService){
		this.socialService = socialService;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_brand_detailed, null);
		viewPager = (ViewPager) view.findViewById(R.id.vp_view);
		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		
		List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		titles = getActivity().getResources().getStringArray(R.array.brand_item);
		// One column per title keeps every title on a single row.
		titleGrid.setNumColumns(titles.length);
		
		for(int i = 0; i < titles.length; i++){
			HashMap<String, String> item = new HashMap<String, String>();
			// Each title becomes a one-entry map under the key tv_title, which is the form handed
			// to TitleListAdapter.
			item.put("tv_title", titles[i]);
			items.add(item);
		}
		
		titleAdapter = new TitleListAdapter(getActivity(), items);
		titleGrid.setAdapter(titleAdapter);
		// Index 0 is recorded as selected before any tab view exists, so the first selectTab call
		// has an old tab to reset.
		titleAdapter.setSelected(0);
		
		viewPager.setOnPageChangeListener(new BrandPageChangeListener(this));
		titleGrid.setOnItemClickListener(new BrandDetailItemClickListener(this));
		return view;
	}
	
	/**
	 * Moves the highlight from the tab the adapter records as selected to position, then shows
	 * that page. getChildAt returns null when the index has no child view, so that step is
	 * skipped. In that case the recorded selection is not updated, but the pager still moves.
	 * Selecting the current tab resets it and then paints it again, because the selected colour is
	 * applied second.
	 */
	public void selectTab(int position){
		View view = titleGrid.getChildAt(titleAdapter.getSelected());
		if(view!=null){
			LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_view);
			linearLayout.setBackgroundColor(Color.parseColor("#d7d8dc"));
		}
		
		View selectView = titleGrid.getChildAt(position);
		if(selectView!=null){
			LinearLayout linearLayout = (LinearLayout) selectView.findViewById(R.id.ll_view);
			linearLayout.setBackgroundColor(Color.parseColor("#b4b5b9"));
			titleAdapter.setSelected(position);
		}
		// When the page changes, ViewPager reports it through onPageSelected, which calls back
		// here. On that second pass the tab is already recorded as selected and is painted the
		// same way.
		viewPager.setCurrentItem(position);
	}
}
