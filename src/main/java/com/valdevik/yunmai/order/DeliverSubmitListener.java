/*
 * Closes the delivery dialog when its submit button is pressed; nothing else happens on that
 * press.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class DeliverSubmitListener implements View.OnClickListener {
		final DeliverDialog owner;

		DeliverSubmitListener(DeliverDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {
			owner.dismiss();
		}

	}
