/*
 * An immutable holder for one discounted product row. The four strings are set once in the
 * constructor and then only read through getters, with no parsing or null checks.
 */
package com.valdevik.yunmai.model.entity;

/**
 * 折扣商品：标题、折扣、价格、图片地址
 */
public class DiscountGoodsItem {
	private final String title;
	private final String discount;
	private final String price;
	private final String imageUrl;

	public DiscountGoodsItem(String title, String discount, String price, String imageUrl) {
		this.title = title;
		this.discount = discount;
		this.price = price;
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDiscount() {
		return discount;
	}

	public String getPrice() {
		return price;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
