/*
 * Turns a click on a sub-category row into a launch of ActivityStoreDetailed, passing a fixed
 * "one" value and that row's "two" value.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.ActivityStoreDetailed;

class SubCategoryClickListener implements AdapterView.OnItemClickListener {

    final CategoryFragment fragment;

    SubCategoryClickListener(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), ActivityStoreDetailed.class);
        intent.putExtra("one", "9");
        // position indexes fragment.titleItems directly, so that list needs an entry for every
        // clickable row; a row map without "two" puts a null extra.
        intent.putExtra("two", fragment.titleItems.get(position).get("two"));
        fragment.startActivity(intent);
    }

}
