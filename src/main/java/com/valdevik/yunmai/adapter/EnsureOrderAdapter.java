/*
 * Lists the orders to confirm before payment and lets the user tick a discount for each one,
 * keeping the pay button's total in step. Each row shows its "order_amount", a bonus or voucher
 * line and a row total. checkedStates holds one flag per row, and the CheckedChangeListener
 * changes those flags. After each change it writes the row total and sums every row into
 * payButton's text. Rows are recycled through EnsureViewHolder, so every bind resets all row
 * fields from data and checkedStates.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnsureOrderAdapter extends BaseAdapter {

    private Activity activity;

    private List<HashMap<String, String>> data;
    /**
     * Filled with one false per row in the constructor and never resized, so data must not grow
     * afterwards or get(position) will throw.
     */
    private List<Boolean> checkedStates = new ArrayList<Boolean>();
    Button payButton;

    public EnsureOrderAdapter(Activity activity, List<HashMap<String, String>> data, Button payButton) {
        this.data = data;
        this.activity = activity;
        this.payButton = payButton;
        for (int i = 0; i < data.size(); i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole list for any position, not a single row.
        return data;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final EnsureViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_ensure_order_detatiled_list, null);
            holder = new EnsureViewHolder();
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.voucherPriceText = (TextView) convertView.findViewById(R.id.tv_v_price);
            holder.allPriceText = (TextView) convertView.findViewById(R.id.tv_all_price);
            holder.voucherLayout = (LinearLayout) convertView.findViewById(R.id.ll_v_view);
            holder.orderSnText = (TextView) convertView.findViewById(R.id.order_sn);
            convertView.setTag(holder);
        } else {
            holder = (EnsureViewHolder) convertView.getTag();
        }
        holder.priceText.setText("" + data.get(position).get("order_amount") + "元");
        // A bonus takes precedence over a voucher. The amounts are compared as strings, so only
        // the exact text "0.00" counts as none; "0" or "0.0" would still show the line.
        if (!data.get(position).get("bonus_money").equals("0.00")) {
            holder.checkBox.setText(data.get(position).get("bonus_name"));
            holder.voucherPriceText.setText("" + data.get(position).get("bonus_money") + "元");
            holder.voucherLayout.setVisibility(View.VISIBLE);
        } else if (!data.get(position).get("voucher_price").equals("0.00")) {
            holder.checkBox.setText(data.get(position).get("voucher_desc"));
            holder.voucherLayout.setVisibility(View.VISIBLE);
            holder.voucherPriceText.setText("" + data.get(position).get("voucher_price") + "元");
        } else {
            holder.voucherLayout.setVisibility(View.GONE);
        }

        // Detach the previous listener first; otherwise setChecked on a recycled row would fire
        // the old listener and write this position's state into whatever row the view last showed.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The position travels on the checkbox tag because one listener class serves every row and
        // reads it back in onCheckedChanged.
        holder.checkBox.setTag(position);
        holder.checkBox.setChecked(checkedStates.get(position));
        // A checked row shows "all_order_amount" as its total, an unchecked one "order_amount".
        holder.allPriceText.setText("" + data.get(position).get(checkedStates.get(position) ? "all_order_amount" : "order_amount") + "元");
        holder.orderSnText.setText("订单号：" + data.get(position).get("order_sn"));
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(holder.allPriceText));
        return convertView;
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        TextView totalText;

        public CheckedChangeListener(TextView totalText) {
            this.totalText = totalText;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Record the new state before summing so the loop below sees it.
            int position = (Integer) buttonView.getTag();//变更状态
            checkedStates.set(position, isChecked);
            DecimalFormat df = new DecimalFormat("0.00");
            //取得基础价格
            Double total = 0.0;
            Double allPrice;
            Double orderPrice;
            // Both amounts must parse as doubles; a missing or non-numeric value throws here.
            allPrice = Double.parseDouble(data.get(position).get("all_order_amount"));
            orderPrice = Double.parseDouble(data.get(position).get("order_amount"));
            if (checkedStates.get(position)) {
                total += allPrice;
            } else {
                total += orderPrice;
            }
            //更新
            totalText.setText(df.format(total));

            Double price = 0.0;
            //更新总价
            for (int i = 0; i < data.size(); i++) {
                Double orderAmount;
                Double allOrderAmount;
                orderAmount = Double.parseDouble(data.get(i).get("all_order_amount"));
                allOrderAmount = Double.parseDouble(data.get(i).get("order_amount"));
                if (checkedStates.get(i)) {
                    price += orderAmount;
                } else {
                    price += allOrderAmount;
                }

                // Set on each pass, so the button ends with the sum over all rows.
                payButton.setText("支付(￥" + df.format(price) + ")");
            }
        }
    }

    static class EnsureViewHolder {
        public TextView priceText;
        public CheckBox checkBox;
        public TextView voucherPriceText;
        public TextView allPriceText;
        public LinearLayout voucherLayout;
        public TextView orderSnText;
    }

}
