/*
 * Lets the user pick a voucher for one order group from an XML document passed in the fragment
 * arguments. onCreateView reads the XML and a group index, and parseVouchers splits the document
 * into per-group voucher lists in groups and per-order summaries in orders. The chosen group's
 * vouchers are then copied into the adapter's list. Parsing is synchronous, so the progress bar is
 * hidden as soon as the list is filled, and VoucherPickItemClickListener later reads voucherItems
 * and index when a row is clicked.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.adapter.VoucherAdapter;
import com.umeng.socialize.controller.UMSocialService;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public
class VoucherPickerFragment extends NavigationFragment {
    /**
     * Rows shown by the list; the list is filled in place after being handed to VoucherAdapter,
     * followed by notifyDataSetChanged.
     */
    List<HashMap<String, String>> voucherItems;
    VoucherAdapter voucherAdapter;
    ListView voucherList;
    UMSocialService shareService;
    TextView titleView;
    String content = "";
    /**
     * Position in groups of the order whose vouchers are shown; it is also sent back to the caller
     * as nums.
     */
    int index = -1;
    ProgressBar progressBar;
    /**
     * Holds one entry per list element, with that element's vouchers under the key "one". It is
     * created once per instance, so a second parse appends after the first, and index still
     * selects from the first batch.
     */
    List<HashMap<String, List<HashMap<String, String>>>> groups =
            new ArrayList<HashMap<String, List<HashMap<String, String>>>>();
    ArrayList<HashMap<String, String>> orders = new ArrayList<HashMap<String, String>>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup o, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_voucher_list, null);
        voucherList = (ListView) rootView.findViewById(R.id.lv_list);
        voucherItems = new ArrayList<HashMap<String, String>>();
        progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_voucher_list_pb_view);
        titleView = (TextView) getActivity().findViewById(R.id.tv_main_title);
        voucherAdapter = new VoucherAdapter(getActivity(), voucherItems);
        voucherList.setAdapter(voucherAdapter);
        content = getArguments().getString("content");
        // getInt returns 0 when "num" is absent, so a missing index shows the first group.
        index = getArguments().getInt("num");
        parseVouchers(content);
        try {
            // An index that is negative or past the last group throws here; the exception is
            // printed and the list stays empty.
            voucherItems.addAll(groups.get(index).get("one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        voucherAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        voucherList.setOnItemClickListener(new VoucherPickItemClickListener(this));
        return rootView;
    }

    /**
     * Returns the order summaries and, as a side effect, appends one voucher group per list
     * element to groups. Any parse or lookup failure ends the walk inside the catch, and the
     * groups and orders added before it are kept.
     */
    public List<HashMap<String, String>> parseVouchers(String response) {

        Document doc;
        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;

        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(new ByteArrayInputStream(response
                    .getBytes())));
            NodeList vouchers = doc.getElementsByTagName("list");

            HashMap<String, String> map = null;

            int vouchersSize = vouchers.getLength();
            List<HashMap<String, String>> groupVouchers = new ArrayList<HashMap<String, String>>();
            double allprice = 0.0;
            // j is a running index across all list elements. Voucher fields are looked up among
            // all matching tags in the whole document, so the n-th voucher of the document is at
            // item(j), not at a position inside list i.
            int j = 0;
            for (int i = 0; i < vouchersSize; i++) {
                // Child-node count of the i-th list element, text nodes between tags included,
                // minus 3; a result of zero or less reads no voucher for this group. For example,
                // five child nodes give two vouchers.
                int childSize = doc.getElementsByTagName("list").item(i).getChildNodes().getLength() - 3;
                for (int k = 0; k < childSize; k++) {
                    if (doc.getElementsByTagName("list").item(i).getChildNodes().getLength() - 3 != 0) {
                        map = new HashMap<String, String>();
                        // getOwnerDocument returns doc itself, so this searches every voucher_id
                        // in the document; the list1 element at i only has to exist for the chain
                        // to succeed.
                        map.put("voucher_id",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_id")
                                        .item(j).getFirstChild().getNodeValue());
                        map.put("voucher_price",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_price")
                                        .item(j).getFirstChild().getNodeValue());
                        map.put("two",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_state")
                                        .item(j).getFirstChild().getNodeValue());
                        // Key "four" repeats voucher_price, while "two" holds voucher_state, "one"
                        // voucher_end_date, "there" voucher_limit and "five" store_name.
                        map.put("four",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_price")
                                        .item(j).getFirstChild().getNodeValue());
                        map.put("one",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_end_date")
                                        .item(j).getFirstChild().getNodeValue());
                        map.put("there",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("voucher_limit")
                                        .item(j).getFirstChild().getNodeValue());
                        map.put("five",
                                doc.getElementsByTagName("list1").item(i).getOwnerDocument()
                                        .getElementsByTagName("store_name")
                                        .item(j).getFirstChild().getNodeValue());
                    }
                    groupVouchers.add(map);
                    // k is below the same count here, so j advances once per voucher. Example: a
                    // first list yielding two vouchers uses j 0 and 1, and the next list starts at
                    // j 2.
                    if (k < doc.getElementsByTagName("list").item(i).getChildNodes().getLength() - 3) {
                        j++;
                    }
                }
                // The group is copied before groupVouchers is cleared; storing groupVouchers
                // itself would make every group share one list, which the clear empties.
                List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
                items.addAll(groupVouchers);
                HashMap<String, List<HashMap<String, String>>> groupMap = new HashMap<String, List<HashMap<String, String>>>();
                groupMap.put("one", items);
                groups.add(groupMap);
                groupVouchers.clear();
                HashMap<String, String> order = new HashMap<String, String>();
                // Order fields use item(i), which means one order_amount, orders_id and order_sn
                // per list element in document order; allprice is a running sum of the
                // order_amount values.
                allprice += Double.valueOf(doc.getElementsByTagName("list").item(i).getOwnerDocument()
                        .getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue());
                // Only the last order map gets the grand total and the raw XML. Example: amounts
                // 10.5 and 20 give all_price "30.5" on the second map and no all_price on the
                // first.
                if (i == vouchersSize - 1) {
                    order.put("all_price", String.valueOf(allprice));
                    order.put("content",response);
                }
                order.put("order_id", doc.getElementsByTagName("list").item(i).getOwnerDocument()
                        .getElementsByTagName("orders_id").item(i).getFirstChild().getNodeValue());
                order.put("order_amount", doc.getElementsByTagName("list").item(i).getOwnerDocument()
                        .getElementsByTagName("order_amount").item(i).getFirstChild().getNodeValue());
                order.put("order_sn", doc.getElementsByTagName("list").item(i).getOwnerDocument()
                        .getElementsByTagName("order_sn").item(i).getFirstChild().getNodeValue());
                orders.add(order);
            }
        } catch (Exception e1) {
            e1.printStackTrace();

        }
        return orders;
    }
}
