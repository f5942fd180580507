/*
 * Shows the wallet account settings screen with two rows: one opens ShowBankActivity to view bound
 * bank cards, and the other opens EditTextActivity preloaded with a form for adding a bank
 * account. The fragment is its own click listener for both rows, which onCreateView wires up.
 */
package com.valdevik.yunmai.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.EditTextActivity;
import com.valdevik.yunmai.ShowBankActivity;

/**
 * 钱包 账户设置
 */
public class WalletCommissionFragment extends Fragment implements View.OnClickListener {

    private View rootView;

    // 查看绑定的银行卡
    private LinearLayout searchLayout;

    // 添加新账号
    private LinearLayout addLayout;

    // 查看银行卡
    public static final int TYPE_SEARCH = 0x00000;

    // 添加银行卡
    public static final int TYPE_ADD = 0x00001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters set on the root element are not
        // applied.
        rootView = inflater.inflate(R.layout.fragment_wall_get_commission_edit, null, false);
        searchLayout = (LinearLayout) rootView.findViewById(R.id.frament_wall_manage_layout_search);
        searchLayout.setOnClickListener(this);
        addLayout = (LinearLayout) rootView.findViewById(R.id.frament_wall_manage_layout_add);
        addLayout.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 查看银行卡
            case R.id.frament_wall_manage_layout_search:
                startActivity(new Intent(getActivity(), ShowBankActivity.class));
                break;
            // 添加银行卡
            case R.id.frament_wall_manage_layout_add:
                // The form is passed as arrays: four field titles, four parameter names and a
                // value array holding one empty string.
                String[] titles = new String[] {"收款银行", "收款帐号", "开户人", "所在地" };
                String[] value = new String[] {""};
                // 提交表单使用的参数是bank_name,bank_no,address,bank_user
                String[] params = new String[] {"bank_name", "bank_no","bank_user","address"};
                Intent intent = new Intent(getActivity(), EditTextActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArray("TO_TITLE_NAME", titles);
                bundle.putStringArray("TO_VALUE", value);
                bundle.putStringArray("TO_PARAMS", params);
                // The target URL travels in the same bundle under TO_URL, alongside TO_TITLE_NAME,
                // TO_VALUE and TO_PARAMS.
                bundle.putString("TO_URL","http://www.shop.example/maishop/index.php?act=wallet&op=save_bank&app_name=android");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
