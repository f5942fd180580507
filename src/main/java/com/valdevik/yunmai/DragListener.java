/*
 * Receives drag state changes from a DragLayout and reacts only to the closed state, by telling
 * the owning MainActivity that its menu has closed.
 */
package com.valdevik.yunmai;

import com.valdevik.yunmai.view.DragLayout;

class DragListener implements DragLayout.DragStateListener {
	final MainActivity owner;

	DragListener(MainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDragOpen() {
	}

	@Override
	public void onDragClosed() {
		this.owner.onMenuClosed();
	}

	@Override
	public void onDragging(float percent) {
	}
	
}
