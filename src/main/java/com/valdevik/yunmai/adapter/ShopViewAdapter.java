/*
 * Fills the goods rows of a shop list from maps of goods fields and attaches click listeners to
 * each row's three buttons. Each listener is built from this adapter and the row position; the
 * share listener reads the adapter's package-visible goods, context and shareService fields.
 * addToCollect and addToShop show the shared progress bar and send a request through
 * ShopApi.requestMulti, passing the response to a handler built from this adapter.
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

public class ShopViewAdapter extends BaseAdapter {

	List<HashMap<String, String>> goods;
	Context context;
	UMSocialService shareService;

	ProgressBar progressBar;

	static class ViewHolder {
		public ImageView image;
		public Button deleteButton, loveButton, shareButton;
		public TextView name, score, price, commission;
	}

	/**
	 * The context is later cast to Activity, both to inflate rows and in the share listener, so it
	 * must be an Activity or those casts throw ClassCastException.
	 */
	public ShopViewAdapter(Context context, UMSocialService shareService,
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
			view = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_myshop, null);

			holder = new ViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) view.findViewById(R.id.iv_del);
			holder.loveButton = (Button) view.findViewById(R.id.iv_love);
			holder.shareButton = (Button) view.findViewById(R.id.iv_share);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.commission = (TextView) view
					.findViewById(R.id.tv_commission);
			holder.score = (TextView) view.findViewById(R.id.tv_score);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A position outside the current list leaves the row untouched, so a recycled view keeps
		// whatever it last showed.
		if (position < goods.size()) {

			holder.name.setText(goods.get(position).get("goods_name"));
			holder.commission.setText(goods.get(position).get("store_rate1"));
			holder.score.setText(goods.get(position).get("point"));
			// The price is the raw goods_price text with ￥ prefixed; for example, "25.00" becomes
			// "￥25.00".
			holder.price.setText("￥"+goods.get(position).get("goods_price"));

			AppUtils.displayImage(holder.image,
					goods.get(position).get("store_id"), goods.get(position)
							.get("goods_image"), position);

			// A row without colle shows btn_staron, like any value other than "1".
			if (goods.get(position).get("colle") != null)
			{
				if (goods.get(position).get("colle").equals("1")) {
					holder.loveButton.setBackgroundResource(R.drawable.btn_star);
				} else {
					holder.loveButton
							.setBackgroundResource(R.drawable.btn_staron);
				}
			} else {
				holder.loveButton.setBackgroundResource(R.drawable.btn_staron);
			}

			// New listeners are created on every bind because a recycled view may now show a
			// different position, and each listener is built with the position current at bind
			// time.
			holder.deleteButton.setOnClickListener(new AddToShopClickListener(this,position));
			holder.loveButton.setOnClickListener(new CollectClickListener(this,position));
			holder.shareButton.setOnClickListener(new ShopViewShareListener(this,position));

		}
		return view;
	}

	/**
	 * 加入收藏
	 */
	public void addToCollect(Context context, View view,
							 RequestParams requestParams, int position) {
		// Shows the progress bar before the request and gives ShopGoodsCollectHandler this
		// adapter, the context and the clicked view.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		ShopApi.requestMulti(
				context,
				"http://www.shop.example/mall/index.php?act=ajax&op=add_to_colle&app_name=android",
				requestParams,
				new ShopGoodsCollectHandler(this, context, view));
	}

	/**
	 * 加入小店
	 */
	public void addToShop(Context context, RequestParams requestParams, int position) {
		// Follows the same request flow as addToCollect, but the response goes to
		// ShopGoodsAddResultHandler, which receives no view.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		ShopApi.requestMulti(
				context,
				"http://www.shop.example/mall/index.php?act=ajax&op=add_to_shop&app_name=android",
				requestParams,
				new ShopGoodsAddResultHandler(this, context));
	}

}
