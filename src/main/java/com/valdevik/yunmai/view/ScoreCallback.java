/*
 * Callback for the ScoreEditDialog opened by ScoreClickListener: onError parses its position
 * string and hides that card in the owning OrderListView's itemViews, reached through the
 * listener. share does nothing.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.view.View;

import com.valdevik.callback.ShareTarget;

class ScoreCallback implements ShareTarget {
    final OrderListView.ScoreClickListener listener;

    ScoreCallback(OrderListView.ScoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String position) {
        listener.orderListView.itemViews.get(Integer.valueOf(position)).setVisibility(View.GONE);
    }

    @Override
    public void share(Context context, String platform, String shareText, String shareImgPath, String url) {

    }
}
