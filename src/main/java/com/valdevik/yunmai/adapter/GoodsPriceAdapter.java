/*
 * Turns each map in the caller's list into a goods row. The title comes from "one", and the shared
 * Universal Image Loader loads the image URI under "four". Two prices are shown with a ￥ prefix,
 * the "two" value struck through beside the "three" value.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class GoodsPriceAdapter extends BaseAdapter {
    private int selected = 0;
    private Activity activity;
    private List<HashMap<String,String>> items;

    public GoodsPriceAdapter(Activity activity,List<HashMap<String,String>> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_alls_four, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView titles = (TextView) root.findViewById(R.id.tv_titles);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        // The strike-through is set on the TextView's own Paint, so it applies to whatever text
        // tv_name shows in this row.
        name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        title.setText(items.get(position).get("one"));
        titles.setText("￥"+items.get(position).get("three"));
        // Example: "two" = "199" and "three" = "99" show "￥99" in tv_titles and a struck-through
        // "￥199" in tv_name. A missing key prints "￥null", because string concatenation turns null
        // into that text.
        name.setText("￥"+items.get(position).get("two"));
        ImageLoader.getInstance().displayImage(items.get(position).get("four"), imageView);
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
