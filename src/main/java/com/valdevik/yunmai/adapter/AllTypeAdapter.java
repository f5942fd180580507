/*
 * Lists type names, one row per map, with each map's "one" value as the text. A flag image is
 * shown only on the row whose index equals the selected field. The caller picks the flagged row
 * through setSelected, and the rows must be drawn again for the change to show.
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

public class AllTypeAdapter extends BaseAdapter{
    /**
     * -1 matches no position, so no row is flagged until setSelected is called.
     */
    private int selected = -1;
    private Activity activity;
    private List<HashMap<String,String>> items;

    public AllTypeAdapter(Activity activity,List<HashMap<String,String>> items){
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_fragment_all_type, null);
        TextView typeView = (TextView) root.findViewById(R.id.tv_title);
        typeView.setText(items.get(position).get("one"));
        ImageView flagView = (ImageView) root.findViewById(R.id.item_fragment_all_type_iv_flag);
        // Example: with selected 2, row 2 shows the flag and every other row hides it with GONE,
        // which also frees its space.
        if (selected == position){
            flagView.setVisibility(View.VISIBLE);
        }else{
            flagView.setVisibility(View.GONE);
        }
        return root;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
