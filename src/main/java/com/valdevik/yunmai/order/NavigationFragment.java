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
 * com.umeng.a.g in I() and J().
 */
public class NavigationFragment extends Fragment {

	public void popBackStack(FragmentManager fm) {
		if (fm.f() > 0) {
			fm.d();
		}
	}

	public void replaceFragment(Fragment fragmentClass, FragmentManager fragmentManager,
			int conten) {
		try {
			if (fragmentManager.f() > 0) {
				FragmentTransaction trans;
				// The f() > 0 guard above keeps the f() - 1 index from becoming -1.
				Fragment frag = fragmentManager.g().get(
						fragmentManager.f() - 1);
				// Only the class name is compared, so a fragment of the same class built with
				// other arguments still counts as a match.
				String tag = frag.getClass().getName();
				// a fragment of the same class on top is popped before replacing
				if (!tag.equals(fragmentClass.getClass().getName())) {
					trans = fragmentManager.a();
					trans.b(conten, fragmentClass);
					trans.a((String) null);
					trans.i();

				} else {
					fragmentManager.d();
					trans = fragmentManager.a();
					trans.b(conten, fragmentClass);
					trans.a((String) null);
					trans.i();
				}
			} else {
				FragmentTransaction trans = fragmentManager.a();
				trans.b(conten, fragmentClass);
				trans.a((String) null);
				trans.i();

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
		FragmentTransaction fragmentTransaction = fragmentManager.a();
		if (!fragmentClass.v()) {
			try {
				fragmentTransaction.b(conten, fragmentClass);
				fragmentTransaction.i();
			} catch (Exception e) {
			}
		} else {
			fragmentTransaction.c(fragmentClass);
		}

	}

	@Override
	public void I() {
		super.I();
		// Skipped when no tv_main_title view is found, so screens without that view pass nothing.
		if (q().findViewById(R.id.tv_main_title) != null) {
			com.umeng.a.g.a(((TextView) q().findViewById(
					R.id.tv_main_title)).getText().toString());
		}
	}

	@Override
	public void J() {
		super.J();
		// Uses the same lookup as I(), so g.a and g.b receive the same text while the title is
		// unchanged.
		if (q().findViewById(R.id.tv_main_title) != null) {
			com.umeng.a.g.b(((TextView) q().findViewById(
					R.id.tv_main_title)).getText().toString());
		}
	}

}
