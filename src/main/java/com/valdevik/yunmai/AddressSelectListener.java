/*
 * Handles a tap in the address selection list by returning the chosen UserInfo from the activity's
 * displayList to the caller with result code 2, then closing the screen.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.yunmai.tool.UserInfo;

class AddressSelectListener implements AdapterView.OnItemClickListener {
    final SelectAddressActivity activity;

    AddressSelectListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes displayList, so that list must match the rows shown. The
        // phone number is kept in currentLetter and sent back as "bound_id", and the user name
        // goes back as "Address".
        this.activity.currentLetter = ((UserInfo) this.activity.displayList.get(position)).getPhoneNum();
        Intent intent = new Intent();
        intent.putExtra("Address", ((UserInfo) this.activity.displayList.get(position)).getUserName());
        intent.putExtra("bound_id", this.activity.currentLetter);
        this.activity.setResult(2, intent);
        this.activity.finish();
    }
}
