/*
 * Handles the cart response for a ShopCarFragment: on success it appends the parsed rows, shows
 * the last row's six value as the total price and refreshes the list; on failure it shows a toast,
 * and at the end it hides the progress bar.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.text.DecimalFormat;

/**
 * 获取商品数量和价格信息
 */
class CartPriceCallback extends HttpCallback {
    CartPriceCallback(ShopCarFragment shopcarfragment) {
		this.shopcarfragment = shopcarfragment;
	}

	final private ShopCarFragment	shopcarfragment;

	@Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            shopcarfragment.items.addAll(XmlResponseParser.parseCartList(str));
            DecimalFormat df = new DecimalFormat("#####0.00");// 保留2位小数
            // The total comes from the last row; "#####0.00" keeps exactly two decimals, so "12.5"
            // shows as 12.50. An empty list or a non-numeric value throws into the catch below,
            // and the adapter is then not notified.
            shopcarfragment.totalPrice
                    .setText(String.valueOf(df.format(Double.valueOf(String.valueOf(shopcarfragment.items
                            .get(shopcarfragment.items.size() - 1).get("six"))))));
            shopcarfragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String str) {
        super.onFailure(t, str);
        // The toast needs an attached activity for its context and string resource.
        if (shopcarfragment.getActivity() != null) {
            Toast.makeText(
            		shopcarfragment.getActivity(),
            		shopcarfragment.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        shopcarfragment.progressBar.setVisibility(View.GONE);
    }
}
