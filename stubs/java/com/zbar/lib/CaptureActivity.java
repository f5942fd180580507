package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the zbar camera QR scanner screen (a camera device is not available here). It only
 * says what it stands for; back closes it, as the app reads no result from it.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText("扫一扫：这里是摄像头二维码扫描器的替身，按返回键退出");
		setContentView(text);
	}
}
