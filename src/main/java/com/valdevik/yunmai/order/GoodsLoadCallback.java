/*
 * Applies one HTTP response to the owning fragment, and the mode given to the constructor decides
 * how the body is read. Mode 0 parses the goods XML: it fills the spec grids, the description web
 * view, prices, store and sales labels and the favorite icon, and it stores the ids and texts that
 * the listeners read. Mode 1 rebuilds the image list behind the pager and title grid. Mode 2 reads
 * an add-to-cart JSON reply and, on success, starts a mode 3 request that shows the cart count.
 * Any exception stops onSuccess partway, so views set before the failure keep their new values.
 */
package com.valdevik.yunmai.order;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.DensityUtil;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.tool.XmlResponseParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class GoodsLoadCallback extends HttpCallback {
    final StoreDetailFragment owner;
    /**
     * 0 is goods detail XML, 1 is the image list XML, 2 is the add-to-cart JSON and 3 is the cart
     * count JSON; onSuccess does nothing for any other value.
     */
    private final int mode;

    GoodsLoadCallback(StoreDetailFragment fragment, int mode) {
        this.owner = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("jjxxssdfsdf" + str);
        try {
            if (this.mode == 0) {
                // indexOf matches substrings, so a body that contains only "listxx" also passes
                // this check.
                if (str.indexOf("listx") != -1) {
                    this.owner.specIds = XmlResponseParser.extractTagOrZero(str, "listx");
                }
                // The whole spec area is shown if either the list1 or the list2 block exists; each
                // block's own layout is hidden separately below when that block is missing.
                if (str.indexOf("<list1>") != -1 || str.indexOf("<list2>") != -1) {
                    this.owner.allLayout.setVisibility(View.VISIBLE);
                } else {
                    this.owner.allLayout.setVisibility(View.GONE);
                }
                if (str.indexOf("<list2>") != -1) {
                    this.owner.sizeList.clear();
                    // The slice runs from "<list2>" through the end of "</list2>", and the +8 is
                    // that closing tag's length. For example, with the tags at 100 and 150 the end
                    // index is 158, so parseValueList receives the complete block.
                    this.owner.sizeList.addAll(XmlResponseParser.parseValueList(str.substring(str.indexOf("<list2>"), str.indexOf("</list2>") + 8)));
                    this.owner.sizeAdapter.notifyDataSetChanged();
                    if (str.indexOf("listxx") != -1) {
                        // skuId is comma-separated: field 1 is matched against size items, field 0
                        // against colors and field 2 against groups. For example, "a,b,c" selects
                        // the size whose "one" value is "b".
                        this.owner.skuId = XmlResponseParser.extractTagOrZero(str, "listxx");
                        int i = 0;
                        // Finds the first size whose "one" equals the second skuId field, selects
                        // and highlights it, then stops; with no match nothing is selected.
                        while (true) {
                            if (i < this.owner.sizeList.size()) {
                                if (this.owner.sizeList.get(i).get("one").equals(this.owner.skuId.split(",")[1])) {
                                    this.owner.sizeAdapter.setSelectedPosition(i);
                                    this.owner.highlightItem(this.owner.sizeGrid, this.owner.sizeAdapter, i);
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    this.owner.sizeLayout.setVisibility(View.GONE);
                }
                if (str.indexOf("<list1>") != -1) {
                    this.owner.colorItems.clear();
                    this.owner.colorItems.addAll(XmlResponseParser.parseValueList(str.substring(str.indexOf("<list1>"), str.indexOf("</list1>") + 8)));
                    this.owner.colorAdapter.notifyDataSetChanged();
                    int i2 = 0;
                    while (true) {
                        if (i2 < this.owner.colorItems.size()) {
                            // Colors are matched against skuId as it stands at this point; if the
                            // body had no "listxx", skuId keeps its earlier value.
                            if (this.owner.colorItems.get(i2).get("one").equals(this.owner.skuId.split(",")[0])) {
                                this.owner.colorAdapter.setSelectedPosition(i2);
                                this.owner.highlightItem(this.owner.colorGrid, this.owner.colorAdapter, i2);
                                break;
                            }
                            i2++;
                        } else {
                            break;
                        }
                    }
                } else {
                    this.owner.colorLayout.setVisibility(View.GONE);
                }
                if (str.indexOf("<list3>") != -1) {
                    this.owner.groupList.clear();
                    this.owner.groupList.addAll(XmlResponseParser.parseValueList(str.substring(str.indexOf("<list3>"), str.indexOf("</list3>") + 8)));
                    this.owner.groupLayout.setVisibility(View.VISIBLE);
                    this.owner.groupAdapter.notifyDataSetChanged();
                    // This check holds whenever the enclosing "<list3>" check does, so the group
                    // search runs each time a list3 block is present.
                    if (str.indexOf("list3") != -1) {
                        int i3 = 0;
                        while (true) {
                            if (i3 < this.owner.groupList.size()) {
                                if (this.owner.groupList.get(i3).get("one").equals(this.owner.skuId.split(",")[2])) {
                                    this.owner.groupAdapter.setSelectedPosition(i3);
                                    this.owner.highlightItem(this.owner.groupGrid, this.owner.groupAdapter, i3);
                                    break;
                                }
                                i3++;
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    this.owner.groupLayout.setVisibility(View.GONE);
                }
                // The +12 skips the 12-character "<goods_body>" tag, so only its content goes into
                // the page, whose style stretches images to full width. A missing "</goods_body>"
                // makes substring throw, which skips the rest of mode 0.
                String webHtml = "<html><style>img{width:100%;}</style><body>" + str.substring(str.indexOf("<goods_body>") + 12, str.indexOf("</goods_body>")) + "</body></html>";
                this.owner.detailWeb.loadDataWithBaseURL(null, webHtml, "text/html", "utf-8", null);
                // colorSpec is replaced by the goods name below when it is empty;
                // ShareGoodsListener treats a non-empty colorSpec as a sign that the data has
                // loaded.
                this.owner.colorSpec = XmlResponseParser.extractTagOrZero(str, "goods_jingle");
                String contactInfo = XmlResponseParser.extractTagOrEmpty(str, "store_qq");
                // A store_qq that is empty or the text "null" leaves the previous shareAppKey in
                // place.
                if (contactInfo != null && !contactInfo.equals("") && !contactInfo.equals("null")) {
                    this.owner.shareAppKey = contactInfo;
                }
                // getBytes() encodes the body with the platform default charset before the XML
                // parser reads it.
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(str.getBytes())));
                NodeList items = doc.getElementsByTagName("list");
                // Runs once for each "list" element and reads the i4-th occurrence of each tag.
                // Each pass overwrites the same views and fields, so with several elements the
                // last one's values remain.
                for (int i4 = 0; i4 < items.getLength(); i4++) {
                    // getFirstChild() is null for an empty element. Here that throws and jumps to
                    // the catch, and brand_pic is the only tag checked for it.
                    this.owner.goodsNameText.setText(doc.getElementsByTagName("goods_name").item(i4).getFirstChild().getNodeValue());
                    this.owner.goodsKey = doc.getElementsByTagName("goods_id").item(i4).getFirstChild().getNodeValue();
                    this.owner.shopId = doc.getElementsByTagName("shop_id").item(i4).getFirstChild().getNodeValue();
                    // goodsUnit copies the displayed name; both share listeners use it as the
                    // title they pass on.
                    this.owner.goodsUnit = this.owner.goodsNameText.getText().toString();
                    if (this.owner.colorSpec.equals("")) {
                        this.owner.colorSpec = this.owner.goodsUnit;
                    }
                    this.owner.newPriceText.setText("￥" + doc.getElementsByTagName("goods_price").item(i4).getFirstChild().getNodeValue());
                    // goodsPrice stores the text with its "￥" prefix, not a bare number.
                    this.owner.goodsPrice = this.owner.newPriceText.getText().toString();
                    this.owner.oldPriceText.setText(doc.getElementsByTagName("goods_marketprice").item(i4).getFirstChild().getNodeValue());
                    // setFlags replaces all of the paint's flags with the strike-through flag
                    // alone.
                    this.owner.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (doc.getElementsByTagName("brand_pic").item(i4).getFirstChild() != null) {
                        ImageLoader.getInstance().displayImage(doc.getElementsByTagName("brand_pic").item(i4).getFirstChild().getNodeValue(), this.owner.brandImage);
                    }
                    // specKey repeats the shop_id value and is what OpenShopListener sends;
                    // selectedSpec holds store_id and is what OpenStoreListener sends.
                    this.owner.specKey = doc.getElementsByTagName("shop_id").item(i4).getFirstChild().getNodeValue();
                    this.owner.selectedSpec = doc.getElementsByTagName("store_id").item(i4).getFirstChild().getNodeValue();
                    this.owner.storeNameText.setText(doc.getElementsByTagName("store_name").item(i4).getFirstChild().getNodeValue());
                    // pendingShopId takes the store name, and a non-empty value is the loaded
                    // check used by ContactSellerListener, OpenShopListener and OpenStoreListener.
                    this.owner.pendingShopId = doc.getElementsByTagName("store_name").item(i4).getFirstChild().getNodeValue();
                    this.owner.factoryText.setText("库存：" + doc.getElementsByTagName("goods_storage").item(i4).getFirstChild().getNodeValue());
                    String shopName = XmlResponseParser.extractTagOrZero(str, "shop_name");
                    Spanned warrantyMessage;
                    // If shop_name has a value, the warranty line names the store and a second
                    // line names the shop; otherwise only the store line is built and
                    // myMessageText is hidden.
                    if (shopName != null && !shopName.equals("") && !shopName.equals("null")) {
                        warrantyMessage = Html.fromHtml("<font color=#000000>推广，另外由 </font> <font color=#1E90FF>" + doc.getElementsByTagName("store_name").item(i4).getFirstChild().getNodeValue() + "</font> <font color=#000000>提供售后服务 </font> ");
                        this.owner.myMessageText.setText(Html.fromHtml("<font color=#000000>此商品由 </font> <font color=#1E90FF>" + doc.getElementsByTagName("shop_name").item(i4).getFirstChild().getNodeValue() + "</font> "));
                    } else {
                        warrantyMessage = Html.fromHtml("<font color=#000000>此商品由</font> <font color=#1E90FF>" + doc.getElementsByTagName("store_name").item(i4).getFirstChild().getNodeValue() + "</font> <font color=#000000>提供售后服务 </font> ");
                        this.owner.myMessageText.setVisibility(View.GONE);
                    }
                    this.owner.messageText.setText(warrantyMessage);
                    Spanned freightInfo;
                    // This is a string comparison: only exactly "0.00" shows free shipping, and
                    // any other value, such as "5.00" or "0", is shown as given.
                    if (!doc.getElementsByTagName("goods_freight").item(i4).getFirstChild().getNodeValue().equals("0.00")) {
                        freightInfo = Html.fromHtml("<font color=#828282>至   全国</font> <br><font color=#000000>" + doc.getElementsByTagName("goods_freight").item(i4).getFirstChild().getNodeValue() + "</font>");
                    } else {
                        freightInfo = Html.fromHtml("<font color=#828282>至           全国</font> <br><font color=#000000>免运费</font>");
                    }
                    this.owner.commissionsText.setText(freightInfo);
                    this.owner.cartNumText.setText(doc.getElementsByTagName("cart_goods_num").item(i4).getFirstChild().getNodeValue());
                    // goodsCategory takes the same cart_goods_num value as the cart count label.
                    this.owner.goodsCategory = doc.getElementsByTagName("cart_goods_num").item(i4).getFirstChild().getNodeValue();
                    Spanned aftersaleInfo = Html.fromHtml("<font color=#828282>销量</font> <br><font color=#000000>" + doc.getElementsByTagName("goods_salenum").item(i4).getFirstChild().getNodeValue() + "</font>");
                    this.owner.numText.setText(aftersaleInfo);
                    Spanned odersInfo = Html.fromHtml("<font color=#828282>佣金</font> <br><font color=#FF0000>" + doc.getElementsByTagName("store_rate1").item(i4).getFirstChild().getNodeValue() + "</font>");
                    this.owner.commissionText.setText(odersInfo);
                    Spanned pointsInfo = Html.fromHtml("<font color=#828282>积分</font> <br><font color=#339999>" + doc.getElementsByTagName("points").item(i4).getFirstChild().getNodeValue() + "</font>");
                    this.owner.scoresText.setText(pointsInfo);
                    // colle "1" sets favFlag "1" and btn_star; any other value sets favFlag "0"
                    // and btn_staron.
                    if (!doc.getElementsByTagName("colle").item(i4).getFirstChild().getNodeValue().equals("1")) {
                        this.owner.favFlag = "0";
                        this.owner.loveIcon.setImageResource(R.drawable.btn_staron);
                    } else {
                        this.owner.favFlag = "1";
                        this.owner.loveIcon.setImageResource(R.drawable.btn_star);
                    }
                }
            } else if (this.mode == 1) {
                Document doc2 = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(str.getBytes())));
                NodeList list = doc2.getElementsByTagName("images");
                // Each images element becomes a map under key "one", the key ImagePagerAdapter
                // reads for each page.
                this.owner.titleList.clear();
                for (int i5 = 0; i5 < list.getLength(); i5++) {
                    HashMap<String, String> item = new HashMap<>();
                    item.put("one", doc2.getElementsByTagName("images").item(i5).getFirstChild().getNodeValue());
                    this.owner.titleList.add(item);
                }
                if (this.owner.titleList.size() != 0) {
                    // goodsCode holds the first image and is passed to the share call in
                    // ShareGoodsListener.
                    this.owner.goodsCode = this.owner.titleList.get(0).get("one");
                }
                // With more than one image, the title grid gets one fixed-width column per image
                // and stretch mode 0, which is no stretching. With exactly one image the grid is
                // hidden. With none, neither adapter is notified.
                if (this.owner.titleList.size() > 1) {
                    this.owner.titleGrid.setColumnWidth(DensityUtil.dpToPx(this.owner.getActivity(), 10.0f));
                    this.owner.titleGrid.setHorizontalSpacing(DensityUtil.dpToPx(this.owner.getActivity(), 20.0f));
                    this.owner.titleGrid.setStretchMode(0);
                    this.owner.titleGrid.setFocusable(true);
                    this.owner.titleGrid.setNumColumns(this.owner.titleList.size());
                    this.owner.imagePager.getAdapter().notifyDataSetChanged();
                    this.owner.titleAdapter.notifyDataSetChanged();
                } else if (this.owner.titleList.size() == 1) {
                    this.owner.titleGrid.setVisibility(View.GONE);
                    this.owner.imagePager.getAdapter().notifyDataSetChanged();
                }
            } else if (this.mode == 2) {
                JSONObject json = new JSONObject(str);
                // A status of "7" gives no toast; it is saved under the "status" preference
                // instead.
                if (!json.has("status") || !json.getString("status").equals("7")) {
                    if (json.getString("msg") != null) {
                        // Any msg containing this text counts as success, and a mode 3 request
                        // then refreshes the cart count.
                        if (json.getString("msg").contains("成功")) {
                            Toast.makeText(this.owner.getActivity(), "添加到购物车成功", Toast.LENGTH_SHORT).show();
                            this.owner.loadGoods("http://www.shop.example/shop/index.php?act=apps&op=cart_num&app_name=android", 3);
                        } else if (this.owner.getActivity() != null) {
                            Toast.makeText(this.owner.getActivity(), json.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    PrefsUtil.putString(this.owner.getActivity(), "status", "7");
                }
            } else if (this.mode == 3) {
                // An empty mode 3 body shows 0 instead of being parsed as JSON.
                if (str.equals("")) {
                    this.owner.cartNumText.setText("0");
                } else {
                    JSONObject json2 = new JSONObject(str);
                    this.owner.cartNumText.setText(json2.getString("cart_num"));
                }
            }
        } catch (Exception e) {
            // In mode 2, any exception, including a reply that is not JSON, shows the
            // stock-shortage toast; other modes only print the error.
            if (this.mode == 2 && this.owner.getActivity() != null) {
                Toast.makeText(this.owner.getActivity(), "抱歉,你购买的商品的库存不足", Toast.LENGTH_SHORT).show();
            }
            System.out.println("jjxxxe" + e.getMessage() + e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        if (this.owner.getActivity() != null) {
            Toast.makeText(this.owner.getActivity(), this.owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.mode == 0) {
            // The scroll to the top happens after every mode 0 request, whether it succeeded or
            // failed.
            this.owner.scrollView.scrollTo(0, 0);
        }
        this.owner.loadingBar.setVisibility(View.GONE);
    }
}
