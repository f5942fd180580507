/*
 * Parses the withdraw info XML for WithdrawFragment. It sets the available and frozen labels and
 * their two-decimal total, then replaces every row after the placeholder with the parsed deposit
 * log entries. Errors are only printed, and the adapter is notified either way. onFailure and
 * onStart add nothing to the base class.
 */
package com.valdevik.yunmai.order;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class WithdrawInfoCallback extends HttpCallback {
	final WithdrawFragment fragment;

	WithdrawInfoCallback(WithdrawFragment f1) {
		fragment = f1;
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document dm = db.parse(new InputSource(new ByteArrayInputStream(
					content.getBytes())));
			fragment.availableMoneyView.setText("\uffe5"
					+ dm.getElementsByTagName("available_predeposit").item(0)
							.getFirstChild().getNodeValue().toString());
			fragment.moneyView.setText("\uffe5"
					+ dm.getElementsByTagName("freeze_predeposit").item(0)
							.getFirstChild().getNodeValue().toString());
			DecimalFormat df = new DecimalFormat("#####0.00");
			// Same "#####0.00" format as the commission screen: available 100 plus frozen 0.5
			// shows as 100.50.
			fragment.allMoneyView.setText("\uffe5"
					+ df.format(Double.valueOf(dm.getElementsByTagName("available_predeposit")
							.item(0).getFirstChild().getNodeValue())
							+ Double.valueOf(dm.getElementsByTagName("freeze_predeposit")
									.item(0).getFirstChild().getNodeValue())));

			// Removes rows 1 to the end, keeping the placeholder at 0, so a reload replaces rows
			// rather than doubling them. This needs items to hold at least the placeholder. If
			// parsing then throws, only the placeholder is left.
			fragment.items.subList(1, fragment.items.size()).clear();
			fragment.items.addAll(XmlResponseParser.parsePdcLogList(content));
		} catch (Exception e) {
			e.printStackTrace();
		}

		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
