/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project from the
 * app's calls: the answer to XGPushManager.registerPush.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
