/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project from the
 * app's calls. Registration answers onSuccess(token, 0) on the main thread with the device's
 * token (XGPushConfig.getToken). A notification click is what the intent that started an
 * activity carries (see XGPushClickedResult).
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class XGPushManager {

    private static final String TAG = "XGPushManager";

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = XGPushConfig.getToken(context);
        if (XGPushConfig.debug) {
            Log.d(TAG, "registerPush token: " + token);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    /**
     * Returns the notification click that started the activity, or null when its intent
     * carries none.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return XGPushClickedResult.fromIntent(activity.getIntent());
    }

    public static void onActivityStoped(Activity activity) {
    }
}
