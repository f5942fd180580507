/*
 * Adapter for friend rows, each a map holding shop_name, shop_desc, member_avatar and friend_id.
 * getView binds the text and a rounded avatar, then gives each row's two buttons listeners that
 * hold the row position. One listener sends an add-friend request through addFriend; the other
 * opens that friend's shop page. The records list, activity and progress bar are package fields
 * that those listeners and AddFriendCallback read, and AddFriendCallback removes a row from
 * records after a reply.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class FriendAdapter extends BaseAdapter {

	List<HashMap<String, String>> records;
	Activity activity;
	ProgressBar progressBar;

	static class FriendHolder {
		public ImageView avatarView;
		public TextView titleView;
		public TextView messageView;
		public Button cancelButton;
		public Button confirmButton;
	}
	
	public FriendAdapter(Activity activity, ProgressBar progressbar, List<HashMap<String, String>> records) {
		this.records = records;
		this.activity = activity;
		this.progressBar = progressbar;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_friend_line, null);
			holder = new FriendHolder();
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_t_message);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_t_title);
			holder.cancelButton = (Button) convertView.findViewById(R.id.btn_cancle);
			holder.confirmButton = (Button) convertView.findViewById(R.id.btn_cancles);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_view);
			convertView.setTag(holder);
		} else {
			holder = (FriendHolder) convertView.getTag();
		}
		holder.titleView.setText(records.get(position).get("shop_name"));
		holder.messageView.setText(records.get(position).get("shop_desc"));
		// RoundedBitmapDisplayer(360) rounds the image corners with a 360-pixel radius; the
		// options are built anew for every row.
		DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
			.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360)).build();
		ImageLoader.getInstance().displayImage(records.get(position).get("member_avatar"), holder.avatarView, mOptions);
		
		// Both listeners are replaced on every bind, so a reused view's buttons act on the
		// position it now shows.
		holder.cancelButton.setOnClickListener(new AddFriendClickListener(this, position));

		holder.confirmButton.setOnClickListener(new OpenShopClickListener(this, position));
		return convertView;
	}

	/**
	 * Shows the progress bar, then posts params with ShopApi.requestMulti. The reply goes to
	 * AddFriendCallback, whose onStart hides the bar again and which uses position to remove the
	 * row.
	 */
	final void addFriend(Context context, RequestParams params, int position) {
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestMulti(context,
				"http://www.shop.example/shop/index.php?act=search&op=add_to_friend&app_name=android", params,
				new AddFriendCallback(this, position, context));
	}
	
}
