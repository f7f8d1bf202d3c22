// Stand-in for the Cocos2d-x engine's helper (the engine is not rebuilt): it logs the Lua chunk it
// is handed instead of running it, so a run or a test can read what the script got.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {

	public static void excuteLuaCode(String code) {
		Log.d("Cocos2dxHelper", code);
	}
}
