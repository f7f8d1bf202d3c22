// Stand-in for the store's billing SDK: the pay callback.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

	void finishPayProcess(int code);
}
