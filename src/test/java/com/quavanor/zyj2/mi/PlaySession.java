/*
 * Replays one session from start to finish and prints the whole log to stdout: login waits on the
 * permission, the granted answer signs in, then come a role report, a purchase that MiCommplatform
 * answers as unpaid, and a logout. It asserts nothing; each idle() runs what was posted to the
 * main thread so that its log lines appear in order.
 */
package com.quavanor.zyj2.mi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android launches ZuoYaoJi, then the calls a game session's script makes. */
@RunWith(RobolectricTestRunner.class)
public class PlaySession {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		ZuoYaoJi activity = Robolectric.buildActivity(ZuoYaoJi.class).setup().get();

		CommonSDK_Utils.Login();
		shadowOf(Looper.getMainLooper()).idle();
		// The system's answer to the permission request.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_PHONE_STATE },
				new int[] { PackageManager.PERMISSION_GRANTED });

		CommonSDK_Utils.UserInformationAllData("r1", "Hero", "10", 7, "S7", "3", "500", "", "", "");
		shadowOf(Looper.getMainLooper()).idle();
		CommonSDK_Utils.RechargeAllData("order-1", 6.0f, "Gold", "60 gold", "", "", "", "", "", "",
				"", "");
		shadowOf(Looper.getMainLooper()).idle();
		CommonSDK_Utils.Logout();
	}
}
