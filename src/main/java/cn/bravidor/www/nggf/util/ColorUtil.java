/*
 * Converts between color ints and "#RRGGBB" strings.
 */
package cn.bravidor.www.nggf.util;

import android.graphics.Color;

public class ColorUtil {

    public static String toHexEncoding(int color) {
        // Drops the alpha byte, so 0xFF336699 gives "#336699".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 将颜色字符串解析为颜色值
     */
    public static int RGB(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read.
        return Color.parseColor(color);
    }
}
