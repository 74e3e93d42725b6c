/*
 * Turns a Throwable into a short Chinese message that can be shown to the user. A socket timeout
 * and an unknown host each get their own fixed text. Any other throwable first has its message
 * logged under TAG and then gets the generic "data problem, please refresh" text.
 */
package cn.bravidor.www.nggf.model.http.network.exception;

import cn.bravidor.www.nggf.util.LogUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 这里可以根据不同Throwable 返回自己所需要的指定类型
 */

public class FactoryException {

    private static final String MSG_TIMEOUT = "网络请求超时";
    private static final String MSG_UNKNOWN_HOST = "URL地址不正确";
    private static final String MSG_OTHER = "数据出问题,请刷新页面";

    public static String analysisException(Throwable e) {
        String exceptionMsg;
        if (e instanceof SocketTimeoutException) {//网络超时
            exceptionMsg = MSG_TIMEOUT;
        } else if (e instanceof UnknownHostException) {
            exceptionMsg = MSG_UNKNOWN_HOST;
        } else {
            // Only this fallback branch logs. The timeout and unknown-host cases return their text
            // without writing anything to the log.
            LogUtil.e(TAG,e.getMessage());
            exceptionMsg = MSG_OTHER;
        }
        return exceptionMsg;
    }
    private static final String TAG = "FactoryException";
}
