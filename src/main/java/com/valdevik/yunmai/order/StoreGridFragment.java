/*
 * Shows a goods list under a title grid that is built but kept hidden. The grid gets one column
 * per string in the yun_item array and a StoreTitleAdapter. The grid, shareService and a
 * GridHandler go to setGridClickListener, and GridHandler calls selectItem with a message's arg1
 * to mark a title.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.StoreTitleAdapter;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreGridFragment extends NavigationFragment {
	ProgressBar progressBar;
	GridView titleGrid;
	RelativeLayout container;
	Fragment fragment;
	String[] items;
	StoreTitleAdapter adapter;
	UMSocialService shareService;
	/**
	 * Created with the fragment, so it is bound to the looper of the thread that builds the
	 * fragment.
	 */
	private Handler handler = new GridHandler(this);

	public StoreGridFragment(UMSocialService shareService) {
		this.shareService = shareService;
	}
	
	public StoreGridFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yun_store, null);
		// Shown without an arguments Bundle, unlike the goods lists that StoreFragment builds.
		fragment = new GoodsListFragment(shareService);
		showFragment(fragment, getChildFragmentManager(), R.id.rl_view);
		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		container = (RelativeLayout) view.findViewById(R.id.rl_view);
		container.setVisibility(View.VISIBLE);
		List<HashMap<String, String>> gridItems = new ArrayList<HashMap<String, String>>();
		items = getActivity().getResources().getStringArray(R.array.yun_item);
		// With four strings the grid has four columns in a single row; it stays hidden either way.
		titleGrid.setNumColumns(items.length);
		titleGrid.setVisibility(View.GONE);
		for (int i = 0; i < items.length; i++) {
			HashMap<String, String> hs = new HashMap<String, String>();
			hs.put("tv_title", items[i]);
			gridItems.add(hs);
		}
		adapter = new StoreTitleAdapter(getActivity(), gridItems);
		titleGrid.setAdapter(adapter);
		setGridClickListener(shareService, titleGrid, handler);
		return view;
	}

	public void selectItem(int position) {
		// selectItem depends on onCreateView, which assigns adapter.
		adapter.setSelected(position);
		adapter.notifyDataSetChanged();
	}
}
