/*
 * Once the goods data has loaded, opens ActivityOther with extra "one" set to "9" and extra "two"
 * set to the store_id held in selectedSpec.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;

class OpenStoreListener implements View.OnClickListener {
    final StoreDetailFragment owner;

    OpenStoreListener(StoreDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // This is the same loaded check used by the other listeners: pendingShopId stays empty
        // until GoodsLoadCallback mode 0 sets it.
        if (this.owner.pendingShopId.equals("")) {
            Toast.makeText(this.owner.getActivity(), "商品信息正在加载请稍后", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this.owner.getActivity(), ActivityOther.class);
        intent.putExtra("one", "9");
        intent.putExtra("two", this.owner.selectedSpec);
        this.owner.startActivity(intent);
    }
}
