/*
 * Toggles the owner's drag layout: perform closes it when it is open and opens it otherwise.
 */
package com.valdevik.yunmai;

/**
 * 打开或关闭主界面的侧滑菜单
 */
class MenuActionHandler {
	final MainActivity owner;

	MenuActionHandler(MainActivity owner) {
		this.owner = owner;
	}

	void perform() {
		if (owner.dragLayout.isOpen()) {
			owner.dragLayout.close();
		} else {
			owner.dragLayout.open();
		}
	}
}
