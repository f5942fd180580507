/*
 * Opens the payment password entry when the stored member_pay_passwd preference equals "1", and
 * otherwise shows a toast. EditTextActivity receives parallel title, value and parameter arrays
 * plus the check URL. Its result comes back under request code 3, where PayOrderFragment stores
 * the VALUE extra as payPassword.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.tool.PrefsUtil;

class PayPasswordClickListener implements View.OnClickListener{
    final PayOrderFragment fragment;
	PayPasswordClickListener(PayOrderFragment host) {
		super();
		fragment = host;
	}
    @Override
    public void onClick(View view) {
     if(PrefsUtil.getString2(fragment.getActivity(), "member_pay_passwd").equals("1")){
    	 Intent int4=new Intent(fragment.getActivity(), EditTextActivity.class);
    	 String[] title={"支付密码"};
    	 String[] value={""};
    	 String[] params={"password"};
    	 Bundle bun=new Bundle();
    	 bun.putStringArray("TO_TITLE_NAME", title);
		 bun.putStringArray("TO_VALUE",value);
		 bun.putStringArray("TO_PARAMS",params);
		 bun.putString("TO_URL","https://www.shop.example/shop/index.php?act=buy&op=check_pay_passwd&app_name=android");
		 int4.putExtras(bun);
    	 fragment.startActivityForResult(int4,3);
		}else{
			Toast.makeText(fragment.getActivity(), "请在个人中心设置支付密码，再使用", Toast.LENGTH_SHORT).show();
		}
    }
}
