/*
 * Shows the current shop's goods in a grid and picks the adapter from the num argument. "1" uses
 * ShopGoodsAdapter and also picks up header views from the host activity; any other value uses
 * ShopViewAdapter. The updata preference drives loading: onCreate sets it to "1", onResume calls
 * loadShops while it is "1", and ShopListCallback sets it back to "0" when the request finishes.
 * loadShops clears goodsList and requests the listing for the stored shop_id; the callback appends
 * to that same list and notifies the adapter.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ShopGoodsAdapter;
import com.valdevik.yunmai.adapter.ShopViewAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopListFragment extends NavigationFragment {

	/**
	 * Four grey drawables, paired by index with the four red ones below.
	 */
	int[] greyIcons = {R.drawable.wodexiaodianhui, R.drawable.woyaozhengqianhui, R.drawable.maimaihui, R.drawable.my_shocar};
	int[] redIcons = {R.drawable.wodexiaodianhong, R.drawable.woyaozhengqianhong, R.drawable.maimaihong, R.drawable.my_shocarhone};
	ProgressBar progressBar;
	GridView footGrid;
	ImageView zingView;
	TextView mainTitleView;
	TextView messageView;
	TextView titleView;
	ImageView shopPicView;
	/**
	 * Stays "-1" until onCreateView reads the num argument; ShopListCallback compares it with "1".
	 */
	String shopNum = "-1";
	ImageView viewsIcon;
	Button actionButton;
	ShareTarget userConfig;
	/**
	 * Holds either adapter type; the callback only calls notifyDataSetChanged on it, so
	 * BaseAdapter is enough.
	 */
	BaseAdapter adapter;
	UMSocialService socialService;
	List<HashMap<String, String>> goodsList;

	/**
	 * Leaves socialService null, so the adapter built in onCreateView receives null; only the
	 * no-argument constructor supplies a service, through the next constructor.
	 */
	public ShopListFragment(ShareTarget userConfig) {
		this.userConfig = userConfig;
	}

	public ShopListFragment(UMSocialService socialService) {
		this.socialService = socialService;
	}

	public ShopListFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks the list as needing a load, so the first onResume after creation calls loadShops.
		PrefsUtil.putString(getActivity(), "updata", "1");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myshops, null);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		// These views come from the host activity's layout, not this fragment's view; findViewById
		// returns null for any the activity lacks.
		mainTitleView = (TextView) getActivity().findViewById(R.id.tv_main_title);
		footGrid = (GridView) getActivity().findViewById(R.id.gv_main_foot);
		zingView = (ImageView) getActivity().findViewById(R.id.tv_zing);
		shopPicView = (ImageView) getActivity().findViewById(R.id.iv_pic);
		GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
		goodsList = new ArrayList<HashMap<String,String>>();
		// The arguments must hold a num string, because equals is called on it right away.
		shopNum = getArguments().getString("num");
		if (shopNum.equals("1")) {
			adapter = new ShopGoodsAdapter(getActivity(), socialService, goodsList, progressBar);
			messageView = (TextView) getActivity().findViewById(R.id.tv_t_message);
			titleView = (TextView) getActivity().findViewById(R.id.tv_t_title);
			viewsIcon = (ImageView) getActivity().findViewById(R.id.iv_views);
		}
		else adapter = new ShopViewAdapter(getActivity(), socialService, goodsList, progressBar);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ShopListItemClickListener(this));
		return view;
	}
	/***
	 * 加载我的店铺列表
	 */
	public void loadShops() {
		// Cleared first so that a reload replaces the earlier listing; the callback only appends
		// to this list.
		progressBar.setVisibility(View.VISIBLE);
		goodsList.clear();
		RequestParams params = new RequestParams();
		// shop_id is read from preferences on each call, so the request uses whatever shop is
		// stored at that moment.
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/maishop/index.php?act=apps&op=myshop&shop_id=" + PrefsUtil.getString2(getActivity(), "shop_id") + "&app_name=android", params, new ShopListCallback(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only while updata is "1". After the callback writes "0", coming back to the
		// fragment keeps the current list until the flag is "1" again.
		if(PrefsUtil.getString2(getActivity(),"updata").equals("1")){
			loadShops();
		}
	}

}
