/*
 * Shows a shop's goods and wires each row's delete, favorite and share buttons to listener objects
 * that hold this adapter and the row position. The delete and favorite listeners build
 * RequestParams from the row's map and call deleteGoods or addToFavorites. Those methods show the
 * shared progress bar and post through ShopApi.requestMulti with a response handler. The handler
 * updates the list or the button and hides the bar in onFinish. The package-private fields are the
 * state those helper classes read.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;
import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {
	/**
	 * Shared by every request: each request shows it, and the first handler to finish hides it,
	 * even if other requests are still running.
	 */
	ProgressBar progressBar;
	List<HashMap<String, String>> items;
	/**
	 * Must be an Activity, because getView and ShopGoodsShareListener cast it.
	 */
	Context context;
	/**
	 * Used by ShopGoodsShareListener to configure and open the share panel.
	 */
	UMSocialService shareService;

	public ShopGoodsAdapter(Context context, UMSocialService mService, List<HashMap<String, String>> items, ProgressBar progressBar) {
		this.items = items;
		this.context = context;
		this.progressBar = progressBar;
		this.shareService = mService;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShopGoodsViewHolder holder = null;

		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_myshop, null);
			holder = new ShopGoodsViewHolder();

			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) convertView.findViewById(R.id.iv_del);
			holder.favoriteButton = (Button) convertView.findViewById(R.id.iv_love);
			holder.shareButton = (Button) convertView.findViewById(R.id.iv_share);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.singleLayout = (LinearLayout) convertView.findViewById(R.id.ll_view);
			holder.multiLayout = (LinearLayout) convertView.findViewById(R.id.ll_views);

			convertView.setTag(holder);
		} else {
			holder = (ShopGoodsViewHolder) convertView.getTag();
		}

		// getCount returns items.size(), so this guard holds for every position the list view
		// requests.
		if (position < items.size()) {
			holder.deleteButton.setBackgroundResource(R.drawable.bg_btn_del_selector);

			// Maps with a "goods_name" use the multi layout; maps without one, such as the empty
			// placeholders DeleteGoodsResponseHandler appends, use the single layout, and their
			// price reads "￥null".
			if (items.get(position).get("goods_name") != null) {
				holder.singleLayout.setVisibility(View.GONE);
				holder.multiLayout.setVisibility(View.VISIBLE);
			} else {
				holder.multiLayout.setVisibility(View.GONE);
				holder.singleLayout.setVisibility(View.VISIBLE);
			}

			holder.nameView.setText(items.get(position).get("goods_name"));
			holder.commissionView.setText(items.get(position).get("store_rate1"));
			holder.scoreView.setText(items.get(position).get("point"));
			holder.priceView.setText("￥" + items.get(position).get("goods_price"));

			AppUtils.displayImage(holder.imageView, items.get(position).get("store_id"), items.get(position).get("goods_image"), position);

			// A "colle" of "1" shows btn_star; a missing value or any other value shows
			// btn_staron.
			if (items.get(position).get("colle") != null && items.get(position).get("colle").equals("1")) {
				holder.favoriteButton.setBackgroundResource(R.drawable.btn_star);
			} else {
				holder.favoriteButton.setBackgroundResource(R.drawable.btn_staron);
			}

			// New listeners are attached on each bind so that a recycled button acts on the
			// current position, which each listener keeps as a fixed int.
			holder.deleteButton.setOnClickListener(new ShopGoodsDeleteListener(this, position));
			holder.favoriteButton.setOnClickListener(new ShopGoodsFavoriteListener(this, position));
			holder.shareButton.setOnClickListener(new ShopGoodsShareListener(this, position));
		}

		return convertView;
	}

	static class ShopGoodsViewHolder {
		public TextView priceView, commissionView, scoreView, nameView;
		public LinearLayout singleLayout, multiLayout;
		public ImageView imageView;
		public Button deleteButton, shareButton, favoriteButton;
	}

	/**
	 * The clicked view is handed to FavoriteResponseHandler, which changes that view's background
	 * when the response arrives.
	 */
	public void addToFavorites(final Context context, final View v, final RequestParams params, final int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(context, "http://www.shop.example/shop/index.php?act=ajax&op=add_to_colle&app_name=android", params, new FavoriteResponseHandler(this, v, context));
	}

	public void deleteGoods(final Context context, RequestParams params, final int itemClickPosition) {
		progressBar.setVisibility(View.VISIBLE);
		// When the response is non-empty, the handler removes the item that was at
		// itemClickPosition when the request was sent.
		ShopApi.requestMulti(context, "http://www.shop.example/shop/index.php?act=search&op=dele_shop_good&app_name=android", params, new DeleteGoodsResponseHandler(this, context, itemClickPosition));
	}
}
