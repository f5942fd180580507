/*
 * Renders one row per map in the caller's list and reads three string keys. The "two" value goes
 * to tv_title and the "one" value to tv_name. The "three" value is an image URI handed to the
 * shared Universal Image Loader for iv_goods. Rows are rebuilt from the list on each getView call,
 * and the selected field is kept only for its accessors.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class ManagerAdapter extends BaseAdapter{
    private int selected = 0;
    private Activity activity;
    private List<HashMap<String,String>> items;

    public ManagerAdapter(Activity activity,List<HashMap<String,String>> items){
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_all_manager, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        TextView title = (TextView) root.findViewById(R.id.tv_title);
        TextView name = (TextView) root.findViewById(R.id.tv_name);
        // Note the key order: "two" fills the title view and "one" fills the name view, the
        // reverse of the key numbering.
        title.setText(items.get(position).get("two"));
        name.setText(items.get(position).get("one"));
        ImageLoader.getInstance().displayImage(items.get(position).get("three"), imageView);
        return root;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
