/*
 * Stand-in for Tencent XG push (com.tencent.android.tpush), written for this project from the
 * app's calls: the device's push token and the debug switch.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XGPushConfig {

    static boolean debug = false;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    /**
     * The token names this app on this device: a SHA-1 hex digest of the package name and the
     * device's ANDROID_ID.
     */
    public static String getToken(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = context.getPackageName() + ":" + androidId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                token.append(String.format("%02x", b & 0xff));
            }
            return token.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
