/*
 * Shows the fixed contact page from fragment_contact_our, with no data loading and no listeners.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdevik.webapp.R;

public class ContactOurFragment extends NavigationFragment{
	private TextView titleView;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		
		// Inflated without a parent, so the container's layout parameters are not applied to the
		// root.
		view = inflater.inflate(R.layout.fragment_contact_our, null);
		return view;
	}
}
