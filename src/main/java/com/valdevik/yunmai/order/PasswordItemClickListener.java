/*
 * Handles taps on MemberFragment's password list. Row 0 shows a QrCodeDialogFragment for the
 * user's shop URL, built from the stored shop_id, and does nothing when shop_name is "null" or
 * empty. Row 1 opens EditTextActivity as either a change or a set login-password form, depending
 * on whether member_passwd is "1" or "0". Row 2 opens a pay-password form only once a mobile
 * number is stored. Both forms use startActivity, so MemberFragment.onActivityResult gets nothing
 * back from them.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

class PasswordItemClickListener implements AdapterView.OnItemClickListener{
	final MemberFragment owner;
	PasswordItemClickListener (MemberFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QrCodeDialogFragment dialog;
		Intent intent;
		Bundle b;
		String[] titles;
		String[] values;
		String[] params;
		switch(position){
		
		case 0:
			if(PrefsUtil.getString2(owner.getActivity(), "shop_name").equals("null")||PrefsUtil.getString2(owner.getActivity(), "shop_name").equals("")){
				
			}else{
				dialog = new QrCodeDialogFragment();
				b = new Bundle();
				b.putString("text", "我的小店");
				// The shop_id is appended as is. For example, a shop_id of 12 gives
				// ...&shop_id=12&istop=1.
				b.putString("url", "http://www.shop.example/maishop/index.php?act=search&op=myshop&shop_id=" + PrefsUtil.getString2(owner.getActivity(), "shop_id")+"&istop=1");
				dialog.setArguments(b);
				dialog.show(owner.getFragmentManager(), "");
			}
			break;
			
		case 1:
			intent = new Intent(owner.getActivity(), EditTextActivity.class);
			b = new Bundle();

			// For any member_passwd value other than "1" or "0", the bundle stays empty, yet the
			// editor is still started.
			if(PrefsUtil.getString2(owner.getActivity(), "member_passwd" ).equals("1")){
				titles = owner.getResources().getStringArray(R.array.pwd_change);
				values = new String[]{};
				// Three parameter names (the old password, the new one and its confirmation), so
				// pwd_change must supply three titles in the same order.
				params = new String[]{"orig_password" , "new_password" , "confirm_password"};
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putString("title", "更改登录密码");
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "http://www.shop.example/microshop/index.php?act=home&op=passwd&app_name=android");
			}else if(PrefsUtil.getString2(owner.getActivity(), "member_passwd" ).equals("0")){
				titles = owner.getResources().getStringArray(R.array.pwd_change1);
				values = new String[]{};
				// With no current password there are only two fields, matched by the titles in
				// pwd_change1.
				params = new String[]{"new_password" , "confirm_password"};
				b.putString("title", "设置登录密码");
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "http://www.shop.example/microshop/index.php?act=home&op=passwd&app_name=android");
			}
			
			intent.putExtras(b);
			owner.startActivity(intent);
			break;
			
		case 2:
			String mobile = PrefsUtil.getString2(owner.getActivity(), "member_mobile");
			// Null, empty and the literal "null" all count as no mobile number, which blocks the
			// pay-password form.
			if(mobile == null || mobile.equals("") || mobile.equals("null")){
				Toast.makeText(owner.getActivity(), "请设置手机号码后在更改支付密码", Toast.LENGTH_LONG).show();
			}else{
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				// Reuses the pwd_change1 titles from the login-password form, paired here with the
				// pay-password parameter names.
				titles = owner.getResources().getStringArray(R.array.pwd_change1);
				b.putString("title", "设置支付密码");
				values = new String[]{};
				params = new String[]{"new_pay_password" , "confirm_pay_password"};
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "http://www.shop.example/maishop/index.php?act=user_setting&op=pay_passwd&app_name=android");
				intent.putExtras(b);
				owner.startActivity(intent);
			}
			
			break;
		}
	}
}
