/*
 * Builds a seller center screen with a one-row tab grid over a content area. Tab titles come from
 * the store_item string array and are drawn by BadgeTitleAdapter. Clicks go to
 * SellerTabClickListener, and selectTab repaints the old and new tab cells directly, then records
 * the choice in the adapter.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BadgeTitleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerCenterFragment extends NavigationFragment {

    ImageView imageView;
    GridView buysGrid;
    BadgeTitleAdapter buysAdapter;
    TextView titleText, messageText;
    RelativeLayout contentLayout;
    Fragment currentChild;
    String[] titles;
    int selected = 0;
    ProgressBar progressBar;

    public SellerCenterFragment() {

    }

    public SellerCenterFragment(int index) {
        selected = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_buys, null);

        messageText = (TextView) v.findViewById(R.id.tv_t_message);



        titleText = (TextView) v.findViewById(R.id.tv_t_title);



        imageView =(ImageView) v.findViewById(R.id.iv_view);



        buysGrid = (GridView) v.findViewById(R.id.gv_title);
        contentLayout = (RelativeLayout) v.findViewById(R.id.rl_view);

        contentLayout.setVisibility(View.VISIBLE);

        List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        titles = getActivity().getResources().getStringArray(
                R.array.store_item);

        // One column per title keeps every tab in a single row, so a tab's position also indexes
        // its child view in selectTab.
        buysGrid.setNumColumns(titles.length);
        for (int i = 0; i < titles.length; i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            // "tv_title" is the key BadgeTitleAdapter reads for the cell text.
            item.put("tv_title", titles[i]);
            items.add(item);
        }

        buysAdapter = new BadgeTitleAdapter(getActivity(), items);
        buysGrid.setAdapter(buysAdapter);



        // The adapter starts on tab 0. The content for it is shown in onResume(), not here.
        buysAdapter.setSelectedPosition(0);

        buysGrid.setOnItemClickListener(new SellerTabClickListener(this));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when tab 0 is selected is it highlighted again and given a new
        // SellerMenuFragment. Other selections are left as they are.
        if (buysAdapter.getSelectedPosition() == 0) {
            selectTab(0);
            showFragment(new SellerMenuFragment(),
                    getFragmentManager(), R.id.rl_view);
        }

    }

    public void selectTab(int position) {

        // Unpaints the currently selected cell to a transparent background with white text;
        // getChildAt returns null before the grid has laid out its children, and then nothing is
        // repainted.
        View s = buysGrid.getChildAt(buysAdapter.getSelectedPosition());

        if (s != null) {
            LinearLayout itemLayout = (LinearLayout) s
                    .findViewById(R.id.ll_view);
            itemLayout.setBackgroundColor(Color.parseColor("#00000000"));
            TextView itemText = (TextView) s.findViewById(R.id.tv_title);
            itemText.setTextColor(Color.parseColor("#ffffff"));
        }
        View t = buysGrid.getChildAt(position);

        // The adapter's selection moves only when the new cell exists, so a call made before
        // layout leaves both the colours and the stored selection unchanged. The black used here
        // matches what BadgeTitleAdapter paints for the selected cell on rebind.
        if (t != null) {
            LinearLayout itemLayout = (LinearLayout) t
                    .findViewById(R.id.ll_view);
            itemLayout.setBackgroundColor(Color.parseColor("#000000"));
            TextView itemText = (TextView) t.findViewById(R.id.tv_title);
            itemText.setTextColor(Color.parseColor("#ffffff"));
            buysAdapter.setSelectedPosition(position);
        }
    }

}
