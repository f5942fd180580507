/*
 * Closes the rating dialog when its cancel button is pressed, and the chosen scores are not sent.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class ScoreCancelListener implements View.OnClickListener {
		final ScoreEditDialog owner;

		ScoreCancelListener(ScoreEditDialog dialog) {
			owner = dialog;
		}

		@Override
		public void onClick(View v) {

			owner.dismiss();

		}

	}
