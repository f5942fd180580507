/*
 * Shows face images, one row per entry of the supplied drawable id array, each set as the
 * background of iv_goods. The arrays are held by reference, so the caller owns them; the names
 * array is stored alongside them.
 */
package com.valdevik.yunmai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valdevik.webapp.R;

public class FacePicAdapter extends BaseAdapter{
    private int selected = 0;
    private Activity activity;
    int[] faceIcons;
    String[] faceNames;
    public FacePicAdapter(Activity activity, int[] faceIcons,String[] faceNames){
        this.activity = activity;
        this.faceIcons=faceIcons;
        this.faceNames=faceNames;
    }

    @Override
    public int getCount() {
        // The row count follows the icon array only, and the length of faceNames is not checked
        // against it.
        return faceIcons.length;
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
        View root = activity.getLayoutInflater().inflate(R.layout.item_all_face_pic, null);
        ImageView imageView = (ImageView) root.findViewById(R.id.iv_goods);
        imageView.setBackgroundResource(faceIcons[position]);
        return root;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
