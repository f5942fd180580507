/*
 * Builds the store home tab: after a half-second delay it wires five grids, four filled from local
 * string arrays or fixed titles and one bound to storeItems, then requests the home data for an
 * area. Four of the grids, the two promo layouts and the old-store layout get click listeners that
 * hold this fragment. Picking an address returns with result code 2, which shortens the address
 * onto the button and reloads stores for the returned bound_id. requestStores is the single path
 * that sends the POST and hands the reply to StoreHomeCallback.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.CircleIconAdapter;
import com.valdevik.yunmai.adapter.GoodsPriceAdapter;
import com.valdevik.yunmai.adapter.NoImageAdapter;
import com.valdevik.yunmai.adapter.SplitTitleAdapter;
import com.valdevik.yunmai.adapter.ThreeIconAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreHomeFragment extends NavigationFragment{
	
	GridView brandGrid, categoryGrid, cityGrid, storeGrid, allBrandGrid;
	CircleIconAdapter brandAdapter;
	SplitTitleAdapter categoryAdapter;
	ThreeIconAdapter cityAdapter;
	GoodsPriceAdapter storeAdapter;
	NoImageAdapter allBrandAdapter;
	/**
	 * Created with the fragment and refilled in place by StoreHomeCallback, so the store adapter
	 * keeps working on this same list.
	 */
	List<HashMap<String, String>> storeItems = new ArrayList<HashMap<String,String>>();
	String[] brandNames;
	TextView allButton;
	LinearLayout oldLayout, yunOneLayout, yunTwoLayout;
	/**
	 * Set only by the one-argument constructor; the no-argument one leaves it null.
	 */
	UMSocialService socialService;
	
	// 默认public
	public StoreHomeFragment(){
		
	}
	
	public StoreHomeFragment(UMSocialService service) {
		this.socialService = service;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
		     ViewGroup container, Bundle savedInstanceState){
			 View view = inflater.inflate(R.layout.fragment_yun_new, null);
			 // The view is returned at once but filled 500 ms later on the thread that created the
			 // Handler, so fields such as allButton stay null until then.
			 new Handler().postDelayed(new InitViewsRunnable(this, view), 500);
			 return view;
		 }
	
	public void initViews(View view){
		// The delayed run may land after the fragment is detached, in which case nothing is built
		// and no request is sent.
		if (getActivity() != null) {
			allButton=(TextView) view.findViewById(R.id.btn_alls);
			yunOneLayout = (LinearLayout) view.findViewById(R.id.lv_yunone);
			yunTwoLayout = (LinearLayout) view.findViewById(R.id.lv_yuntwo);
			oldLayout = (LinearLayout) view.findViewById(R.id.ll_old);
			brandGrid = (GridView) view.findViewById(R.id.lv_list);
			categoryGrid = (GridView) view.findViewById(R.id.lv_list2);
			cityGrid = (GridView) view.findViewById(R.id.lv_list3);
			storeGrid = (GridView) view.findViewById(R.id.lv_list4);
			allBrandGrid = (GridView) view.findViewById(R.id.lv_list5);
			
			// 查看全部
			allButton.setOnClickListener(new AllStoresClickListener(this));
			
			List<HashMap<String, String>> bitmap_item1 =
					new ArrayList<HashMap<String,String>>();
			// One map per array entry, each holding only tv_title; the grid shows them four per
			// row.
			brandNames = getActivity().getResources().getStringArray(R.array.brand_all_item);
			for(int i=0;i<brandNames.length;i++){
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("tv_title", brandNames[i]);
				bitmap_item1.add(map);
			}
			brandGrid.setNumColumns(4);
			brandAdapter = new CircleIconAdapter(getActivity(), bitmap_item1);
			brandGrid.setAdapter(brandAdapter);
			
			// 品牌首店普通布局
			List<HashMap<String, String>> bitmap_item2 =
					new ArrayList<HashMap<String,String>>();
			// A new map is created before each add; reusing one map would make every entry show
			// the last title.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("tv_title", "滋保健康");
			bitmap_item2.add(map);
			map = new HashMap<String, String>();
			map.put("tv_title", "居家用品");
			bitmap_item2.add(map);
			map = new HashMap<String, String>();
			map.put("tv_title", "中国好商品,最新颖科技");
			bitmap_item2.add(map);
			categoryGrid.setNumColumns(3);
			categoryAdapter = new SplitTitleAdapter(getActivity(), bitmap_item2);
			categoryGrid.setAdapter(categoryAdapter);
			
			// 引入城市布局
			List<HashMap<String, String>> bitmap_item3 =
					new ArrayList<HashMap<String,String>>();
			map = new HashMap<String, String>();
			map.put("tv_title", "广州");
			bitmap_item3.add(map);
			map = new HashMap<String, String>();
			map.put("tv_title", "厦门");
			bitmap_item3.add(map);
			map = new HashMap<String, String>();
			map.put("tv_title", "上海");
			bitmap_item3.add(map);
			cityGrid.setAdapter(cityAdapter = new ThreeIconAdapter(getActivity(), bitmap_item3));
			cityGrid.setNumColumns(3);
			
			// 店家列表
			storeAdapter = new GoodsPriceAdapter(getActivity(), storeItems);
			storeGrid.setAdapter(storeAdapter);
			storeGrid.setNumColumns(2);
			
			// 全部品牌列表
			List<HashMap<String, String>> bitmap_item4 =
					new ArrayList<HashMap<String,String>>();
			String[] brandAllNames = getActivity().getResources().getStringArray(R.array.brand_alls_item);
			for(int i=0;i<brandAllNames.length;i++){
				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("tv_title", brandAllNames[i]);
				bitmap_item4.add(map2);
			}
			allBrandAdapter = new NoImageAdapter(getActivity(), bitmap_item4);
			allBrandGrid.setAdapter(allBrandAdapter);
			allBrandGrid.setNumColumns(4);
			
			// 获取当前城市
			allButton.setOnClickListener(new SelectAddressClickListener(this));
			
			// 事件处理
			yunOneLayout.setOnClickListener(new FirstPromoClickListener(this));
			yunTwoLayout.setOnClickListener(new SecondPromoClickListener(this));
			oldLayout.setOnClickListener(new StoreDetailClickListener(this));
			
			storeGrid.setOnItemClickListener(new StoreListItemClickListener(this));
			
			cityGrid.setOnItemClickListener(new AppLinkItemClickListener(this));
			
			categoryGrid.setOnItemClickListener(new StoreGridItemClickListener(this));
			
			// 品牌店列表事件
			brandGrid.setOnItemClickListener(new BrandGridItemClickListener(this));
			
			// 默认地区ID为289
			requestStores("http://www.shop.example/shop/index.php?act=apps&op=home&app_name=android", 1, "289");
		}
	}
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code, so any activity started from this
		// fragment that returns 2 triggers this branch.
		switch (resultCode) {
		case 2:
			String address = data.getStringExtra("Address");
			if(address != null)
				if(address.length() > 4)
					allButton.setText(address.substring(0,3)+"...");
				else
					allButton.setText(address);
			// The reload runs even when Address is absent, using whatever bound_id the result
			// carried.
			requestStores("http://www.shop.example/shop/index.php?act=apps&op=home&app_name=android", 1, data.getStringExtra("bound_id"));
			break;

		default:
			break;
		}
	}
	
	/**
	 * who selects the parameters: only 1 adds value as area_id, and any other value posts with no
	 * parameters. type is the request URL.
	 */
	void requestStores(String type, int who, String value) {
		RequestParams params = new RequestParams();
		if(who==1)
			params.put("area_id", value);
		// Each call creates a new StoreHomeCallback, so overlapping calls each deliver their own
		// reply.
		ShopApi.requestPost(getActivity(), type, params, new StoreHomeCallback(this));
	}
}
