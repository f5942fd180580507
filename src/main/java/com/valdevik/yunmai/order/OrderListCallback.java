/*
 * Parses an order-list XML response into the rows shown by OrderListFragment's OrderListView. Each
 * "list" element is one order. Its goods are read from per-field tags such as goods_price and
 * goods_num through a running document-wide index, one map per goods item. The maps are collected
 * in fragment.currentList, then copied into fragment.contentList under key "one" after the order's
 * last item, which also carries the computed totals. Finally the url picks the tab index given to
 * setOrders, and onFinish hides the footer and spinner and ends the pull-to-refresh.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import com.valdevik.yunmai.net.HttpCallback;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Each instance serves one request, but contentList and currentList belong to the fragment, so
 * results from several requests pile up until the fragment clears them.
 */
class OrderListCallback extends HttpCallback {
    final OrderListFragment fragment;
    private final int requestType;
    private final String url;
    /**
     * canEmpty is only passed on to setOrders; the fragment sets it true for a first or reloaded
     * page and false when loading more.
     */
    private final boolean canEmpty;

    OrderListCallback(OrderListFragment fragment, int requestType, String url, boolean canEmpty) {
        this.fragment = fragment;
        this.requestType = requestType;
        this.url = url;
        this.canEmpty = canEmpty;
    }

