/*
 * Opens the store detail screen for a tapped goods row of the order detail list. The row's map
 * from fragment.items goes under "list" and "4" under "one".
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
		final OrderDetailCallback callback;
		StoreItemClickListener(OrderDetailCallback callback){
			this.callback = callback;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 准备一个intent
			Intent intent = new Intent(callback.fragment.getActivity(),
					ActivityStoreDetailed.class);
			intent.putExtra("one", "4");

			// position indexes fragment.items directly, which works because the adapter was built
			// over that same list; HashMap is Serializable, so the map can be sent as an extra.
			intent.putExtra("list", callback.fragment.items.get(position));
			callback.fragment.startActivity(intent);
		}
	}
