// Stand-in for the store's sign-in and billing SDK: signs in the uid that the system property
// mi.uid names (-102 when none is set); logs each order and answers unpaid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {

	private static final MiCommplatform INSTANCE = new MiCommplatform();

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		String uid = System.getProperty("mi.uid");
		Log.d("MiCommplatform", "miLogin uid " + uid);
		if (uid == null || uid.isEmpty()) {
			listener.finishLoginProcess(-102, null);
		} else {
			listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
		}
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		Log.d("MiCommplatform", "miUniPay " + buyInfo);
		listener.finishPayProcess(-18004);
	}
}
