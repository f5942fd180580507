/*
 * Lists bank cards with labelled fields and a masked card number in one of two modes: mode 0 shows
 * a delete control on each row, and any other mode shows a radio button for picking a card.
 * checkedId holds the picked row position and is shared with BankListRadioListener, which also
 * uses listView to uncheck the previously checked button when it is on screen. A delete tap goes
 * through BankListDeleteClickListener to deleteBankCard, and BankListDeleteCallback then hides
 * progressBar, removes the row and refreshes the list.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.HashMap;
import java.util.List;

public class BankListAdapter extends BaseAdapter {
	Context context;
	List<HashMap<String, String>> items;
	int mode ;//模式
	/**
	 * Position of the checked row; it also works as a view id, because getView sets each radio
	 * button's id to its position.
	 */
	int checkedId = 0;//取单个的位置
	private int selectedPosition = 0;
	ListView listView;
	ProgressBar progressBar;
	private int pendingIndex;

	public BankListAdapter(Context context, List<HashMap<String, String>> items, ListView listView, ProgressBar progressBar,
			int checkedId, int mode) {
		this.context = context;
		this.items = items;
		this.progressBar = progressBar;
		this.listView = listView;
		this.checkedId = checkedId;
		this.mode = mode;
	}

	public int getCheckedId() {
		return checkedId;
	}

	public void setCheckedId(int checkedId) {
		this.checkedId = checkedId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the row map.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// Inflates a new row on every call and ignores convertView, so each row gets fresh
		// listeners and a fresh checked state.
		final ViewHolder holder = new ViewHolder();
		convertView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_brand, null);
		holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
		holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
		holder.deleteView = (TextView) convertView.findViewById(R.id.tv_del);
		holder.memberView = (TextView) convertView.findViewById(R.id.tv_nember);
		holder.carNumView = (TextView) convertView.findViewById(R.id.tv_car_num);
		holder.radioButton = (RadioButton) convertView
				.findViewById(R.id.listview2_radiobutton);
		
		/* 为view设置标签 */
		convertView.setTag(holder);
		
		holder.deleteView.setOnClickListener(new BankListDeleteClickListener(this, position));
		holder.numView.setText("银行名称:   " + items.get(position)
				.get("bank_name"));
		holder.addressView.setText("地址        :   "
				+ items.get(position).get("address"));
		holder.memberView.setText("用户名称:   "
				+ items.get(position).get("bank_user"));

		String bankNum = items.get(position).get("bank_no");
		// Keeps the first four and last four characters around five asterisks; bank_no needs at
		// least four characters or substring throws.
		bankNum = bankNum.substring(0, 4) + "*****" + bankNum.substring(bankNum.length()-4, bankNum.length());
		holder.carNumView.setText("银行卡号:   " + bankNum);
		
		holder.radioButton.setFocusable(false);
		// The id equals the position so that BankListRadioListener can find the previously checked
		// button with findViewById(checkedId).
		holder.radioButton.setId(position);
		
		if (mode == 0) {
			holder.radioButton.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.radioButton.setVisibility(View.VISIBLE);
			holder.deleteView.setVisibility(View.GONE);
		}
		
		// This runs before the listener is attached, so restoring the checked state does not fire
		// BankListRadioListener.
		holder.radioButton.setChecked(position == checkedId);
		
		holder.radioButton.setOnCheckedChangeListener(new BankListRadioListener(this));
		return convertView;
	}

	public void deleteBankCard (Context ctx, int position) {
		RequestParams params = new RequestParams();
		params.put("id", items.get(position).get("id"));
		// The shared progress bar stays visible until BankListDeleteCallback hides it on success
		// or failure.
		progressBar.setVisibility(View.VISIBLE);
		ShopApi.requestPost(ctx, "https://www.shop.example/shop/index.php?act=seller&op=del_bank&app_name=android", params, new BankListDeleteCallback(this, ctx, position));
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public final class ViewHolder {
		public TextView numView;
		public TextView addressView;//地址标题
		public TextView memberView;//用户名称
		public TextView deleteView;//删除
		public TextView carNumView;//银行卡号
		public RadioButton radioButton;
	}
}
