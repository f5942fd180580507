/*
 * Fills a BrandEditFragment's list with bank cards parsed from an XML response. On success the
 * fragment's items are replaced by the parsed list. An empty list closes the activity; otherwise
 * the list is pushed into the adapter. A parsing exception or a request failure shows the generic
 * content-failure toast.
 */
package com.valdevik.yunmai.order;

import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BankCardCallback extends HttpCallback {

	final BrandEditFragment brandEditFragment;

	BankCardCallback(BrandEditFragment brandEditFragment) {
		this.brandEditFragment = brandEditFragment;
	}

	@Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        try {
            // Clearing first makes each response replace the shown cards rather than append to
            // them.
            this.brandEditFragment.items.clear();
            this.brandEditFragment.items.addAll(XmlResponseParser.parseBankList(content));
            // An empty list ends the screen. The user is asked to add a card and the hosting
            // activity is finished, so the adapter is never given an empty list.
            if (this.brandEditFragment.items.size() == 0) {
                Toast.makeText(this.brandEditFragment.getActivity(), "请添加银行卡", Toast.LENGTH_SHORT).show();
                this.brandEditFragment.getActivity().finish();
            } else {
                this.brandEditFragment.adapter.setData(this.brandEditFragment.items);
                this.brandEditFragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is skipped once the fragment is detached, because getActivity() then
            // returns null.
            if (this.brandEditFragment.getActivity() != null)
                Toast.makeText(this.brandEditFragment.getActivity(), this.brandEditFragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (this.brandEditFragment.getActivity() != null)
            Toast.makeText(this.brandEditFragment.getActivity(), this.brandEditFragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress bar is hidden as soon as the request starts, not when it ends.
        this.brandEditFragment.progressBar.setVisibility(View.GONE);
    }

}
