/*
 * Shows the vouchers in one use state. onCreateView reads that state from the "num" argument,
 * binds an empty items list to a VoucherAdapter and posts a request. Its callback,
 * VoucherStateCallback, fills items and hides the progress bar through these package-private
 * fields. Row clicks go to VoucherListItemClickListener.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.VoucherAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 卡券使用状态页面
 */
public class VoucherStateFragment extends NavigationFragment {

    ListView listView;

    VoucherAdapter adapter;

    /**
     * Backing list for adapter; VoucherStateCallback appends to it in place.
     */
    List<HashMap<String, String>> items;

    /**
     * Sent as it is as select_detail_state in the query string.
     */
    String state;

    ProgressBar progressBar;

    TextView titleView;

    UMSocialService socialService;

    public VoucherStateFragment() {
        super();
    }

    public VoucherStateFragment(UMSocialService service) {
        super();
        socialService = service;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_voucher_list, null);
        listView = (ListView) v.findViewById(R.id.lv_list);
        items = new ArrayList<HashMap<String, String>>();
        progressBar = (ProgressBar) v
                .findViewById(R.id.fragment_voucher_list_pb_view);
        titleView = (TextView) getActivity().findViewById(R.id.tv_main_title);
        // A missing "num" argument gives null, which the string concatenation in loadVoucherList
        // turns into the text null.
        state = getArguments().getString("num");
        adapter = new VoucherAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        loadVoucherList();
        listView.setOnItemClickListener(new VoucherListItemClickListener(this));
        return v;
    }

    /**
     * The state travels in the URL, and the request body is an empty RequestParams.
     */
    private void loadVoucherList() {
        RequestParams params = new RequestParams();
        ShopApi.requestPost(getActivity(),
                "http://www.shop.example/maishop/index.php?act=apps&op=voucher_list&select_detail_state="
                        + state + "&app_name=android", new RequestParams(),
                new VoucherStateCallback(this));

    }

}
