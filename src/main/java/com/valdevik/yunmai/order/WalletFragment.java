/*
 * Hosts the wallet screen: a single-row tab grid built from the wallet_item string array, a
 * content area rl_view where one of four child pages is shown, and a header filled by
 * ShopHeaderHelper. The starting tab comes from the url argument and is shown and marked selected
 * before the grid lays out any rows. Later taps go through WalletTabClickListener, which calls
 * selectTab and swaps the child page.
 */
package com.valdevik.yunmai.order;

import android.graphics.Color;
import android.os.Bundle;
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
import com.valdevik.yunmai.adapter.BuyTitlesAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.ShopHeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 钱包页面
 */
public class WalletFragment extends NavigationFragment {

    GridView tabGrid;

    BuyTitlesAdapter tabAdapter;

    /**
     * Tab labels; their count also sets the grid's column count, so all tabs sit in one row.
     */
    String[] titles;

    TextView titleView;

    TextView messageView;

    ImageView imageView;

    RelativeLayout rootLayout;

    // 菊花加载
    ProgressBar progressBar;

    // 钱包界面刚打开时显示第几个
    int tabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_buys, null);
        tabGrid = (GridView) contentView.findViewById(R.id.gv_title);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_view);
        // One map per title, keyed tv_title, feeds BuyTitlesAdapter.
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        titles = getActivity().getResources().getStringArray(R.array.wallet_item);

        tabGrid.setNumColumns(titles.length);
        // 顶部信息view
        messageView = (TextView) contentView.findViewById(R.id.tv_t_message);
        titleView = (TextView) contentView.findViewById(R.id.tv_t_title);
        imageView = (ImageView) contentView.findViewById(R.id.iv_view);

        for (int i = 0; i < titles.length; i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("tv_title", titles[i]);
            list.add(map);
        }

        // 获得信息 显示 钱包 佣金 积分
        tabIndex = getArguments().getInt("url");
        switch (tabIndex) {
        // 0 钱包
            case 0:
                showFragment(new BalanceFragment(), getFragmentManager(), R.id.rl_view);
                break;
            // 1 佣金
            case 1:
                showFragment(new CommissionFragment(), getFragmentManager(), R.id.rl_view);
                break;
            // 积分
            case 2:
                showFragment(new ScoreFragment(), getFragmentManager(), R.id.rl_view);
                break;
            // 预约记录
            case 3:
                showFragment(new RecordFragment(), getFragmentManager(), R.id.rl_view);
                break;

            // An index outside 0 to 3 shows no child page, yet it is still stored as the adapter's
            // selection below.
            default:
                break;
        }

        tabAdapter = new BuyTitlesAdapter(getActivity(), list);
        tabGrid.setAdapter(tabAdapter);
        // The selection is set on the adapter directly because the grid has no child views yet for
        // selectTab to recolor.
        tabAdapter.setSelected(tabIndex);
        tabGrid.setOnItemClickListener(new WalletTabClickListener(this));
        ShopHeaderHelper.setShopHeaderNoNickname(getActivity(), titleView, messageView, imageView);

        return contentView;
    }

    /**
     * 获得头部信息
     */
    private void loadOrders() {
        // Posts an empty parameter set to the member order endpoint; ShareInfoCallback handles the
        // reply.
        RequestParams params = new RequestParams();
        ShopApi.requestMulti(
                getActivity(),
                "http://www.shop.example/microshop/index.php?act=member_order&op=index&app_name=android",
                params, new ShareInfoCallback(this));
    }

    /**
     * 选择标题
     */
    public void selectTab(int position) {
        // getChildAt uses positions among laid-out children, which match adapter positions only
        // while every tab is on screen; a missing child is skipped.
        View oldView = tabGrid.getChildAt(tabAdapter.getSelected());
        if (oldView != null) {
            ((LinearLayout) oldView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.parseColor("#00000000"));
            ((TextView) oldView.findViewById(R.id.tv_title))
                    .setTextColor(Color.parseColor("#ffffff"));
        }
        View newView = tabGrid.getChildAt(position);
        // The stored selection changes only when the new tab's view exists. For example, selecting
        // 2 clears tab 1 to a transparent background and paints tab 2 black, both with white text.
        if (newView != null) {
            ((LinearLayout) newView.findViewById(R.id.ll_view))
                    .setBackgroundColor(Color.parseColor("#000000"));
            ((TextView) newView.findViewById(R.id.tv_title))
                    .setTextColor(Color.parseColor("#ffffff"));
            tabAdapter.setSelected(position);
        }
    }
}
