/*
 * Publishes itself in AndroidUtils.gActivity and hands CommonSDK_Utils a NewGameHandler bound to
 * the main thread, then forwards each lifecycle step to the matching SDK hook after the
 * framework's own step. Login waits on the phone-state permission: permissionCheck logs in at once
 * when it is granted, otherwise it asks, and the answer arrives in onRequestPermissionsResult.
 */
package com.quavanor.zyj2.mi;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class ZuoYaoJi extends Activity {

	private static String TAG = "ZuoYaoJi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidUtils.gActivity = this;
		CommonSDK_Utils.init(this, new NewGameHandler());
	}

	@Override
	protected void onStart() {
		super.onStart();
		CommonSDK_Utils.SDKonStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonSDK_Utils.SDKonResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonSDK_Utils.SDKonPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonSDK_Utils.SDKonStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonSDK_Utils.SDKdestory();
	}

	/** The store's login reads the phone state: ask for it first. */
	public void permissionCheck() {
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			CommonSDK_Utils.Login2();
		} else {
			Log.d(TAG, TAG + " requestPermissions");
			requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Logs in for any request code and whatever the answer, even when the permission was
		// denied.
		CommonSDK_Utils.Login2();
	}
}
