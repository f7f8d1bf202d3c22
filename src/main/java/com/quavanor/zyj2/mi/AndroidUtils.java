/*
 * Static bridge from the game to Android. Lua source strings go to Cocos2dxHelper for execution,
 * push alias and topic calls go to MiPushClient, and the process can be killed or relaunched. The
 * push and restart methods read the shared gActivity, so it has to be assigned before they are
 * called.
 */
package com.quavanor.zyj2.mi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AndroidUtils
{

    public static Activity     gActivity;

    public static int          networkSt;

    public static void excuteLuaCode(String code) {
        Cocos2dxHelper.excuteLuaCode(code);
    }

    public static void SystemExit() {
        // Kills the current process outright; no activity finish or lifecycle callbacks run first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void MiPush_setAlias(String alias) {
        Log.d("mipush", "MiPushClient.setAlias " + alias);
        // The null third argument passes no category to the push client.
        MiPushClient.setAlias(gActivity, alias, null);
    }

    public static void MiPush_subscribe(String subscribe) {
        Log.d("mipush", "MiPushClient.subscribe " + subscribe);
        MiPushClient.subscribe(gActivity, subscribe, null);
    }

    // 获取网络状态，依赖systemUtil
    public static int NetworkSt() {
        Log.d("test", "NetworkSt");
        // The value comes from SystemUtils.getNetworkSt; the networkSt field is not read here.
        return SystemUtils.getNetworkSt();
    }

    public static void RestartGame() {
        // 重启整个程序  
        Intent intent = gActivity.getPackageManager()  
                .getLaunchIntentForPackage(gActivity.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the launch
        // activity, so the relaunch lands on a single entry screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
        gActivity.startActivity(intent);
        // The process is killed only after startActivity has been issued, so the relaunched game
        // starts in a fresh process without the old static state.
        android.os.Process.killProcess(android.os.Process.myPid());   //杀死整个进程
    }
}
