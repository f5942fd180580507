package com.region.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the region data library's city (not published anywhere):
 * a city with its code, its name and its districts, filled by {@link com.d.a.xml.RegionParser}.
 */
public class City {
	private final String code;
	private final String name;
	private final List<District> districts = new ArrayList<District>();

	public City(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public List<District> getDistricts() {
		return districts;
	}
}
