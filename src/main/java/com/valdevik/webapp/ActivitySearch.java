/*
 * Shows a store category browser in its own screen. onCreate inflates the search layout, routes
 * back-row clicks to SearchCloseListener, and hosts a StoreFragment built with socialService in
 * R.id.grid_conten. The resume and pause hooks forward lifecycle changes to JPush and Umeng.
 */
package com.valdevik.webapp;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdevik.yunmai.order.ShareFragment;
import com.valdevik.yunmai.order.StoreFragment;

public class ActivitySearch extends ShareFragment {
    TextView titleView;
    EditText searchEdit;
    LinearLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new SearchCloseListener(
                ActivitySearch.this));
        StoreFragment fragment = new StoreFragment(socialService);
        Bundle bundle = new Bundle();
        // "cart_id" carries the act and op query pair for categories, and "cart_ids" starts empty.
        bundle.putString("cart_id", "act=apps&op=cats");
        bundle.putString("cart_ids", "");

        fragment.setArguments(bundle);// 传递参数的方法，在某一个对应的fragment里
        showFragment(fragment, getSupportFragmentManager(), R.id.grid_conten);// 设置fragmet要显示的位置
    }

    @Override
    protected void onResume() {
        // Paired with the matching onPause calls so both SDKs track each visible period.
        super.onResume();
        cn.jpush.android.api.JPushInterface.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cn.jpush.android.api.JPushInterface.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
