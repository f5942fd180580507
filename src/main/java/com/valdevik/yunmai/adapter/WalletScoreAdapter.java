/*
 * Renders a points history table. Row 0 carries fixed column headings, and every other row shows
 * one record's description, date, points and stage. Each row's views are cached in a
 * WalletViewHolder kept as the view tag.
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

public class WalletScoreAdapter extends BaseAdapter{
    private Activity activity;
    private List<HashMap<String,String>> records;

    public WalletScoreAdapter(Activity activity,List<HashMap<String,String>> records){
        this.records = records;
        this.activity = activity;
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

    static class WalletViewHolder {
        public TextView numberView;
        public TextView typeView;
        public TextView commissionView;
        public TextView timeView;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletViewHolder holder = null;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_wallet_commission, null);
            holder = new WalletViewHolder();
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.commissionView = (TextView) convertView.findViewById(R.id.tv_commission);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (WalletViewHolder) convertView.getTag();
        }
        // Formats in the device's default time zone with a 24-hour clock, so the same record can
        // show different times on devices set to different zones.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // row 0 is the column header; the other rows hold records with timestamps in seconds
        if(position!=0){
            holder.numberView.setText(records.get(position).get("pl_desc"));
            // Multiplying by 1000 turns the seconds value into the milliseconds Date expects; for
            // example, "1500" becomes 1500000 ms. A missing or non-numeric pl_addtime makes
            // Long.parseLong throw, and the exception leaves getView.
            String time=sdf.format(new Date(Long.parseLong(records.get(position).get("pl_addtime"))*1000));
            holder.typeView.setText(time);
            holder.commissionView.setText(records.get(position).get("pl_points"));
            // The stage codes login, comments and order map to fixed Chinese labels; a missing
            // pl_stage throws NullPointerException on the first equals call.
            if(records.get(position).get("pl_stage").equals("login"))holder.timeView.setText("登录");
            else if(records.get(position).get("pl_stage").equals("comments"))holder.timeView.setText("评论");
            else if(records.get(position).get("pl_stage").equals("order"))holder.timeView.setText("订单");
            else {
                holder.timeView.setText(records.get(position).get("pl_stage"));
                holder.timeView.setText("注册");
            }
        }else{
            // A recycled data row can land on position 0, so all four heading texts are rewritten
            // here rather than left to the inflated layout.
            holder.numberView.setText("用途/来源");
            holder.typeView.setText("日期");
            holder.commissionView.setText("我的积分");
            holder.timeView.setText("备注");
        }

        return convertView;
    }
}
