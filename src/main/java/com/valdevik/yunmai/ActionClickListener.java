/*
 * Click listener that forwards every click to the owning MainActivity by calling perform on its
 * actionHandler.
 */
package com.valdevik.yunmai;

import android.view.View;

class  ActionClickListener implements View.OnClickListener {

    final MainActivity owner;

    ActionClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
       owner.actionHandler.perform();
    }

}
