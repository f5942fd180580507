/*
 * Handles responses to CommissionFragment.loadData and writes straight into that fragment's
 * fields. In mode 1 it appends XML-parsed rows and ends the pull-to-refresh animation. In any
 * other mode it reads the sums, available and frozen deposit values from the XML and shows them
 * along with their total. Errors are caught, and the adapter is notified after either branch, even
 * when parsing failed.
 */
package com.valdevik.yunmai.order;

import android.view.View;

import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.XmlResponseParser;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class CommissionLoadCallback extends HttpCallback {

	final CommissionFragment fragment;

	CommissionLoadCallback(CommissionFragment f1, int method) {
		fragment = f1;
		mode = method;
	}

	/**
	 * Copied from loadData's method argument: 1 means list rows, anything else means the balance
	 * summary.
	 */
	private final int mode;

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		try {
			// mode 1 appends list rows, any other mode reads the balance summary
			if (mode != 1) {
				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				Document dm = db
						.parse(new InputSource(new ByteArrayInputStream(content
								.getBytes())));
				// Each lookup takes the text of the first matching element. A missing or empty
				// element throws, so the remaining labels keep their old text.
				fragment.sums = Integer.valueOf(dm.getElementsByTagName("sums")
						.item(0).getFirstChild().getNodeValue().toString());
				fragment.availableMoneyView.setText("\uffe5"
						+ dm.getElementsByTagName("available_predeposit")
						.item(0).getFirstChild().getNodeValue().toString());
				fragment.moneyView.setText("\uffe5"
						+ dm.getElementsByTagName("freeze_predeposit").item(0)
						.getFirstChild().getNodeValue().toString());
				// "#####0.00" always prints two decimals and at least one integer digit: available
				// 12.5 plus frozen 3 shows as 15.50.
				DecimalFormat df = new DecimalFormat("#####0.00");
				fragment.allMoneyView.setText("\uffe5"
						+ df.format(Double.valueOf(
								dm.getElementsByTagName("available_predeposit")
										.item(0).getFirstChild()
										.getNodeValue())
								.doubleValue()
								+ Double.valueOf(
										dm.getElementsByTagName(
												"freeze_predeposit").item(0)
												.getFirstChild().getNodeValue())
										.doubleValue()));

			} else {

				fragment.items.addAll(XmlResponseParser
						.parseTypeMoneyList(content));
				fragment.refreshView.onRefreshComplete();
				Thread.sleep(1000);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Only mode 1 comes from a pull gesture, so only it has a refresh animation to stop.
			if (mode == 1) {
				fragment.refreshView.onRefreshComplete();
			}
		}
		// Runs after both branches and after a caught error, so the list redraws with whatever
		// rows were added.
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		super.onFailure(t, strMsg);
		// Stops the refresh animation whatever the mode.
		fragment.refreshView.onRefreshComplete();

	}

	@Override
	public void onStart() {
		super.onStart();
		// The spinner is hidden when the request starts, not when it ends.
		fragment.progressBar.setVisibility(View.GONE);
	}
}
