// Stand-in for the store's push client (no registry serves it): it logs what the device is
// registered under.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {

	public static void setAlias(Context context, String alias, String category) {
		Log.d("MiPushClient", "alias " + alias + " for " + context.getPackageName());
	}

	public static void subscribe(Context context, String topic, String category) {
		Log.d("MiPushClient", "topic " + topic + " for " + context.getPackageName());
	}
}
