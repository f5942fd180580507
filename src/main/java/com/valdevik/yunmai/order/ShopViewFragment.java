/*
 * Shows the current shop's header and top goods, and requests the listing as soon as the view is
 * built. onCreateView creates goodsList and a ShopViewAdapter over it, and loads the shop image
 * stored in preferences into the header. It then sends the request with istop=1. ShopViewCallback
 * fills the header texts and appends goods to the same list; ShopViewItemClickListener reads that
 * list by position when a cell is tapped.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ShopViewAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopViewFragment extends NavigationFragment {

	ProgressBar progressBar;
	Button buyButton;
	TextView nameView;
	TextView messageView;
	TextView titleView;
	TextView descView;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	ImageView shopPicView;
	private RelativeLayout headerLayout;
	String shopId = "-1";
	ShareTarget userConfig;
	BaseAdapter adapter;
	UMSocialService socialService;
	List<HashMap<String, String>> goodsList;

	/**
	 * The no-argument constructor passes the shared service from UMServiceFactory; this one
	 * accepts any service, which is then handed to ShopViewAdapter.
	 */
	public ShopViewFragment(UMSocialService socialService) {
		this.socialService = socialService;
	}

	public ShopViewFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myshopview, null);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		GridView gridView = (GridView) view.findViewById(R.id.gv_myshop);
		// Created fresh on each onCreateView, so a rebuilt view starts empty and refills from a
		// new request rather than adding to the old list.
		goodsList = new ArrayList<HashMap<String,String>>();
		messageView = (TextView) view.findViewById(R.id.tv_t_message);
		titleView = (TextView) view.findViewById(R.id.tv_t_title);
		shopPicView = (ImageView) view.findViewById(R.id.iv_view);
		adapter = new ShopViewAdapter(getActivity(), socialService, goodsList, progressBar);
		gridView.setAdapter(adapter);
		ImageLoader.getInstance().displayImage(PrefsUtil.getString2(getActivity(), "shop_imag"), shopPicView);
		RequestParams params = new RequestParams();
		// Sent on every onCreateView, with shop_id read from preferences at that moment; the query
		// is ShopListFragment's with istop=1 added.
		ShopApi.requestMulti(getActivity(), "http://www.shop.example/maishop/index.php?act=apps&op=myshop&shop_id=" + PrefsUtil.getString2(getActivity(), "shop_id") + "&istop=1" + "&app_name=android", params, new ShopViewCallback(this));
		gridView.setOnItemClickListener(new ShopViewItemClickListener(this));
		return view;
	}
}
