/*
 * Base dialog that loads a three-level tree from the data.xml asset and flattens it into arrays
 * and maps for subclasses. loadXmlData parses the file with SAX through RegionParser and records
 * index 0 at each level as the defaults. It then fills the arrays and maps level by level. Any
 * exception is caught and printed, so the fields stay filled only as far as the work got; a null
 * list from the parser stops it at the array allocation.
 */
package com.valdevik.yunmai.order;

import android.content.res.AssetManager;

import com.region.data.model.CategoryNode;
import com.region.data.model.City;
import com.region.data.model.District;
import com.d.a.xml.RegionParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class DataDialogFragment extends android.support.v4.app.DialogFragment {
    /**
     * categoryNames and categoryCodes are parallel: index i holds the name and code of the i-th
     * top-level node.
     */
    protected String[] categoryNames;
    protected String[] categoryCodes;

    //选中省份
    protected  String shopName;
    protected  String shopCode;
    //选中城市
    protected  String subcategoryName;
    protected  String subcategoryCode;

    /**
     * Keyed by top-level name to its child names; categoryItemCodes holds the child codes under
     * the same key in the same order.
     */
    protected Map<String,String[]> subcategoryMap=new HashMap<String,String[]>();
    /**
     * Keyed by second-level name to its leaf names, so a repeated second-level name overwrites the
     * earlier entry.
     */
    protected Map<String,String[]> itemMap=new HashMap<String,String[]>();

    /**
     * Maps each leaf name to its code across the whole tree; a leaf name repeated under another
     * parent keeps the last code read.
     */
    protected Map<String,String> itemNames=new HashMap<String,String>();

    protected Map<String,String> nameToCodeMap=new HashMap<String,String>();

    protected Map<String,String[]> categoryItemCodes=new HashMap<String,String[]>();



    protected String defaultItemCode="";

    protected String defaultItemName="";

    protected void loadXmlData(){
        AssetManager am = getActivity().getAssets();
        try {
            InputStream inputStream = am.open("data.xml");
            //得到SAX解析工厂
            SAXParserFactory factory = SAXParserFactory.newInstance();
            //得到解析器
            SAXParser saxParser = factory.newSAXParser();
            //要实例化自己创建的ContentHandler
            RegionParser regionParser = new RegionParser();
            saxParser.parse(inputStream, regionParser);

            inputStream.close();
            // 得到解析好的对象
            List<CategoryNode> tempList = regionParser.getProvinces();

            if(tempList!=null&&!tempList.isEmpty()) {
               shopName=tempList.get(0).getName();
               shopCode=tempList.get(0).getCode();
                List<City> cList=tempList.get(0).getCities();
                if(cList!=null&&!cList.isEmpty()){
                    subcategoryName=cList.get(0).getName();
                    subcategoryCode=cList.get(0).getCode();
                    List<District> citys=cList.get(0).getDistricts();
                    defaultItemCode=citys.get(0).getName();
                    defaultItemName=citys.get(0).getCode();
                }
            }
            categoryNames=new String[tempList.size()];
            categoryCodes=new String[tempList.size()];
            for (int i=0;i<tempList.size();i++) {
                categoryNames[i]=tempList.get(i).getName();
                categoryCodes[i]=tempList.get(i).getCode();
                List<City> cities = tempList.get(i).getCities();
                String[] subCategorys=new String[cities.size()];
                String[] subCodes=new String[cities.size()];
                for (int j=0;j<cities.size();j++) {
                    subCategorys[j]=cities.get(j).getName();
                    subCodes[j]=cities.get(j).getCode();

                    List<District> citys = cities.get(j).getDistricts();
                    String[] items=new String[citys.size()];
                    District[] items2=new District[citys.size()];
                    for (int k=0;k<citys.size();k++) {
                        District d=new District(citys.get(k).getCode(),citys.get(k).getName());
                        itemNames.put(citys.get(k).getName(),citys.get(k).getCode());
                        items2[k]=d;
                       items[k]=d.getName();
                    }

                    // Example: second-level node C with leaves A and B gives itemMap C -> [A, B]
                    // and adds A and B with their codes to itemNames.
                    itemMap.put(subCategorys[j], items);
                }
                subcategoryMap.put(tempList.get(i).getName(),subCategorys);
                categoryItemCodes.put(tempList.get(i).getName(),subCodes);
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
