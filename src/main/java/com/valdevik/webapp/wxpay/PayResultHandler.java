/*
 * Handles payment messages on the thread whose looper it was created with. Messages with what 1
 * carry the Alipay SDK result string from AlipayTask. It is parsed with AlipayResult, and on
 * success it is forwarded with the bundled notify fields to notifyAlipay. What 2 only toasts
 * msg.obj, and any other value is ignored.
 */
package com.valdevik.webapp.wxpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.zfbpay.AlipayResult;

// 支付宝相关
class PayResultHandler extends Handler {
    final PayActivity activity;
    PayResultHandler(PayActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 支付宝支付
                AlipayResult resultObj = new AlipayResult(
                        (String) msg.obj);
                // 解析返回码
                resultObj.parse();
                String resultStatus = resultObj.resultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // This is the bundle AlipayTask built, so these keys must stay in step with
                    // it. "sign" holds the activity's pendingValue.
                    Bundle pbundle = msg.getData();
                    String paramPending = pbundle.getString("sign");
                    String paramNotify = pbundle.getString("notify_data");
                    String paramService = pbundle.getString("service");
                    String paramV = pbundle.getString("v");
                    String paramSecId = pbundle.getString("sec_id");
                    activity.notifyAlipay(paramPending, paramNotify,
                            paramService, paramV, paramSecId);
                    Toast.makeText(activity, "支付成功",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending result leaves the loading layer visible, unlike the failure
                        // branch below.
                        Toast.makeText(activity, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付失败",
                                Toast.LENGTH_SHORT).show();
                        activity.loadingLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // msg.obj goes through string concatenation, so a null obj shows as "null".
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            default:
                break;
        }
    }
}
