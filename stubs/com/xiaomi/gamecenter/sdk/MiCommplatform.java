// Stand-in for the store's sign-in and billing SDK (neither is rebuilt). miLogin signs in the
// account whose uid the system property mi.uid names, with a fresh session id, and answers -102
// (login failed) when none is set. miUniPay logs the order and answers unpaid.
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
		// No billing here: every order ends unpaid (-18004, cancelled).
		listener.finishPayProcess(-18004);
	}
}
