/*
 * Shows a list of amount rows in a dialog and lets the user pick one, with MoneyItemClickListener
 * acting on the tap. The rows and the pay helper come in through the two-argument constructor.
 * onCreateDialog copies the rows into moneyItems, binds them through TypeListAdapter and attaches
 * the listener. The price view it updates belongs to the host activity, not to the dialog's own
 * layout.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.TypeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***列表显示选择金额*/
public class MoneyListDialog extends DialogFragment {
    String valueText;
    String hintText;
    String extraText;
    int listPosition;
    String titleText;
    TextView priceView;
    ListView listView;
    List<HashMap<String,String>> sourceItems;
    List<HashMap<String,String>> moneyItems;
    ShareTarget payHelper;
    TypeListAdapter moneyAdapter;
    private Button confirmButton;
    private EditText amountInput;
    private TextView labelView;
    private final String userUrl = "http://user.example/ecshop/user.php";
    private String userPass = null;
    /**
     * sourceItems must be set before the dialog is shown, because onCreateDialog copies from it;
     * the no-argument constructor leaves it null.
     */
    public MoneyListDialog(List<HashMap<String,String>> list, ShareTarget shareTemp) {
        sourceItems = list;
        payHelper = shareTemp;
    }
    public MoneyListDialog() {
        super();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fragment_new_money_list, null, false);
        // Looked up in the activity's layout, so that layout must contain tv_v_prices; the chosen
        // amount is written there.
        priceView = (TextView) getActivity().findViewById(R.id.tv_v_prices);
        listView = (ListView) layout.findViewById(R.id.lv_list);
        moneyItems = new ArrayList<HashMap<String, String>>();
        // Copied into a fresh list on each onCreateDialog, so adding rows to or removing rows from
        // the caller's list later does not change the rows shown.
        moneyItems.addAll(sourceItems);
        moneyAdapter = new TypeListAdapter(getActivity(), moneyItems);
        listView.setAdapter(moneyAdapter);
        moneyAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new MoneyItemClickListener(this));
        dialog.setContentView(layout);
        return dialog;
    }
}
