package com.valdevik.yunmai.order;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlCatalogFragment extends NavigationFragment {
	
	protected Map<String, String[]> subCodesByGroup = new HashMap<String, String[]>();
	protected Map<String, String[]> itemCodesBySub = new HashMap<String, String[]>();
	protected Map<String, String> itemNames = new HashMap<String, String>();
	protected Map<String, String> itemLabels = new HashMap<String, String>();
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
		AssetManager assetManager = q().getAssets();
		try {			
			InputStream inputStream = assetManager.open("data.xml");
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			com.d.a.b.a_2 handler = new com.d.a.b.a_2();
			parser.parse(inputStream, handler);
			inputStream.close();
			List<com.d.a.a.c> list = handler.a();
			if(list != null && !list.isEmpty()){
				rootCode = list.get(0).b();
				rootName = list.get(0).a();
				List<com.d.a.a.a_2> cityList = list.get(0).c();

				if(cityList != null && !cityList.isEmpty()){
					subCode = cityList.get(0).b();
					subName = cityList.get(0).a();
					List<com.d.a.a.b_2> districList = cityList.get(0).c();
					itemCode = districList.get(0).a();
					itemName = districList.get(0).b();
				}
			}
			groupCodes =  new String[list.size()];
			groupNames = new String[list.size()];
			for(int i=0;i<list.size();i++){
				groupCodes[i] = list.get(i).b();
				groupNames[i] = list.get(i).a();
				List<com.d.a.a.a_2> cityList = list.get(i).c();
				String[] codes = new String[cityList.size()];
				String[] names = new String[cityList.size()];
				for(int j = 0;j<cityList.size();j++){
					codes[j] = cityList.get(j).b();
					names[j] = cityList.get(j).a();
					List<com.d.a.a.b_2> districList = cityList.get(j).c();
					String[] disCodes = new String[districList.size()];
					com.d.a.a.b_2[] districts = new com.d.a.a.b_2[districList.size()];
					for(int k = 0;k<districList.size();k++){
						com.d.a.a.b_2 city = new com.d.a.a.b_2(districList.get(k).a(),districList.get(k).b());
						itemNames.put(districList.get(k).a(), districList.get(k).b());
						districts[k] = city;
						disCodes[k] = city.a();
					}
					itemCodesBySub.put(codes[j], disCodes);
				}
				
				subCodesByGroup.put(list.get(i).b(), codes);
				itemNamesByGroup.put(list.get(i).b(), names);
			}
		} catch (Throwable e) {
			e.printStackTrace();

		}
	}
}
