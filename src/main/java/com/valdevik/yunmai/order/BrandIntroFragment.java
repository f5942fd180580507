/*
 * Shows one brand detail section, as text or as an image, fetched for a brand id from a given
 * endpoint. The url and id travel in the fragment arguments. onCreateView reads them back, finds
 * the two views and posts the id, and BrandIntroCallback fills whichever view suits the reply.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;

public class BrandIntroFragment extends NavigationFragment {
	String brandId;
	TextView introText;
	ImageView imageView;
	String url;
	
	/**
	 * Leaves the fields unset, so onCreateView depends on arguments having been set; otherwise
	 * getArguments() is null.
	 */
	public BrandIntroFragment(){

	}
	
	public BrandIntroFragment(String url, String id){
		this.brandId = id;
		this.url = url;
		// kept in the arguments, which the system hands back when it rebuilds the fragment
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("id", id);
		setArguments(bundle);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_brand_detailed_introduce, null);
		// Read from the arguments rather than the fields. BrandIntroCallback compares this url to
		// decide what to show.
		url = getArguments().getString("url");
		brandId = getArguments().getString("id");
		introText = (TextView) view.findViewById(R.id.tv_view);
		imageView = (ImageView) view.findViewById(R.id.iv_view);
		loadIntro();
		return view;
	}

	private void loadIntro(){
		RequestParams params = new RequestParams();
		params.put("brand", brandId);
		ShopApi.requestPost(getActivity(), url, params, new BrandIntroCallback(this));
	}
}
