/*
 * A dialog that shows a shared bonus offer. onCreateDialog inflates the layout, wires three click
 * listeners and starts one network load. BonusInfoCallback then writes the response back into the
 * package-visible fields declared here. The callback and the listeners in this package read and
 * write those fields directly. The "type_id" argument selects which offer is loaded, and
 * ShareClickListener reuses it in the shared link.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.BoundPayAdapter;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BonusShareFragment extends DialogFragment {

    TextView titleView, quanView, quansView;
    ListView bonusListView;
    Button getButton, shopButton;
    ProgressBar progressBar;
    ImageView avatarView;
    BoundPayAdapter adapter;
    /**
     * Backing list of the adapter created in onCreateDialog. BonusInfoCallback appends to it, and
     * ShareClickListener uses its size in the share text.
     */
    List<HashMap<String, String>> bonusList;
    String typeId = "";
    /**
     * These stay empty until a successful response fills them. GoShopClickListener treats an empty
     * shopId as "still loading".
     */
    String shopId = "", memberId = "", bonusMoney = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_get_pay_finish_brounds,
                null, false);

        // The dialog must be created with an arguments Bundle; without one, getArguments() returns
        // null and this line throws.
        typeId = getArguments().getString("type_id");

        getButton = (Button) view.findViewById(R.id.btn_get);
        titleView = (TextView) view.findViewById(R.id.tv_t_title);
        quanView = (TextView) view.findViewById(R.id.tv_quan);
        quansView = (TextView) view.findViewById(R.id.tv_quans);
        shopButton = (Button) view.findViewById(R.id.btn_go_shop);
        bonusListView = (ListView) view.findViewById(R.id.lv_view);
        bonusList = new ArrayList<HashMap<String, String>>();
        adapter = new BoundPayAdapter(getActivity(), bonusList);
        bonusListView.setAdapter(adapter);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        avatarView = (ImageView) view.findViewById(R.id.iv_view);

        // When the stored "grade_id" is "1", the main button gets a share label.
        // ShareClickListener makes the same test to decide whether a click shares the offer or
        // opens another dialog.
        if (PrefsUtil.getString2(getActivity(), "grade_id").equals("1")) {
            getButton.setText("分享优惠券给你的好友");
        }

        getButton.setOnClickListener(new ShareClickListener(this));

        shopButton.setOnClickListener(new GoShopClickListener(this));

        // Tapping the avatar closes the dialog.
        avatarView.setOnClickListener(new ReloadClickListener(this));

        // The load starts only after the adapter, the list and the progress bar exist, because the
        // callback uses all three.
        loadBonusShare(1,
                "http://www.shop.example/shop/index.php?act=scene&op=bonus_share&type_id="
                        + typeId + "&app_name=android");
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 加载分享队列
     */
    public void loadBonusShare(int type, String url) {
        // The bar is made visible here and hidden again by BonusInfoCallback.onFinish.
        progressBar.setVisibility(View.VISIBLE);
        RequestParams param = new RequestParams();
        param.put("form_submit", "ok");
        ShopApi.requestMulti(getActivity(), url, param, new BonusInfoCallback(this));
    }

}
