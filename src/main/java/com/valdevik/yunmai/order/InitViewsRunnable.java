/*
 * Deferred task that, when run, builds the store home screen by passing the inflated root view to
 * StoreHomeFragment.initViews.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class InitViewsRunnable implements Runnable {
	final StoreHomeFragment fragment;

	private final View view;

	InitViewsRunnable(StoreHomeFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void run() {
		fragment. initViews(view);
		
	}

}
