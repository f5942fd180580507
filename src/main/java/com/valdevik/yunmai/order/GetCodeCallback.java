/*
 * Handles the reply to the verification-code request sent by GetCodeClickListener and reports the
 * outcome with a toast on the dialog's activity. onSuccess parses the body as JSON and compares
 * its msg field with one fixed success message; any other msg is reported as a failure. A parse
 * error or a transport failure shows the generic failure string instead. onFinish puts back the
 * code button's label and enables it again, undoing the waiting state the click listener set.
 */
package com.valdevik.yunmai.order;

import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

class GetCodeCallback extends HttpCallback {
    final GetCodeClickListener listener;

    GetCodeCallback(GetCodeClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onSuccess(String m) {
        super.onSuccess(m);
        try {
            JSONObject object = new JSONObject(m);
            String code = object.getString("msg");
            if(code.equals("验证码发送到您的移动电话,此次验证码1分钟内有效!"))
                Toast.makeText(listener.dialog.getActivity(),"验证码发送到您的移动电话,此次验证码1分钟内有效!" , Toast.LENGTH_SHORT).show();
            else Toast.makeText(listener.dialog.getActivity(), "发送失败!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // getActivity returns null once the fragment is detached, so the toast is skipped in
            // that case.
            if(listener.dialog.getActivity() != null)
                Toast.makeText(listener.dialog.getActivity(), listener.dialog.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if(listener.dialog.getActivity() != null)
            Toast.makeText(listener.dialog.getActivity(), listener.dialog.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFinish() {
        super.onFinish();
        listener.dialog.codeButton.setText("获取验证码");
        listener.dialog.codeButton.setEnabled(true);
    }
}
