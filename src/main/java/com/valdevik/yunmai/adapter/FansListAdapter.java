/*
 * Shows a numbered list of strings with alternating row tints and a button on each row, reusing
 * row views through a ViewHolder tag. Every button shares the one click listener passed to the
 * constructor. The row position is stored in each button's tag so that listener can tell the rows
 * apart.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.List;

public class FansListAdapter extends BaseAdapter{
    private Context context;
    private List<String> items;
    private View.OnClickListener clickListener;

    public FansListAdapter(Context context, List<String> items, View.OnClickListener listener) {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;



        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attactfans_list, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.item_attactfans_layout);
            holder.numberView = (TextView) convertView.findViewById(R.id.item_attactfans_tv_no);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_attactfans_tv_noname);
            holder.checkButton = (Button) convertView.findViewById(R.id.item_attactfans_btn_check);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Odd positions get one tint and even positions the other, so adjacent rows always differ.
        if (position % 2 == 1){
            holder.layout.setBackgroundColor(0x30c0c0c0);
        }else {
            holder.layout.setBackgroundColor(0x1087cefa);
        }

        // Numbers are 1-based: position 0 shows 1.
        holder.numberView.setText((position + 1) + "");
        holder.nameView.setText(items.get(position));
        // Overwritten on every bind, so a recycled button reports its current row; the shared
        // listener reads this Integer to find which row was tapped.
        holder.checkButton.setTag(position);
        holder.checkButton.setOnClickListener(clickListener);


        return convertView;
    }


    class ViewHolder{
        LinearLayout layout;
        TextView numberView;
        TextView nameView;
        Button checkButton;

    }
}
