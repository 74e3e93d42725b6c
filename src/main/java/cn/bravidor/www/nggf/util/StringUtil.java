package cn.bravidor.www.nggf.util;

/**
 * 关于字符串的各种处理
 */

public class StringUtil {

    /**
     * 判断字符串去除首尾空白后长度是否为0
     *
     * 注意：null 返回 false
     *
     * @param target 待校验字符串
     * @return true: 空<br>false: 不空或为null
     */
    public static boolean isEmpty(String target) {
        // null stays false, so a null string counts as not empty. Only strings of all whitespace
        // return true.
        boolean isEmpty = false;

        if (target != null) {
            if (target.trim().length() == 0)
                isEmpty = true;
            else
                isEmpty = false;
        }

        return isEmpty;
    }
}
