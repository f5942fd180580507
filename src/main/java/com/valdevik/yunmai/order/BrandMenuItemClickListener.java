/*
 * Maps taps on a two-entry menu to child fragments of a NavigationFragment. Index 0 shows
 * CategoryFragment and index 1 shows StoreGridFragment in the rl_view container, each given the
 * share service. After the switch, the tapped index is posted to the optional handler so its owner
 * can react. Any other index does nothing and sends no message.
 */
package com.valdevik.yunmai.order;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.valdevik.webapp.R;
import com.umeng.socialize.controller.UMSocialService;

class BrandMenuItemClickListener implements AdapterView.OnItemClickListener {
	final NavigationFragment fragment;
	private final UMSocialService shareService;
	private final Handler handler;
	BrandMenuItemClickListener(NavigationFragment navigationFragment, UMSocialService shareService, Handler handler) {
		this.fragment = navigationFragment;
		this.shareService = shareService;
		this.handler = handler;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		switch(index){
		case 0:
			// The child fragment manager is used, so the new fragment is placed inside this
			// fragment's own view.
			fragment.showFragment(new CategoryFragment(shareService), fragment.getChildFragmentManager(), R.id.rl_view);
			if(handler!=null){
				// Message.obtain takes a message from the shared pool; only arg1 is set, and it
				// carries the menu index.
				Message msg = Message.obtain();
			    msg.arg1 = index;
			    handler.sendMessage(msg);
			}
			break;
		case 1:
			fragment.showFragment(new StoreGridFragment(shareService), fragment.getChildFragmentManager(), R.id.rl_view);
			if(handler!=null){
				Message msg = Message.obtain();
			    msg.arg1 = index;
			    handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
	}

}
