/*
 * Collects a refund request for an order. onCreateDialog reads the goods id, freight, total, goods
 * count and order id from the arguments, and initViews fills the amount fields and routes all four
 * buttons to onClick. Picking an image goes through the gallery, and onActivityResult stores the
 * file path. The query button validates the amount and the reason. ImageSaveThread then scales,
 * compresses and writes the image to a fixed temporary file off the main thread, and posts a
 * message to SubmitRefundHandler, which builds and sends the request. SubmitRefundCallback handles
 * the reply.
 */
package com.valdevik.yunmai.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 *未发货退款
 * 
 */
public class RefundDialog extends DialogFragment implements View.OnClickListener {
	/**
	 * Set only by the one-argument constructor. SubmitRefundCallback hides it on success;
	 * onCreateDialog uses its own local view instead.
	 */
	private View rootView;
	private TextView totalPriceText = null;
	private TextView refundPriceText = null;
	private EditText refundAmountEdit = null;
	private EditText reasonEdit = null;
	private ImageView imageView = null;
	private Button closeButton = null;

	private Button queryButton = null;
	private Button uploadButton = null;
	private Button cancelButton = null;
	private String totalPrice = null;
	private String freightPrice = null;
	private ProgressBar progressBar;
	/**
	 * Request code for the gallery pick, matched again in onActivityResult.
	 */
	private static final int PICK_IMAGE_REQUEST = 0;
	/**
	 * Stays null until an image is picked. While it is null, no file is written and
	 * SubmitRefundHandler attaches no image.
	 */
	String imagePath;
	String orderId = null;
	/**
	 * refundAmount and buyerMessage are set in onClick just before the worker thread starts, and
	 * read later by SubmitRefundHandler.
	 */
	String refundAmount = null;
	String buyerMessage = null;
	/**
	 * When goodsId is empty or null, SubmitRefundHandler sends a whole-order refund; otherwise it
	 * sends a per-goods refund with goodsNum.
	 */
	String goodsId = "";
	String goodsNum = "";

	ShareTarget orderActionListener;
	int orderPosition;

	@SuppressLint("ValidFragment")
	public RefundDialog(View rootView) {
		this.rootView = rootView;
	}

	public RefundDialog() {

	}

