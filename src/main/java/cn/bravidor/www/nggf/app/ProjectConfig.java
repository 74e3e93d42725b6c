/*
 * Holds fixed settings: service base addresses, the names of the bundled menu database and its
 * zip, a request code, and device-type values set to pad.
 */
package cn.bravidor.www.nggf.app;

/**
 * 项目配置参数
 */

public class ProjectConfig {

    /**手机版数据*/
    public static final String BASEURL = "http://dc.vendor.example/v1.5/";

    /**手pad数据*/
    public static final String BASEURL2 = "http://dc.vendor.example/v1.5/web/dcwebviewentry.php";
    /**
     * The directory that holds the entry page named in BASEURL2.
     */
    public static final String BASEURL_WEB = "http://dc.vendor.example/v1.5/web/";

    public static final String LoadDatabaseName = "menu_db.db";
    public static final String LoadeDatabaseZip = "yun_android.zip";

    public static final int REQYUEST_CODE_CHOOSEDATA = 10001;
    public static final String WEBVIEW_MODE = "3";
    public static final int MC_TYPE = 0; //判断打开指数详情页面内容
    /** 设备默认类型 **/
    public static final int DEVICETYPE = 2;

    /**
     * DEVICE_TYPE and DEVICE_TYPE__PAD both equal "pad", the same text as
     * Constants.DEVICETYPE_PAD.
     */
    public static final String DEVICE_TYPE = "pad";
    /** pad端设备类型，同 Constants.DEVICETYPE_PAD */
    public static final String DEVICE_TYPE__PAD = "pad";

    public static final String INTENT_DATABEAN = "databean";
    /**
     * Unlike the other addresses, this one is not final, so it can be reassigned at runtime.
     */
    public static String GZJBASEURL = "http://tmobileapp.vendor.example/v1.4/";


    /**最新工作记录**/
    public final static String[] M_MENU = {"普氏", "资讯", "行情"};
    /**最新工作记录id**/
    public final static String[] M_MENU_ID = {"m_menu_ps", "m_menu_zx", "m_menu_hq"};

    /**
     * 普氏外网地址
     */
    public static final String PS_LINK_URL = "http://news.vendor.example/2018/06/07/n3162664.html";

}
