/*
 * Handles the server reply to the edit dialog's form submit, reading and updating the dialog
 * through listener.owner. A password submit expects JSON with a msg field: a msg containing 错误 is
 * shown as a toast and the dialog stays open; any other msg updates the label, stores the trimmed
 * input in extraValue, passes it to the owner's callback and dismisses the dialog. Other submits
 * expect a str field: 保存成功 writes the new text into the price view of the list row at owner.index,
 * and anything else shows the content_faile toast.
 */
package com.valdevik.yunmai.order;

import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class FormSubmitCallback extends HttpCallback {

    /**
     * The dialog whose fields this callback reads and writes, reached through the listener that
     * sent the request.
     */
    final FormSubmitListener listener;

    FormSubmitCallback(FormSubmitListener formSubmitListener) {
        listener = formSubmitListener;
    }

    @Override
    public void onSuccess(String string) {
        super.onSuccess(string);
        if (listener.owner.inputType.equals("password")) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.getString("msg").contains("错误")) {
                    Toast.makeText(listener.owner.getActivity().getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps the label text from its fifth character on behind a 使用 prefix, so the
                    // label must hold at least four characters or substring throws.
                    listener.owner.valueView.setText("使用" + listener.owner.valueView.getText().toString().substring(4));
                    listener.owner.extraValue = listener.owner.inputEdit.getText().toString().trim();
                    listener.owner.callback.onError(listener.owner.extraValue);
                    listener.owner.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            try {
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.getString("str").equals("保存成功")) {
                    // getChildAt counts only rows currently laid out, so owner.index is taken
                    // relative to the first visible row.
                    Toast.makeText(listener.owner.getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                    ((TextView) listener.owner.listView.getChildAt(listener.owner.index).findViewById(R.id.tv_tv_price)).setText(
                            listener.owner.inputEdit.getText().toString());
                } else {
                    if (listener.owner.getActivity() != null) {
                        Toast.makeText(listener.owner.getActivity(),
                                listener.owner.getActivity().getResources().getString(R.string.content_faile),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener.owner.getActivity() != null) {
                    Toast.makeText(listener.owner.getActivity(),
                            listener.owner.getActivity().getResources().getString(R.string.content_faile),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        if (listener.owner.getActivity() != null) {
            Toast.makeText(listener.owner.getActivity(),
                    listener.owner.getActivity().getResources().getString(R.string.content_faile),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
