/*
 * Turns the XML reply to a brand detail request into either text or an image in
 * BrandIntroFragment. The fragment's url decides which element is read: brand_desc, certify or
 * brand_service. The loop walks the list elements and reads the entry with the same index from
 * that element. A value without .jpg is shown as HTML text, and one with .jpg becomes an image
 * address passed to the image loader. Any parse or lookup error, and any request failure, ends in
 * the same content_faile toast while the fragment is attached.
 */
package com.valdevik.yunmai.order;

import android.text.Html;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class BrandIntroCallback extends HttpCallback {
	final BrandIntroFragment fragment;
	BrandIntroCallback(BrandIntroFragment brandIntroFragment) {
		this.fragment = brandIntroFragment;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			// keep the parser from resolving external entities
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// the parser does not support these features
			}
            DocumentBuilder db=dbf.newDocumentBuilder();
            List<HashMap<String, String>> items = new ArrayList<HashMap<String,String>>();
            Document xmldoc=db.parse(new InputSource(new ByteArrayInputStream(content.getBytes())));
            
            // Each list element counts as one entry. With no list elements the loop does not run
            // and nothing is shown.
            NodeList list=xmldoc.getElementsByTagName("list");
          //for循环遍历
            for(int i=0;i<list.getLength();i++){
            	// The branch is chosen by an exact match on the url the fragment was built with. A
            	// url that matches none of the three leaves both views empty.
            	if(fragment.url.equals("http://mall.example/shop/index.php?act=apps&op=brand_desc&app_name=android")){
        			// item(i) returns null when there are fewer brand_desc elements than list
        			// elements, and getFirstChild is null for an empty element. Either case throws
        			// here and lands in the catch below.
        			Node NoElement= xmldoc.getElementsByTagName("brand_desc").item(i);
        			String brand_desc = NoElement.getFirstChild().getNodeValue();
        			// A null value, meaning the first child is not a text node, shows nothing.
        			// Text without .jpg is rendered as HTML.
        			if(brand_desc == null || brand_desc.indexOf(".jpg") == -1){
        				if(brand_desc != null){
        					// With several list entries each pass overwrites the text, so the last
        					// entry is the one that stays on screen.
        					fragment.introText.setText(Html.fromHtml("<head></head><body>"+brand_desc+"</body"));
        				}
        			} else {
           				// The cut expects src= followed by a quote: start+5 skips src=" and end+4
           				// keeps .jpg. For src="/data/a.jpg" the cut gives /data/a.jpg, which is
           				// appended to the image host. A .jpg that comes before src= makes
           				// substring throw, and the catch turns that into the toast.
           				int start = brand_desc.indexOf("src=");  
        				int end   = brand_desc.indexOf(".jpg");  
        				
        				brand_desc = "http://s3.store.example" + brand_desc.substring(start + 5, end + 4);
        				ImageLoader.getInstance().displayImage(brand_desc, fragment.imageView);
        			}
            	} else if (fragment.url.equals("http://mall.example/shop/index.php?act=apps&op=brand_certify&app_name=android")) {
            		// Certificates are read from certify elements. Unlike the other two branches,
            		// the whole value is used as a file name under the brand upload folder instead
            		// of being cut out of a tag.
            		Node NoElement= xmldoc.getElementsByTagName("certify").item(i);
        			String brand_cer = NoElement.getFirstChild().getNodeValue();
        			
        			if(brand_cer == null || brand_cer.indexOf(".jpg") == -1){
        				if(brand_cer != null){
        					fragment.introText.setText(Html.fromHtml("<head></head><body>"+brand_cer+"</body"));
        				}
        			} else {
        				ImageLoader.getInstance().displayImage("http://s3.store.example/data/upload/shop/brand/" + brand_cer, fragment.imageView);
        			}
            	} else if(fragment.url.equals("http://mall.example/shop/index.php?act=apps&op=brand_service&app_name=android")){
            		Node NoElement= xmldoc.getElementsByTagName("brand_service").item(i);
        			String brand_ser = NoElement.getFirstChild().getNodeValue();
        			
        			if(brand_ser == null || brand_ser.indexOf(".jpg") == -1){
        				if(brand_ser != null){
        					fragment.introText.setText(Html.fromHtml("<head></head><body>"+brand_ser+"</body"));
        				}
        			} else {
        				// Same cut as the description branch: src=" is skipped and the address
        				// runs through .jpg.
        				int start = brand_ser.indexOf("src=");  
        				int end   = brand_ser.indexOf(".jpg");  
        				
        				brand_ser = "http://s3.store.example" + brand_ser.substring(start + 5, end + 4);
        				ImageLoader.getInstance().displayImage(brand_ser, fragment.imageView);
        			}
            	}
            }
		} catch (Exception e) {
			// The toast needs a Context. After the fragment detaches, getActivity() is null and
			// the message is dropped.
			e.printStackTrace();
			if (fragment.getActivity() != null) {
				Toast.makeText(fragment.getActivity(),
								fragment.getActivity().getResources()
										.getString(R.string.content_faile),
								Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Uses the same message as a parse failure, so a network error and bad content look the
		// same to the user.
		super.onFailure(error, content);
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(),
							fragment.getActivity().getResources()
									.getString(R.string.content_faile),
							Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
	
}
