/*
 * Handles taps on the pay page's bonus row: when the fragment's bonusContent equals an empty
 * bonus_list element it only shows a toast, otherwise it opens ActivityOther with that content
 * under request code 1, whose result PayOrderFragment.onActivityResult stores as the chosen bonus.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;

class BonusClickListener implements View.OnClickListener {
    final PayOrderFragment fragment;
    BonusClickListener(PayOrderFragment host) {
        super();
        fragment = host;
    }
    @Override
    public void onClick(View view) {
        if (fragment.bonusContent.equals("<bonus_list></bonus_list>")) {
            Toast.makeText(fragment.getActivity(), "红包为空", Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(fragment.getActivity(), ActivityOther.class);
            intent.putExtra("one", "21");
            intent.putExtra("content", fragment.bonusContent);
            fragment.startActivityForResult(intent, 1);
        } 
    }
}
