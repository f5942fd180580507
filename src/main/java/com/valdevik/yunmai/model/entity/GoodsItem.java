/*
 * An immutable product record whose title, price and image address are plain strings kept exactly
 * as passed, so price is never parsed.
 */
package com.valdevik.yunmai.model.entity;

/**
 * 商品：标题、价格、图片地址
 */
public class GoodsItem {
	private final String title;
	private final String price;
	private final String imageUrl;

	public GoodsItem(String title, String price, String imageUrl) {
		this.title = title;
		this.price = price;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
