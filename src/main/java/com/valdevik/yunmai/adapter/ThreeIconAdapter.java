/*
 * Shows exactly three rows, one per fixed icon, each titled with the "tv_title" value of the map
 * at the same index in the caller's list. Because the count comes from the icon array, the list
 * must hold at least three maps, and any extra maps are not shown.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class ThreeIconAdapter extends BaseAdapter {
    private int selected = 0;
    private int[] icons = new int[]{
            R.drawable.tx_15,
            R.drawable.tx_16,
            R.drawable.tx_17
    };

    private Activity activity;
    private List<HashMap<String,String>> items;

    public ThreeIconAdapter(Activity activity,List<HashMap<String,String>> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root = activity.getLayoutInflater().inflate(R.layout.item_alls_three, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        // Only tv_title is filled; tv_name keeps whatever the item_alls_three layout gives it.
        title.setText(items.get(position).get("tv_title"));
        imageView.setImageResource(icons[position]);
        return root;
    }

    public void refresh(){

    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Has slots for two text views, a button and an image of one row; getView here builds rows
     * without it.
     */
    class ThreeIconViewHolder{
        TextView titleView;
        TextView subtitleView;
        Button button;
        ImageView image;
    }
}
