/*
 * Builds a buyer screen from two parts: a single-row title grid with one column per entry of the
 * buy_item string array, and a container that shows StoreManagerFragment. Each title is wrapped in
 * a map under the tv_title key for BadgeTitleAdapter. Tapping a title hands off to
 * BuysItemClickListener, which opens another activity. selectItem restyles the previously selected
 * and the newly selected title cells and records the new selection in the adapter.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BadgeTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuysFragment extends NavigationFragment {

    //用于显示内容的Fragment
    Fragment subFragment;
    GridView titleGrid;
    String[] titles;

    TextView messageText, titleText;
    ImageView imageView;
    RelativeLayout container;

    BadgeTitleAdapter titleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_buys, null);
        messageText = (TextView) view.findViewById(R.id.tv_t_message);
        titleText = (TextView) view.findViewById(R.id.tv_t_title);
        imageView = (ImageView) view.findViewById(R.id.iv_view);

        titleGrid = (GridView) view.findViewById(R.id.gv_title);
        this.container = (RelativeLayout) view.findViewById(R.id.rl_view);
        this.container.setVisibility(View.VISIBLE);
        List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        titles = getActivity().getResources().getStringArray(R.array.buy_item);
        // One column per title keeps every title on a single row.
        titleGrid.setNumColumns(titles.length);

        // The adapter reads each cell's text from the tv_title key.
        for (int i = 0; i < titles.length; i++) {

            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", titles[i]);
            items.add(item);
        }

        titleAdapter = new BadgeTitleAdapter(getActivity(), items);

        titleGrid.setAdapter(titleAdapter);
        titleGrid.setOnItemClickListener(new BuysItemClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 默认显示账户信息
        subFragment = new StoreManagerFragment();
        // A new StoreManagerFragment is created on every resume and placed into rl_view through
        // the inherited showFragment.
        showFragment(subFragment, getFragmentManager(), R.id.rl_view);
    }


    public void selectItem(int viewIndex) {

        // getChildAt counts the grid's current child views. A null result, meaning the cell is not
        // laid out, is skipped instead of restyled.
        final View view = titleGrid.getChildAt(titleAdapter.getSelectedPosition());
        if (view != null) {
            LinearLayout relativeLayout = (LinearLayout) view.findViewById(R.id.ll_view);
            // The old cell gets a transparent background. Text is white in both states, so only
            // the background marks the selection.
            relativeLayout.setBackgroundColor(Color.parseColor("#00000000"));
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            textView.setTextColor(Color.parseColor("#ffffff"));
        }


        final View view1 = titleGrid.getChildAt(viewIndex);
        if (view1 != null) {
            LinearLayout relativeLayout = (LinearLayout) view1.findViewById(R.id.ll_view);
            relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
            TextView textView = (TextView) view1.findViewById(R.id.tv_title);
            textView.setTextColor(Color.parseColor("#ffffff"));
            // The new position is recorded only when its cell exists, so a missing view leaves the
            // previous position stored.
            titleAdapter.setSelectedPosition(viewIndex);
        }
    }

}
