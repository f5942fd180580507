/*
 * Base fragment that reads a three-level code catalog from the data.xml asset into lookup tables
 * for subclasses. loadCatalog parses the file with SAX and records the first group, its first
 * child and that child's first item as defaults. It then fills arrays of group codes and names and
 * several maps keyed by code. Nothing is loaded until a subclass calls loadCatalog, which needs an
 * attached activity for its assets.
 */
package com.valdevik.yunmai.order;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlCatalogFragment extends NavigationFragment {
	
	/**
	 * Group code to its children's codes, in file order.
	 */
	protected Map<String, String[]> subCodesByGroup = new HashMap<String, String[]>();
	/**
	 * Child code to its items' codes; a child code repeated across groups keeps only the last list
	 * put.
	 */
	protected Map<String, String[]> itemCodesBySub = new HashMap<String, String[]>();
	/**
	 * Item code to item name.
	 */
	protected Map<String, String> itemNames = new HashMap<String, String>();
	protected Map<String, String> itemLabels = new HashMap<String, String>();
	/**
	 * Group code to its children's names, parallel to subCodesByGroup.
	 */
	protected Map<String, String[]> itemNamesByGroup = new HashMap<String, String[]>();
	protected String itemCode = "";
	protected String itemName = "";
	protected String rootCode;
	protected String rootName;
	protected String subCode;
	protected String subName;
	protected String[] groupCodes;
	protected String[] groupNames;
	

	protected void loadCatalog() {
		AssetManager assetManager = getActivity().getAssets();
		try {			
			InputStream inputStream = assetManager.open("data.xml");
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			com.d.a.xml.RegionParser handler = new com.d.a.xml.RegionParser();
			parser.parse(inputStream, handler);
			inputStream.close();
			List<com.region.data.model.CategoryNode> list = handler.getProvinces();
			// Defaults come from the first entry at each level; an empty child list leaves
			// subCode, subName and the item defaults unchanged.
			if(list != null && !list.isEmpty()){
				rootCode = list.get(0).getCode();
				rootName = list.get(0).getName();
				List<com.region.data.model.City> cityList = list.get(0).getCities();

				if(cityList != null && !cityList.isEmpty()){
					subCode = cityList.get(0).getCode();
					subName = cityList.get(0).getName();
					List<com.region.data.model.District> districList = cityList.get(0).getDistricts();
					itemCode = districList.get(0).getCode();
					itemName = districList.get(0).getName();
				}
			}
			// Example: a group G with children C1 (items D1, D2) and C2 (item D3) gives groupCodes
			// [G], subCodesByGroup G to [C1, C2], itemNamesByGroup G to the two child names,
			// itemCodesBySub C1 to [D1, D2] and C2 to [D3], and itemNames entries for D1 to D3.
			groupCodes =  new String[list.size()];
			groupNames = new String[list.size()];
			for(int i=0;i<list.size();i++){
				groupCodes[i] = list.get(i).getCode();
				groupNames[i] = list.get(i).getName();
				List<com.region.data.model.City> cityList = list.get(i).getCities();
				String[] codes = new String[cityList.size()];
				String[] names = new String[cityList.size()];
				for(int j = 0;j<cityList.size();j++){
					codes[j] = cityList.get(j).getCode();
					names[j] = cityList.get(j).getName();
					List<com.region.data.model.District> districList = cityList.get(j).getDistricts();
					String[] disCodes = new String[districList.size()];
					com.region.data.model.District[] districts = new com.region.data.model.District[districList.size()];
					for(int k = 0;k<districList.size();k++){
						com.region.data.model.District city = new com.region.data.model.District(districList.get(k).getCode(),districList.get(k).getName());
						itemNames.put(districList.get(k).getCode(), districList.get(k).getName());
						districts[k] = city;
						disCodes[k] = city.getCode();
					}
					itemCodesBySub.put(codes[j], disCodes);
				}
				
				subCodesByGroup.put(list.get(i).getCode(), codes);
				itemNamesByGroup.put(list.get(i).getCode(), names);
			}
		} catch (Throwable e) {
			e.printStackTrace();

		}
	}
}
