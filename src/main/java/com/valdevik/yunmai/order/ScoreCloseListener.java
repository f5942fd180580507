/*
 * Closes the rating dialog when its close button is pressed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class ScoreCloseListener implements View.OnClickListener {
		final ScoreEditDialog owner;

		ScoreCloseListener(ScoreEditDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {
			owner.dismiss();
		}

	}
