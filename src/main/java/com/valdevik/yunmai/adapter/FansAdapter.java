/*
 * Shows a table of fans in which position 0 is a header row of fixed Chinese column titles and
 * each later position n shows items.get(n) with n as its serial number, so items.get(0) is never
 * displayed. Data rows show "total", "shop_name", "member_name" and an avatar, while the header
 * puts a text label in the avatar column instead of an image. Because a recycled view can move
 * between the header and data rows, each branch sets the visibility of both the avatar image and
 * its label.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class FansAdapter extends BaseAdapter{

	public FansAdapter(Activity activity, List<HashMap<String, String>> items) {
		super();
		this.items = items;
		this.activity = activity;
	}
	private Activity activity;
	private List<HashMap<String, String>> items;
	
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
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		FansHolder holder = null;
		if (convertView == null) {
			convertView =activity.getLayoutInflater().inflate(R.layout.item_store_fans, null);
			holder=new FansHolder();
			holder.numberText=(TextView)convertView.findViewById(R.id.tv_number);
			holder.statusText=(TextView)convertView.findViewById(R.id.tv_type);
			// Saves the layout's original status text in the tag, so data rows can restore it
			// after a recycled view has shown the header's "状态".
			holder.statusText.setTag(holder.statusText.getText());
			holder.commissionText=(TextView)convertView.findViewById(R.id.tv_commission);
			holder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
			holder.memberText=(TextView)convertView.findViewById(R.id.tv_content);
			holder.avatarView=(ImageView)convertView.findViewById(R.id.iv_view);
			holder.avatarLabel=(TextView)convertView.findViewById(R.id.tv_pic);
			convertView.setTag(holder);
		}else{
			holder=(FansHolder) convertView.getTag();
		}
		
		if(position!=0){
			// Example: position 3 shows "3" and the fourth map.
			holder.numberText.setText(String.valueOf(position));
			holder.statusText.setText((CharSequence) holder.statusText.getTag());
			// Values are placed by view id: "shop_name" goes to tv_time and "member_name" goes to
			// tv_content.
			holder.commissionText.setText(items.get(position).get("total"));
			holder.timeText.setText(items.get(position).get("shop_name"));
			holder.memberText.setText(items.get(position).get("member_name"));
			// A missing or empty avatar falls back to the bundled iv_view drawable; otherwise the
			// address is passed to ImageLoader.getInstance().displayImage with the view.
			if(items.get(position).get("member_avatar")==null||items.get(position).get("member_avatar").equals("")){
				holder.avatarView.setImageResource(R.drawable.iv_view);
			}else{
				 ImageLoader.getInstance().displayImage(items.get(position).get("member_avatar"),
						 holder.avatarView);
			}
          // Both visibilities are set in each branch, since a recycled view may arrive from the
          // other kind of row.
          holder.avatarLabel.setVisibility(View.GONE);
          holder.avatarView.setVisibility(View.VISIBLE);
		}
		else{
			// Row 0 only appears when items is non-empty, because getCount returns items.size().
			holder.numberText.setText("序号");
			holder.statusText.setText("状态");
			holder.commissionText.setText("佣金");
			holder.timeText.setText("小店名称");
			holder.memberText.setText("会员中心");
			holder.avatarLabel.setText("头像");
	        holder.avatarLabel.setVisibility(View.VISIBLE);
	        holder.avatarView.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class FansHolder {
		public TextView numberText;
		public TextView statusText;
		public TextView commissionText;
		public TextView timeText;
		public TextView memberText;
		public ImageView avatarView;
		public TextView avatarLabel;
	}

}
