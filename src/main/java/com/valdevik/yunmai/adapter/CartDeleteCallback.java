/*
 * Handles the reply to deleting one cart row. When the state field contains true, it removes the
 * row at the stored position from the adapter's items and checkedStates. It then updates the cart
 * count label, zeros the price and settle button if the cart is now empty, and refreshes the list.
 * Any other state shows a failure toast, a network failure shows a generic toast, and onFinish
 * hides the given progress bar.
 */
package com.valdevik.yunmai.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CartDeleteCallback extends HttpCallback {
    final ShopCartAdapter adapter;
    private final int position;
    private final ProgressBar progressBar;

    CartDeleteCallback(ShopCartAdapter adapter, int position, ProgressBar progressBar) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        try {
            org.json.JSONObject jsonObject = new JSONObject(t);
            String contentString = jsonObject.getString("state");
            // contains is used rather than equals, so any state text that includes true counts as
            // success.
            if (contentString.contains("true")) {
                Toast.makeText(adapter.context, "删除商品成功", Toast.LENGTH_SHORT).show();
                // The size check skips removal on an already empty list, where remove would throw.
                if (adapter.items.size() != 0) {
                    // items and checkedStates are removed at the same index so the two lists stay
                    // aligned.
                    adapter.items.remove(position);
                    adapter.checkedStates.remove(position);
                    // 更新购物车数量显示
                    if (adapter.cartCountView != null) {
                        // The label shows the count after removal; for example, three items before
                        // deletion show 购物车(2).
                        adapter.cartCountView.setText("购物车(" + adapter.items.size() + ")");
                    }
                    // 购物车为空时重置总价和结算数
                    if (adapter.items.size() == 0) {
                        adapter.priceView.setText("0");
                        adapter.settleButton.setText("结算(0)");
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(adapter.context, "删除商品失败", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (adapter.context != null)
            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        progressBar.setVisibility(View.GONE);
    }

}
