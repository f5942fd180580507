package com.valdevik.yunmai.order;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.GridView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Base for the order fragments: shared transaction helpers, plus the tv_main_title text handed to
 * com.umeng.analytics.MobclickAgent in onResume() and onPause().
 */
public class NavigationFragment extends Fragment {

	public void popBackStack(FragmentManager fm) {
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
		}
	}

	public void replaceFragment(Fragment fragmentClass, FragmentManager fragmentManager,
			int conten) {
		try {
			if (fragmentManager.getBackStackEntryCount() > 0) {
				FragmentTransaction trans;
				// The fragment currently held by the conten container is the one compared.
				Fragment frag = fragmentManager.findFragmentById(conten);
				// Only the class name is compared, so a fragment of the same class built with
				// other arguments still counts as a match.
				String tag = frag != null ? frag.getClass().getName() : null;
				// a fragment of the same class on top is popped before replacing
				if (!fragmentClass.getClass().getName().equals(tag)) {
					trans = fragmentManager.beginTransaction();
					trans.replace(conten, fragmentClass);
					trans.addToBackStack(null);
					trans.commit();

				} else {
					fragmentManager.popBackStack();
					trans = fragmentManager.beginTransaction();
					trans.replace(conten, fragmentClass);
					trans.addToBackStack(null);
					trans.commit();
				}
			} else {
				FragmentTransaction trans = fragmentManager.beginTransaction();
				trans.replace(conten, fragmentClass);
				trans.addToBackStack(null);
				trans.commit();

			}
		} catch (Exception e) {
		}

	}

	public void setGridClickListener(UMSocialService mSocialService, GridView grid,
			Handler mHandler) {
		grid.setOnItemClickListener(new BrandMenuItemClickListener(this, mSocialService, mHandler));
	}

	public void showFragment(Fragment fragmentClass, FragmentManager fragmentManager,
			int conten) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if (!fragmentClass.isAdded()) {
			try {
				fragmentTransaction.replace(conten, fragmentClass);
				fragmentTransaction.commit();
			} catch (Exception e) {
			}
		} else {
			fragmentTransaction.show(fragmentClass);
			fragmentTransaction.commit();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped when no tv_main_title view is found, so screens without that view pass nothing.
		if (getActivity().findViewById(R.id.tv_main_title) != null) {
			com.umeng.analytics.MobclickAgent.onPageStart(((TextView) getActivity().findViewById(
					R.id.tv_main_title)).getText().toString());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same lookup as onResume(), so g.a and g.b receive the same text while the title is
		// unchanged.
		if (getActivity().findViewById(R.id.tv_main_title) != null) {
			com.umeng.analytics.MobclickAgent.onPageEnd(((TextView) getActivity().findViewById(
					R.id.tv_main_title)).getText().toString());
		}
	}

}
