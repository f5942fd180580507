/*
 * Parses a semicolon-separated result string and keeps the text inside resultStatus={...}. parse
 * must run before resultStatus, which otherwise returns an empty string.
 */
package com.valdevik.webapp.zfbpay;

/**
 * 支付宝返回结果：resultStatus={..};memo={..};result={..}
 */
public class AlipayResult {

	private final String rawResult;
	private String resultStatus = "";

	public AlipayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * 解析返回码
	 */
	public void parse() {
		if (rawResult == null) {
			return;
		}
		// A later matching field overwrites an earlier one. For example, resultStatus={42} yields
		// 42.
		for (String field : rawResult.split(";")) {
			if (field.startsWith("resultStatus={") && field.endsWith("}")) {
				resultStatus = field.substring("resultStatus={".length(), field.length() - 1);
			}
		}
	}

	public String resultStatus() {
		return resultStatus;
	}
}
