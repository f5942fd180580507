/*
 * Builds a second cart screen with the same fields and wiring as CartFragment but its own layout
 * and helper classes: it creates the items list, gives a CartAdapter a ShopCarItemCallback,
 * requests the cart, then hooks select-all and checkout. The helpers read and write its
 * package-private fields directly, so items, listView, totalPrice and progressBar are shared state
 * between them.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.CartAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCarFragment extends NavigationFragment {
    CartAdapter adapter;
    List<HashMap<String, String>> items;
    ListView listView;
    String[] menuItems;
    TextView totalPrice;
    Button checkoutButton;
    CheckBox selectAllBox;
    /**
     * Stays "" under the no-argument constructor; the other constructor sets it.
     */
    String source = "";
    ProgressBar progressBar;

    public ShopCarFragment() {
    }

    public ShopCarFragment(String source) {
        this.source = source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup o, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_shop_car, null);
        listView = (ListView) rootView.findViewById(R.id.lv_list);
        totalPrice = (TextView) rootView.findViewById(R.id.tv_all_prices);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.tv_contents);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_view);
        checkoutButton = (Button) rootView.findViewById(R.id.btn_ensure);
        // A fresh list on each view creation, made before the adapter and the item callback are
        // handed it or this fragment.
        items = new ArrayList<HashMap<String, String>>();
        menuItems = getActivity().getResources().getStringArray(R.array.message_item);
        adapter = new CartAdapter(getActivity(), items, totalPrice, progressBar, new ShopCarItemCallback(this));
        listView.setAdapter(adapter);
        loadCart();
        selectAllBox.setOnCheckedChangeListener(new ShopCarSelectAllListener(this));
        checkoutButton.setOnClickListener(new ShopCarCheckoutListener(this));
        return rootView;
    }

    private void loadCart() {
        RequestParams params = new RequestParams();
        // Same cart URL as CartFragment, but the reply is handled by a CartPriceCallback given
        // this fragment.
        ShopApi.requestMulti(getActivity(), "http://www.shop.example/shop/index.php?act=apps&op=cart&app_name=android", params, new CartPriceCallback(this));
    }
}
