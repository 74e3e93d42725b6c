/*
 * Converts dp to pixels; e.g. 10 dp at density 1.5 gives 10*1.5+0.5 = 15.5, cast down to 15.
 */
package cn.bravidor.www.nggf.util;

import android.content.Context;

/**
 * 像素换算
 */
public class XiangSuTranslated {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
