/*
 * Shows a single image from the path given at construction, full-size, through the Universal Image
 * Loader singleton.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdevik.webapp.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImagePreviewFragment extends NavigationFragment {

	private ImageView imageView;
	
	String imagePath;
	
	public ImagePreviewFragment() {}
	
	public ImagePreviewFragment(String path) {
		this.imagePath = path;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view  = inflater.inflate(R.layout.fragment_image, null);
		imageView = (ImageView) view.findViewById(R.id.iv_view);
		// displayImage loads asynchronously, so the ImageView may still be empty when the view is
		// returned.
		ImageLoader.getInstance().displayImage(imagePath, imageView);
		// Match-parent params make the preview fill the container it is added to.
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		return view;

	}
}
