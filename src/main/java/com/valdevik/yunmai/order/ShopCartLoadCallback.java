/*
 * Handles the cart list answer: it appends the parsed rows to cartItems, sums their "three" values
 * into the cart title and refreshes the adapter. On failure it shows the content_faile toast while
 * the fragment is attached, and onFinish hides the loading view.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

/**
 * 加载购物车商品
 */
class ShopCartLoadCallback extends HttpCallback {

    final private ShopCartFragment shopcartfragment;

    ShopCartLoadCallback(ShopCartFragment shopCartFragment) {
         this.shopcartfragment=shopCartFragment;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("jjxxf" + str);
        try {
            // Appends without clearing, so a second answer to the same fragment adds its rows to
            // the earlier ones.
            shopcartfragment.cartItems.addAll(XmlResponseParser
                    .parseCartList(str));
            int totalCount = 0;
            // Example: "three" values "2" and "3" give the title 购物车(5). A missing or non-numeric
            // value throws and lands in the catch below. The title and adapter then stay as they
            // were, though the rows were already appended.
            for (int count = 0; count < shopcartfragment.cartItems.size(); count++) {
                totalCount += Integer.valueOf(shopcartfragment.cartItems.get(count).get(
                        "three"));
            }
            shopcartfragment.cartTitleView.setText("购物车(" + totalCount + ")");
            shopcartfragment.cartAdapter.updateItems(shopcartfragment.cartItems);
            shopcartfragment.cartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("jjxsdmessgaaef" + e.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t, String str) {
        super.onFailure(t, str);
        if (shopcartfragment.getActivity() != null) {
            Toast.makeText(
            		shopcartfragment.getActivity(),
                    shopcartfragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        shopcartfragment.hideLoading();
    }
}
