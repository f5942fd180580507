/*
 * An immutable pair of a title and an image address, stored as given and never checked.
 */
package com.valdevik.yunmai.model.entity;

/**
 * 分类商品：标题、图片地址
 */
public class GoodsEntry {
	private final String title;
	private final String imageUrl;

	public GoodsEntry(String title, String imageUrl) {
		this.title = title;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
