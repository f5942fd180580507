package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

/**
 * Result handler for a BankListAdapter delete. item is the row captured when delete was tapped.
 */
class BankListDeleteCallback extends HttpCallback {
    final BankListAdapter adapter;

    private final Context context;
    private final Object item;

    BankListDeleteCallback(BankListAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.item = adapter.items.get(position);
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        adapter.progressBar.setVisibility(View.GONE);

        // An empty response means the card was deleted
        if (str == null || str.equals("")) {
            Toast.makeText(context, "删除银行卡成功", Toast.LENGTH_SHORT).show();
            // Removes the row captured when delete was tapped, then refreshes the list.
            adapter.items.remove(item);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context, "删除银行卡失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        super.onFailure(error, msg);
        adapter.progressBar.setVisibility(View.GONE);

        if (context == null){
            return;
        }

        Toast.makeText(context,context.getResources().getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shared progress bar stays visible while the request runs. Success and failure
        // hide it.
        adapter.progressBar.setVisibility(View.VISIBLE);
    }
}
