/*
 * Renders GoodsItem rows with a loaded image, a title and a price prefixed with ￥. Each row is
 * then sized to full width and to a pixel height read from preferences under "contentheight".
 * Every call inflates a new row. selectedPosition is stored and returned but plays no part in
 * drawing.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.model.entity.GoodsItem;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	private Activity activity;
	private List<GoodsItem> goods;
	private int selectedPosition = 0;

	public GoodsAdapter(Activity activity, List<GoodsItem> goods) {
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
		// Returns the position, not the GoodsItem, so callers that need the item read it from
		// their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = activity.getLayoutInflater().inflate(R.layout.item_yunhome_alls_four, null);
		ImageView iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);// 标题
		TextView tv_titles = (TextView) view.findViewById(R.id.tv_titles);// 价格
		tv_title.setText(goods.get(position).getTitle());
		tv_titles.setText("￥"+goods.get(position).getPrice());
		ImageLoader.getInstance().displayImage(goods.get(position).getImageUrl(), iv_goods);
		// The height is read from preferences again for each row, e.g. a stored 300 makes every
		// row 300 pixels tall.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PrefsUtil.getInt(activity, "contentheight"));
		view.setLayoutParams(layoutParams);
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
