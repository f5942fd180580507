/*
 * Adapter for a list of UserInfo, shown as names grouped under a catalog letter. The letter is the
 * first character of PinyinUtil.toInitialPinyin applied to the user name. It is shown only on the
 * first row of each run of equal letters, so the groups read as headers only when the list is
 * already ordered by that letter. Views are reused through a ContactHolder stored in each view's
 * tag.
 */
package com.valdevik.yunmai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.tool.PinyinUtil;
import com.valdevik.yunmai.tool.UserInfo;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
	
	static class ContactHolder {
		TextView catalogView;
		TextView nickView;
		TextView mobileView;
	}
	
	private Context context;
	private List<UserInfo> items;

	public ContactAdapter(Context c, List<UserInfo> items) {
		context = c;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_items, null);
			holder = new ContactHolder();
			convertView.setTag(holder);
			holder.catalogView = (TextView) convertView.findViewById(R.id.tv_catalog);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.mobileView = (TextView) convertView.findViewById(R.id.tv_mobile);
		} else {
			holder = (ContactHolder)convertView.getTag();
		}
		// If toInitialPinyin returns an empty string, substring(0, 1) throws
		// StringIndexOutOfBoundsException.
		String catalog = PinyinUtil.toInitialPinyin(items.get(position).getUserName()).substring(0, 1);
		// Row 0 always shows its letter, because there is no previous row to compare it with.
		if (position == 0) {
			holder.catalogView.setVisibility(View.VISIBLE);
			holder.catalogView.setText(catalog);
		} else {
			String lastCatalog = PinyinUtil.toInitialPinyin(
					items.get(position - 1).getUserName()).substring(0, 1);
			// Example: names giving "Z", "Z" and "L" show a letter on rows 0 and 2 only, and row 1
			// hides its catalog view.
			if (catalog.equals(lastCatalog)) {
				holder.catalogView.setVisibility(View.GONE);
			} else {
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText(catalog);
			}
		}
		holder.nickView.setText(items.get(position).getUserName());
		return convertView;
	}
}
