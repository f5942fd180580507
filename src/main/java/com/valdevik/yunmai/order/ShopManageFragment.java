/*
 * Shop management screen with a header image, a four-column icon grid and a one-row strip of
 * titles, each grid fed from its own string array. onCreateView must set resources before
 * initData, and initData must run before bindViews, which reads buyItems and both data lists. Both
 * grids get a TabClickListener that tells them apart by view id; a title tap highlights that cell
 * through highlightTab and, for the first title, passes an UnpaidOrderFragment to showFragment
 * with the content layout's id.
 */
package com.valdevik.yunmai.order;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BuyTitleAdapter;
import com.valdevik.yunmai.adapter.CircleIconAdapter;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopManageFragment extends NavigationFragment {
    private String[] shopItems;
    private String[] buyItems;
    private Resources resources = null;
    private List<HashMap<String, String>> shopItemData = null;
    private List<HashMap<String, String>> buyItemData = null;
    private CircleIconAdapter shopAdapter = null;
    private BuyTitleAdapter titleAdapter = null;
    private GridView contentGrid = null;
    private GridView titleGrid = null;
    private ImageView headImage = null;
    private RelativeLayout contentLayout = null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set first, since initData reads both string arrays through it.
        resources = getActivity().getResources();
        View view = inflater.inflate(R.layout.fragment_shop_manage, null);
        initData();
        bindViews(view);
        return view;
    }

    /**
     * Turns each array string into a one-entry map under tv_title; the lists are created fresh on
     * each call, so a recreated view does not duplicate entries.
     */
    private void initData() {
    	shopItemData = new ArrayList<HashMap<String, String>>();
    	buyItemData = new ArrayList<HashMap<String, String>>();
        shopItems = resources.getStringArray(R.array.shop_manage_item);
        buyItems = resources.getStringArray(R.array.buy_item);
        for (int index = 0; index < shopItems.length; index++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", shopItems[index]);
            shopItemData.add(item);
        }
        for (int index = 0; index < buyItems.length; index++) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("tv_title", buyItems[index]);
            buyItemData.add(item);
        }
    }

    private void bindViews(View view) {
        if (view == null) {
            return;
        }
        // Inflated with no parent, the root gets no layout params from its XML, so they are set
        // here to fill the parent both ways.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        headImage = (ImageView) view
                .findViewById(R.id.fragment_shopmanage_iv_headport);
 		// The header image uri is read from preferences under shop_imag and loaded asynchronously
 		// by Universal Image Loader.
 		String uri=PrefsUtil.getString2(getActivity(), "shop_imag");       
        ImageLoader.getInstance().displayImage(uri,headImage);
        contentGrid = (GridView) view
                .findViewById(R.id.fragment_shopmanage_gv_contant);
        contentGrid.setNumColumns(4);
        contentGrid.setOnItemClickListener(new TabClickListener());
        titleGrid = (GridView) view
                .findViewById(R.id.fragment_shopmanage_gv_title);
        // One column per title keeps the strip on a single row, so child index and position agree
        // in highlightTab.
        titleGrid.setNumColumns(buyItems.length);
        titleGrid.setOnItemClickListener(new TabClickListener());
        shopAdapter = new CircleIconAdapter(getActivity(), shopItemData);
        contentGrid.setAdapter(shopAdapter);
        titleAdapter = new BuyTitleAdapter(getActivity(), buyItemData);
        titleGrid.setAdapter(titleAdapter);
        contentLayout = (RelativeLayout) view
                .findViewById(R.id.fragment_shopmanage_layout_contant);
    }




    /**
     * 高亮显示列表中指定项
     *
     * @param gridList 列表
     * @param position 点击项位置
     */
    public void highlightTab(GridView gridList, int position) {
        // The previous index comes from titleAdapter whatever grid is passed, so this is meant for
        // titleGrid. Example: selected 0, position 1: cell 0 turns transparent, cell 1 turns black
        // with white text, and the adapter records 1.
        View selectView = gridList.getChildAt(titleAdapter.getSelected());
        if (selectView != null) {
            ((LinearLayout) selectView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.parseColor("#00000000"));
            ((TextView) selectView.findViewById(R.id.tv_title))
                    .setTextColor(Color.parseColor("#ffffff"));
        }
        View currentView = gridList.getChildAt(position);
        if (currentView != null) {
            ((LinearLayout) currentView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.parseColor("#000000"));
            ((TextView) currentView.findViewById(R.id.tv_title))
                    .setTextColor(Color.parseColor("#ffffff"));
            // The selection only moves when the new cell is laid out; otherwise the old index
            // stays.
            titleAdapter.setSelected(position);
        }
    }

    private class TabClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Both grids use this listener class, so the parent's id decides which grid was
            // tapped.
            if (parent.getId() == R.id.fragment_shopmanage_gv_title) {
                highlightTab(titleGrid, position);
                // Only position 0 opens a page.
                switch (position) {
                    case 0:
                        showFragment(new UnpaidOrderFragment(),
                                getFragmentManager(),
                                R.id.fragment_shopmanage_layout_contant);
                        break;
                    case 1:

                }
            }
            // 商家管理栏目
            if (parent.getId() == R.id.fragment_shopmanage_gv_contant) {
                switch (position) {
                    case 0:
                        break;
                }
            }

        }
    }


}
