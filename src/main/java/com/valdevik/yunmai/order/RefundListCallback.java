/*
 * Receives one page of the refund list for RefundListFragment. For pageIndex 1, it wraps the
 * response in a p element so the fragments parse as a single XML document, appends the parsed rows
 * to the fragment's orders list and refreshes the adapter. Other index values leave the list
 * untouched. onFinish hides the footer, ends the pull-to-refresh state and hides the loading bar,
 * whether the request succeeded or failed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class RefundListCallback extends HttpCallback {
    final RefundListFragment owner;

    private final int pageIndex;

    RefundListCallback(RefundListFragment fragment, int index) {
        this.owner = fragment;
        this.pageIndex = index;
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            // Every call shown in the fragment and the refresh listener passes 1.
            if (pageIndex == 1) {
                result = "<p>" + result + "</p>";
                // Rows are appended rather than replacing the list; a pull-down clears the list
                // before it reloads.
                owner.orders.addAll(XmlResponseParser.parseRefundList(result));
                owner.orderAdapter.notifyDataSetChanged();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        owner.footerLayout.setVisibility(View.GONE);
        owner.refreshView.onRefreshComplete();
        owner.loadingBar.setVisibility(View.GONE);
    }
}
