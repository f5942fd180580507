/*
 * Displays a fixed grid of ten identical sample entries; nothing is fetched, so the progress bar
 * is hidden at once. Each row is a map whose three keys SimpleAdapter binds to the text views of
 * item_earn_v.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;

import com.valdevik.webapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopDemoFragment extends NavigationFragment {
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup o, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_myshop, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_view);
        progressBar.setVisibility(View.GONE);
        GridView gridView = (GridView) rootView.findViewById(R.id.gv_myshop);
        List<HashMap<String, String>> items=new ArrayList<HashMap<String, String>>();
        HashMap<String, String> item;
        for(int i=0;i<10;i++){
            item=new HashMap<String, String>();
            item.put("tv_name", "\u5e0a\u5c3c\u5e72\u7ea2");
            item.put("tv_e_name", "La Bastide Laurent");
            // Integer plus String concatenates, so this stores "1110", not 21.
            item.put("tv_score", 11+String.valueOf(10));
            items.add(item);
        }
        // Keys and view ids are paired by position, so both arrays must keep the same length and
        // order.
        gridView.setAdapter(new SimpleAdapter(getActivity(), items, R.layout.item_earn_v, new String[] {"tv_name", "tv_e_name", "tv_score"},
                new int[] {R.id.tv_name, R.id.tv_e_name, R.id.tv_score}));
        return rootView;
    }

}
