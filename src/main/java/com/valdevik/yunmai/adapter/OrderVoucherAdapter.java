/*
 * Lists orders with their voucher options and totals for payment. Each row shows "order_amount",
 * the applied "voucher_price" (or 未使用 when absent) and a total that prefers "pay_amount" over
 * "order_amount". The voucher row is shown only when the order has vouchers. Tapping it creates an
 * OrderVoucherClickListener, which hands the position to the ShareTarget; the caller can then
 * update the maps and refresh. Rows are recycled through OrderViewHolder.
 */
package com.valdevik.yunmai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderVoucherAdapter extends BaseAdapter {
    /**
     * Must be an Activity, since getView casts it to inflate rows.
     */
    Context context;

    List<HashMap<String, String>> data;
    /**
     * Parallel to data: entry i holds order i's voucher list under the key "one", which must be
     * non-null for every row shown.
     */
    List<HashMap<String, List<HashMap<String, String>>>> vouchersByOrder;

    private List<Boolean> checkedStates = new ArrayList<Boolean>();
    Button payButton;
    ShareTarget listener;

    public OrderVoucherAdapter(Context context, List<HashMap<String, String>> data, List<HashMap<String, List<HashMap<String, String>>>> vouchersByOrder, Button payButton, ShareTarget listener) {
        this.data = data;
        this.context = context;
        this.payButton = payButton;
        this.vouchersByOrder = vouchersByOrder;
        this.listener = listener;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole list for any position.
        return data;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_ensure_order_detatiled_lists, null);
            holder = new OrderViewHolder();
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.voucherPriceText = (TextView) convertView.findViewById(R.id.tv_v_price);
            holder.allPriceText = (TextView) convertView.findViewById(R.id.tv_all_price);
            holder.voucherLayout = (LinearLayout) convertView.findViewById(R.id.ll_select_vous);
            holder.orderSnText = (TextView) convertView.findViewById(R.id.order_sns);
            holder.selectLayout = (LinearLayout) convertView.findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        holder.priceText.setText("" + data.get(position).get("order_amount") + "元");

        // New listeners are attached on every bind, so a recycled view always carries the current
        // position rather than the one it was first created for.
        holder.selectLayout.setOnClickListener(new OrderNoopClickListener(this));
        holder.voucherLayout.setOnClickListener(new OrderVoucherClickListener(this, position));

        // An empty voucher list hides the voucher picker for that order.
        if (vouchersByOrder.get(position).get("one").size() == 0) {
            holder.voucherLayout.setVisibility(View.GONE);
        } else {
            holder.voucherLayout.setVisibility(View.VISIBLE);
        }

        // The displayed values come from keys that may be added later: a missing "voucher_price"
        // shows 未使用, and "pay_amount" replaces "order_amount" in the total once present.
        holder.voucherPriceText.setText(data.get(position).containsKey("voucher_price") ? data.get(position).get("voucher_price") : "未使用");
        holder.allPriceText.setText("" + data.get(position).get(data.get(position).containsKey("pay_amount") ? "pay_amount" : "order_amount") + "元");
        holder.orderSnText.setText("订单号：" + data.get(position).get("order_sn"));
        return convertView;
    }

    static class OrderViewHolder {
        public TextView priceText;
        public TextView voucherPriceText;
        public TextView allPriceText;
        public LinearLayout voucherLayout;
        public LinearLayout selectLayout;
        public TextView orderSnText;
    }

}
