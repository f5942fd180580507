/*
 * Shows exactly three rows, each with one of three fixed icons and a "tv_title" value split at a
 * comma into a first and a second line. The row count comes from the icon array, not from the
 * caller's list.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class SplitTitleAdapter extends BaseAdapter {
    private int selected = 0;
    private int[] icons = new int[]{
    		R.drawable.tx_12, R.drawable.tx_14,R.drawable.tx_13
    };

    private Activity activity;
    private List<HashMap<String,String>> items;

    public SplitTitleAdapter(Activity activity,List<HashMap<String,String>> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must hold at least three maps with a non-null "tv_title", since getView reads
        // items 0 to 2 whatever the list's size.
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_twos, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        // "title,subtitle": the part after the comma goes to the second line
        title.setText(items.get(position).get("tv_title").split(",")[0]);
        if(items.get(position).get("tv_title").contains(",")){
        	// Example: "Shoes,New arrivals" puts "Shoes" in tv_title and "New arrivals" in
        	// tv_name. "a,b,c" shows only "b" on the second line. Without a comma, tv_name keeps
        	// its layout text.
        	name.setText(items.get(position).get("tv_title").split(",")[1]);
        }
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
}
