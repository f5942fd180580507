/*
 * Builds the agent application form and posts it as a multipart request. Listeners made in
 * onCreateView fill the fragment's package fields: the address callback sets the region values,
 * picker results with request codes 1 and 2 set imagePath and imagePath2, and the submit button
 * starts a worker thread. That thread scales and writes the images to fixed files under
 * .img_interim, then messages handler, which calls submitApply. submitApply attaches those files
 * by name, so they must be written first; AgentApplyCallback handles the reply.
 */
package com.valdevik.yunmai.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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

import com.valdevik.callback.ShareTarget;
import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AgentApplyFragment extends NavigationFragment {

	EditText nameEdit, phoneEdit, emailEdit, addressEdit, idEdit, reasonEdit, fileNameEdit;
	Button submitButton;
	TextView addressText, picText, certifyText;
	ProgressBar progressBar;
	ImageView picView, certifyView;
	/**
	 * Set by AddressSelectCallback. They start empty so that submitApply rejects a form whose
	 * address was never picked; only provinceId and street are checked.
	 */
	String areaId = "", provinceId = "", cityId = "", street = "";
	/**
	 * Paths of the two picked images, null until chosen; UploadClickListener requires imagePath,
	 * while imagePath2 is optional.
	 */
	String imagePath, imagePath2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_agent_detailed, null);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
		progressBar.setVisibility(View.GONE);
		nameEdit = (EditText) view.findViewById(R.id.ed_name);
		phoneEdit = (EditText) view.findViewById(R.id.ed_phone);
		emailEdit = (EditText) view.findViewById(R.id.ed_mailadd);
		addressEdit = (EditText) view.findViewById(R.id.ed_add);
		fileNameEdit = (EditText) view.findViewById(R.id.ed_ziliao);
		idEdit = (EditText) view.findViewById(R.id.ed_ide);
		reasonEdit = (EditText) view.findViewById(R.id.ed_agent);
		addressText = (TextView) view.findViewById(R.id.tv_address);
		picText = (TextView) view.findViewById(R.id.tv_pic);
		certifyText = (TextView) view.findViewById(R.id.tv_zheng_ming);
		picView = (ImageView) view.findViewById(R.id.iv_pic);
		certifyView = (ImageView) view.findViewById(R.id.iv_zheng_ming);

		ShareTarget calBack = new AddressSelectCallback(this);
		addressText.setOnClickListener(new AddressClickListener(this, calBack));
		picText.setOnClickListener(new PicClickListener(this));
		certifyText.setOnClickListener(new CertifyClickListener(this));
		submitButton = (Button) view.findViewById(R.id.btn_agent);
		submitButton.setOnClickListener(new UploadClickListener(this));

		return view;
	}

	/**
	 * A Handler made without a Looper binds to the looper of the thread constructing the fragment,
	 * so submitApply runs there rather than on the upload thread.
	 */
	Handler handler = new AgentApplyHandler(this);

	/**
	 * Requires non-empty province, street, name, email and id text; phone, address, reason and
	 * file name may be empty. Images are read from one.jpg and two.jpg as saveBitmap wrote them,
	 * not from imagePath.
	 */
	public void submitApply() {
		if (!provinceId.equals("") && !street.equals("") && !nameEdit.getText().toString().equals("") && !emailEdit.getText().toString().equals("") && !idEdit.getText().toString().equals("")) {
			RequestParams params = new RequestParams();
			params.put("news_id", "4");
			params.put("linkman", nameEdit.getText().toString());
			params.put("mobile", phoneEdit.getText().toString());
			params.put("email", emailEdit.getText().toString());
			params.put("address", addressEdit.getText().toString());
			params.put("reason", reasonEdit.getText().toString());
			params.put("certify", idEdit.getText().toString());
			params.put("street", street);
			params.put("province_id", provinceId);
			params.put("city_id", cityId);
			params.put("area_id", areaId);
			params.put("file_name", fileNameEdit.getText().toString());
			if (imagePath != null) {
				try {
					// A FileNotFoundException is only logged and the request still goes out,
					// without that file and the one after it.
					params.put("certify_img", new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/.img_interim/one.jpg"));
					if (imagePath2 != null) {
						params.put("files", new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/.img_interim/two.jpg"));
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				// With no first image, an empty image field is sent and the second image is
				// skipped even if picked.
				params.put("image", "");
			}
			ShopApi.requestMulti(this.getActivity(), "https://www.shop.example/microshop/index.php?act=seller_center&op=agent_apply_save&app_name=android", params, new AgentApplyCallback(this));
		} else {
			// No request is made here, so the progress bar shown by UploadClickListener is hidden.
			Toast.makeText(getActivity(), "请完善好信息在提交", Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}

	}

	/**
	 * Writes the bitmap as a quality-100 JPEG named fileName in .img_interim on external storage,
	 * overwriting any earlier content. Returns the file, or null on IOException.
	 */
	public File saveBitmap(String fileName, Bitmap bitmap) {
		File fild = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/.img_interim/");
		if (!fild.exists()) {
			fild.mkdir();
		}
		File file = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/.img_interim/" + fileName);
		try {
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// 把位图输出到指定的文件中
				bitmap.compress(CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			file = null;
			e.printStackTrace();
		}

		return file;
	}

	/**
	 * Re-encodes as JPEG, dropping quality by 10 from 100 while the result exceeds 100 KB, then
	 * decodes the last encoding. Integer division lets anything under 103,424 bytes count as 100.
	 * Example: 300 KB at 100 and 95 KB at 80 means tries at 100, 90 and 80; quality 0 is the last
	 * try.
	 */
	private Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.JPEG, 100, baos);
		int quality = 100;
		while (baos.toByteArray().length / 1024 > 100 && quality >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			// 重置baos即清空baos
			baos.reset();
			// 这里压缩quality%，把压缩后的数据存放到baos中
			bitmap.compress(CompressFormat.JPEG, quality, baos);
			// 每次都减少10
			quality -= 10;
		}

		// 把压缩后的数据baos存放到ByteArrayInputStream中
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// 把ByteArrayInputStream数据生成图片
		Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);

		return newBitmap;
	}

	/**
	 * options must hold outWidth and outHeight from a bounds-only decode. Example: a 4000-wide,
	 * 3000-high image against 1080×1920 gives min(round(1.56)=2, round(3.70)=4) = 2; a 1200×500
	 * image gives min(0, 1) = 0.
	 */
	public static float calculateSampleRatio(BitmapFactory.Options options, float width, float height) {
		float sampleRatio = 1;
		final int imageHeight = options.outHeight;
		final int imageWidth = options.outWidth;

		if (imageHeight > height || imageWidth > width) {
			final int heightSampleRatio = Math.round((float) imageHeight / (float) height);
			final int widthSampleRatio = Math.round((float) imageWidth / (float) width);
			sampleRatio = heightSampleRatio < widthSampleRatio ? heightSampleRatio : widthSampleRatio;
		}
		return sampleRatio;
	}

	/**
	 * Decodes twice: bounds only, to pick a sample size against the default display's size, then
	 * the pixels at that size. Needs an attached activity. An undecodable file makes decodeFile
	 * return null, and compressBitmap then throws.
	 */
	public Bitmap loadScaledBitmap(final String photoFileName) {

		final DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		final float density = getActivity().getResources().getDisplayMetrics().density;
		final float targetWidth = display.getWidth();
		final float targetHeight = display.getHeight();

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(photoFileName, options);
		final float sampleRatio = calculateSampleRatio(options, targetWidth, targetHeight);
		// The float is truncated; BitmapFactory treats an inSampleSize of 1 or less, including 0,
		// as no downscaling.
		options.inSampleSize = (int) sampleRatio;
		options.inJustDecodeBounds = false;

		Bitmap scaledBitmap = BitmapFactory.decodeFile(photoFileName, options);
		scaledBitmap = compressBitmap(scaledBitmap);

		return scaledBitmap;
	}

	/**
	 * Code 1 sets the picture path and preview, code 2 the certificate path and preview; other
	 * codes or non-OK results change nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				String[] proj = { MediaStore.Images.Media.DATA };
				Uri uri = intent.getData();
				// The path comes from the media store's DATA column for the returned URI; with no
				// row or no such column the old path stays.
				Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
				boolean hasRow = cursor.moveToFirst();

				int column_index = cursor.getColumnIndex(proj[0]);
				if (hasRow && column_index >= 0) {
					imagePath = cursor.getString(column_index);
					ImageLoader.getInstance().displayImage("file://" + imagePath, picView);
				}
				cursor.close();
				break;
			}
			break;
		case 2:
			switch (resultCode) {
			case Activity.RESULT_OK:
				String[] proj = { MediaStore.Images.Media.DATA };
				Uri uri = intent.getData();
				Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
				boolean hasRow = cursor.moveToFirst();

				int column_index = cursor.getColumnIndex(proj[0]);
				if (hasRow && column_index >= 0) {
					imagePath2 = cursor.getString(column_index);
					ImageLoader.getInstance().displayImage("file://" + imagePath2, certifyView);
				}
				cursor.close();
				break;
			}
			break;
		}
	}

}
