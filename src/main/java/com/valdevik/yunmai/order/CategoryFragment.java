/*
 * Builds a category screen with a three-column grid of headings above a list, each backed by a
 * list of string maps given to its adapter. onCreateView wires both views to their adapters and
 * click listeners and shows the waiting layout. It then sends two POST requests through
 * loadCategories, passing true for the first and false for the second; ListLoadCallback gets that
 * flag along with this fragment. highlightTab moves the visual selection in the grid and keeps the
 * adapter's selected index in step. showWaiting and showContent swap the grid and the waiting
 * layout.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.AllItemAdapter;
import com.valdevik.yunmai.adapter.AllTypeAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends NavigationFragment {
	private LinearLayout waitingLayout = null;
	GridView titleGrid;
	ListView listView;

	/**
	 * Rows for the heading grid, handed to titleAdapter when the view is built.
	 */
	List<HashMap<String, String>> titleItems;
	List<HashMap<String, String>> listItems;
	AllItemAdapter titleAdapter;
	AllTypeAdapter listAdapter;
	Dialog loadingDialog;
	AllTypeAdapter secondaryAdapter;
	List<HashMap<String, String>> extraItems;
	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it null.
	 */
	UMSocialService socialService;

	public CategoryFragment() {

	}

	public CategoryFragment(UMSocialService controller) {
		this.socialService = controller;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_all_goods_type, null);

		loadingDialog = AppUtils.createLoadingDialog(getActivity());

		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		titleGrid.setNumColumns(3);
		titleItems = new ArrayList<HashMap<String, String>>();
		listView = (ListView) view.findViewById(R.id.lv_list);

		this.waitingLayout = (LinearLayout) view
				.findViewById(R.id.fragment_all_goods_type_layout_waiting);
		 // Must run after titleGrid and waitingLayout are assigned, because showWaiting skips
		 // whichever of them is still null.
		 showWaiting();

		listItems = new ArrayList<HashMap<String, String>>();
		listAdapter = new AllTypeAdapter(getActivity(), listItems);
		listView.setAdapter(listAdapter);

		titleAdapter = new AllItemAdapter(getActivity(), titleItems);
		titleGrid.setAdapter(titleAdapter);

		// Records index 0 as selected before any data arrives, so the first highlightTab call
		// resets child 0's styling.
		titleAdapter.setSelected(0);

		titleGrid.setOnItemClickListener(new SubCategoryClickListener(this));
		listView.setOnItemClickListener(new ParentCategoryClickListener(this));
		// An empty index string adds no "id" parameter to either request.
		loadCategories("http://www.mall.example/shop/index.php?act=apps&op=right_cat&app_name=android", true, "");
		loadCategories("http://www.mall.example/shop/index.php?act=apps&op=all_cat&app_name=android", false, "");
		return view;
	}

	/**
	 * index must not be null, since equals is called on it; an empty string sends no "id"
	 * parameter.
	 */
	public void loadCategories(String url, final boolean right, String index) {
		RequestParams params = new RequestParams();
		if (!index.equals("")) {
			params.put("id", index);
		}

		ShopApi.requestPost(getActivity(), url, params, new ListLoadCallback(this, right));
	}

	public void highlightTab(int position) {
		// Uses the index the adapter last recorded, so the old heading is reset before the new one
		// is painted.
		View lastView = titleGrid.getChildAt(titleAdapter.getSelected());

		if (lastView != null) {
			ImageView iv2 = (ImageView) lastView.findViewById(R.id.iv_bg);
			// "#00000000" has zero alpha, so the old heading's background becomes fully
			// transparent.
			iv2.setBackgroundColor(Color.parseColor("#00000000"));

			TextView tv2 = (TextView) lastView.findViewById(R.id.tv_title);
			tv2.setTextColor(Color.parseColor("#000000"));
		}

		// If position has no child view, nothing is painted and setSelected is skipped. For
		// example, with 0 recorded and a call for a missing child, child 0 is reset but 0 stays
		// recorded as selected.
		View view = titleGrid.getChildAt(position);
		if (view != null) {
			ImageView iv = (ImageView) view.findViewById(R.id.iv_bg);
			iv.setBackgroundColor(Color.parseColor("#d6100d"));
			TextView tv = (TextView) view.findViewById(R.id.tv_title);
			tv.setTextColor(Color.parseColor("#d6100d"));
			titleAdapter.setSelected(position);
		}

	}

	/**
	 * Both null checks let this be called before onCreateView has assigned the views.
	 */
	void showContent() {
		if (this.titleGrid != null) {
			titleGrid.setVisibility(View.VISIBLE);
		}
		if (this.waitingLayout != null) {
			this.waitingLayout.setVisibility(View.GONE);
		}
	}

	final void showWaiting() {

		if (this.titleGrid != null) {
			this.titleGrid.setVisibility(View.GONE);
		}
		if (this.waitingLayout != null) {
			this.waitingLayout.setVisibility(View.VISIBLE);
		}

	}

}
