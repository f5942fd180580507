/*
 * Binds a list of goods maps to item_myshop rows, each with delete, love and share buttons whose
 * listeners call back into this adapter. Those calls show the shared progress bar and send a
 * request through ShopApi.requestMulti. Each request's reply handler reads or changes the goods
 * list, notifies the adapter, and hides the progress bar in onFinish. The goods list is the
 * caller's own list, held by reference, and every listener reads it by index.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;
import java.util.List;

public class ShopGoodsEditAdapter extends BaseAdapter {
	
	/**
	 * These fields are package-visible so the listeners and reply handlers in this package can
	 * read them directly.
	 */
	ProgressBar progressBar;
	List<HashMap<String, String>> goods;
	Context context;
	UMSocialService shareService;

	static class ViewHolder {  
        public ImageView image;
        public Button deleteButton,loveButton,shareButton;
        public TextView name,score,price,commission;
   }  

	public ShopGoodsEditAdapter(Context context,UMSocialService shareService,
			List<HashMap<String, String>> goods,ProgressBar progressBar) {
		this.goods = goods;
		this.context = context;
		this.progressBar = progressBar;
		this.shareService = shareService;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(final int position, View view, ViewGroup parent) {

		final ViewHolder holder;
		if (view == null) {
			// The context is cast to Activity to get its layout inflater, so this adapter must be
			// built with an Activity.
			view = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_myshop, null);
			holder = new ViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) view.findViewById(R.id.iv_del);
			holder.loveButton = (Button) view.findViewById(R.id.iv_love);
			holder.shareButton = (Button) view.findViewById(R.id.iv_share);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.commission = (TextView) view.findViewById(R.id.tv_commission);
			holder.score = (TextView) view.findViewById(R.id.tv_score);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
		    view.setTag(holder);
		} else {
				holder = (ViewHolder) view.getTag();
		}

		if (position < goods.size()) {
			// Recycled rows keep their old state, so the love button background is set again on
			// each bind.
			holder.loveButton.setBackgroundResource(R.drawable.bg_btn_del_selector);
			holder.name.setText(goods.get(position).get("goods_name"));
			holder.commission.setText(goods.get(position).get("store_rate1"));
			holder.score.setText(goods.get(position).get("point"));
			holder.price.setText("￥"+goods.get(position).get("goods_price"));
			
			AppUtils.displayImage(holder.image, goods.get(position).get("store_id"),
					goods.get(position).get("goods_image"), position);
		
			// New listeners are attached on every bind, so each one captures the current position.
			holder.deleteButton.setOnClickListener(new EditDeleteClickListener(this,position));
			holder.loveButton.setOnClickListener(new EditCollectToggleListener(this,position));
			holder.shareButton.setOnClickListener(new ShopGoodsEditShareListener(this,position));
			
		}
		return view;
	}
	
	/** 提交收藏请求 */
	public void addToCollect(Context context, View view,
			RequestParams requestParams, int position) {
		// The reply goes to EditCollectRemoveHandler, which removes the row at position when the
		// reply reports success.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		ShopApi.requestMulti(
				context,
				"http://www.shop.example/mall/index.php?act=ajax&op=add_to_colle&app_name=android",
				requestParams,
				new EditCollectRemoveHandler(this,position,context));
	}
	
	/**
	 * 从小店删除商品
	 */
	public void deleteFromShop(Context context, RequestParams requestParams,
			int position) {
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// EditDeleteHandler captures the row map at position now, before the reply arrives.
		ShopApi.requestMulti(
				context,
				"http://www.shop.example/mall/index.php?act=search&op=dele_shop_good&app_name=android",
				requestParams,
				new EditDeleteHandler(this, context,
						position));
	}
	
	/**
	 * 加入小店
	 */
	public void addToShop(Context context, RequestParams requestParams,
			int position) {
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// EditAddHandler does not use position; it only reports the result and sets the updata
		// preference.
		ShopApi.requestMulti(
				context,
				"http://www.shop.example/mall/index.php?act=ajax&op=add_to_shop&app_name=android",
				requestParams,
				new EditAddHandler(this, context));
	}
	
}
