package com.d.a.xml;

import com.region.data.model.CategoryNode;
import com.region.data.model.City;
import com.region.data.model.District;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the region data library's SAX handler (not published anywhere). It reads the
 * asset data.xml, shaped as
 * {@code <province code name><city code name><district code name/></city></province>},
 * into provinces, each with its cities, each with its districts.
 */
public class RegionParser extends DefaultHandler {
	private final List<CategoryNode> provinces = new ArrayList<CategoryNode>();
	private CategoryNode province;
	private City city;

	public List<CategoryNode> getProvinces() {
		return provinces;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		String code = attributes.getValue("code");
		String name = attributes.getValue("name");
		if ("province".equals(tag)) {
			province = new CategoryNode(code, name);
			provinces.add(province);
		} else if ("city".equals(tag) && province != null) {
			city = new City(code, name);
			province.getCities().add(city);
		} else if ("district".equals(tag) && city != null) {
			city.getDistricts().add(new District(code, name));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String tag = localName == null || localName.length() == 0 ? qName : localName;
		if ("province".equals(tag)) {
			province = null;
		} else if ("city".equals(tag)) {
			city = null;
		}
	}
}