    /**
     * Counts element children only. A list element holding two goods elements separated by
     * newlines gives 2, not the 5 child nodes it has.
     */
    private static int elementCount(Node node) {
        int count = 0;
        NodeList children = node.getChildNodes();
        for (int n = 0; n < children.getLength(); n++) {
            if (children.item(n).getNodeType() == Node.ELEMENT_NODE) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            // Only requestType 1 is parsed; any other value leaves the lists unchanged.
            if (requestType == 1) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Do not expand entity references from the response
                factory.setExpandEntityReferences(false);
                // A malformed response throws here and is caught below, so nothing is added for
                // this request.
                Document dom = factory
                        .newDocumentBuilder()
                        .parse(new InputSource(
                                new ByteArrayInputStream(content
                                        .getBytes())));
                // 找到文档中所有标签为“list”的集合
                NodeList nodes1 = dom.getElementsByTagName("list");
                // j is a goods index across the whole document. Each "list" element is an order
                // with one child per goods item, and that order's goods sit at consecutive
                // positions in every per-field tag list. Starting at -1, the first increment gives
                // 0. The child count covers element children only, so whitespace text nodes
                // between elements are not counted.
                int j = -1;
                // Each pass handles one order; foot, promption_info and price start again at zero
                // so totals are never mixed across orders.
                for (int i = 0; i < nodes1.getLength(); i++) {
                    double foot = 0;
                    double promption_info = 0;
                    HashMap<String, String> lselcet = new HashMap<String, String>();
                    // Moves j to this order's first goods item. For an order of 3 items that
                    // starts at 0, the inner loop moves j to 2, and this step then gives 3 for the
                    // next order. An order with no element children still uses up one index.
                    j++;
                    double price = 0.00;
                    int goodsCount = elementCount(nodes1.item(i));
                    for (int k = 0; k < goodsCount; k++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Adds price times quantity, e.g. goods_price 12.50 and goods_num 2 add
                        // 25.0. getElementsByTagName("lists").item(j).getOwnerDocument() returns
                        // dom itself, so every such chain reads
                        // dom.getElementsByTagName(field).item(j). A missing or empty tag throws
                        // and ends the whole parse in the catch.
                        price += Double.valueOf(dom
                                        .getElementsByTagName("lists")
                                        .item(j).getOwnerDocument()
                                        .getElementsByTagName("goods_price")
                                        .item(j).getFirstChild().getNodeValue())
                                * Double.valueOf(dom
                                        .getElementsByTagName("lists")
                                        .item(j).getOwnerDocument()
                                        .getElementsByTagName("goods_num")
                                        .item(j).getFirstChild().getNodeValue());
                        // The fee lookup is skipped entirely when the text shipping_fee appears
                        // nowhere in the response.
                        if (content.indexOf("shipping_fee") != -1) {
                            if (dom.getElementsByTagName("lists")
                                    .item(j).getOwnerDocument()
                                    .getElementsByTagName("shipping_fee")
                                    .item(j).getFirstChild() != null) {
                                // The order's shipping fee is the largest fee among its items, not
                                // their sum; e.g. fees 5 and 8 give 8.
                                if (Double.valueOf(dom
                                                .getElementsByTagName("lists")
                                                .item(j).getOwnerDocument()
                                                .getElementsByTagName("shipping_fee")
                                                .item(j).getFirstChild()
                                                .getNodeValue()) > foot) {
                                    foot = Double
                                            .valueOf(dom
                                                    .getElementsByTagName(
                                                            "lists")
                                                    .item(j).getOwnerDocument()
                                                    .getElementsByTagName(
                                                            "shipping_fee")
                                                    .item(j).getFirstChild()
                                                    .getNodeValue());
                                }
                            }
                        }
                        map.put("order_state", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("order_state").item(j)
                                .getFirstChild().getNodeValue());
                        map.put("evaluation_state", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("evaluation_state")
                                .item(j).getFirstChild().getNodeValue());
                        // The goods_id key is filled from the rec_id tag.
                        map.put("goods_id", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("rec_id").item(j)
                                .getFirstChild().getNodeValue());
                        if (dom.getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("promotion_info")
                                .item(j).getFirstChild() != null) {
                            // Keeps only the text after the first "减". When the character is
                            // absent, indexOf gives -1 and +1 turns it into 0, so the whole text
                            // is kept.
                            map.put(
                                    "promotion_info",
                                    dom.getElementsByTagName("lists")
                                            .item(j)
                                            .getOwnerDocument()
                                            .getElementsByTagName(
                                                    "promotion_info")
                                            .item(j)
                                            .getFirstChild()
                                            .getNodeValue()
                                            .substring(
                                                    dom.getElementsByTagName(
                                                                    "lists")
                                                            .item(j)
                                                            .getOwnerDocument()
                                                            .getElementsByTagName(
                                                                    "promotion_info")
                                                            .item(j)
                                                            .getFirstChild()
                                                            .getNodeValue()
                                                            .indexOf(
                                                                    "减") + 1));
                            // Each item that has a promotion overwrites promption_info, so the
                            // order total subtracts the amount from the last such item, not a sum.
                            // Text that is not a number throws here.
                            promption_info = Double.valueOf(
                                dom.getElementsByTagName("lists")
												.item(j).getOwnerDocument()
												.getElementsByTagName("promotion_info")
												.item(j).getFirstChild()
												.getNodeValue()
												.substring(
														dom.getElementsByTagName("lists")
																.item(j).getOwnerDocument()
																.getElementsByTagName("promotion_info")
																.item(j).getFirstChild()
																.getNodeValue()
																.indexOf("减") + 1));

                        } else {
                            // Items without promotion text store "0" but leave promption_info as
                            // it was.
                            map.put("promotion_info", "0");
                        }
                        map.put("one", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("goods_name").item(j)
                                .getFirstChild().getNodeValue());
                        map.put("two", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("goods_price").item(j)
                                .getFirstChild().getNodeValue());

                        map.put("three", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("goods_num").item(j)
                                .getFirstChild().getNodeValue());

                        // This null check looks up goods_image on dom directly, which reaches the
                        // same node as the other chains. Items without an image get no "five" key.
                        if (dom.getElementsByTagName("goods_image")
                                .item(j).getFirstChild() != null) {
                            map.put("five",
                                    dom.getElementsByTagName("lists")
                                            .item(j).getOwnerDocument()
                                            .getElementsByTagName("goods_image")
                                            .item(j).getFirstChild()
                                            .getNodeValue());
                        }

                        map.put("four", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("goods_pay_price")
                                .item(j).getFirstChild().getNodeValue());


                        // Key "six" is left out when store_name has no text.
                        if (dom.getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("store_name").item(j)
                                .getFirstChild() != null) {
                            map.put("six",
                                    dom.getElementsByTagName("lists")
                                            .item(j).getOwnerDocument()
                                            .getElementsByTagName("store_name")
                                            .item(j).getFirstChild()
                                            .getNodeValue());
                        }
                        map.put("order_id", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("order_id").item(j)
                                .getFirstChild().getNodeValue());
                        map.put("seven", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("state_desc").item(j)
                                .getFirstChild().getNodeValue());

                        map.put("eleven", dom.getElementsByTagName("lists")
                                .item(j).getOwnerDocument()
                                .getElementsByTagName("order_sn").item(j)
                                .getFirstChild().getNodeValue());

                        map.put("pay_sn", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("pay_sn").item(j)
                                .getFirstChild().getNodeValue());
                        map.put("ten", dom
                                .getElementsByTagName("lists").item(j)
                                .getOwnerDocument()
                                .getElementsByTagName("store_id").item(j)
                                .getFirstChild().getNodeValue());
                        // Totals are written only on the order's last item. E.g. price 25.00,
                        // largest fee 8 and promotion 5 give night "28.00", yunfei "8.00" and
                        // eight "25.00"; the pattern always prints two decimals.
                        if (k == goodsCount - 1) {
                            DecimalFormat df = new DecimalFormat("#####0.00");
                            map.put(
                                    "night",
                                    String.valueOf(df.format(foot
                                            + price
                                            - promption_info))); // 实际支付金额
                            map.put("yunfei", String.valueOf(df.format(foot))); // 运费
                            map.put("eight", String.valueOf(df.format(price))); // 商品金额
                        }
                        fragment.currentList.add(map);
                        // j moves on here for every item except the last; the outer loop makes the
                        // step into the next order.
                        if (k < goodsCount - 1) {
                            j++;
                        }
                        // After the last item, the order's maps are copied into a new list, so
                        // clearing currentList does not empty what contentList now holds.
                        if (goodsCount == k + 1) {
                            List<HashMap<String, String>> list_prom_goods = new ArrayList<HashMap<String, String>>();
                            list_prom_goods.addAll(fragment.currentList);
                            HashMap<String, List<HashMap<String, String>>> aMap_prom_goods = new HashMap<String, List<HashMap<String, String>>>();
                            aMap_prom_goods.put("one", list_prom_goods);
                            fragment.contentList.add(aMap_prom_goods);
                            fragment.currentList.clear();
                        }
                    }
                    // orderList gets one empty map per order, so its size counts the orders
                    // parsed.
                    HashMap<String, String> aPromotion = new HashMap<String, String>();
                    lselcet = aPromotion;
                    fragment.orderList.add(lselcet);
                }
                // The checks run in order: state_new gives tab 0, state_pay 1, state_send 2,
                // state_noeval 3, and any other url 1. The whole contentList is passed, including
                // orders from earlier pages.
                if (url.contains("state_new")) {
                    fragment.orderListView.setOrders(fragment.contentList, canEmpty, 0);
                } else if(url.contains("state_pay")){
                    fragment.orderListView.setOrders(fragment.contentList, canEmpty, 1);
                } else if(url.contains("state_send")){
                    fragment.orderListView.setOrders(fragment.contentList, canEmpty, 2);
                }else if(url.contains("state_noeval")){
                    fragment.orderListView.setOrders(fragment.contentList, canEmpty, 3);
                } else {
                    fragment.orderListView.setOrders(fragment.contentList, canEmpty, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hides the load-more footer and the spinner, and ends the refresh gesture so the list can
        // be pulled again.
        fragment.footerLayout.setVisibility(View.GONE);
        fragment.refreshScrollView.onRefreshComplete();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
