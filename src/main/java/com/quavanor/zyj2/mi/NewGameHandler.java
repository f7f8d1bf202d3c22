/*
 * Runs store SDK calls on the thread that owns this handler: a Message's what picks the call, and
 * for payment and role reports its obj carries the arguments, packed in one of the two holder
 * classes below. ZuoYaoJi.onCreate builds it with the no-argument Handler constructor, which binds
 * it to the Looper of the calling thread, here the main one, so every call below runs there.
 */
package com.quavanor.zyj2.mi;

import android.os.Handler;
import android.os.Message;

public class NewGameHandler extends Handler {

	public static class UserInfoMessage {
		String roleID, roleName, roleLevel, serverName, vip, gold, ext1, ext2, ext3;
		int serverId;

		public UserInfoMessage(String roleID, String roleName, String roleLevel, int serverId,
				String serverName, String vip, String gold, String ext1, String ext2,
				String ext3) {
			this.roleID = roleID;
			this.roleName = roleName;
			this.roleLevel = roleLevel;
			this.serverId = serverId;
			this.serverName = serverName;
			this.vip = vip;
			this.gold = gold;
			this.ext1 = ext1;
			this.ext2 = ext2;
			this.ext3 = ext3;
		}
	}

	/**
	 * Fields keep the order of RechargeAllData2's parameters, and amount passes through as a
	 * float.
	 */
	public static class PayMessage {
		String tradeNo, name, desc, param5, param6, param7, param8, param9, param10, param11,
				param12;
		float amount;

		public PayMessage(String tradeNo, float amount, String name, String desc,
				String param5, String param6, String param7, String param8, String param9,
				String param10, String param11, String param12) {
			this.tradeNo = tradeNo;
			this.amount = amount;
			this.name = name;
			this.desc = desc;
			this.param5 = param5;
			this.param6 = param6;
			this.param7 = param7;
			this.param8 = param8;
			this.param9 = param9;
			this.param10 = param10;
			this.param11 = param11;
			this.param12 = param12;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 2 needs a PayMessage in obj and code 3 a UserInfoMessage, or the cast throws
		// ClassCastException; code 4 reads no obj, and any other code is dropped without a call.
		switch (msg.what) {
		case 2:
			PayMessage p = (PayMessage) msg.obj;
			CommonSDK_Utils.RechargeAllData2(p.tradeNo, p.amount, p.name, p.desc, p.param5,
					p.param6, p.param7, p.param8, p.param9, p.param10, p.param11, p.param12);
			break;
		case 3:
			UserInfoMessage u = (UserInfoMessage) msg.obj;
			CommonSDK_Utils.UserInformationAllData2(u.roleID, u.roleName, u.roleLevel, u.serverId,
					u.serverName, u.vip, u.gold, u.ext1, u.ext2, u.ext3);
			break;
		case 4:
			CommonSDK_Utils.ChangeUser2();
			break;
		default:
			break;
		}
	}
}
