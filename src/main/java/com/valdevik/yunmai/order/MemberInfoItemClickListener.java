/*
 * Handles taps on MemberFragment's member-info list. Rows 0 and 1 open EditTextActivity for the
 * real name or the mobile number only while PrefsUtil holds no value for it; otherwise a toast
 * says the value is already set. Row 2 always opens a four-field address form. The editor receives
 * parallel arrays of titles, starting values and parameter names plus a TO_URL, and is started
 * with a MemberFragment request code so that the fragment's onActivityResult can update the row.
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

class MemberInfoItemClickListener implements AdapterView.OnItemClickListener{
	final MemberFragment owner;
	MemberInfoItemClickListener (MemberFragment owner){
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
			String truename = PrefsUtil.getString2(owner.getActivity(), "member_truename");
			if(truename == null || truename.equals("")){
				title = ((TextView)owner.messageList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
				value = ((TextView)owner.messageList.getChildAt(position).findViewById(R.id.tv_tv_price)).getText().toString();
				titles = new String[]{title};
				// At this point truename is null or empty, and that is what is passed as the
				// starting value.
				values = new String[]{truename};
				params = new String[]{"truename"};
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "http://www.shop.example/microshop/index.php?act=home&op=member&app_name=android");
				intent.putExtras(b);
				owner.startActivityForResult(intent, MemberFragment.REQUEST_TRUENAME);
			}else{
				Toast.makeText(owner.getActivity(), "真实姓名已设定，如果要更改请联系客户管理员", Toast.LENGTH_LONG).show();
			}
			break;
			
		case 1:
			String mobile = PrefsUtil.getString2(owner.getActivity(), "member_mobile");
			// Unlike row 0, the literal string "null" also counts as unset here, and the next
			// lines replace it with "" before it is passed as the starting value.
			if(mobile == null || mobile.equals("") || mobile.equals("null")){
				title = ((TextView)owner.messageList.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
				value = ((TextView)owner.messageList.getChildAt(position).findViewById(R.id.tv_tv_price)).getText().toString();
				if(mobile == null || mobile.equals("null")) mobile = "";
				titles = new String[]{title};
				values = new String[]{mobile};
				params = new String[]{"member_mobile"};
				intent = new Intent(owner.getActivity(), EditTextActivity.class);
				b = new Bundle();
				b.putStringArray("TO_TITLE_NAME", titles);
				b.putStringArray("TO_VALUE", values);
				b.putStringArray("TO_PARAMS", params);
				b.putString("TO_URL", "http://www.shop.example/maishop/index.php?act=personal_data&op=save_info&app_name=android");
				intent.putExtras(b);
				owner.startActivityForResult(intent, MemberFragment.REQUEST_MOBILE);
			}else{
				Toast.makeText(owner.getActivity(), "手机号码已设定，如果要更改请联系客户管理员", Toast.LENGTH_LONG).show();
			}
			break;
			
		case 2:
			// The titles, values and params arrays are read by index, so each title must sit at
			// the same position as its parameter name: for example, 收货人 pairs with true_name.
			titles = new String[]{"收货人","手机号","归属地","详细地址"};
			values = new String[]{"","","",""};
			params = new String[]{"true_name","mob_phone","area_info","address"};
			intent = new Intent(owner.getActivity(), EditTextActivity.class);
			b = new Bundle();
			b.putStringArray("TO_TITLE_NAME", titles);
			b.putStringArray("TO_VALUE", values);
			b.putStringArray("TO_PARAMS", params);
			b.putString("TO_URL", "http://www.shop.example/maishop/index.php?act=buy&op=add_addr&app_name=android");
			intent.putExtras(b);
			// The form starts empty because values holds four empty strings.
			owner.startActivityForResult(intent, MemberFragment.REQUEST_ADDRESS);
			break;
		}
	}
}
