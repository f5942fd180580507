/*
 * Closes the delivery dialog when its close button is pressed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class DeliverCloseListener implements View.OnClickListener {
		final DeliverDialog owner;

		DeliverCloseListener(DeliverDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {
			owner.dismiss();
		}

	}
