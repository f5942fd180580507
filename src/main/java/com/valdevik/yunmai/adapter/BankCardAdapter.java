/*
 * Shows a list of bank-card rows, each a map of string fields, with a rotating background, a
 * masked holder name and card number, and either a delete icon or a withdraw icon depending on the
 * deletable flag. The constructor and setData build colorItems in step with data, one background
 * per row, and getView reads both lists at the same position. A delete tap shows that row's
 * spinner and posts a delete request whose DeleteBankCardCallback later removes the row from data
 * and colorItems. A withdraw tap opens EditTextActivity with field titles, parameter names and the
 * card id.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardAdapter extends BaseAdapter {
	private Context context;
	List<HashMap<String, String>> data;
	/**
	 * Parallel to data: entry i holds, under the key "color", the drawable resource id of row i as
	 * a decimal string, so it must be rebuilt or trimmed whenever data changes.
	 */
	List<HashMap<String, String>> colorItems = new ArrayList<HashMap<String, String>>();
	/**
	 * Reassigned on every getView call to the row just bound; listeners receive their holder as an
	 * argument instead of reading this field later.
	 */
	private ViewHolder holder;
	/**
	 * True shows the delete controls and hides the withdraw icon; false shows the withdraw icon.
	 */
	private boolean deletable;
	
	/**
	 * Assigned in order and repeated, so row i gets backgroundRes[i % 6].
	 */
	private int[] backgroundRes = new int[]{
			R.drawable.card_corner_bg_01,
			R.drawable.card_corner_bg_02,
			R.drawable.card_corner_bg_03,
			R.drawable.card_corner_bg_04,
			R.drawable.card_corner_bg_05,
			R.drawable.card_corner_bg_06,
	};
	
	/**
	 * The context must be an Activity, because getView casts it to inflate rows and the withdraw
	 * listener starts an activity from it.
	 */
	public BankCardAdapter(Context context, List<HashMap<String, String>> data) {
		this.context = context;
		this.data = data;

		colorItems.clear();
		int index = 0;

		// Cycles through backgroundRes: with 8 rows, index runs 0 to 5, is reset to 0 before row
		// 6, and rows 6 and 7 get the first two backgrounds again.
		for (int i=0;i<data.size();i++){
			if (index == backgroundRes.length){
				index = 0;
			}

			HashMap<String, String> item = new HashMap<String, String>();
			item.put("color", String.valueOf(backgroundRes[index]));
			index++;
			colorItems.add(item);
		}
	}
	
	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
	
	/**
	 * Replaces the list and rebuilds colorItems from scratch with the same cycling as the
	 * constructor; it does not call notifyDataSetChanged itself.
	 */
	public void setData(List<HashMap<String, String>> data) {
		this.data = data;

		colorItems.clear();

		int index = 0;

		for (int i=0;i<data.size();i++){
			if (index == backgroundRes.length){
				index = 0;
			}

			HashMap<String, String> item = new HashMap<String, String>();
			item.put("color", String.valueOf(backgroundRes[index]));
			index++;
			colorItems.add(item);
		}

	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids shift when a row is removed.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// A row is inflated and its child views are cached in a ViewHolder tag only when no
		// recycled convertView is offered.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.item_bank_address_selector, null);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.item_show_bankaddress_selector_layout);
			holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.item_show_bankaddress_selector_layout_del);
			holder.countView = (TextView) convertView.findViewById(R.id.item_show_bankaddress_selector_tv_count);
			holder.bankNameView = (TextView) convertView.findViewById(R.id.item_show_bankaddress_selector_tv_bankname);
			holder.bankNoView = (TextView) convertView.findViewById(R.id.item_show_bankaddress_selector_tv_bankno);
			holder.personNameView = (TextView) convertView.findViewById(R.id.item_show_bankaddress_selector_tv_personname);
			holder.addressView = (TextView) convertView.findViewById(R.id.item_show_bankaddress_selector_tv_address);
			holder.withdrawIcon = (ImageView) convertView.findViewById(R.id.item_show_bankaddress_selector_iv_get);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.item_show_bankaddress_selector_iv_del);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.item_show_bankaddress_selector_pg_waitting);

			// 为view设置标签
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (ViewHolder) convertView.getTag();
		}

		// Converts the stored decimal string back into the drawable id.
		holder.layout.setBackgroundResource(Integer.valueOf(colorItems.get(position).get("color")));
		// Resets the spinner and delete icon, since a recycled row may still show another row's
		// loading state.
		hideLoading(holder.progressBar, holder.deleteIcon);
		holder.countView.setText((position+1) + ".");
		// The "" prefix makes a missing key show as the text null instead of throwing.
		holder.bankNameView.setText(""+data.get(position).get("bank_name"));
		holder.addressView.setText(""+data.get(position).get("address"));

		// Mask the account holder's name
		String origal = data.get(position).get("bank_user");
		String filterUser = "";
		// Keeps the first and last characters for lengths 3 and 4: "abc" becomes "a*c", "abcd"
		// becomes "a**d", and "ab" becomes "a*". Names of one character or five or more are shown
		// unchanged, and a null or empty name shows nothing.
		if (origal != null && !"".equals(origal)) {
			if (origal.length() == 3) {
				filterUser = origal.substring(0, 1) + "*"
						+ origal.substring(origal.length() - 1, origal.length());
			} else if (origal.length() == 2) {
				filterUser = origal.substring(0, 1) + "*";
			} else if (origal.length() == 4) {
				filterUser = origal.substring(0, 1) + "**"
						+ origal.substring(origal.length() - 1, origal.length());
			}
			else{
				filterUser = origal;
			}
		}

		holder.personNameView.setText(""+filterUser);

		if (deletable) {
			// A new listener on each bind captures this position and holder, so the spinner it
			// shows belongs to the tapped row.
			holder.deleteIcon.setOnClickListener(new DeleteClickListener(position, holder));
			holder.withdrawIcon.setVisibility(View.GONE);
		} else {
			holder.deleteLayout.setVisibility(View.GONE);
			holder.withdrawIcon.setVisibility(View.VISIBLE);
			// The position travels in the icon's tag, because one listener class serves every row
			// and reads the position back on click.
			holder.withdrawIcon.setTag(position);
			holder.withdrawIcon.setOnClickListener(new WithdrawClickListener());
		}

		String outerNum = data.get(position).get("bank_no");
		// bank_no must be non-null and at least four characters long, or substring throws;
		// "1234567890123456" shows as "1234*****3456".
		holder.bankNoView.setText(outerNum.substring(0, 4) + "*****" + outerNum.substring(outerNum.length()-4, outerNum.length()));
		holder.progressBar.setVisibility(View.GONE);
		return convertView;
	}

	private class DeleteClickListener implements View.OnClickListener {
		private ViewHolder holder;
		private int position;

		public DeleteClickListener(int pos, ViewHolder holder) {
			this.holder = holder;
			this.position = pos;
		}

		@Override
		public void onClick(View v) {
			showLoading(holder.progressBar, holder.deleteIcon);
			deleteBankCard(context, position, holder);
		}
	}

	/**
	 * Swaps the delete icon for the spinner; it returns early only when both views are null.
	 */
	public void showLoading (ProgressBar progressBar, ImageView deleteIcon) {
		if (progressBar == null && deleteIcon == null) {
			return;
		}
		progressBar.setVisibility(View.VISIBLE);
		deleteIcon.setVisibility(View.GONE);
	}

	public void hideLoading (ProgressBar progressBar, ImageView deleteIcon) {
		if (progressBar == null && deleteIcon == null) {
			return;
		}
		progressBar.setVisibility(View.GONE);
		deleteIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends the row's id field and passes the position to DeleteBankCardCallback, which captures
	 * the row's map at construction so later list changes do not redirect the removal.
	 */
	public void deleteBankCard (Context ctx, int position, ViewHolder holder) {
		RequestParams params = new RequestParams();
		params.put("id", data.get(position).get("id"));
		holder.progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestPost(ctx, "https://www.shop.example/shop/index.php?act=seller&op=del_bank&app_name=android", params, new DeleteBankCardCallback(this, holder, ctx, position));
	}

	/**
	 * Opens EditTextActivity with parallel arrays: two field titles, two parameter names, one
	 * blank initial value and one fixed parameter value (the card id), plus a target URL under
	 * TO_URL.
	 */
	private class WithdrawClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Reads the position that getView stored in the tag.
			int pos = (Integer) v.getTag();

			String[] names = new String[]{"提取金额", "支付密码"};
			String[] vals = new String[]{""};
			String[] params = new String[]{"pdc_amount", "pay_passwd"};
			String[] paramsval = new String[]{data.get(pos).get("id")};

			Intent intent=new Intent(context, EditTextActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArray("TO_TITLE_NAME", names);
			bundle.putStringArray("TO_VALUE", vals);
			bundle.putStringArray("TO_PARAMS", params);
			bundle.putStringArray("TO_PARAMSVALUE", paramsval);
			bundle.putString("TO_URL", "https://www.shop.example/shop/index.php?act=wallet&op=withdraw&app_name=android");
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

	/**
	 * Child views of one row, looked up once at inflation and reused while the row is recycled.
	 */
	public class ViewHolder {
		public RelativeLayout layout;
		public RelativeLayout deleteLayout;
		public TextView countView;
		public TextView bankNameView;
		public TextView bankNoView;
		public TextView personNameView;
		public TextView addressView;
		public ImageView withdrawIcon;
		public ImageView deleteIcon;
		public ProgressBar progressBar;
	}
}
