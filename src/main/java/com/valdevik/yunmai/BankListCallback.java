/*
 * HTTP callback for the bank list request. On success it parses the XML response into the
 * activity's shared bankList and refreshes the adapter. If parsing fails or the request fails, it
 * shows a load-failure toast unless the activity is finishing. The loading indicator is hidden in
 * onStart, when the request begins.
 */
package com.valdevik.yunmai;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

class BankListCallback extends HttpCallback {
    final ShowBankActivity activity;

    BankListCallback(ShowBankActivity showBankActivity) {
        this.activity = showBankActivity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            // bankList is cleared before parsing, so if parseBankList throws, addAll never runs
            // and the catch branch shows an empty list.
            this.activity.bankList.clear();
            this.activity.bankList.addAll(XmlResponseParser.parseBankList(content));
            this.activity.adapter.setData(this.activity.bankList);
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.adapter.setData(this.activity.bankList);
            this.activity.adapter.notifyDataSetChanged();
            // This check keeps a toast from being shown for an activity that is already closing.
            if (!this.activity.isFinishing()) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (!this.activity.isFinishing()) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.hideLoading();
    }
}
