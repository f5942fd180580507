/*
 * Handles the server reply to one BankCardAdapter delete. A null or empty body counts as success
 * and removes the card with its background entry. Any other body, or a failed request, restores
 * the row's delete icon and shows a toast.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

/**
 * Result handler for one BankCardAdapter delete. card is the row's card captured when delete was
 * tapped.
 */
class DeleteBankCardCallback extends HttpCallback {
    final BankCardAdapter adapter;

    private final BankCardAdapter.ViewHolder holder;
    private final Context context;
    private final Object card;

    DeleteBankCardCallback(BankCardAdapter adapter, BankCardAdapter.ViewHolder holder, Context context, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
        this.card = adapter.data.get(position);
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);

        // An empty response means the card was deleted
        if (str == null || str.equals("")) {
            Toast.makeText(context, "删除银行卡成功", Toast.LENGTH_SHORT).show();
            // Finds the card by its map instead of the tapped position, because earlier removals
            // may have shifted positions; -1 means the card is already gone.
            int index = adapter.data.indexOf(card);
            if (index >= 0) {
                adapter.data.remove(index);
                // Removes the matching colour entry at the same index to keep colorItems aligned
                // with data, so the remaining rows keep their backgrounds.
                adapter.colorItems.remove(index);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.hideLoading(holder.progressBar, holder.deleteIcon);
            Toast.makeText(context, "删除银行卡失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        super.onFailure(error, msg);

        // With no context, both the icon reset and the toast are skipped.
        if (context == null){
            return;
        }

        adapter.hideLoading(holder.progressBar, holder.deleteIcon);
        Toast.makeText(context,context.getResources().getString(R.string.content_faile),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
