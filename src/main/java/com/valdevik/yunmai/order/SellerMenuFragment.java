/*
 * Shows the seller centre menu as a three-column grid, with one cell per string of the
 * store_manager_item array, held in StoreManagerAdapter. Once the grid is built, it requests the
 * seller-centre index and hands this fragment to SellerMenuCallback. A cell tap goes to
 * SellerMenuItemClickListener. It also looks up title views in the host activity, and selectTab
 * restyles cells of the activity's title grid while keeping the chosen index in storeAdapter.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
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
import com.valdevik.yunmai.adapter.StoreManagerAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerMenuFragment extends NavigationFragment {

	GridView storeGrid;
	StoreManagerAdapter storeAdapter;
	TextView titleText, messageText;
	ImageView titleImage;
	GridView titleGrid;
	RelativeLayout titleLayout;
	String[] titles;
    ProgressBar progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_store_manager, null);
		storeGrid = (GridView) v.findViewById(R.id.lv_list);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_view);
		// These come from the host activity's layout, not from v, so each is null when that layout
		// lacks its id.
		titleText = (TextView) getActivity().findViewById(R.id.tv_t_title);
		messageText = (TextView) getActivity().findViewById(R.id.tv_t_message);
		titleImage = (ImageView) getActivity().findViewById(R.id.iv_view);
		titleGrid = (GridView) getActivity().findViewById(R.id.gv_title);
		List<HashMap<String, String>> storeItems = new ArrayList<HashMap<String, String>>();
		titles = getActivity().getResources().getStringArray(
				R.array.store_manager_item);
		// One cell per entry in store_manager_item. SellerMenuCallback writes into cells 0 to
		// 8, so the array needs at least nine entries.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("tv_title", titles[i]);
			storeItems.add(item);
		}
		storeGrid.setNumColumns(3);
		storeAdapter = new StoreManagerAdapter(getActivity(), storeItems);
		storeGrid.setAdapter(storeAdapter);

		// Started only after storeAdapter is set on the grid, since the callback gets this
		// fragment and writes into its cells.
		loadSellerCenter();

		storeGrid.setOnItemClickListener(new SellerMenuItemClickListener(
				this));

		return v;
	}

	private void loadSellerCenter() {
		ShopApi.requestMulti(getActivity(),
				"http://www.shop.example/shop/index.php?act=seller_center&op=index&app_name=android",
				new RequestParams(), new SellerMenuCallback(this));
	}

	/**
	 * Unhighlights the titleGrid child at the stored selected position with a transparent
	 * background, then highlights the child at position with a black one; the text stays white on
	 * both. getChildAt gives null for a position with no child, and that half is then skipped, so
	 * the stored position changes only when the new child exists. Example: with 0 stored,
	 * selectTab(2) clears child 0, paints child 2 and stores 2.
	 */
	@SuppressWarnings("deprecation")
	public void selectTab(int position) {
		View s = titleGrid.getChildAt(storeAdapter.getSelectedPosition());
		if (s != null) {
			LinearLayout itemLayout = (LinearLayout) s
					.findViewById(R.id.ll_view);
			itemLayout.setBackgroundColor(Color.parseColor("#00000000"));
			TextView itemText = (TextView) s.findViewById(R.id.tv_title);
			itemText.setTextColor(Color.parseColor("#ffffff"));
		}
		View t = titleGrid.getChildAt(position);
		if (t != null) {
			LinearLayout itemLayout = (LinearLayout) t
					.findViewById(R.id.ll_view);
			itemLayout.setBackgroundColor(Color.parseColor("#000000"));
			TextView itemText = (TextView) t.findViewById(R.id.tv_title);
			itemText.setTextColor(Color.parseColor("#ffffff"));
			storeAdapter.setSelectedPosition(position);
		}
	}
}
