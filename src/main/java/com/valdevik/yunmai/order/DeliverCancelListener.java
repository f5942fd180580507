/*
 * Closes the delivery dialog when its cancel button is pressed, without sending anything.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class DeliverCancelListener implements View.OnClickListener {
		final DeliverDialog owner;

		DeliverCancelListener(DeliverDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {

			owner.dismiss();

		}

	}
