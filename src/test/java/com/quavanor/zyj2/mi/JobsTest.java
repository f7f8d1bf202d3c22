/*
 * Robolectric tests that drive ZuoYaoJi and the static CommonSDK_Utils, then read what happened
 * from the messages logged under the tags of MiCommplatform, MiPushClient, Cocos2dxHelper and the
 * SDK glue. Every test starts from a freshly set-up activity with a known uid and reset flags.
 */
package com.quavanor.zyj2.mi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
	private ActivityController<ZuoYaoJi> controller;
	private ZuoYaoJi activity;

	@Before
	public void launch() {
		// MiCommplatform.miLogin signs in this uid; resetting it here undoes the clearing done by
		// failedLoginSendsNothing, since system properties outlive a test.
		System.setProperty("mi.uid", "1001");
		// CommonSDK_Utils keeps its state in static fields that survive between tests, so the
		// flags are reset before setup() runs onCreate again.
		CommonSDK_Utils.isInited = false;
		CommonSDK_Utils.isNewRole = false;
		CommonSDK_Utils.submited = false;
		// setup() runs create, start and resume, so SDKonStart and SDKonResume are already logged
		// when a test begins.
		controller = Robolectric.buildActivity(ZuoYaoJi.class).setup();
		activity = controller.get();
	}

	/** Runs what was posted to the main thread, then gives the messages logged under tag. */
	private static String log(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	/**
	 * The Lua chunks handed to Cocos2dxHelper.excuteLuaCode, that is, what the game script was
	 * told.
	 */
	private static String lua() {
		return log("Cocos2dxHelper");
	}

	/**
	 * Reports role r1 named Hero at the given level on server 7, named S7.
	 */
	private static void role(String level) {
		CommonSDK_Utils.UserInformationAllData("r1", "Hero", level, 7, "S7", "3", "500", "", "", "");
	}

	@Test
	public void startInitialisesSdk() {
		assertTrue(CommonSDK_Utils.getIsinit());
		assertEquals(activity, AndroidUtils.gActivity);
	}

	@Test
	public void lifecycleDrivesSdkHooks() {
		controller.pause().stop().destroy();
		// (?s) lets the dots span the newlines that log() puts between messages, so the pattern
		// checks only that the five hooks appear in this order.
		assertTrue(log("cocos2d-x 17xiaomi----").matches(
				"(?s).*SDKonStart.*SDKonResume.*SDKonPause.*SDKonStop.*SDKdestory.*"));
	}

	@Test
	public void loginWithPermissionSendsLoginCB() {
		shadowOf(activity.getApplication()).grantPermissions(PHONE);
		CommonSDK_Utils.BtnChannelLogin();
		// Expects an empty first argument, any non-empty second one, the uid 1001 and the device's
		// Android release.
		assertTrue(lua().matches("(?s).*uc:LoginCB\\(\"\",\"[^\"]+\",\"1001\",\""
				+ Build.VERSION.RELEASE + "\",\"\"\\);.*"));
	}

	@Test
	public void loginAsksPermissionFirst() {
		// Robolectric grants no permission by default, so Login only requests the phone state and
		// no LoginCB is sent yet.
		CommonSDK_Utils.Login();
		assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertFalse(lua().contains("LoginCB"));
		shadowOf(activity.getApplication()).grantPermissions(PHONE);
		// Robolectric does not answer permission requests, so the test delivers the answer itself.
		activity.onRequestPermissionsResult(1, new String[] { PHONE },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertTrue(lua().contains("\"1001\""));
	}

	@Test
	public void failedLoginSendsNothing() {
		// Without mi.uid, miLogin reports code -102 and passes no account.
		System.clearProperty("mi.uid");
		shadowOf(activity.getApplication()).grantPermissions(PHONE);
		CommonSDK_Utils.Login();
		assertTrue(log("cocos2d-x 17xiaomi----").contains("ERROR_LOGIN_FAIL"));
		assertFalse(lua().contains("LoginCB"));
	}

	@Test
	public void changeUserGoesThroughHandler() {
		CommonSDK_Utils.ChangeUser();
		assertTrue(log("cocos2d-x 17xiaomi----").contains("ChangeUser2"));
	}

	@Test
	public void logoutTellsScriptAndClearsFlags() {
		CommonSDK_Utils.isLogin = CommonSDK_Utils.isNewRole = CommonSDK_Utils.submited = true;
		CommonSDK_Utils.Logout();
		assertTrue(lua().contains("uiqueue.setresponsetoui({type=999911});"));
		assertFalse(CommonSDK_Utils.isLogin || CommonSDK_Utils.isNewRole || CommonSDK_Utils.submited);
		CommonSDK_Utils.accountno = "a";
		CommonSDK_Utils.isLogin = CommonSDK_Utils.submited = true;
		// Clears accountno to "" and both flags; isNewRole is not checked here.
		CommonSDK_Utils.loginOutStatusRest();
		assertEquals("", CommonSDK_Utils.accountno);
		assertFalse(CommonSDK_Utils.isLogin || CommonSDK_Utils.submited);
	}

	@Test
	public void newRoleReportOnlyClearsFlag() {
		CommonSDK_Utils.submited = true;
		// With level 5 stored, the new-role report at level 20 clears isNewRole but leaves the
		// level at 5.
		CommonSDK_Utils.beforeRoleLV = 5;
		CommonSDK_Utils.CreateRole("Hero");
		role("20");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CommonSDK_Utils.isNewRole);
		assertEquals(5, CommonSDK_Utils.beforeRoleLV);
	}

	@Test
	public void roleInfoIsStoredAndLevelOnlyRises() {
		// Trace: 50 drops to 10 on the first report, then 12 is kept and the later 11 leaves it at
		// 12.
		CommonSDK_Utils.beforeRoleLV = 50;
		role("10");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, CommonSDK_Utils.beforeRoleLV);
		role("12");
		role("11");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(12, CommonSDK_Utils.beforeRoleLV);
		assertEquals("Hero", CommonSDK_Utils.roleNames);
		// The int server id 7 is stored as the string "7".
		assertEquals("7", CommonSDK_Utils.serverIds);
		assertEquals("S7", CommonSDK_Utils.serverNames);
	}

	@Test
	public void nonNumericLevelThrowsAfterStoring() {
		// Calls the handler-side method directly, so the exception from parsing "x" reaches the
		// test, after the role name was already stored.
		assertThrows(NumberFormatException.class, () -> CommonSDK_Utils.UserInformationAllData2("r2",
				"Bad", "x", 1, "S1", "", "", "", "", ""));
		assertEquals("Bad", CommonSDK_Utils.roleNames);
	}

	@Test
	public void unpaidOrderReachesStoreAndCancels() {
		role("10");
		CommonSDK_Utils.RechargeAllData("o-9", 6.99f, "Gold", "", "", "", "", "", "", "", "", "");
		String store = log("MiCommplatform");
		// 6.99f reaches the store as 6, the fraction dropped on the way to MiBuyInfo's int amount.
		assertTrue(store.contains("order o-9 amount 6 "));
		assertTrue(store.contains("roleName=Hero"));
		// MiCommplatform.miUniPay always answers -18004, and the script gets the type 116 cancel
		// response.
		assertTrue(lua().contains("uiqueue.setresponsetoui({type=116,cancel = true});"));
	}

	@Test
	public void exitFinishesAndSystemExitKills() {
		CommonSDK_Utils.exitGame();
		assertTrue(activity.isFinishing());
		AndroidUtils.SystemExit();
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void restartLaunchesAppAgainThenKills() {
		AndroidUtils.RestartGame();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ZuoYaoJi.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pushAliasAndTopicReachClient() {
		AndroidUtils.MiPush_setAlias("u1001");
		AndroidUtils.MiPush_subscribe("all");
		String push = log("MiPushClient");
		assertTrue(push.contains("u1001") && push.contains("all"));
	}

	@Test
	public void networkStateCodes() {
		// Robolectric's default active network is connected mobile data, hence 2.
		assertEquals(2, AndroidUtils.NetworkSt());
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, AndroidUtils.NetworkSt());
		// A disconnected mobile network gives 0, because isConnected fails before the type is
		// looked at.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(0, AndroidUtils.NetworkSt());
	}
}
