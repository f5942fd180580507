/*
 * Shows a store page whose content depends on its arguments. A cart_id of "1" puts a
 * CategoryFragment in the container; any other value puts a GoodsListFragment that receives the
 * same cart_id and cart_ids. The search button is wired to SearchClickListener, which reads
 * searchInput and shareService from this fragment and swaps in its own goods list. StoreHandler
 * turns a message's arg1 into a selectItem call, which needs adapter to have been assigned.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.StoreTitleAdapter;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreFragment extends NavigationFragment {
	RelativeLayout container;
	ProgressBar progressBar;
	Button searchButton;
	EditText searchInput;
	/**
	 * Set from the arguments in onCreateView; only "1" selects the category page.
	 */
	String cartId = "";
	String cartIds = "";
	Fragment currentFragment;
	/**
	 * Handed to each child page this fragment creates, and read by SearchClickListener for the
	 * goods list it opens.
	 */
	UMSocialService shareService;
	String[] items;
	StoreTitleAdapter adapter;
	/**
	 * Created with the fragment, so it runs on the looper of the thread that builds the fragment.
	 */
	private Handler handler = new StoreHandler(this);

	public StoreFragment() {
		this(UMServiceFactory.getUMSocialService("com.umeng.share"));
	}

	public StoreFragment(UMSocialService shareService) {
		this.shareService = shareService;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_yun_store, null);
		searchButton = (Button) view.findViewById(R.id.btn_search);
		searchInput = (EditText) view.findViewById(R.id.ed_view);
		// The Bundle from getArguments() must hold both keys. getString returns null for a missing key, and
		// the equals calls below would then throw.
		cartId = getArguments().getString("cart_id");
		cartIds = getArguments().getString("cart_ids");
		searchButton.setOnClickListener(new SearchClickListener(this));
		if (cartId.equals("1")) {
			showFragment(new CategoryFragment(shareService), getChildFragmentManager(), R.id.rl_view);
		} else {
			// Both branches give the child the same two keys; an empty cartIds is passed on as "".
			if (cartIds.equals("")) {
				currentFragment = new GoodsListFragment(shareService);
				Bundle bundle = new Bundle();
				bundle.putString("cart_id", cartId);
				bundle.putString("cart_ids", "");
				currentFragment.setArguments(bundle);
				showFragment(currentFragment, getChildFragmentManager(), R.id.rl_view);
			} else {
				currentFragment = new GoodsListFragment(shareService);
				Bundle bundle = new Bundle();
				bundle.putString("cart_id", cartId);
				bundle.putString("cart_ids", cartIds);
				currentFragment.setArguments(bundle);
				showFragment(currentFragment, getChildFragmentManager(), R.id.rl_view);
			}
		}
		container = (RelativeLayout) view.findViewById(R.id.rl_view);
		container.setVisibility(View.VISIBLE);
		List<HashMap<String, String>> gridItems = new ArrayList<HashMap<String, String>>();
		items = getActivity().getResources().getStringArray(R.array.yun_item);
		return view;
	}

	public void selectItem(int position) {
		// Marks one position in the adapter and has the list views redrawn for the new mark.
		adapter.setSelected(position);
		adapter.notifyDataSetChanged();
	}

}
