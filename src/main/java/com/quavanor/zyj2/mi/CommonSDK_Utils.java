/*
 * Connects the game's Lua layer to the Xiaomi game-center SDK for login and payment. Calls coming
 * from Lua either post a Message to the shared NewGameHandler (what 2 for payment, 3 for role
 * info, 4 for user change) or hop onto the UI thread. The methods ending in 2 do the SDK work.
 * Results return to Lua as Lua source strings run through AndroidUtils.excuteLuaCode. Static
 * fields hold session flags and the last role snapshot, which UserInformationAllData2 fills and
 * RechargeAllData2 reads. init must run first, because mainHandler and ACTIVITY are only assigned
 * there.
 */
package com.quavanor.zyj2.mi;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class CommonSDK_Utils {

	private static String TAG = "cocos2d-x 17xiaomi----";

	public static boolean isInited = false;
	public static boolean isLogin = false;
	/**
	 * isNewRole is set by CreateRole and consumed by the next role report; submited marks that a
	 * baseline level has been taken since login.
	 */
	public static boolean isNewRole = false;
	public static boolean submited = false;
	public static String accountno;
	public static NewGameHandler mainHandler;
	public static ZuoYaoJi ACTIVITY;

	public static String orderid = "";
	public static float currencyAmount;

	/**
	 * beforeRoleLV is the baseline from the first role report after login, and it is only ever
	 * raised afterwards.
	 */
	public static int beforeRoleLV;
	public static int currentRoleLV;
	/**
	 * Snapshot of the last reported role, kept as strings and sent with every payment; these stay
	 * empty until a role report arrives.
	 */
	public static String roleNames = "";
	public static String roleIds = "";
	public static String roleLvs = "";
	public static String serverNames = "";
	public static String serverIds = "";
	public static String vips = "";
	public static String golds = "";
	public static String ext1s = "";
	public static String ext2s = "";
	public static String ext3s = "";

	// 本类函数
	static public void init(ZuoYaoJi activity, NewGameHandler mHandler) {

		Log.d(TAG, TAG + "init");
		mainHandler = mHandler;
		ACTIVITY = activity;

		initCPInfo();
	}

	static public void initCPInfo() {
		Log.d(TAG, TAG + "initCPInfo");

		isInited = true;
	}

	public static boolean getIsinit() {
		Log.d(TAG, TAG + "isInited = " + isInited);
		return isInited;
	}

	/** 登陆 */
	public static void Login() {
		// Login itself does not call the SDK; it runs ACTIVITY.permissionCheck on the UI thread,
		// and Login2 performs the actual SDK login.
		Log.d(TAG, TAG + "Login1");
		ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				ACTIVITY.permissionCheck();
			}
		});
	}

	public static void Login2() {
		// Resetting both flags makes the first role report after this login set a fresh level
		// baseline.
		isNewRole = false;
		submited = false;
		Log.d(TAG, TAG + "Login2");
		MiCommplatform.getInstance().miLogin(ACTIVITY,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
						// Only code 0 calls back into Lua; failure, cancel and the other codes are
						// just logged, so Lua gets no reply for them.
						switch (code) {
						case 0:
							Log.d(TAG, TAG
									+ "MI_XIAOMI_GAMECENTER_SUCCESS");
							// ext and extId are sent as empty strings; the session id and uid
							// become the second and third Lua arguments.
							LoginCB("", accountInfo.getSessionId(), accountInfo.getUid(),"");
							break;
						case -102:
							Log.d(TAG, TAG
									+ "MI_XIAOMI_GAMECENTER_ERROR_LOGIN_FAIL");
							break;
						case -12:
							Log.d(TAG, TAG
									+ "MI_XIAOMI_GAMECENTER_ERROR_CANCEL");
							break;
						case -18006:
							Log.d(TAG, TAG
									+ "MI_XIAOMI_GAMECENTER_ERROR_ACTION_EXECUTED");
							break;
						default:
							break;
						}
					}
				});

	}

	public static void LoginCB(String ext, String sessionId, String uid,String extId) {
		Log.d(TAG, TAG + "loginCB");
		// For sessionId "s1" and uid "42", the generated call is uc:LoginCB("","s1","42","<Android
		// release>",""), with the device's OS release as the fourth argument.
		String createParams = String
				.format("local uc=require'adpat_code.sdk.AndroidSDK_common';uc:LoginCB(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\");",
						ext, sessionId, uid, Build.VERSION.RELEASE,extId);
		AndroidUtils.excuteLuaCode(createParams);
	}

	public static void BtnChannelLogin() {
		Log.d(TAG, TAG + "BtnChannelLogin");
		Login();
	}

	public static void loginAccountSuc(String uid) {
		Log.d(TAG, TAG + "loginAccountSuc uid：" + uid + " acconno" + accountno);
	}

	static public void ChangeUser() {
		Message msg = new Message();
		// The handling of what=4 lives in NewGameHandler; this method only queues it.
		msg.what = 4;
		mainHandler.sendMessage(msg);

		Log.d(TAG, TAG + "ChangeUser");

	}

	static public void ChangeUser2() {
		Log.d(TAG, TAG + "ChangeUser2");

	}

	public static void Logout() {
		// Sends Lua UI response type 999911. Unlike loginOutStatusRest, this clears isNewRole but
		// leaves accountno untouched.
		AndroidUtils
				.excuteLuaCode(String
						.format("local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=999911});"));
		isLogin = false;
		isNewRole = false;
		submited = false;
		Log.d(TAG, TAG + "Logout");

	}

	public static void loginOutStatusRest() {
		Log.d(TAG, TAG + "loginOutStatusRest");
		accountno = "";
		isLogin = false;
		submited = false;
	}

	public static void CreateRole(String RoleName) {
		Log.d(TAG, TAG + "CreateRole");
		// Marks the next role report as belonging to a newly created role, so that report only
		// clears the flag and takes no level baseline.
		isNewRole = true;
	}

	static public void UserInformationAllData(String roleID, String roleName,
			String roleLevel, int serverId, String serverName, String vip,
			String gold, String ext1, String ext2, String ext3) {
		Log.d(TAG, TAG + "UserInformationAllData");
		Message msg = new Message();
		// Posting to mainHandler moves the work onto that handler's thread, carrying every field
		// in a UserInfoMessage.
		msg.what = 3;
		msg.obj = new NewGameHandler.UserInfoMessage(roleID, roleName, roleLevel, serverId, serverName,
				vip, gold, ext1, ext2, ext3);
		mainHandler.sendMessage(msg);
	}

	static public void UserInformationAllData2(String roleID, String roleName,
			String roleLevel, int serverId, String serverName,
			String vip, String gold, String ext1, String ext2,
			String ext3) {
		Log.d(TAG, TAG + "UserInformationAllData2");
		roleNames = roleName;
		roleIds = roleID;
		roleLvs = roleLevel;
		serverNames = serverName;
		serverIds = "" + serverId;
		vips = vip;
		golds = gold;
		ext1s = ext1;
		ext2s = ext2;
		ext3s = ext3;

		// A non-numeric roleLevel makes parseInt throw NumberFormatException after the snapshot
		// fields have already been overwritten.
		currentRoleLV = Integer.parseInt(roleLevel);
		if (isNewRole) {
			isNewRole = false;
		} else {
			// Example: a report at level 5 sets submited and baseline 5; a later report at level 7
			// raises the baseline to 7; one at level 6 leaves it at 7.
			if (!submited) {
				submited = true;
				beforeRoleLV = currentRoleLV;
			} else {
				if (currentRoleLV > beforeRoleLV) {
					beforeRoleLV = currentRoleLV;
				}
			}
		}

		isLogin = false;
	}

	public static void RechargeAllData(String tradeNo, float amount,
			String name, String desc, String param5, String param6,
			String param7, String param8, String param9, String param10,
			String param11, String param12) {
		Log.d(TAG, TAG + "RechargeAllData Pay orderid:" + tradeNo
				+ " payamount:" + amount + " goodsName:" + name
				+ " goodsDesc" + desc);

		Message msg = new Message();
		msg.what = 2;
		msg.obj = new NewGameHandler.PayMessage(tradeNo, amount, name, desc, param5,
				param6, param7, param8, param9, param10, param11, param12);
		mainHandler.sendMessage(msg);
	}

	public static void RechargeAllData2(String tradeNo, float amount,
			String name, String desc, String param5, String param6,
			String param7, String param8, String param9, String param10,
			String param11, String param12) {
		Log.d(TAG, TAG + "RechargeAllData2Pay orderid:" + tradeNo
				+ " payamount:" + amount + " goodsName:" + name + " goodsDesc"
				+ desc);
		MiBuyInfo mBuyInfo = new MiBuyInfo();
		mBuyInfo.setCpOrderId(tradeNo);
		mBuyInfo.setCpUserInfo("RechangeSuccess");
		// The cast truncates any fraction, so 6.99 becomes 6.
		mBuyInfo.setAmount((int) amount);// 充值金额
		Bundle bundle = new Bundle();
		// Extra info is taken from the role snapshot, so the latest role data should be reported
		// before paying.
		bundle.putString("balance", golds);
		bundle.putString("vip", vips);
		bundle.putString("lv", roleLvs);
		bundle.putString("partyName", "xiaomi");
		bundle.putString("roleName", roleNames);
		bundle.putString("roleId", roleIds);
		bundle.putString("serverName", serverNames);
		mBuyInfo.setExtraInfo(bundle);
		MiCommplatform.getInstance().miUniPay(ACTIVITY, mBuyInfo,
				new OnPayProcessListener() {
					@Override
					public void finishPayProcess(int code) {
						// Only a non-zero result cancels the Lua loading state; a successful
						// payment just logs.
						switch (code) {
						case 0:
							// 该订单已经完成购买流程，开发者可以认为用户已经完成支付请求。
							Log.d(TAG, TAG + "成功");
							break;
						default:
							Log.d(TAG, TAG + "失败");
							CancelLoading();
							break;
						}
					}
				});
	}

	static public void CancelLoading() {
		Log.d(TAG, TAG + "CancelLoading");
		// Sends UI response type 116 with cancel=true to the Lua UI queue.
		AndroidUtils
				.excuteLuaCode(String
						.format("local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});"));
	}

	static public void PostGift(String param) {
		Log.d(TAG, TAG + "PostGift");
	}

	static public void SDKonStart() {
		Log.d(TAG, TAG + "SDKonStart");
	}

	static public void SDKdestory() {
		Log.d(TAG, TAG + "SDKdestory");

	}

	static public void SDKonResume() {
		Log.d(TAG, TAG + "SDKonResume");

	}

	static public void LoginToken(String token) {

	}

	static public void SDKonPause() {
		Log.d(TAG, TAG + "SDKonPause");

	}

	static public void SDKonStop() {
		Log.d(TAG, TAG + "SDKonStop");

	}

	public static void exitGame() {
		// This only finishes the activity, whereas AndroidUtils.SystemExit kills the whole
		// process.
		ACTIVITY.finish();
	}

}
