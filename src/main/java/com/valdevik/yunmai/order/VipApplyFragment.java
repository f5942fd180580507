/*
 * Collects a VIP application made of six text fields, an identity image and an optional fans
 * image. Images arrive as file paths through onActivityResult. Pressing the agent button passes
 * control through ApplyClickListener to UploadTask, which shrinks each image with
 * decodeSampledBitmap and writes it with saveBitmap into a hidden folder on external storage.
 * UploadTask then messages uiHandler, whose ApplyHandler calls submitApply; that builds a
 * multipart request from the text fields and saved files, and ApplyCallback reports the result.
 */
package com.valdevik.yunmai.order;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore.MediaColumns;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VipApplyFragment extends NavigationFragment {

	private EditText weiboInput;
	private EditText nameInput;
	private EditText fansInput;
	private EditText managerInput;
	private EditText contactInput;
	private EditText idInput;
	private String cachedPath = null;
	private final String userUrl = "http://mall.example/ecshop/user.php";

	private Button agentButton;
	TextView picView;
	TextView certView;
	ImageView picImage;
	ImageView certImage;
	/**
	 * Set from the picker result for request code 1; ApplyClickListener will not start while it is
	 * null.
	 */
	String identifyImagePath;
	/**
	 * Set for request code 2 and optional: when it is null, no second image is saved or sent.
	 */
	String fansImagePath;
	/**
	 * Shown on the click and hidden on each early exit and by ApplyCallback.onFinish.
	 */
	ProgressBar progressBar;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs the
	 * fragment, and UploadTask's message is handled on that thread.
	 */
	Handler uiHandler = new ApplyHandler(this);

	public VipApplyFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_requst_vip, null);
		progressBar = (ProgressBar) root.findViewById(R.id.pb_view);
		progressBar.setVisibility(View.GONE);
		idInput = (EditText) root.findViewById(R.id.ed_ide);
		nameInput = (EditText) root.findViewById(R.id.ed_name);
		weiboInput = (EditText) root.findViewById(R.id.ed_weibo);
		nameInput = (EditText) root.findViewById(R.id.ed_name);
		fansInput = (EditText) root.findViewById(R.id.ed_fans);
		contactInput = (EditText) root.findViewById(R.id.ed_concat);
		managerInput = (EditText) root.findViewById(R.id.ed_manager);
		// Prefills the name field with the stored member_name value.
		nameInput.setText(PrefsUtil.getString(getActivity(), "member_name"));
		picView = (TextView) root.findViewById(R.id.tv_pic);
		certView = (TextView) root.findViewById(R.id.tv_zheng_ming);
		picImage = (ImageView) root.findViewById(R.id.iv_pic);
		certImage = (ImageView) root.findViewById(R.id.iv_zheng_ming);
		picView.setOnClickListener(new PicClickListener(this));
		certView.setOnClickListener(new CertClickListener(this));

		agentButton = (Button) root.findViewById(R.id.btn_agent);

		// vip_status "0" and "1" disable the button with a status text; "2" changes the text but
		// leaves the button enabled; any other value keeps the layout's text. The listener is
		// attached in every case, but a disabled button delivers no clicks.
		if (PrefsUtil.getString(getActivity(), "vip_status").equals("0")) {
			agentButton.setText("待审核");
			agentButton.setEnabled(false);

		} else if (PrefsUtil.getString(getActivity(), "vip_status").equals("1")) {
			agentButton.setText("恭喜你已经是vip");

			agentButton.setEnabled(false);

		} else if (PrefsUtil.getString(getActivity(), "vip_status").equals("2")) {
			agentButton.setText("已经通过");
			
		}
		agentButton.setOnClickListener(new ApplyClickListener(this));
		return root;
	}

	/**
	 * 提交申请
	 */
	public void submitApply() {

		// All six fields must be non-empty; whitespace counts as content, so "  " passes.
		if (weiboInput.getText().toString().length() > 0
				&& nameInput.getText().toString().length() > 0
				&& fansInput.getText().toString().length() > 0
				&& contactInput.getText().toString().length() > 0
				&& managerInput.getText().toString().length() > 0
				&& idInput.getText().toString().length() > 0) {
			RequestParams params = new RequestParams();
			params.put("weixin", weiboInput.getText().toString());
			params.put("shop_name", nameInput.getText().toString());
			params.put("fans", fansInput.getText().toString());
			params.put("linkman", managerInput.getText().toString());
			params.put("contact", contactInput.getText().toString());
			params.put("identify", idInput.getText().toString());
			if (identifyImagePath != null) {
				// These are the files UploadTask wrote under the same names; its message is sent
				// only after those save attempts, which keeps the write before this read.
				try {
					params.put("identify_img", new File(
							Environment.getExternalStorageDirectory().getPath()
									+ "/.img_interim/one.jpg"));
					if (fansImagePath != null) {
						params.put("fans_img", new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/.img_interim/two.jpg"));
					}
				} catch (FileNotFoundException e) {
					// If put reports a missing file, the user is asked to pick again and no
					// request is sent.
					e.printStackTrace();
					Toast.makeText(getActivity(), "图片读取失败，请重新选择", Toast.LENGTH_SHORT).show();
					progressBar.setVisibility(View.GONE);
					return;
				}
			} else {
				// Without an identity image the field is sent empty rather than left out.
				params.put("identify_img", "");
			}

			ShopApi.requestMulti(
					getActivity(),
					"https://www.shop.example/microshop/index.php?act=seller_center&op=save_vip_apply&app_name=android",
					params, new ApplyCallback(this));

		} else {
			Toast.makeText(getActivity(), "请完善好信息在提交", Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG named bitName in the .img_interim folder under
	 * external storage, replacing any earlier file of that name. It returns the file, or null if
	 * creating or writing it throws an IOException. mkdir creates only that last folder level.
	 */
	public File saveBitmap(String bitName, Bitmap mBitmap) {
		File dir = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/.img_interim/");
		if (!dir.exists()) {
			dir.mkdir();
		}
		File f = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/.img_interim/" + bitName);
		try {
			f.createNewFile();
			FileOutputStream fOut = new FileOutputStream(f);
			try {
				mBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100,
						fOut);
				fOut.flush();
			} finally {
				// Closing in finally releases the stream even when compress or flush throws.
				fOut.close();
			}
		} catch (IOException e) {
			f = null;
			e.printStackTrace();
		}
		return f;
	}

	/* 压缩Bitmap到指定字节范围 */
	private Bitmap compressBitmap(Bitmap bm) {
		// Re-encodes as JPEG, lowering quality in steps of ten until the encoded bytes fit about
		// 100 KB, then decodes them back into a bitmap. The size test uses whole kilobytes, so the
		// loop stops once fewer than 103424 bytes remain. Qualities tried are 100, 100, 90 and on
		// down to 0; after 0 the quality becomes -10 and the loop ends even if the image is still
		// larger.
		int quality = 100;
		Bitmap bitmap = null;
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
		while (bStream.toByteArray().length / 1024 > 100 && quality >= 0) {
			bStream.reset();
			bm.compress(Bitmap.CompressFormat.JPEG, quality, bStream);
			quality -= 10;
		}
		return bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
				bStream.toByteArray()), null, null);
	}

	/* 计算显示多少倍的缩小比例的bitmap */
	public static float calculateSampleSize(BitmapFactory.Options options, float reqWidth,
			float reqHeight) {
		// Returns 1 when the image fits both bounds. Otherwise it rounds each dimension's ratio to
		// its bound and takes the smaller: a 4000x3000 image against 1080x1920 gives a width ratio
		// of round(3.70)=4 and a height ratio of round(1.56)=2, so the result is 2. One side far
		// below its bound can round to 0, as width 500 against 1080 does, and 0 is then returned.
		final float outHeight = options.outHeight;
		final float outWidth = options.outWidth;
		float sampleSize = 1;

		if (outHeight > reqHeight || outWidth > reqWidth) {
			final float heightRatio = Math.round(outHeight / (float) reqHeight);
			final float widthRatio = Math.round(outWidth / (float) reqWidth);

			// Choose the smallest ratio as sampleSize value.
			sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		}
		return sampleSize;
	}

	public Bitmap decodeSampledBitmap(String url) {
		// 首先读取DisplayMetrics
		DisplayMetrics dm = new DisplayMetrics();
		Display display = ((WindowManager) getActivity().getSystemService(
				getActivity().WINDOW_SERVICE)).getDefaultDisplay();
		final float defaultDensity = ((float) getActivity().getResources().getDisplayMetrics().density);
		// 读取屏幕高宽
		final float deviceWidth = (float) display.getWidth();
		final float deviceHeight = (float) display.getHeight();
		BitmapFactory.Options options = new BitmapFactory.Options();

		/* 先只读取图片尺寸 */
		options.inJustDecodeBounds = true;
		// Returns null in bounds-only mode; only the sizes written into options are used.
		Bitmap rtnBitmap = BitmapFactory.decodeFile(url, options);
		int yourSelectedSize = (int) calculateSampleSize(options, deviceWidth,
				deviceHeight);
		options.inSampleSize = yourSelectedSize;
		options.inJustDecodeBounds = false;
		// If the file cannot be decoded this is null and compressBitmap throws; UploadTask catches
		// that.
		rtnBitmap = BitmapFactory.decodeFile(url, options);
		rtnBitmap = compressBitmap(rtnBitmap);
		return rtnBitmap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 stores the picked image's file path as the identity image and previews it
		// in picImage; code 2 does the same for the fans image in certImage. Any other code, or a
		// result other than RESULT_OK, changes nothing.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				Uri selectedImage = data.getData();
				// The MediaStore DATA column holds the file's path on disk, which the decoder
				// needs instead of the content Uri.
				String[] filePathColumn = { MediaColumns.DATA };
				Cursor cursor = getActivity().getContentResolver()
						.query(selectedImage, filePathColumn, null, null, null);

				try {
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					identifyImagePath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
				// The image loader takes a URI string, so the plain path gets the file scheme
				// prefix.
				ImageLoader.getInstance().displayImage(
						"file://" + identifyImagePath,
						picImage);
				break;
			default:
				break;

			}
			break;
		case 2:
			switch (resultCode) {
			case Activity.RESULT_OK:
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaColumns.DATA };
				Cursor cursor = getActivity().getContentResolver()
						.query(selectedImage, filePathColumn, null, null, null);
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					fansImagePath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
				ImageLoader.getInstance().displayImage(
						"file://" + fansImagePath,
						certImage);

				break;
			default:
				break;

			}

		default:
			break;
		}
	}

}
