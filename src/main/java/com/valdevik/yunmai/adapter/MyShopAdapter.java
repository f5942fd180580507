/*
 * Adapter for the user's shop goods, one map per row, each row with delete, favourite and share
 * buttons. getView binds price, commission, score, name and image, and attaches a click listener
 * to each button that holds the adapter and the row position. Those listeners either build request
 * parameters and call back into addToFavorites or deleteShopGoods, or share the item directly.
 * Both requests show the shared progress bar and hand the reply to CollectCallback or
 * DeleteGoodsCallback, which read records, context and progressBar through package access. The
 * context must be an Activity, because getView and the share listener cast it.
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

public class MyShopAdapter extends BaseAdapter {

	/**
	 * Shared with the caller and changed in place by DeleteGoodsCallback, which removes one record
	 * and appends an empty map, so the count stays the same.
	 */
	List<HashMap<String, String>> records;
	Context context;
	/**
	 * addToFavorites and deleteShopGoods make this bar visible; the onStart of their callbacks
	 * sets it to GONE.
	 */
	ProgressBar progressBar;
	/**
	 * Used by ShareGoodsClickListener to configure and open the share panel.
	 */
	UMSocialService shareService;

	static class MyShopHolder {
		public ImageView goodsImage;
		public Button deleteButton;
		public Button shareButton;
		public Button favoriteButton;
		public TextView commissionView;
		public TextView priceView;
		public TextView nameView;
		public TextView scoreView;
		public LinearLayout singleLayout;
		public LinearLayout doubleLayout;
	}

	public MyShopAdapter(Context context, UMSocialService shareService, List<HashMap<String, String>> records, ProgressBar progressBar) {
		this.records = records;
		this.context = context;
		this.progressBar = progressBar;
		this.shareService = shareService;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyShopHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_myshop, null);
			holder = new MyShopHolder();
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods);
			holder.deleteButton = (Button) convertView.findViewById(R.id.iv_del);
			holder.favoriteButton = (Button) convertView.findViewById(R.id.iv_love);
			holder.shareButton = (Button) convertView.findViewById(R.id.iv_share);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.scoreView = (TextView) convertView.findViewById(R.id.tv_score);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.singleLayout = (LinearLayout) convertView.findViewById(R.id.ll_view);
			holder.doubleLayout = (LinearLayout) convertView.findViewById(R.id.ll_views);
			convertView.setTag(holder);
		} else {
			holder = (MyShopHolder) convertView.getTag();
		}

		// A position outside the records gets back the view unbound.
		if (position < records.size()) {
			holder.deleteButton.setBackgroundResource(R.drawable.bg_btn_del_selector);
			// A map with no goods_name, such as the empty map DeleteGoodsCallback appends, shows
			// singleLayout and hides doubleLayout.
			if (records.get(position).get("goods_name") != null) {
				holder.singleLayout.setVisibility(View.GONE);
				holder.doubleLayout.setVisibility(View.VISIBLE);
			} else {
				holder.doubleLayout.setVisibility(View.GONE);
				holder.singleLayout.setVisibility(View.VISIBLE);
			}
			holder.nameView.setText(records.get(position).get("goods_name"));
			holder.commissionView.setText(records.get(position).get("store_rate1"));
			holder.scoreView.setText(records.get(position).get("point"));
			holder.priceView.setText("￥" + records.get(position).get("goods_price"));
			AppUtils.displayImage(holder.goodsImage, records.get(position).get("store_id"), records.get(position).get("goods_image"), position);
			// colle "1" marks a collected item and gets btn_star; any other value, including a
			// missing key, gets btn_staron. FavoriteClickListener uses the same test to decide
			// whether to send "del".
			if (records.get(position).get("colle") != null && records.get(position).get("colle").equals("1")) {
				holder.favoriteButton.setBackgroundResource(R.drawable.btn_star);
			} else {
				holder.favoriteButton.setBackgroundResource(R.drawable.btn_staron);
			}
			// All three listeners are replaced on every bind, so a reused view acts on the
			// position it now shows.
			holder.deleteButton.setOnClickListener(new DeleteGoodsClickListener(this, position));
			holder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position));
			holder.shareButton.setOnClickListener(new ShareGoodsClickListener(this, position));
		}
		return convertView;
	}

	/**
	 * Shows the progress bar, then posts params; CollectCallback receives the clicked view so it
	 * can swap that button's drawable once the reply arrives.
	 */
	public void addToFavorites(Context context, View view, RequestParams params, int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(context,
				"http://www.shop.example/shop/index.php?act=ajax&op=add_to_colle&app_name=android",
				params, new CollectCallback(this, view, context));
	}

	/**
	 * Shows the progress bar and sends the delete; DeleteGoodsCallback removes the record that was
	 * at position when it was sent, on a non-empty reply.
	 */
	public void deleteShopGoods(Context c, RequestParams params, int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(c,
				"http://www.shop.example/shop/index.php?act=search&op=dele_shop_good&app_name=android",
				params, new DeleteGoodsCallback(this, c, position));
	}
}
