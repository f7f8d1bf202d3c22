/*
 * Turns the active network of the activity in AndroidUtils.gActivity into a code, so
 * ZuoYaoJi.onCreate must have set that field first.
 */
package com.quavanor.zyj2.mi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemUtils {

	/** 0: no connected network, 1: Wi-Fi, 2: any other (mobile data). */
	public static int getNetworkSt() {
		ConnectivityManager cm = (ConnectivityManager) AndroidUtils.gActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is known but not connected also counts as none, whatever its type.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
