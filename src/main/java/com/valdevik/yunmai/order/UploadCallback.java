/*
 * Handles the replies to AvatarCropFragment's two upload requests, selected by uploadType. A type
 * 1 reply carries image_name: a non-empty name is trimmed and sent back through uploadImage as a
 * type 2 request, otherwise an upload-failed toast shows. Any other type means the profile save
 * finished: cached images are evicted, preferences are updated and the activity closes. The
 * progress bar is hidden in the success, exception and failure paths, not in onFinish.
 */
package com.valdevik.yunmai.order;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

class UploadCallback extends HttpCallback {

    private final int uploadType;

    final AvatarCropFragment owner;

    UploadCallback(AvatarCropFragment owner, int type) {
		this.owner = owner;
        this.uploadType = type;
    }

    @Override
	public void onSuccess(String t) {
		super.onSuccess(t);
        System.out.println("jjxxxdf" + "content" + t);
        try {

            JSONObject jsonObject = new JSONObject(t);
            if (uploadType == 1) {
                // An empty image_name ends the chain with a failure toast.
                if (!jsonObject.getString("image_name").equals("")) {
                    if (owner.getActivity() != null) {
                        {

                            System.out.println("jjxdfdfjsonObject.getString(image_name)" + jsonObject.getString("image_name"));
                            // substring(2, length - 1) drops the first two characters and the last
                            // one: a 12-character name keeps characters 2 through 10, 9 in all.
                            owner.uploadImage(2, "http://www.shop.example/store/index.php?act=personal_data&op=save_info", jsonObject.getString("image_name").substring(2, jsonObject.getString("image_name").length() - 1));

                        }
                    }
                } else {
                    if (owner.getActivity() != null) {

                        Toast.makeText(owner.getActivity(), "上传图片失败", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                // drop the cached copies of the old and the uploaded image
                ImageLoader.getInstance().getDiskCache().get("file://" + Environment.getExternalStorageDirectory().getPath() + "/.img_interim/" + "bg_pk" + ".jpg").delete();
                // Evicting both entries makes the image loader fetch fresh copies next time: the
                // local crop file and the URL stored under shop_imag.
                ImageLoader.getInstance().getDiskCache().get(PrefsUtil.getString2(owner.getActivity(), "shop_imag")).delete();
                // shop_imag_flag is set to "1", and shop_imag is written back with the value it
                // already holds.
                PrefsUtil.putString(owner.getActivity(), "shop_imag_flag", "1");
                PrefsUtil.putString(owner.getActivity(), "shop_imag", PrefsUtil.getString2(owner.getActivity(), "shop_imag"));
                owner.getActivity().finish();

            }
            owner.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            owner.progressBar.setVisibility(View.GONE);
            if (owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        }
	}

	@Override
	public void onFailure(Throwable error, String strMsg) {
		super.onFailure(error, strMsg);
		owner.progressBar.setVisibility(View.GONE);
		if (owner.getActivity() != null) {
			Toast.makeText(owner.getActivity(), owner.getActivity().getResources().getString(R.string.content_faile), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Empty and without a call to super, unlike the other callbacks; progress is handled in
	 * onSuccess and onFailure instead.
	 */
	@Override
	public void onFinish() {
	}
}