	@SuppressLint("InflateParams")
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog me = new Dialog(getActivity(), R.style.DialogStyle);
		// The goods count is read under the key "three".
		goodsId = getArguments().getString(
				"goods_id");
		freightPrice = getArguments().getString("frePrice");
		totalPrice = getArguments().getString("totalPrice");
		goodsNum = getArguments().getString("three");
		orderId = getArguments().getString("orderId");
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		View rootView = layoutInflater.inflate(R.layout.fragment_refund,
				null, false);
		initViews(rootView);
		me.setContentView(rootView);
		return me;
	}

	/**
	 * 初始化界面
	 * 
	 * @param rootView
	 */
	private void initViews(View rootView) {
		totalPriceText = (TextView) rootView
				.findViewById(R.id.fragment_refund_tv_ordermenoy);
		// For example, a total of "100.00" and freight of "10.00" display as 100.00元（含10.00元运费）.
		totalPriceText.setText(totalPrice + "元" + "（" + "含" + freightPrice
				+ "元运费" + "）");
		refundPriceText = (TextView) rootView
				.findViewById(R.id.fragment_refund_tv_refundmenoy);
		refundPriceText.setText(totalPrice + "元");
		refundAmountEdit = (EditText) rootView
				.findViewById(R.id.fragment_refund_ed_refundmenoy);
		// The watcher is attached before setText, so the prefilled total also passes through its
		// formatting.
		watchPrice(refundAmountEdit);
		refundAmountEdit.setText(totalPrice);
		reasonEdit = (EditText) rootView
				.findViewById(R.id.fragment_refund_ed_refundreason);
		imageView = (ImageView) rootView.findViewById(R.id.fragment_refund_iv_showpic);
		progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_refund_pb_waitting);
		progressBar.setVisibility(View.GONE);
		uploadButton = (Button) rootView.findViewById(R.id.fragment_refund_btn_uploadpic);
		uploadButton.setOnClickListener(this);
		queryButton = (Button) rootView.findViewById(R.id.fragment_refund_btn_query);
		queryButton.setOnClickListener(this);
		closeButton = (Button) rootView.findViewById(R.id.fragment_refund_btn_close);
		closeButton.setOnClickListener(this);
		cancelButton = (Button) rootView.findViewById(R.id.fragment_refund_btn_cancel);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The close button and the cancel button both just dismiss the dialog.
		switch (v.getId()) {
			case R.id.fragment_refund_btn_close:
				dismiss();
				break;
			case R.id.fragment_refund_btn_uploadpic:
				Intent intent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// startActivityForResult is called on the fragment, so the result comes back to
				// this fragment's onActivityResult.
				startActivityForResult(intent, PICK_IMAGE_REQUEST);
				break;
			case R.id.fragment_refund_btn_query:
				refundAmount = refundAmountEdit.getText().toString();
				if (refundAmount == null || refundAmount.equals("")) {
					Toast.makeText(getActivity(), "请输入退款金额", Toast.LENGTH_LONG)
							.show();
					return;
				}
				buyerMessage = reasonEdit.getText().toString();
				if (buyerMessage == null || buyerMessage.equals("")) {
					Toast.makeText(getActivity(), "请输入退款原因", Toast.LENGTH_LONG)
							.show();
					return;
				}
				// An amount equal to the total passes. With a total of 100, an amount of 100.5 is
				// rejected.
				if (!(Float.valueOf(totalPrice) >= Float.valueOf(refundAmount))) {
					Toast.makeText(getActivity(), "输入金额不能大于可退金额", Toast.LENGTH_LONG)
							.show();
					return;
				}
				// The progress bar stays visible until SubmitRefundCallback.onFinish hides it, or
				// until the handler's file-read failure hides it.
				progressBar.setVisibility(View.VISIBLE);
				// Decoding and compressing the image can be slow, so this work runs on a separate
				// thread rather than in the click handler.
				ImageSaveThread imageThread = new ImageSaveThread();
				imageThread.start();
				break;
			case R.id.fragment_refund_btn_cancel:
				dismiss();
				break;
		}

	}

	/** 后台压缩保存所选图片，完成后通知handler提交 */
	private class ImageSaveThread extends Thread {
		@Override
		public void run() {
			// Any exception from loading or saving is only logged. The message is still sent, so
			// the request goes out either way.
			super.run();
			try {
				if (imagePath != null) {
					saveBitmap("three.jpg", loadBitmap(imagePath));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message carries no data; the handler reads everything it needs from the dialog's
			// fields.
			handler.sendMessage(handler.obtainMessage());
		}
	}

	/**
	 * SubmitRefundHandler uses the default Handler constructor, so it binds to the Looper of the
	 * thread that constructs this dialog, and handleMessage runs there rather than on the worker.
	 */
	private Handler handler = new SubmitRefundHandler(this);

	/**
	 * Re-encodes the bitmap as JPEG and steps the quality down by 10 while the result is over 100
	 * KB by integer division, meaning at least 101 × 1024 bytes. For example, a 300 KB first
	 * encode repeats at 100, then at 90, 80 and so on until it fits or quality 0 has been tried.
	 * It then decodes the bytes back into a new Bitmap, and saveBitmap re-encodes that at quality
	 * 100.
	 */
	private Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while ((baos.toByteArray()).length / 1024 > 100 && options >= 0) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}

	/**
	 * 把图片保存到临时目录
	 *
	 * @param imageName
	 *            文件名
	 * @param bitmap
	 *            压缩后的Bitmap对象
	 * @return
	 */
	public File saveBitmap(String imageName, Bitmap bitmap) {
		// mkdir creates only the last directory level, directly under the external storage root.
		String folderPath = Environment.getExternalStorageDirectory()
				.getPath() + "/.img_interim/";
		File file = new File(folderPath);
		if (!file.exists()) {
			file.mkdir();
		}
		String storePath = Environment.getExternalStorageDirectory()
				.getPath() + "/.img_interim/" + imageName;
		// The same name is used on every submit, so each save overwrites the previous temporary
		// image.
		File imageFile = new File(storePath);
		FileOutputStream fos = null;
		try {
			imageFile.createNewFile();
			fos = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			// On an IOException the method returns null. The finally block closes the stream again
			// when the write got that far.
			imageFile = null;
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return imageFile;
	}

	/**
	 * Returns 1 when the image fits within the requested size. For example, a 4000 × 3000 image
	 * against a 1080 × 1920 screen gives a width ratio of round(4000 / 1080) = 4 and a height
	 * ratio of round(3000 / 1920) = 2, so the result is 2. The caller casts the result to int.
	 */
	public static float calculateInSampleSize(BitmapFactory.Options options,
                                              float reqWidth, float reqHeight) {
		// Raw height and width of image
		final float height = options.outHeight;
		final float width = options.outWidth;
		float inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final float heightRatio = Math.round(height / reqHeight);
			final float widthRatio = Math.round(width / reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 读取SD卡中的图片
	 * 
	 * @param pathString
	 * @return
	 */
	public Bitmap loadBitmap(String pathString) {
		Bitmap bitmap = null;
		// Width and height of device
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		final float scale = getActivity()
				.getResources()
				.getDisplayMetrics().density;
		final float Width = display.getWidth();
		final float Height = display.getHeight();

		// Get bitmap info, but notice that bitmap is null now
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inJustDecodeBounds = true;
		// With inJustDecodeBounds set to true, decodeFile returns no pixels and only fills
		// outWidth and outHeight.
		BitmapFactory.decodeFile(pathString, bitmapOptions);

		int inSampleSize = (int) calculateInSampleSize(bitmapOptions, Width,
				Height);
		// BitmapFactory rounds inSampleSize down to a power of two, so a value of 3 decodes like
		// 2.
		bitmapOptions.inSampleSize = inSampleSize;
		// 这里一定要将其设置回false，因为之前我们将其设置成了true
		bitmapOptions.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(pathString, bitmapOptions);
		bitmap = compressBitmap(bitmap);
		return bitmap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the picker is closed without a choice, which leaves imagePath
		// unchanged.
		if (requestCode == PICK_IMAGE_REQUEST && data != null) {

			Uri uri = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Resolves the content Uri into a file path through the MediaStore DATA column,
			// because the later decode and upload work on file paths.
			Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			imagePath = cursor.getString(columnIndex);
			ImageLoader.getInstance().displayImage("file://" + imagePath, imageView);
			cursor.close();
		}
	}

	/**
	 * A non-static inner class, so it can use this dialog's getActivity, dismiss and progressBar.
	 * Only a msg containing 成功 counts as success; any other msg or a parse error shows 提交失败.
	 */
	class SubmitRefundCallback extends HttpCallback {
		@Override
		public void onSuccess(String result) {
			super.onSuccess(result);
			try {
				JSONObject responseObject = new JSONObject(result);
				String status = responseObject.getString("msg");
				if (status.contains("成功")) {
					if (getActivity() != null) {
						// rootView is non-null only when the dialog was built with the
						// one-argument constructor.
						if (rootView != null) {
							rootView.setVisibility(View.GONE);
						}
						dismiss();
						Toast.makeText(getActivity(),
								"提交成功", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (getActivity() != null) {
						Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT)
								.show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void onFailure(Throwable t, String strMsg) {
			super.onFailure(t, strMsg);
			if (getActivity() != null) {
				String msg = getActivity().getResources()
						.getString(R.string.content_faile);
				Toast.makeText(getActivity(), msg,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFinish() {
			// Runs after either outcome, so the progress bar shown in onClick is always hidden
			// here.
			progressBar.setVisibility(View.GONE);
		}
	}

	private void watchPrice(EditText price) {
		TextWatcher mTextWatcher = new PriceTextWatcher(this, price);
		price.addTextChangedListener(mTextWatcher);
	}

	/**
	 * 把字符串中的unicode转义序列还原为字符
	 *
	 * @param inputString
	 * @return
	 */
	public String decodeUnicode(String inputString) {
		StringBuilder sb = new StringBuilder();
		int start = 0;
		while (true) {
			int index = inputString.indexOf("\\u", start);
			if (index == -1) {
				sb.append(inputString.substring(start));
				return sb.toString();
			}
			sb.append(inputString.substring(start, index));
			if (index + 5 < inputString.length()) {
				start = index + 6;
				sb.append((char) Integer.parseInt(inputString.substring(index + 2, index + 6), 16));
			} else {
				sb.append(inputString.substring(index));
				return sb.toString();
			}
		}
	}
}
