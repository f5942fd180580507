/*
 * List adapter that shows one goods row per map in items. It reads goods_name, store_rate1, point
 * and goods_price as text, and uses store_id with goods_image for the picture. Each bound row gets
 * three click listeners that carry the row position; they read the row back from items and call
 * addToShop, addToCollection or the share service. Both request methods show the progress bar and
 * send params through ShopApi.requestMulti with a handler that reports the result. The context
 * must be an Activity, because getView inflates rows through it.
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

public class MyShopAdapter2 extends BaseAdapter {
	/**
	 * Row maps keyed by field name. The listeners index into this list with a position captured at
	 * bind time, so that position must still be valid when a button is clicked.
	 */
	List<HashMap<String, String>> items;
	Context context;
	/**
	 * Shown by both request methods and hidden by the response handlers' onStart.
	 */
	ProgressBar progressBar;
	UMSocialService shareService;

	public MyShopAdapter2(Context context, UMSocialService shareService,
			List<HashMap<String, String>> fromJsonToList, ProgressBar progressBar) {
		this.items = fromJsonToList;
		this.context = context;
		this.progressBar = progressBar;
		this.shareService = shareService;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {

		return items.get(arg0);

	}

	@Override
	public long getItemId(int arg0) {

		// The row position also serves as the item id.
		return arg0;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		MyShopViewHolder holder = null;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_myshop, null);
			holder = new MyShopViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) convertView.findViewById(R.id.iv_del);
			holder.loveButton = (Button) convertView.findViewById(R.id.iv_love);
			holder.shareButton = (Button) convertView
					.findViewById(R.id.iv_share);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.commissionView = (TextView) convertView
					.findViewById(R.id.tv_commission);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (MyShopViewHolder) convertView.getTag();
		}
		// The buttons are hidden on every bind, so a recycled row never shows them either.
		holder.loveButton.setVisibility(View.GONE);
		holder.deleteButton.setVisibility(View.GONE);
		holder.shareButton.setVisibility(View.GONE);
		// A position past the end of items leaves the recycled view's old text in place.
		if (position < items.size()) {
			holder.nameView.setText(items.get(position).get("goods_name"));
			holder.commissionView
					.setText(items.get(position).get("store_rate1"));
			holder.scoreView.setText(items.get(position).get("point"));
			holder.priceView
					.setText(items.get(position).get("goods_price"));
			AppUtils.displayImage(holder.imageView, items.get(position).get("store_id"), items.get(position).get("goods_image"), position);
			// New listeners are created on each bind, so a recycled view always acts on its
			// current position.
			holder.deleteButton.setOnClickListener(new AddToShopListener(this,
					position));
			holder.loveButton.setOnClickListener(new CollectListener(this,
					position));
			holder.shareButton
					.setOnClickListener(new ShareListener(this, position));
		}
		return convertView;
	}

	static class MyShopViewHolder {
		public ImageView imageView;
		public TextView priceView;
		public TextView scoreView;
		public Button loveButton;
		public Button shareButton;
		public Button deleteButton;
		public TextView commissionView;
		public TextView nameView;
	}

	/**
	 * Shows the progress bar, then posts params to the add-to-collection endpoint. The handler
	 * receives itemView so it can restyle the clicked button.
	 */
	public void addToCollection(final Context ct, final View itemView,
			RequestParams params, final int position) {

		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(ct, "http://www.mall.example/shop/index.php?act=ajax&op=add_to_colle&app_name=android", params,
				new CollectResponseHandler(this, itemView, ct));
	}

	/**
	 * Shows the progress bar and posts params to the add-to-shop endpoint;
	 * AddToShopResponseHandler reports the outcome.
	 */
	public void addToShop(Context ct, RequestParams params, final int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(ct, "http://www.mall.example/shop/index.php?act=ajax&op=add_to_shop&app_name=android", params,
				new AddToShopResponseHandler(this, ct));
	}
}
