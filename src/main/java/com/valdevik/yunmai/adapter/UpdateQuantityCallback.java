/*
 * Handles the server reply to a cart quantity change sent by ShopCartAdapter.updateQuantity. A
 * success reply moves the row's count by one, copies the new count into the row's other count view
 * if that row is visible, and reports it to the adapter's QuantityChangeListener. Other replies,
 * unparseable JSON and request failures show a toast. onFinish restores the count view and
 * re-enables the button that was disabled for the request.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateQuantityCallback extends HttpCallback {
    final ShopCartAdapter adapter;
    private final boolean isAdd;
    private final TextView countView;
    private final int position;
    private final Context context;
    private final ProgressBar progressBar;
    private final Button button;

    UpdateQuantityCallback(ShopCartAdapter adapter, boolean isAdd, TextView countView,
                           int position, Context context2, ProgressBar progressBar2, Button button) {
        this.adapter = adapter;
        this.isAdd = isAdd;
        this.countView = countView;
        this.position = position;
        this.context = context2;
        this.progressBar = progressBar2;
        this.button = button;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        JSONObject json;
        try {
            json = new JSONObject(t);
            String content = json.getString("msg");
            // Success is judged only by the "msg" text containing "成功"; a reply without "msg"
            // throws JSONException and falls through to the toast below.
            if (content.contains("成功")) {
                // The new count is derived from the text on screen, e.g. "3" becomes "4" for an
                // add, matching the value sent in the request.
                if (isAdd) {
                    countView.setText(new StringBuilder(String.valueOf(Integer.valueOf(countView
                            .getText().toString()) + 1)).toString());
                } else {
                    countView.setText(new StringBuilder(String.valueOf(Integer.valueOf(countView
                            .getText().toString()) - 1)).toString());
                }

                // ListView children are indexed from the first visible row, so position 7 with row
                // 5 first on screen is child 2; null means the row is off screen and that copy is
                // skipped.
                View itemView = adapter.listView.getChildAt(position - adapter.listView.getFirstVisiblePosition());
                if (itemView != null) {
                    TextView countText = (TextView) itemView.findViewById(
                            R.id.item_shop_car_list_contant_tv_storecount);
                    countText.setText(countView.getText().toString());
                }
                // 通知监听器数量已更新
                adapter.quantityListener.onQuantityChanged(position, countView.getText().toString());
            } else {
                if (context != null)
                    Toast.makeText(context, "修改商品数量失败，可能库存不够", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (context != null)
                Toast.makeText(context, "修改商品数量失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (context != null)
            Toast.makeText(context, context.getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        adapter.hideLoadingShowText(progressBar, countView);
        button.setEnabled(true);
    }
}
