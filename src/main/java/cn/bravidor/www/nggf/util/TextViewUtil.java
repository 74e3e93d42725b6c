/*
 * Reads text and checkbox values from widgets for callers that want plain strings and ints.
 */
package cn.bravidor.www.nggf.util;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 工具类
 */

public class TextViewUtil {
    private final static String TAG = "TextViewUtil";


    /**
     * 获取控件的文本值，控件为null时返回空字符串
     *
     * @param tv
     * @return
     */
    public static String getValue(TextView tv) {
        String value = "";
        if (isNull(tv)) {
            // Goes through LogUtil, which prints nothing while its debug flag is off.
            LogUtil.e(TAG, "参数是为null");
        } else {
            value = tv.getText().toString();
        }
        return value;
    }

    private static boolean isNull(TextView tv) {
        return tv == null;
    }
    /**
     * 获取选择框的值
     * @param checkBox
     * @return
     */
    public static int getCheckBoxValue(CheckBox checkBox) {
        // Returns 1 when checked and 0 otherwise; a null checkBox throws NullPointerException.
        return checkBox.isChecked() ? 1 : 0;
    }

}
