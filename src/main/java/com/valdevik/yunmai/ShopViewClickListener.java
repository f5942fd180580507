/*
 * Click listener that reuses ShopImageClickListener unchanged to pick an image from the gallery.
 */
package com.valdevik.yunmai;

/**
 * 点击头像：同 ShopImageClickListener，从相册选择新头像
 */
class ShopViewClickListener extends ShopImageClickListener {
	ShopViewClickListener(MainActivity owner) {
		super(owner);
	}
}
