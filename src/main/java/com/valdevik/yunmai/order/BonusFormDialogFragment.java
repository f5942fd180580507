/*
 * Builds the bonus form dialog and sends its requests. onCreateDialog inflates the layout and
 * keeps its input fields, buttons and progress bar in package-private fields, which the three
 * listeners read. It also prefills the phone field from stored preferences and wires the
 * listeners. Each listener calls submitRequest with a type code. The type picks which parameters
 * go out, and OrderResultCallback receives the reply together with this dialog and that same type.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;

public class BonusFormDialogFragment extends android.support.v4.app.DialogFragment {
    EditText phoneEdit;
    EditText  nameEdit;
    EditText  codeEdit;
    Button sendCodeButton;
    Button confirmButton;
    ImageView closeView;
    /**
     * cartId starts empty and is sent unchanged in the type 3 request; this class never assigns
     * it.
     */
    String extraData="";
    String cartId="";
    ProgressBar progressBar;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogContentView = layoutInflater.inflate(
                R.layout.fragment_get_brounds_dialog_finish, null, false);
        confirmButton=(Button)dialogContentView.findViewById(R.id.btn_get) ;
        sendCodeButton=(Button)dialogContentView.findViewById(R.id.btn_code) ;
        nameEdit=(EditText)dialogContentView.findViewById(R.id.ed_name) ;
        phoneEdit=(EditText)dialogContentView.findViewById(R.id.ed_phone) ;
        codeEdit=(EditText)dialogContentView.findViewById(R.id.ed_code) ;
        progressBar=(ProgressBar)dialogContentView.findViewById(R.id.pb_view) ;

        closeView=(ImageView)dialogContentView.findViewById(R.id.iv_close)  ;
        phoneEdit.setText(PrefsUtil.getString2(getActivity(), "member_mobile"));
        confirmButton.setOnClickListener(new BonusSubmitListener(this));
        sendCodeButton.setOnClickListener(new BonusSendCodeListener(this));
        closeView.setOnClickListener(new BonusCloseListener(this));
        dialog.setContentView(dialogContentView);
        return dialog;

    }
    /**
     * type selects the parameter set: 0 asks for a verification code for the entered phone, and 3
     * builds a fixed order submission around cartId. Any other value, such as the 1 passed by the
     * submit listener, sends name, phone and code. The progress bar is made visible first, and
     * this method never hides it again.
     */
    public void submitRequest(int type,String url){
        progressBar.setVisibility(View.VISIBLE);
        RequestParams params =new RequestParams();
        if(type==0) {
            params.put("verify_type","getcode");
            params.put("user_name",phoneEdit.getText().toString());
        }else
        if(type==3){
            params.put("shop_id[]","0");
            params.put("cart_id[]",cartId);
            params.put("pay_message[]","");
            params.put("bonus_id","0");
            // In this branch the password parameter is always sent as an empty string.
            String psw="";
            params.put("password",psw);
            params.put("pd_pay","0");
            params.put("pay_name","online");
            params.put("ifcart","0");
            params.put("address_id","1");
            params.put("app_name","android");
            params.put("form_submit","ok");

        }else{
            params.put("member_truename", nameEdit.getText().toString());
            params.put("user_name", phoneEdit.getText().toString());
            params.put("code",codeEdit.getText().toString());
            params.put("form_submit", "ok");
            params.put("verify_type","getcode");
        }

        ShopApi.requestMulti(getActivity(), url, params, new OrderResultCallback(this, type));
    }
}
