/*
 * Handles taps on MemberFragment's shop list. Each tap opens EditTextActivity for a single field
 * and starts it with a MemberFragment request code, so that onActivityResult can refresh the
 * tapped row. Row 0 does nothing, and row 2 (nickname) is always editable. Rows 1 (member name)
 * and 3 (email) open only while their stored PrefsUtil value is empty or "null"; otherwise a toast
 * says the value can be changed only once. Row 4 edits the shop description only when shop_name is
 * set.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

class ShopItemClickListener implements AdapterView.OnItemClickListener{
	final MemberFragment owner;
	ShopItemClickListener (MemberFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title;
		String value;
		String[] params;
		String[] titles;
		String[] values;
		Intent intent;
		Bundle b;
		switch(position){
		
		case 0:
				break;
		case 1:
			if(PrefsUtil.getString2(owner.getActivity(), "member_name").equals("")||PrefsUtil.getString2(owner.getActivity(), "member_name").equals("null")){
				// The row's current label and shown value become the editor's title and starting
				// text, so the editor opens pre-filled.
				title = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
				value = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_tv_price)).getText().toString();
				titles = new String[]{title};
				values = new String[]{value};
				params = new String[]{"member_name"};
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "https://www.shop.example/maishop/index.php?act=personal_data&op=save_info&app_name=android");
				intent.putExtras(b);
				// On return, MemberFragment shows the member_name stored in PrefsUtil rather than
				// the returned VALUE.
				owner.startActivityForResult(intent, MemberFragment.REQUEST_MEMBER_NAME);
			}else{
				Toast.makeText(owner.getActivity(), "云卖号只能修改一次", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case 2:
			title = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
			value = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_tv_price)).getText().toString();
			titles = new String[]{title};
			values = new String[]{value};
			params = new String[]{"nickname"};
			intent = new Intent(owner.getActivity(), EditTextActivity.class);
			b = new Bundle();
			b.putStringArray("TO_TITLE_NAME", titles);
			b.putStringArray("TO_VALUE", values);
			b.putStringArray("TO_PARAMS", params);
			b.putString("TO_URL", "https://www.shop.example/microshop/index.php?act=home&op=member&app_name=android");
			intent.putExtras(b);
			// The returned nickname is only written into shop row 2; nothing is stored in
			// PrefsUtil for it.
			owner.startActivityForResult(intent, MemberFragment.REQUEST_NICKNAME);
			break;
			
		case 3:
			if(PrefsUtil.getString2(owner.getActivity(), "member_email").equals("")||PrefsUtil.getString2(owner.getActivity(), "member_email").equals("null")){
				title = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
				value = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_tv_price)).getText().toString();
				titles = new String[]{title};
				values = new String[]{value};
				params = new String[]{"email"};
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "https://www.shop.example/maishop/index.php?act=personal_data&op=save_info&app_name=android");
				intent.putExtras(b);
				// On return, MemberFragment stores the email under member_email, so the next tap
				// on this row shows the toast instead.
				owner.startActivityForResult(intent, MemberFragment.REQUEST_EMAIL);
			}else{
				Toast.makeText(owner.getActivity(), "邮箱只能修改一次", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case 4:
			if(PrefsUtil.getString2(owner.getActivity(), "shop_name").equals("null")||PrefsUtil.getString2(owner.getActivity(), "shop_name").equals("")){
				
			}else{
				title = ((TextView)owner.shopList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
				if (owner.description == null) {
					owner.description = "";
				}
				// The starting value is the full description shown in tvDescription, not the row
				// text, which onActivityResult cuts to 14 characters plus "...".
				value = owner.tvDescription.getText().toString();
				titles = new String[]{title};
				values = new String[]{value};
				params = new String[]{"description"};
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "https://www.shop.example/microshop/index.php?act=home&op=description&app_name=android");
				intent.putExtras(b);
				owner.startActivityForResult(intent, MemberFragment.REQUEST_DESCRIPTION);
			}
			break;
		}
	}
}
