/*
 * Shows toasts either from a string or from a string resource id; the latter is placed at the
 * given gravity with no x or y offset.
 */
package cn.bravidor.www.nggf.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    /**
     * duration 为 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void showMsg_By_String(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 显示字符串资源，gravity 为显示位置（如 Gravity.CENTER）
     */
    public static void showMsg_By_ID(Context context, int resId, int duration, int gravity) {
        Toast toast = Toast.makeText(context, resId, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
