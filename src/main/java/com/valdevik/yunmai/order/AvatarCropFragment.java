/*
 * Shows a local image in a crop layout and uploads the cropped result in two requests.
 * onCreateView reads the image path from the arguments, decodes the file and shrinks wide images.
 * It then hands the bitmap to the ClipImageLayout's zoom view and gives the activity's share
 * button an AvatarUploadClickListener. uiHandler is an UploadHandler that, once signalled, calls
 * uploadImage with type 1 to send the saved crop file. UploadCallback then calls uploadImage with
 * type 2 to submit the returned image name.
 */
package com.valdevik.yunmai.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.ClipImageLayout;
import com.valdevik.yunmai.view.ZoomImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class AvatarCropFragment extends NavigationFragment {
    TextView shareButton;
    ProgressBar progressBar;
    ClipImageLayout clipLayout ;
    String imagePath;
    /**
     * Created with the fragment, so its messages are handled on the thread that constructed it;
     * SaveBackgroundTask posts to it after saving the crop.
     */
    Handler uiHandler = new UploadHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_upload, null);
        // The path comes from the argument keyed "two"; an empty string makes decodeBitmap return
        // null.
        imagePath = getArguments().getString("two");
        shareButton = (TextView) getActivity().findViewById(R.id.btn_shares);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        ImageView iv_view = (ImageView) view.findViewById(R.id.iv_views);
        progressBar.setVisibility(View.GONE);

        clipLayout = (ClipImageLayout) view.findViewById(R.id.id_clipImageLayout);
        Bitmap imgbit = decodeBitmap(imagePath);
        // On a missing or undecodable file the view is returned without an image, and the share
        // button gets no listener, so no upload can start.
        if (imgbit == null) {
            return view;
        }
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int w = imgbit.getWidth();
        int h = imgbit.getHeight();
        float scaleWidth = 0;
        float scaleHeight = 0;
        // Only images wider than the screen are resized, and by a fixed 0.4 on both axes whatever
        // the screen size. A 2000x1500 image on a 1080-wide screen becomes 800x600, while a
        // 1000-wide one stays untouched.
        if (w > width) {
            // 根据固定大小对图片进行缩放
            scaleWidth = ((float) width) / w;
            scaleHeight = ((float) height) / h;

            Matrix matrix = new Matrix();

            matrix.postScale(0.4f, 0.4f); // 长和宽放大缩小的比例
            imgbit = Bitmap.createBitmap(imgbit, 0, 0, w, h, matrix, true);

        }
        ZoomImageView zoomImageView = clipLayout.getmZoomImageView();

        // Records the size of the bitmap actually shown, after any 0.4 shrink, under pic_w and
        // pic_h in preferences.
        PrefsUtil.putInt(getActivity(), "pic_w", imgbit.getWidth());
        PrefsUtil.putInt(getActivity(), "pic_h", imgbit.getHeight());

        zoomImageView.setImageBitmap(imgbit);
        shareButton = (TextView) getActivity().findViewById(R.id.btn_shares);
        shareButton.setOnClickListener(new AvatarUploadClickListener(this));

        return view;
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and decodes it; any exception yields null,
     * and BitmapFactory also returns null for data it cannot decode.
     */
    private Bitmap decodeBitmap(String path) {
        Bitmap bmp = null;
        try {
            if (path.equals("")) {
                return null;
            }

            FileInputStream fis = new FileInputStream(path);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
            int len;
            while ((len = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            byte[] data = baos.toByteArray();
            bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            fis.close();
        } catch (Exception e) {
            bmp = null;
        }

        return bmp;
    }

    /**
     * Type 1 sends the crop file as a multipart upload with imageType avatar. Any other type sends
     * only imageType, which for type 2 is the image name UploadCallback extracted. The same type
     * is passed to UploadCallback to choose how the reply is handled, and app_name=android is
     * appended to the URL as an extra query parameter.
     */
    public void uploadImage(int type, String url, String imageType) {
        RequestParams params = new RequestParams();
        if (type == 1) {
            try {
                // Expects the crop at .img_interim/bg_pk.jpg under external storage, the same path
                // UploadCallback later evicts from the image cache.
                params.putFile("file", new File(Environment.getExternalStorageDirectory().getPath() + "/.img_interim/bg_pk" + ".jpg"));
                params.put("name", "imgfile1");
                params.put("imageType", "avatar");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        } else {
            System.out.println("jjxdfdfdfnamerer" + imageType);
            params.put("imageType", imageType);
        }
        ShopApi.requestMulti(getActivity(), url + "&app_name=android", params, new UploadCallback(this, type));
    }
}
