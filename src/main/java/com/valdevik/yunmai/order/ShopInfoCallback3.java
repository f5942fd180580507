/*
 * Fills the shop header of BuyFragment2 from a JSON reply: share title and description, an
 * optional round avatar, and three counters in the title grid, then selects the fragment's current
 * tab. Every step runs inside one try block, so any missing key, non-JSON body or absent grid
 * child stops the rest, including the tab selection, and is only printed. A network failure shows
 * a short toast if the fragment is still attached.
 */
package com.valdevik.yunmai.order;

import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONObject;

class ShopInfoCallback3 extends HttpCallback {
	final BuyFragment2 fragment;

	ShopInfoCallback3(BuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try{
			JSONObject jsonObject = new JSONObject(content);
			fragment.messageText.setText(jsonObject.getJSONObject("share_info").getString("desc"));
			fragment.titleText.setText(jsonObject.getJSONObject("share_info").getString("title"));
			DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(360)).build();
			String url = jsonObject.getJSONObject("shop_info").getString("member_avatar");
			// The avatar is shown only when member_avatar is non-empty; the image drawn is the URL
			// stored in preferences under shop_imag.
			if(!url.equals(""))
				ImageLoader.getInstance().displayImage(PrefsUtil.getString2(fragment.getActivity(), "shop_imag"), fragment.imageView, options);
			final String orderNum = jsonObject.getString("order_count");
			final String partnerNum = jsonObject.getString("partner_count");
			final String fansNum = jsonObject.getString("fans_count");
			((TextView)fragment.titleGrid.getChildAt(0).findViewById(R.id.tv_price)).setText("");
			// A zero count is shown plainly; any other value, such as "12", also gets the
			// bg_cricle background. Counts are compared as strings, so "00" counts as non-zero.
			if(orderNum.equals("0"))
				((TextView)fragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setText(orderNum);
			else{
				((TextView)fragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setText(orderNum);
				((TextView)fragment.titleGrid.getChildAt(1).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
			}
			if(partnerNum.equals("0"))
				((TextView)fragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setText("0");
			else{
				((TextView)fragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setText(partnerNum);
				((TextView)fragment.titleGrid.getChildAt(2).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
			}
			if(fansNum.equals("0"))
				((TextView)fragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setText("0");
			else{
				((TextView)fragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setText(fansNum);
				((TextView)fragment.titleGrid.getChildAt(3).findViewById(R.id.tv_price)).setBackgroundResource(R.drawable.bg_cricle);
			}
			((TextView)fragment.titleGrid.getChildAt(4).findViewById(R.id.tv_price)).setText("");
			fragment.selectTab(fragment.tabIndex);// 默认选中tab
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		if (fragment.getActivity() != null)
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
