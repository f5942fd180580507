/*
 * Shows GoodsEntry items as rows, each with a title, a loaded image and a circle background chosen
 * by position from a fixed table of eight drawables. A score view is hidden at positions 3 and 7
 * and shown everywhere else. selectedPosition is only stored and returned.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.model.entity.GoodsEntry;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ColorCircleGoodsAdapter extends BaseAdapter {
	private Activity activity;
	private List<GoodsEntry> goods;
	private int selectedPosition = 0;
	/**
	 * getView indexes this table directly by position, so the list must hold at most eight goods;
	 * position 8 or higher would throw ArrayIndexOutOfBoundsException.
	 */
	private int[] circleBackgrounds = { R.drawable.bg_cricle_one, R.drawable.bg_cricle_two, R.drawable.bg_cricle_three, R.drawable.bg_cricle_four, R.drawable.bg_cricle_five, R.drawable.bg_cricle_six, R.drawable.bg_cricle_seven,
			R.drawable.bg_cricle_eight };

	public ColorCircleGoodsAdapter(Activity activity, List<GoodsEntry> goods) {
		super();
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.item_alls, null);
		ImageView iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);// 标题
		View viewScore =  view.findViewById(R.id.view_score);
		tv_title.setText(goods.get(position).getTitle());
		ImageLoader.getInstance().displayImage(goods.get(position).getImageUrl(), iv_goods);
		iv_goods.setBackgroundResource(circleBackgrounds[position]);
		// Visibility is set in both branches, e.g. position 3 gets GONE and position 4 gets
		// VISIBLE.
		if(position==3||position==7){
			viewScore.setVisibility(View.GONE);
		}else{
			viewScore.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	public void refresh() {

	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

}
