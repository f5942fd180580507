/*
 * List adapter for goods rows, built like MyShopAdapter2, except that it does not hide its
 * buttons, it prefixes the price with a currency sign, and the love button's background follows
 * the row's colle value. Each bind attaches EarnAddToShopListener, EarnCollectListener and
 * EarnShareListener with the row position. These read the row from items and call addToShop,
 * addToCollection or the share service. The request methods show the progress bar and post through
 * ShopApi.requestMulti, and ShopGoodsAddHandler and ShopGoodsStarHandler take the replies. The
 * context must be an Activity, because rows are inflated through it.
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

public class MyShopEarnAdapter extends BaseAdapter {
	/**
	 * Row maps, read by getView and, through the captured position, by the three click listeners.
	 */
	List<HashMap<String, String>> items;
	Context context;
	/**
	 * Made visible by both request methods.
	 */
	ProgressBar progressBar;
	UMSocialService shareService;

	public MyShopEarnAdapter(Context context, UMSocialService shareService,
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

		// The position is used as the item id.
		return arg0;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		MyShopEarnViewHolder holder = null;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_myshopearn, null);
			holder = new MyShopEarnViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) convertView.findViewById(R.id.iv_del);
			holder.loveButton = (Button) convertView.findViewById(R.id.iv_love);
			holder.shareButton = (Button) convertView.findViewById(R.id.iv_share);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (MyShopEarnViewHolder) convertView.getTag();
		}
		// A position beyond items leaves the recycled row's old content and listeners in place.
		if (position < items.size()) {
			holder.nameView.setText(items.get(position).get("goods_name"));
			holder.commissionView
					.setText(items.get(position).get("store_rate1"));
			holder.scoreView.setText(items.get(position).get("point"));
			// For example, goods_price "12.50" is shown as ￥12.50.
			holder.priceView.setText("￥"
					+ items.get(position).get("goods_price"));
			AppUtils.displayImage(holder.imageView, items.get(position).get("store_id"), items.get(position).get("goods_image"), position);
			
			// "colle" equal to "1" gives btn_star, and any other value or no "colle" key gives
			// btn_staron.
			if (items.get(position).get("colle") != null) {
				if (items.get(position).get("colle").equals("1")) {
					holder.loveButton
							.setBackgroundResource(R.drawable.btn_star);
				} else {
					holder.loveButton
							.setBackgroundResource(R.drawable.btn_staron);
				}
			} else {
				holder.loveButton.setBackgroundResource(R.drawable.btn_staron);
			}

			// The listeners are replaced on every bind, so a recycled row acts on its new
			// position.
			holder.deleteButton.setOnClickListener(new EarnAddToShopListener(this,
					position));
			holder.loveButton.setOnClickListener(new EarnCollectListener(this,
					position));
			holder.shareButton
					.setOnClickListener(new EarnShareListener(this, position));
		}
		return convertView;
	}

	/**
	 * Caches the row's child views on the row through setTag, so recycled rows skip findViewById.
	 */
	static class MyShopEarnViewHolder {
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
	 * Shows the progress bar and posts params to the add-to-collection endpoint.
	 * ShopGoodsStarHandler receives itemView, which is the clicked love button.
	 */
	public void addToCollection(Context ct, View itemView,
			RequestParams params, final int position) {

		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(ct, "http://www.mall.example/shop/index.php?act=ajax&op=add_to_colle&app_name=android", params,
				new ShopGoodsStarHandler(this, ct, itemView));
	}

	/**
	 * Shows the progress bar and posts params to the add-to-shop endpoint; ShopGoodsAddHandler
	 * handles the reply.
	 */
	public void addToShop(Context ct, RequestParams params, final int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(ct, "http://www.mall.example/shop/index.php?act=ajax&op=add_to_shop&app_name=android", params,
				new ShopGoodsAddHandler(this, ct));
	}
}
