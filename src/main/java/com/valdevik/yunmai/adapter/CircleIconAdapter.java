/*
 * Builds rows from the caller's list, each with its "tv_title" text and a fixed icon drawn over a
 * fixed circular background. Both drawables are picked by row index from two parallel arrays of
 * eight entries. The list decides how many rows there are, and the arrays decide what each row
 * looks like.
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

public class CircleIconAdapter extends BaseAdapter {
    private int selected = 0;
    /**
     * Index i here pairs with index i in backgrounds, so reordering one array without the other
     * changes which icon sits on which circle.
     */
    private int[] icons = new int[]{
            R.drawable.tx_04,
            R.drawable.tx_05, R.drawable.tx_02, R.drawable.tx_03,
            R.drawable.tx_07, R.drawable.tx_08, R.drawable.tx_09, R.drawable.tx_06
    };
    private int[] backgrounds = new int[]{
    		R.drawable.bg_cricle_one,
    		R.drawable.bg_cricle_two, R.drawable.bg_cricle_three, R.drawable.bg_cricle_four,
    		R.drawable.bg_cricle_five, R.drawable.bg_cricle_six, R.drawable.bg_cricle_seven, R.drawable.bg_cricle_eight
    };

    private Activity activity;
    private List<HashMap<String,String>> items;

    public CircleIconAdapter(Activity activity,List<HashMap<String,String>> items){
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_alls, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        // The list may hold at most eight maps, because row 8 or later would index past the end of
        // both arrays and throw ArrayIndexOutOfBoundsException.
        title.setText(items.get(position).get("tv_title"));
        imageView.setImageResource(icons[position]);
        imageView.setBackgroundResource(backgrounds[position]);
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
