/*
 * Lists one row per shop for an order confirmation screen, and each row holds a nested ListView of
 * that shop's goods. getCount follows shopList, but the row content comes from groupList at the
 * same position. Its "one" entry is the list of goods maps, which is handed to a new
 * ConfirmGoodsAdapter, and the first goods map's "six" value becomes the row title. So groupList
 * needs at least as many entries as shopList, and each "one" list must be non-empty.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class ConfirmShopAdapter extends BaseAdapter {

	
	List<HashMap<String, String>> items;
	List<HashMap<String, String>> shopList;
	List<HashMap<String, List<HashMap<String, String>>>> groupList;
	private Activity activity;
	
	boolean expanded = true;
	ConfirmGoodsAdapter goodsAdapter;
	
	

	public ConfirmShopAdapter(Activity activity,
			List<HashMap<String, String>> shopList, List<HashMap<String, List<HashMap<String, String>>>> groupList) {
		super();
		this.shopList = shopList;
		this.activity = activity;
		this.groupList = groupList;
	}

	@Override
	public int getCount() {
		return shopList.size();
	}

	@Override
	public Object getItem(int position) {
		return shopList;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopGroupHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_ensure_shop_car, null);
			holder = new ShopGroupHolder();
			holder.goodsList = (ListView) convertView.findViewById(R.id.lv_biglist);
			holder.shopTitleView = (TextView) convertView.findViewById(R.id.tv_title);  
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.inputView = (EditText) convertView.findViewById(R.id.ed_view);
			convertView.setTag(holder);
		}else{
			holder = (ShopGroupHolder) convertView.getTag();
		}
		// A new nested adapter is built on every bind, so a recycled row shows the goods of its
		// current position; the field keeps only the most recent one.
		goodsAdapter = new ConfirmGoodsAdapter(activity,groupList.get(position).get("one"));
		holder.goodsList.setAdapter(goodsAdapter);
		goodsAdapter.notifyDataSetChanged();
		//设置每家商店的抬头名称
		holder.shopTitleView.setText(groupList.get(position).get("one").get(0).get("six"));
		return convertView;
	}
	
	static class ShopGroupHolder{
		public TextView shopTitleView;
		public TextView totalPriceView;
		public EditText inputView;
		public ListView goodsList;
	}
	
}
