/*
 * Builds a brand page from three server lists: a row of brand tabs, a grid of brand images and a
 * list of pictures. onCreateView wires the three adapters to lists owned by this fragment and
 * sends three requests. BrandListCallback fills the tab and picture lists, and BrandTopCallback
 * replaces the image list. Tapping a tab reloads the image grid for that brand's id and moves the
 * highlight through selectTab, while taps on the image grid do nothing. The callbacks read and
 * write these fields directly, so the lists and adapters must exist before any request is sent.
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
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BrandImageAdapter;
import com.valdevik.yunmai.adapter.BrandPicAdapter;
import com.valdevik.yunmai.adapter.TitleAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandFragment extends NavigationFragment {
	GridView titleGrid;
	List<HashMap<String, String>> titleItems;
	TitleAdapter titleAdapter;
	
	GridView contentGrid;
	List<HashMap<String, String>> imageItems;
	BrandImageAdapter brandImageAdapter;
	
	ListView listView;
	List<HashMap<String, String>> picItems;
	BrandPicAdapter brandPicAdapter;
	
	Dialog loadingDialog;
	UMSocialService socialService;

	public BrandFragment(UMSocialService socialService) {
		this.socialService = socialService;
	}
	
	public BrandFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_brand, null);
		loadingDialog = AppUtils.createLoadingDialog(getActivity());
		
		titleGrid = (GridView) view.findViewById(R.id.gv_title);
		contentGrid = (GridView) view.findViewById(R.id.gv_content);
		
		// Five columns are set here, before the tab count is known; BrandListCallback lays the
		// grid out again once the tabs arrive.
		titleGrid.setNumColumns(5);
		
		titleItems = new ArrayList<HashMap<String, String>>();
		imageItems = new ArrayList<HashMap<String, String>>();
		
		listView = (ListView) view.findViewById(R.id.lv_list);
		picItems = new ArrayList<HashMap<String,String>>();
		brandPicAdapter = new BrandPicAdapter(getActivity(), picItems);
		
		brandImageAdapter = new BrandImageAdapter(getActivity(), imageItems);
		contentGrid.setAdapter(brandImageAdapter);
		listView.setAdapter(brandPicAdapter);
		
		titleAdapter = new TitleAdapter(getActivity(), titleItems);
		titleGrid.setAdapter(titleAdapter);
		// Records tab 0 as selected before any tabs are loaded, so the first selectTab call has a
		// tab to reset.
		titleAdapter.setSelectedPosition(0);
		titleGrid.setOnItemClickListener(new BrandItemClickListener(this));
		contentGrid.setOnItemClickListener(new EmptyItemClickListener(this));
		
		// The boolean decides which list BrandListCallback fills: true fills the tabs and false
		// fills the pictures.
		loadBrandList("http://mall.example/shop/index.php?act=apps&op=brand_top&app_name=android", true);
		loadBrandList("http://mall.example/shop/index.php?act=apps&op=brand_tj&app_name=android", false);
		// An empty id means no b_id parameter is sent with this first image request.
		loadBrandData("http://mall.example/shop/index.php?act=apps&op=brand_img&app_name=android", "");
		return view;
	}
	
	/**
	 * Posts a request for brand images. BrandTopCallback clears and refills imageItems, so each
	 * call replaces the grid instead of adding to it. id must not be null, since equals is called
	 * on it.
	 */
	public void loadBrandData(String apiUrl, String id){
		RequestParams params = new RequestParams();
		if(!id.equals("")){
			params.put("b_id", id);
		}
		ShopApi.requestPost(getActivity(), apiUrl, params, new BrandTopCallback(this));
	}
	
	/**
	 * Sends a multipart request with no parameters. list routes the reply to titleItems when true
	 * and to picItems when false.
	 */
	public void loadBrandList(String apiUrl, boolean list){
		RequestParams params = new RequestParams();
		ShopApi.requestMulti(getActivity(), apiUrl, params, new BrandListCallback(this, list));
	}
	
	/**
	 * Resets the tab recorded as selected to the unselected colours, then paints position with the
	 * selected colours and records it. If position has no child view, the old tab is still reset
	 * but the record is kept, so no tab shows as selected.
	 */
	public void selectTab(int position){
		View view = titleGrid.getChildAt(titleAdapter.getSelectedPosition());
		if(view!=null){
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
			imageView.setBackgroundColor(Color.parseColor("#00000000"));
			TextView textView = (TextView) view.findViewById(R.id.tv_title);
			textView.setTextColor(Color.parseColor("#000000"));
		}
		
		View selectView = titleGrid.getChildAt(position);
		if(selectView!=null){
			ImageView imageView = (ImageView) selectView.findViewById(R.id.iv_bg);
			imageView.setBackgroundColor(Color.parseColor("#d6100d"));
			TextView textView = (TextView) selectView.findViewById(R.id.tv_title);
			textView.setTextColor(Color.parseColor("#d6100d"));
			titleAdapter.setSelectedPosition(position);
		}
	}
}
