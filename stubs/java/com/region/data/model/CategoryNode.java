package com.region.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the region data library's province node (not published anywhere):
 * a province with its code, its name and its cities, filled by {@link com.d.a.xml.RegionParser}.
 */
public class CategoryNode {
	private final String code;
	private final String name;
	private final List<City> cities = new ArrayList<City>();

	public CategoryNode(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public List<City> getCities() {
		return cities;
	}
}
