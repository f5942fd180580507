/*
 * Opens the address picker dialog on click and gives it the callback that writes the chosen
 * address back into the apply form.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.callback.ShareTarget;

class AddressClickListener implements View.OnClickListener {
	final AgentApplyFragment owner;
	private final ShareTarget callback;

	AddressClickListener(AgentApplyFragment owner, ShareTarget callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onClick(View paramView) {
		new AddressDialogFragment("0", callback).show(owner.getFragmentManager(), "");
	}

}
