/*
 * Shows a dialog holding a 300 by 300 QR code image built from the url argument. The arguments
 * Bundle must be set before the dialog is created, because both strings are read from it. A null
 * or empty url leaves the image view empty.
 */
package com.valdevik.yunmai.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.EncodeHintType;
import com.valdevik.webapp.R;

import java.util.Hashtable;

public class QrCodeDialogFragment extends android.support.v4.app.DialogFragment {
	Button closeButton;
	Button saveButton;
	private ImageView qrImage;
	String text = "";
	String url = "";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		text = getArguments().getString("text");
		url = getArguments().getString("url");
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.fragment_zing_view, null, false);
		qrImage = (ImageView) view.findViewById(R.id.iv_zing);
		encodeQrCode(qrImage, url);
		dialog.setContentView(view);
		
		return dialog;
	}
	
	private void encodeQrCode(ImageView image, String content) {
		try {
			com.google.zxing.qrcode.QRCodeWriter qrCodeWriter = new com.google.zxing.qrcode.QRCodeWriter();
			if (content != null && !"".equals(content) && content.length() >= 1) {
				qrCodeWriter.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
				Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				// The character-set hint makes the encoder write the text as UTF-8.
				com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300, hints);
				int[] codeData = new int[300 * 300];
				for (int y = 0; y < 300; y++) {
					for (int x = 0; x < 300; x++) {
						if (matrix.get(x, y)) {
							// Pixels are stored row by row, so point x 5, y 2 goes to index 2 *
							// 300 + 5 = 605. Set modules are opaque black and all others opaque
							// white.
							codeData[y * 300 + x] = 0xff000000;
						} else {
							codeData[y * 300 + x] = 0xffffffff;
						}
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
				// A stride of 300 matches the row width used when filling codeData.
				bitmap.setPixels(codeData, 0, 300, 0, 0, 300, 300);
				image.setImageBitmap(bitmap);
			}
		} catch (com.google.zxing.WriterException e) {
			// An encoding failure is only printed and leaves the image as it was.
			e.printStackTrace();
		}
	}
}
