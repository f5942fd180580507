/*
 * Binds each cart row, a map of string fields, to an inflated item_shop_car view and wires per-row
 * listeners that change quantities, toggle selection, delete rows or open the store page. Quantity
 * changes and deletions go through updateQuantity and deleteItem, which show the progress bar and
 * post to ShopApi. The callbacks then patch the row map, the row views and the grand total, and
 * hide the bar in onFinish. The grand total lives only as text in totalView, so every handler
 * parses it, adds or subtracts price times quantity, and writes it back with two decimals.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.PostParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;

import java.util.HashMap;
import java.util.List;

public class CartAdapter extends BaseAdapter {
	
	/**
	 * Row maps: "one" is the store name, "two" the unit price, "three" the quantity, "four" the
	 * subtotal and "state" is "1" when ticked; the listeners and callbacks change these maps in
	 * place.
	 */
	List<HashMap<String, String>> items = null;
	Activity activity = null;
	/**
	 * Holds the grand total as decimal text; handlers parse it with Double.parseDouble, so
	 * non-numeric text throws NumberFormatException.
	 */
	TextView totalView = null;
	ProgressBar progressBar;
	ShareTarget cartService;
	boolean selectAll=true;
	/**
	 * Reassigned on each getView call; the add and decrease listeners read the checkbox and
	 * quantity through whatever holder this field points to when they are clicked.
	 */
	CartItemViewHolder holder=null;
	
	public CartAdapter(Activity activity, List<HashMap<String, String>> items, TextView totalTv, ProgressBar pgbar, ShareTarget sc){
		
		this.items = items;
		this.activity = activity;
		this.totalView = totalTv;
		this.cartService = sc;
		this.progressBar = pgbar;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if(convertView==null){
			
			convertView = activity.getLayoutInflater().inflate(R.layout.item_shop_car, null);
			
			holder = new CartItemViewHolder();
			
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.storeView = (TextView) convertView.findViewById(R.id.tv_store);
			holder.subtotalView = (TextView) convertView.findViewById(R.id.tv_all_price);
			holder.quantityEdit = (EditText) convertView.findViewById(R.id.et_view);
			
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.cancelView = (TextView) convertView.findViewById(R.id.tv_cancle);
			
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.deleteButton = (Button) convertView.findViewById(R.id.btn_del);
			
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_content);
			
			convertView.setTag(holder);
			
		}else{

			holder = (CartItemViewHolder)convertView.getTag();
			
		}
		
		holder.storeView.setText(items.get(position).get("one").toString());
		holder.priceView.setText("单价: ￥" + (String)items.get(position).get("two"));
		holder.quantityEdit.setText(items.get(position).get("three").toString());
		holder.subtotalView.setText("总计: ￥" + (String)items.get(position).get("four"));
		
		//点击商店名转到店铺页面	
		holder.storeView.setOnClickListener(new StoreClickListener(this, position));
			
		//选择框改变事件
		holder.checkBox.setOnCheckedChangeListener(null);
		// Clearing the listener first stops the recycled row's previous listener from firing on
		// setChecked and adding or subtracting this row's amount from the grand total.
		holder.checkBox.setChecked("1".equals(items.get(position).get("state")));
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
		
		//增加按钮点击事件
		holder.addButton.setOnClickListener(new ItemStateUpdateListener(this, position));
			
		//减少按钮点击事件
		holder.deleteButton.setOnClickListener(new DecreaseQuantityListener(this, position));	
			
		//删除商品事件
		holder.cancelView.setOnClickListener(new DeleteItemListener(this, position));
		
		AppUtils.displayImage(holder.picView, items.get(position).get("store_id"), items.get(position).get("five"), position);
		
		return convertView;
		
	}
	

	
	/**
	 * act "1" makes the callback decrement the shown quantity on success, and any other value
	 * increments it; cn and ftl are the row's quantity and subtotal views.
	 */
	public void updateQuantity(Context cx, String act, String url, PostParams mParams, TextView cn, TextView ftl, int p){

		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestPost(cx, url, mParams, new QuantityUpdateCallback(this, cx, act, p, cn, ftl));
		
	}
	
	public void deleteItem(Context cx, PostParams params, int p, String st){

		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestPost(cx, "http://www.shop.example/shop/index.php?act=cart&op=del&app_name=android", params, new DeleteItemCallback(this, cx, p, st));
		
	}
	
	static class CartItemViewHolder {
		public TextView priceView;
		public EditText quantityEdit;
		public TextView extraView;
		public TextView spareView;
		public TextView titleView;
		public TextView subtotalView;
		public TextView storeView;
		public ImageView picView;
		public TextView cancelView;
		public Button addButton;
		public Button deleteButton;
		public CheckBox checkBox;
	}

}
