/*
 * Renders DiscountGoodsItem rows with an image, a title, the discount followed by 折 and the price
 * prefixed with ￥. Each row is then forced to full width and to a height read from preferences
 * under "threewidth". The separator line is hidden only at position 2. selectedPosition is kept
 * but is not used for drawing.
 */
package com.valdevik.yunmai.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.model.entity.DiscountGoodsItem;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DiscountGoodsAdapter extends BaseAdapter {
	public DiscountGoodsAdapter(Activity activity, List<DiscountGoodsItem> goods) {
		super();
		this.activity = activity;
		this.goods = goods;
	}

	private Activity activity;
	private List<DiscountGoodsItem> goods;
	private int selectedPosition = 0;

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
		View view = activity.getLayoutInflater().inflate(R.layout.item_alls_three, null);
		ImageView iv_goods = (ImageView) view.findViewById(R.id.iv_goods);// 图片
		TextView discount = (TextView) view.findViewById(R.id.tv_discount);// 折扣
		TextView title = (TextView) view.findViewById(R.id.tv_title);// 标题
		TextView name = (TextView) view.findViewById(R.id.tv_name);// 价格
		View vLine =  view.findViewById(R.id.v_line);// 分隔线
		title.setText(goods.get(position).getTitle());
		// The text is built by string concatenation, so a discount of 8 shows as "8折".
		discount.setText(goods.get(position).getDiscount()+"折");
		name.setText("￥"+goods.get(position).getPrice());
		ImageLoader.getInstance().displayImage(goods.get(position).getImageUrl(), iv_goods);
		// One branch is enough here because every row is freshly inflated with the line's default
		// visibility, so only position 2 ends up with GONE.
		if (position == 2) {
			vLine.setVisibility(View.GONE);
		}
		// AbsListView.LayoutParams take pixels, so the stored int is used as a pixel height. It is
		// read again on every getView call, so a changed value applies to any row built
		// afterwards.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, PrefsUtil.getInt(activity, "threewidth"));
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

	@SuppressWarnings("unused")
	class DiscountViewHolder {
		ImageView image;
		TextView title, discount;
		Button button;

		
	}
}
