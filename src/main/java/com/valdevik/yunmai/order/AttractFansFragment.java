/*
 * Shows a two-row list through FansListAdapter and opens ShareDialogFragment when the view tagged
 * with row index 0 is clicked. onCreateView builds the rows, inflates the layout and gives the
 * adapter a TagClickListener, whose onClick reads the row index from the clicked view's tag.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.FansListAdapter;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

public class AttractFansFragment extends NavigationFragment {
	private ListView listView;
	private FansListAdapter adapter;
	private List<String> items;
	UMSocialService mSocialService;

	/**
	 * The no-argument constructor lets the framework re-create the fragment and still fetches a
	 * social service for the com.umeng.share descriptor.
	 */
	public AttractFansFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	public AttractFansFragment(UMSocialService mSocialService) {
		this.mSocialService = mSocialService;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		items = new ArrayList<String>();
		items.add("阿duang和夏娃之间的故事");
		// The second row is a single space, and only index 0 reacts in TagClickListener.
		items.add(" ");
		View view = inflater.inflate(R.layout.fragment_attractfans, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		listView = (ListView) view
				.findViewById(R.id.fragment_attactfans_list);
		adapter = new FansListAdapter(getActivity(), items,new TagClickListener());
		listView.setAdapter(adapter);
		return view;
	}
	class TagClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag must hold an Integer; a null tag or a tag of another type throws here, and
			// indexes other than 0 are ignored.
			int index = (Integer) v.getTag();
			if (index == 0) {
				new ShareDialogFragment(
						AttractFansFragment.this.mSocialService).show(
						getFragmentManager(), "");
			}
		}
	}
}
