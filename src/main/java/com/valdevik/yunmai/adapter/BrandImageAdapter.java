/*
 * List adapter that inflates one image row per item. It loads the URL stored under iv_pic into
 * that row through the shared image loader singleton.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 品牌图片网格，图片地址在 "iv_pic"
 */
public class BrandImageAdapter extends BaseAdapter {
    private Activity activity;
    private List<HashMap<String, String>> items;

    public BrandImageAdapter(Activity activity, List<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the map, so callers that need the row data read the
        // list directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no row view is
        // recycled.
        View root = activity.getLayoutInflater().inflate(R.layout.item_all_brand_pic, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        ImageLoader.getInstance().displayImage(items.get(position).get("iv_pic"), imageView);
        return root;
    }
}
