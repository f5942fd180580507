package com.region.data.model;

/**
 * Stand-in for the region data library's district (not published anywhere): a code and a name.
 */
public class District {
	private final String code;
	private final String name;

	public District(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
