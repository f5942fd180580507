/*
 * Shows a list of payment-setting rows built from the pay_item string array resource, one title
 * per row, and hands them to MineItemAdapter together with a parallel array of per-row flags.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.MineItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PayFragment extends NavigationFragment
{
  ListView pwdList;
  MineItemAdapter payAdapter;
  String[] payItems;

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Inflated without a parent, so the match-parent layout params are set by hand on the next
    // line; -1 is MATCH_PARENT for both width and height.
    View localView = paramLayoutInflater.inflate(R.layout.fragment_pay, null);
    localView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    this.pwdList = ((ListView)localView.findViewById(R.id.lv_pwd));
    ArrayList localArrayList = new ArrayList();
    this.payItems = getActivity().getResources().getStringArray(R.array.pay_item);
    int[] arrayOfInt = new int[this.payItems.length];
    for (int i = 0; i < this.payItems.length; i++)
    {
      // Each row is a map holding its title under the tv_title key, and the flag array gets a 1 at
      // the same index, so three items give three one-entry maps and flags [1, 1, 1].
      HashMap localHashMap = new HashMap();
      localHashMap.put("tv_title", this.payItems[i]);
      localArrayList.add(localHashMap);
      arrayOfInt[i] = 1;
    }
    // The rows and the flag array are always the same length because both are filled in the same
    // loop.
    this.payAdapter = new MineItemAdapter(getActivity(), localArrayList, arrayOfInt);
    this.pwdList.setAdapter(this.payAdapter);
    return localView;
  }
}
