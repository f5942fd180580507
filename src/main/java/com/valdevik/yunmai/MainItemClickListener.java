/*
 * Routes taps on the main activity's grid. Position 6 opens the logout dialog, and a tap with no
 * stored shop_id opens the login screen. Any other tap opens ActivityOther with the tapped
 * position as the "two" extra.
 */
package com.valdevik.yunmai;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valdevik.webapp.ActivityOther;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.PrefsUtil;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;

	MainItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (position == 6) {
			AppUtils.showLogoutDialog(activity, "请选择", true,
					new LogoutCallback(this));

			return;
		}
		// An empty shop_id means not logged in; the login screen is started with request code 4 so
		// the main activity can react to its result.
		if (PrefsUtil.getString2(activity, "shop_id").equals("")) {
			Intent intent2 = new Intent(activity, ActivityLogin.class);

			activity.startActivityForResult(intent2, 4);
		} else {
			// Positions 1 and 2 need a real shop name; e.g. position 1 with shop_name "" or "null"
			// shows the toast, while position 4 passes this check.
			if (!(position == 2 || position == 1)
					|| !(PrefsUtil.getString2(activity, "shop_name")
							.equals("null") || PrefsUtil.getString2(activity,
							"shop_name").equals(""))) {

				// Only position 3 is started for a result, with request code 3; other positions
				// are started without one.
				if (position == 3) {
					Intent intent = new Intent(activity, ActivityOther.class);
					intent.putExtra("one", "1");
					intent.putExtra("two", position);
					activity.startActivityForResult(intent, 3);
				} else {

					Intent intent = new Intent(activity, ActivityOther.class);
					intent.putExtra("one", "1");
					intent.putExtra("two", position);
					activity.startActivity(intent);
				}
			} else {
				Toast.makeText(activity, "请点击云店开通云店功能在使用", Toast.LENGTH_SHORT)
						.show();
			}
		}

	}
}
