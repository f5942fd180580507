/*
 * Lists commission payout records below a header row at position 0, reusing row views through a
 * tagged holder. For later positions it shows the record number from "one", the time from "two",
 * the amount from "three", and a status label looked up from the numeric code in "four". Times in
 * "two" are seconds and are scaled by 1000L before formatting.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WalletCommissionStatusAdapter extends BaseAdapter {
	private List<HashMap<String, String>> data;
	private Activity activity;

	public WalletCommissionStatusAdapter(Activity activity,List<HashMap<String, String>> data) {
		this.data = data;
		this.activity = activity;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("SimpleDateFormat")
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletCommissionStatusViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_wallet_commission, null);
			holder = new WalletCommissionStatusViewHolder();
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_number);
			// The holder fields and view ids are paired crosswise: the time goes into tv_type and
			// the status label into tv_time. This matches the header captions set for position 0
			// below.
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_type);
			holder.amountText = (TextView) convertView.findViewById(R.id.tv_commission);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_time);		
			convertView.setTag(holder);
		} else {
			holder = (WalletCommissionStatusViewHolder) convertView.getTag();
		}
		// Row 0 shows the column headers
		if(position!=0){
			SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			holder.numberText.setText(String.valueOf(data.get(position).get("one")));
			String commission_status=data.get(position).get("four");
			// The code indexes this table directly, so it must be an integer from 0 to 6; for
			// example, "4" selects the fifth label. A value outside that range throws
			// ArrayIndexOutOfBoundsException, and a null or non-numeric one throws
			// NumberFormatException.
			String[] str={"待处理","支付完成","待处理","待处理","账户有误","待处理","待处理"};
			holder.statusText.setText(str[Integer.valueOf(commission_status)]);
			holder.amountText.setText(data.get(position).get("three"));
			holder.timeText.setText(sdr.format(new Date(Long.parseLong( data.get(position).get("two"))*1000L)));
		}else{
			holder.numberText.setText("序号");
			holder.timeText.setText("时间");
			holder.amountText.setText("金额");
			holder.statusText.setText("类型");
		}		
		return convertView;
	}

	static class WalletCommissionStatusViewHolder {
		public TextView numberText;
		public TextView timeText;
		public TextView amountText;
		public TextView statusText;
	}
}
