package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's listener types. The callbacks keep the short names the
 * app's listeners implement.
 */
public class SocializeListeners {

	/** Sign-in: b = onStart, a(Bundle, ..) = onComplete, a(SocializeException, ..) = onError, a(SHARE_MEDIA) = onCancel. */
	public interface UMAuthListener {
		void b(SHARE_MEDIA platform);

		void a(Bundle value, SHARE_MEDIA platform);

		void a(SocializeException error, SHARE_MEDIA platform);

		void a(SHARE_MEDIA platform);
	}

	/** User info: a() = onStart, a(int, Map) = onComplete (status 200 is success). */
	public interface UMDataListener {
		void a();

		void a(int status, Map<String, Object> info);
	}

	/** Share: a() = onStart, a(SHARE_MEDIA, int, SocializeEntity) = onComplete (status 200 is success). */
	public interface SnsPostListener {
		void a();

		void a(SHARE_MEDIA platform, int status, SocializeEntity entity);
	}
}
