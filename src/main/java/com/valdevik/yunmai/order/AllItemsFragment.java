/*
 * Shows the strings of R.array.all_item as a three-column grid of cells drawn by GoodsGridAdapter.
 * Each string becomes a one-entry map under the key tv_title, and taps on cells go to a
 * TabItemClickListener that holds this fragment.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.GoodsGridAdapter;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllItemsFragment extends NavigationFragment {
	
    String[] titles;
    GridView  gridView;
    GoodsGridAdapter gridAdapter;
    UMSocialService socialService;

    
    /**
     * The no-argument constructor leaves socialService null; only this one stores a
     * UMSocialService.
     */
    public AllItemsFragment(UMSocialService controller) {
        this.socialService=controller;
    }
    public AllItemsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, null);
        gridView= (GridView) view.findViewById(R.id.lv_list);
        List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        titles=getActivity().getResources().getStringArray(R.array.all_item);
        // One map per title in array order, so grid position n shows titles[n]; an empty array
        // gives an empty grid.
        for (int index=0;index<titles.length;index++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", titles[index]);
            data.add(item);

        }
        gridView.setNumColumns(3);
        gridAdapter=new GoodsGridAdapter(getActivity(),data);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new TabItemClickListener(this));
        return view;
    }



}
