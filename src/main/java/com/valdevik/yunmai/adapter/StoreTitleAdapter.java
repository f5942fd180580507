/*
 * Draws store section titles, each with its "tv_title" text and one of five fixed icons picked by
 * index. The row equal to selected gets a highlight background, and a divider view separates the
 * rows. The caller chooses the highlighted row through setSelected. Because selected starts at -1,
 * no row is highlighted at first.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;

import java.util.HashMap;
import java.util.List;

public class StoreTitleAdapter extends BaseAdapter{
    private int selected = -1;
    private int[] icons = new int[]{
            R.drawable.libr_01,
            R.drawable.libr_02, R.drawable.libr_03, R.drawable.libr_04,
            R.drawable.libr_05
    };

    private Activity activity;
    private List<HashMap<String,String>> items;

    public StoreTitleAdapter(Activity activity,List<HashMap<String,String>> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count comes from the list, but icons has five entries, so the list must hold at most
        // five maps or icons[position] throws.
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_yun_store_title, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_title);
        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
        View fenge=root.findViewById(R.id.v_view);
        LinearLayout ll=(LinearLayout)root.findViewById(R.id.ll_view);
        titleView.setText(items.get(position).get("tv_title"));
        imageView.setBackgroundResource(icons[position]);
        if(position==selected){
            ll.setBackgroundResource(R.drawable.libr_title_bg);
        }else{
            // Fully transparent, so the parent's background shows through rows that are not
            // selected.
            ll.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // the last entry has no divider
        if(position==4){
            // The index is fixed at 4, matching the five icons; if the list holds fewer than five
            // maps, the last row still shows a divider.
            fenge.setVisibility(View.GONE);
        }else fenge.setVisibility(View.VISIBLE);
        return root;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
