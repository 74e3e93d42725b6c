/*
 * Wraps android.util.Log behind a flag. Every level writes at info level under one fixed tag, with
 * the caller's tag and a level word in the message.
 */
package cn.bravidor.www.nggf.util;

import android.util.Log;

/**
 * 简单的日志系统，可以关闭调试模式
 */

public class LogUtil {

    private final static String TAG = "cn.bravidor.www.gzj.hd";
    /**
     * False, so every method here logs nothing.
     */
    private static final boolean isDebug = false;

    public static void i(String tag, Object msg) {
        // With the flag on, i("Net", "ok") logs "Net->Info:ok".
        if (isDebug)
            Log.i(TAG, tag + "->Info:" + msg);
    }

    public static void d(String tag, Object msg) {
        if (isDebug)
            Log.i(TAG, tag + "->Debug:" + msg);
    }

    public static void w(String tag, Object msg) {
        if (isDebug)
            Log.i(TAG, tag + "->Warn:" + msg);
    }

    public static void e(String tag, Object msg) {
        if (isDebug)
            Log.i(TAG, tag + "->Error:" + msg);
    }

    public static void v(String tag, Object msg) {
        if (isDebug)
            Log.i(TAG, tag + "->Verbose:" + msg);
    }
}
