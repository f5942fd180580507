/*
 * An immutable voucher record: all three values, including the usage condition held in totalPrice,
 * are strings stored as passed, without conversion or checks.
 */
package com.valdevik.yunmai.model.entity;

/**
 * 优惠券：面额、店铺名、使用条件
 */
public class VoucherItem {
	private final String price;
	private final String storeName;
	private final String totalPrice;

	public VoucherItem(String price, String storeName, String totalPrice) {
		this.price = price;
		this.storeName = storeName;
		this.totalPrice = totalPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}
}
