/*
 * Cart screen that reloads the cart each time it resumes and lets the user edit quantities, select
 * rows and check out. onResume calls loadCart, which shows the spinner, empties cartItems and
 * posts a request whose ShopCartLoadCallback refills that list and ends the loading state.
 * ShopCartAdapter shares the list, is handed the price, title, checkout and select-all views, and
 * reports quantity edits through onQuantityChanged. Checkout reads each checked row's cart_id,
 * quantity and shop_id into strings passed to ActivityOther.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.ShopCartAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车
 *
 *
 */
public class ShopCartFragment extends NavigationFragment implements ShopCartAdapter.QuantityChangeListener {
    /**
     * Shows the total quantity as "购物车(n)". ShopCartLoadCallback sets it.
     */
    TextView cartTitleView;// 购物车标题数量
    /**
     * Package-private so CheckAllListener can swap its image; the same button is also handed to
     * the adapter.
     */
    Button checkAllButton;
    /**
     * Also used by CheckAllListener to apply the select-all state to the rows.
     */
    ShopCartAdapter cartAdapter;
    List<HashMap<String, String>> cartItems;
    private Button clearButton;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView totalPriceView;
    private TextView editAllView;
    /**
     * Static and public: one value for every instance, kept for as long as the class stays loaded;
     * it starts false.
     */
    public static boolean allChecked = false;

    /**
     * The list is created once and never replaced. The adapter and ShopCartLoadCallback work on this
     * same instance.
     */
    public ShopCartFragment() {
        this.cartItems = new ArrayList<HashMap<String, String>>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        // Loading stays shown until ShopCartLoadCallback calls hideLoading.
        View root = inflater.inflate(R.layout.fragment_shop_car1, null);
        bindViews(root);
        showLoading();
        return root;
    }

    /**
     * 重新加载购物车
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView refreshes the cart whenever the fragment
        // comes back into view, such as after returning from ActivityOther.
        loadCart();
    }

    /**
     * Wires every view and hands the adapter the shared cartItems list plus the price view,
     * clearButton (which runs checkout), the title and the select-all button. When root is null
     * nothing is bound, and the null checks in showLoading and hideLoading cover the unbound
     * fields.
     */
    private void bindViews(View root) {
        if (root == null) {
            return;
        }

        cartTitleView = (TextView) root
                .findViewById(R.id.fragmetn_shop_car_tv_title);
        editAllView = (TextView) root
                .findViewById(R.id.fragmetn_shop_car_tv_editall);
        editAllView.setOnClickListener(new EditAllListener());

        totalPriceView = ((TextView) root
                .findViewById(R.id.fragment_shop_car_tv_allprive));

        clearButton = (Button) root
                .findViewById(R.id.fragment_shop_car_btn_clear);
        clearButton.setOnClickListener(new CheckoutListener());

        checkAllButton = (Button) root
                .findViewById(R.id.fragmetn_shop_car_checkbox);
        checkAllButton.setOnClickListener(new CheckAllListener(this));

        listView = ((ListView) root
                .findViewById(R.id.fragment_shop_car_layout_listview));
        cartAdapter = new ShopCartAdapter(getActivity(), this,
                cartItems, listView);
        cartAdapter.setPriceView(totalPriceView);
        cartAdapter.setSettleViews(clearButton, cartTitleView);
        cartAdapter.setSelectAllButton(checkAllButton);
        listView.setAdapter(cartAdapter);
        progressBar = ((ProgressBar) root
                .findViewById(R.id.fragment_shop_car_pb_waitting));
    }

    private void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Package-private so ShopCartLoadCallback, in this package, can call it.
     */
    final void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void loadCart() {
        showLoading();
        // Cleared before each request so a reload after a resume does not append to the rows
        // already held.
        cartItems.clear();
        RequestParams requestParams = new RequestParams();
        ShopApi.requestMulti(
                getActivity(),
                "http://www.mall.example/shop/index.php?act=apps&op=cart&app_name=android",
                requestParams, new ShopCartLoadCallback(this));
    }

    @Override
    public void onQuantityChanged(int position, String quantity) {
        // position must be a valid index into cartItems; the new quantity goes under three, the
        // key checkout reads.
        if (cartItems != null) {
            cartItems.get(position).remove("three");
            cartItems.get(position).put("three", quantity);
        }
    }

    // 结算购物车
    private class CheckoutListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An empty cart and a cart with nothing checked give different toasts; an intent
            // starts only when at least one row is checked.
            if (cartItems.size() > 0) {
                String itemIdStr = "";
                String itemInfoStr = "";
                String shopIdStr = "";
                int checkedCount = 0;
                for (int count = 0; count < cartItems.size(); count++) {
                    // Expects a checked state for every row index. With rows 12 (quantity 2, shop
                    // 3) and 15 (quantity 1, shop 3) both checked, itemInfoStr ends as
                    // "12|2,15|1," and shopIdStr as "3,3,".
                    if (cartAdapter.getCheckedStates().get(count)) {
                        checkedCount++;
                        // Builds the same strings as ShopCarCheckoutListener: for cart_id 12 with
                        // quantity 2, "&cart_id%5B%5D=12%7C2", "12|2," and the shop id plus a
                        // comma.
                        itemIdStr += ("&cart_id%5B%5D="
                                + ((HashMap) cartItems.get(count))
                                .get("cart_id") + "%7C" + ((HashMap) cartItems
                                .get(count)).get("three"));
                        itemInfoStr += (((HashMap) cartItems.get(count))
                                .get("cart_id")
                                + "|"
                                + ((HashMap) cartItems.get(count)).get("three") + ",");
                        shopIdStr += (((HashMap) cartItems.get(count))
                                .get("shop_id") + ",");
                    }
                }
                if (checkedCount == 0) {
                    Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Intent intent = new Intent(getActivity(),
                        ActivityOther.class);
                intent.putExtra("one", "11");
                new StringBuilder(String.valueOf(shopIdStr)).append(",").toString();
                // Extra two is a four-element array: the encoded id string, the id|quantity list,
                // the shop ids and "1".
                intent.putExtra("two", new String[]{itemIdStr, itemInfoStr,
                        shopIdStr, "1"});
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "购物车为空", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    // 批量编辑
    private class EditAllListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The label names what the next tap does: 编辑全部 while not editing, 全部完成 while editing.
            if (cartAdapter.isEditMode()) {
                ((TextView) view).setText("编辑全部");
                cartAdapter.setEditMode(false);
            } else {
                ((TextView) view).setText("全部完成");
                cartAdapter.setEditMode(true);
            }
            // Rows are redrawn so each one picks up the new edit mode.
            cartAdapter.notifyDataSetChanged();
        }
    }
}
