/*
 * Detail screen for one bonus. onCreateView reads a bonus id array from the "two" argument and
 * shows the stored shop name and a rounded shop image from PrefsUtil. It then posts a bonus_list
 * request whose BonusDetailCallback fills the header views and the list.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BoundDetailAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @brief 品牌详情
 */
public class BonusDetailFragment extends NavigationFragment {

    ImageView imageView;
    TextView shopNameView;
    TextView totalPriceView;
    TextView bonusView;
    TextView oneView;
    TextView twoView;
    TextView thirdView;
    ListView listView;
    BoundDetailAdapter adapter;
    /**
     * Shared with BonusDetailCallback, which appends parsed rows, and with
     * BrandBonusItemClickListener, which reads each row's "two" and "store_id" keys.
     */
    List<HashMap<String, String>> items;
    String detailExtra;
    UMSocialService socialService;
    String[] bonusIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_brand_detailed, null);
        // Arguments must be set and must carry a non-empty "two" array; only element 0 is used,
        // and a missing array makes loadBonusDetail throw on bonusIds[0].
        bonusIds = getArguments().getStringArray("two");
        listView = (ListView) view.findViewById(R.id.lv_list);
        imageView = (ImageView) view.findViewById(R.id.iv_view);
        shopNameView = (TextView) view.findViewById(R.id.tv_t_title);
        totalPriceView = (TextView) view.findViewById(R.id.tv_all_price);
        oneView = (TextView) view.findViewById(R.id.tv_one);
        twoView = (TextView) view.findViewById(R.id.tv_two);
        thirdView = (TextView) view.findViewById(R.id.tv_three);
        bonusView = (TextView) view.findViewById(R.id.tv_price);
        shopNameView.setText((PrefsUtil.getString2(getActivity(), "shopname")));
        // RoundedBitmapDisplayer rounds the shop image corners with a 360-pixel radius.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(360))
                .build();
        ImageLoader.getInstance().displayImage(
                PrefsUtil.getString2(getActivity(), "shop_imag"),
                imageView, options);
        // The list and adapter must exist before loadBonusDetail runs, because the callback writes
        // into them.
        items = new ArrayList<HashMap<String, String>>();
        adapter = new BoundDetailAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        loadBonusDetail();
        listView.setOnItemClickListener(new BrandBonusItemClickListener(this));
        return view;
    }

    private void loadBonusDetail() {
        RequestParams params = new RequestParams();
        System.out.println("jjxxkdflskfboundhttp://www.shop.example/shop/index.php?act=apps&op=bonus_list&app_name=android&bonus_id="
                + bonusIds[0]);
        // The bonus id travels in the query string, and params stays empty, so the request carries
        // no body fields.
        ShopApi.requestPost(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=bonus_list&app_name=android&bonus_id="
                + bonusIds[0], params, new BonusDetailCallback(this));

    }

}
