/*
 * Inflates fragment_shop_manage_title_unpay and returns it as is; no data, adapters or listeners
 * are bound here, so the layout alone defines what this page shows.
 */
package com.valdevik.yunmai.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdevik.webapp.R;

public class UnpaidOrderFragment extends NavigationFragment{
    private Resources resources = null;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        resources = getActivity().getResources();
		View view = inflater.inflate(R.layout.fragment_shop_manage_title_unpay, null);

		
		return view;
		
	}

}
