// Stand-in for the push client (no registry serves it): logs what the device registers under.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {

	public static void setAlias(Context context, String alias, String category) {
		Log.d("MiPushClient", "setAlias " + alias);
	}

	public static void subscribe(Context context, String topic, String category) {
		Log.d("MiPushClient", "subscribe " + topic);
	}
}
