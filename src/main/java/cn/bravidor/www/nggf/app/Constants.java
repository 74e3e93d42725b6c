/*
 * Collects the app's fixed values: preference and intent extra keys, numeric type codes, and the
 * channel tables behind the information and market menus. Channel names, ids and icons are kept as
 * parallel arrays matched by position, so entry i of one array describes the same channel as entry
 * i of its partners. Static blocks fill the lookup maps once, when the class is first loaded. They
 * run in source order, which is why CHANNELMAP can read MARKET_ID and HQ_CHANNEL declared above
 * it.
 */
package cn.bravidor.www.nggf.app;

import cn.bravidor.www.nggf.R;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * Ends with a slash so that relative request paths can be appended without adding a separator.
     */
    public static final String BASEURL = "http://iwww.vendor.example/data/v1.5/";
    //-----------------------保存数据---------------------
    /**保存上次更新时间*/
    public static final String SP_LASTUPDATA_DATE= "lastUpdate";
    /**判断是否第一次运行*/
    public static final String SP_FIRST_RUN = "firstRun";
    /**保存更新地址*/
    public static final String UPDATEURL ="downurl";
    /**保存更新状态*/
    public static final String SP_UPDATE = "update";
    /**保存授权key*/
    public static final String SP_LICENSEKEY = "licensekey";
    /**保存市场详细价格*/
    public static final String SP_MARKET_DETAIL_PRICE = "marketPrice";
    /** 保存版本号 **/
    public static final String SP_APP_VERSION = "app_version";
    public static final String SP_DB_VERSION = "dbversion";
    /** 保存登录状态 **/
    public static final String SP_LOGIN_INFO = "loginInfo";

    /** 保存登录用户信息 **/
    public static final String SP_LOGIN_USER = "loginUser";
    /** 保存树菜单 **/
    public static final String SP_TREE_MEUN = "treemeun";
    /** 保存字体大小 **/
    public static final String SP_WEBFONTSIZE = "webfontsize";

    //-------------------------默认数据----------------------
    public static final String DEFUALT = "";
    public static final String DEFUALT_0 = "0";
    public static final int DEFUALT_INT_0 = 0;
    /**
     * -1 lies below every valid 0-based index, so it cannot be mistaken for a real child position.
     */
    public static final int DEFUALT_CHILDDATA_POSITION = -1;

    public static final int RECODES = 30;
    public static final int RETURE_TOP =  20;

    // ------------------------传递数据------------------------
    /**选择的数据**/
    public static final String INTENT_CHOOSE_DATA="choosedata";
    public static final String INTENT_NODE="node";
    public static final String INTENT_COMMONID="commonId";
    /**菜单位置**/
    public static final String INTENT_POSITION="node_position";
    public static final String INTENT_CHOOSE_CHILD_POSITION="childPosition";
    public static final String INTENT_FIRST_MENU_POSITION="firstMenuPosition";
    public static final String INTENT_DATA_TYPE ="dataType";
    public static final String INTENT_DATA_NODE ="dataNode";
    /**搜索信息**/
    public static final String INTENT_SEARCH_INFO="search_info";
    /**加载类型**/
    public static final String INTENT_WEBVIEW = "webview";
    /**数据传递**/
    public static final String INTENT_COMMON_DATA ="commondata";
    public static final String INTENT_PARAM_FROM_WHERE = "fromWhere";

    /******************** 数据类型*****************************/
    /**内容加载**/
    public static final int ORDDATA = 0;
    /**通用**/
    public static final int COMMONDATA =  1;
    /**内容加载**/
    public static final int M_DATA =  2;
    /**datacentor 详细搜索页面**/
    public static final int SEARCHDATA = 3;
    /** 成功连接数据中心 **/
    public static final int DATA_CONNECT_SUCCESS =  1;

    /********************咨询行情*****************************/
    /**咨询**/
    public static final int TYPE_ZX = 0x10000;
    /**行情**/
    public static final int TYPE_HQ = 0x100001;

    /**
     * 普氏
     */
    public static final String[] PS_CHANNEL = {"News 普氏新闻", "Data 普氏数据"};
    /**
     * Pairs by index with PS_CHANNEL: "News 普氏新闻" goes with "ps_news", and "Data 普氏数据" goes with
     * "ps_data".
     */
    public static final String[] PS_CHANNEL_ID = {"ps_news", "ps_data"};

    /**
     * Parallel with INFORMATION_ID and INFORMATION_PIC_ID, and all three hold 10 entries; for
     * example, index 2 pairs "不锈" with id "10" and icon ic_menu_buxiu.
     */
    public static final String[] INFORMATION_CHANNEL = {"钢材", "特钢", "不锈", "炉料", "煤焦", "铁合金", "有色", "化工", "水泥", "财经"};
    /**
     * Repeats the 10 phone channels in the same order and appends "热点", so the pad arrays hold 11
     * entries and every phone index stays valid in them.
     */
    public static final String[] INFORMATION_CHANNEL_PAD = {"钢材", "特钢", "不锈", "炉料", "煤焦", "铁合金", "有色", "化工", "水泥", "财经", "热点"};
    /**
     * Ids are strings with leading zeros, so comparing them as numbers would treat "02" and "2" as
     * the same id.
     */
    public static final String[] INFORMATION_ID = { "02", "12", "10", "04", "11", "15", "08", "17", "19", "01"};
    /**
     * The extra last id "1010" pairs with "热点" and with ic_menu_hotnews in INFORMATION_PIC_ID_PAD.
     */
    public static final String[] INFORMATION_ID_PAD = { "02", "12", "10", "04", "11", "15", "08", "17", "19", "01", "1010"};

    /**
     * Icon order must follow INFORMATION_CHANNEL, so inserting or removing a channel needs the
     * same change here and in INFORMATION_ID.
     */
    public static final int[] INFORMATION_PIC_ID = {R.drawable.ic_menu_gangcai,
            R.drawable.ic_menu_tegang, R.drawable.ic_menu_buxiu,
            R.drawable.ic_menu_luliao, R.drawable.ic_menu_meijiao,
            R.drawable.ic_menu_tiehejin, R.drawable.ic_menu_youse,
            R.drawable.ic_menu_huagong, R.drawable.ic_menu_shuini, R.drawable.ic_menu_caijing};

    public static final int[] INFORMATION_PIC_ID_PAD = {R.drawable.ic_menu_gangcai,
            R.drawable.ic_menu_tegang, R.drawable.ic_menu_buxiu,
            R.drawable.ic_menu_luliao, R.drawable.ic_menu_meijiao,
            R.drawable.ic_menu_tiehejin, R.drawable.ic_menu_youse,
            R.drawable.ic_menu_huagong, R.drawable.ic_menu_shuini, R.drawable.ic_menu_caijing, R.drawable.ic_menu_hotnews};

    /**
     * Has 铁矿 at index 4, which the information lists lack, so positions from 4 on don't line up
     * with information positions; index 5 is 煤焦 here but 铁合金 in INFORMATION_CHANNEL.
     */
    public static final String[] HQ_CHANNEL = {"钢材", "特钢", "不锈", "炉料", "铁矿", "煤焦", "铁合金", "有色", "化工", "水泥"};

    /**
     * Ids "1" to "10" in order, so each id equals its position plus one; CHANNELMAP takes its keys
     * from this array.
     */
    public static final String[] MARKET_ID = { "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "10"};
    /**
     * Ordered like HQ_CHANNEL, including ic_menu_tiekuang at index 4, so it is one longer in that
     * region than the information icon list.
     */
    public static final int[] MARKET_PIC_ID = {R.drawable.ic_menu_gangcai,
            R.drawable.ic_menu_tegang, R.drawable.ic_menu_buxiu,
            R.drawable.ic_menu_luliao, R.drawable.ic_menu_tiekuang,
            R.drawable.ic_menu_meijiao, R.drawable.ic_menu_tiehejin,
            R.drawable.ic_menu_youse, R.drawable.ic_menu_huagong,
            R.drawable.ic_menu_shuini};


    /**
     * Holds 12 icons whose numbered names run 1, 4, 7, 2, 5, 8, 3, 9, 6, 12, 11, 10; unlike the
     * tables above it is not final.
     */
    public static int[] pics = { R.drawable.ic_menu_1, R.drawable.ic_menu_4,
            R.drawable.ic_menu_7, R.drawable.ic_menu_2, R.drawable.ic_menu_5,
            R.drawable.ic_menu_8, R.drawable.ic_menu_3, R.drawable.ic_menu_9,
            R.drawable.ic_menu_6, R.drawable.ic_menu_12,
            R.drawable.ic_menu_11, R.drawable.ic_menu_10};


    /**
     * Column labels per channel; every list begins with 聚焦, all but COLUMN_CJ follow it with 分析,
     * and lengths range from 3 (COLUMN_SN) to 7 (COLUMN_GC, COLUMN_LL).
     */
    private static final String [] COLUMN_GC = {"聚焦","分析","调价","检修","库存","动态","参考"};
    private static final String [] COLUMN_TG = {"聚焦","分析","调价","检修","动态","资源"};
    private static final String [] COLUMN_BX = {"聚焦","分析","调价","库存","动态"};
    private static final String [] COLUMN_LL = {"聚焦","分析","调价","库存","外盘","装港","动态"};
    private static final String [] COLUMN_MJ = {"聚焦","分析","调价","库存","外盘","动态"};
    private static final String [] COLUMN_THJ = {"聚焦","分析","调价","库存","外盘","动态"};
    private static final String [] COLUMN_YS = {"聚焦","分析","调价","库存","外盘","动态"};
    private static final String [] COLUMN_HG = {"聚焦","分析","调价","拍卖","外盘","动态"};
    private static final String [] COLUMN_SN = {"聚焦","分析","动态"};
    private static final String [] COLUMN_CJ = {"聚焦","要闻","宏观","产经","访谈","本站动态"};


    /**
     * 数据中心参数设置
     *
     ******/
    public static final Map<String, String> DATA_TYPE = new HashMap<String, String>();

    static {
        // HashMap.put replaces the value of an existing key, so the second group below overrides
        // this one where names repeat; 面积图 ends at "6", not "5".
        DATA_TYPE.put("柱状图", "1");
        DATA_TYPE.put("线图", "2");
        DATA_TYPE.put("柱线图", "3");
        DATA_TYPE.put("基差图", "4");
        DATA_TYPE.put("面积图", "5");
        DATA_TYPE.put("堆积图", "6");
        DATA_TYPE.put("饼图", "7");
        DATA_TYPE.put("年折叠图", "8");

        // After both groups the map holds 12 distinct names, and some codes are reached from two
        // names: "2" from 线图 and 线型图, "4" from 基差图 and 两轴线图, "6" from 堆积图 and 面积图.
        DATA_TYPE.put("柱状图", "1");
        DATA_TYPE.put("线型图", "2");
        DATA_TYPE.put("柱线图", "3");
        DATA_TYPE.put("两轴线图", "4");
        DATA_TYPE.put("堆积柱图", "5");
        DATA_TYPE.put("面积图", "6");
        DATA_TYPE.put("饼图", "7");
        DATA_TYPE.put("年折叠图", "8");
    }

    public static final Map<String, String> DATA_YMD = new HashMap<String, String>();

    static {
        // Keys are the codes "1" to "6"; any other key, such as "7", makes get return null.
        DATA_YMD.put("1", "年度");
        DATA_YMD.put("2", "季度");
        DATA_YMD.put("3", "月度");
        DATA_YMD.put("4", "旬");
        DATA_YMD.put("5", "周");
        DATA_YMD.put("6", "日");
    }

    public static final Map<String, String> ZHIBIAO = new HashMap<String, String>();

    static {
        // Keys "1" to "4" map to separately named fields, and keys "5" to "11" are absent, so get
        // returns null for them.
        ZHIBIAO.put("1", "ndata1");
        ZHIBIAO.put("2", "npredata");
        ZHIBIAO.put("3", "naddsubdata");
        ZHIBIAO.put("4", "naddsubhundcore");
        // From "12" to "30", key n maps to "ndata" followed by n − 10; for example, "25" gives
        // "ndata15".
        ZHIBIAO.put("12", "ndata2");
        ZHIBIAO.put("13", "ndata3");
        ZHIBIAO.put("14", "ndata4");
        ZHIBIAO.put("15", "ndata5");
        ZHIBIAO.put("16", "ndata6");
        ZHIBIAO.put("17", "ndata7");
        ZHIBIAO.put("18", "ndata8");
        ZHIBIAO.put("19", "ndata9");
        ZHIBIAO.put("20", "ndata10");
        ZHIBIAO.put("21", "ndata11");
        ZHIBIAO.put("22", "ndata12");
        ZHIBIAO.put("23", "ndata13");
        ZHIBIAO.put("24", "ndata14");
        ZHIBIAO.put("25", "ndata15");
        ZHIBIAO.put("26", "ndata16");
        ZHIBIAO.put("27", "ndata17");
        ZHIBIAO.put("28", "ndata18");
        ZHIBIAO.put("29", "ndata19");
        ZHIBIAO.put("30", "ndata20");
    }

    /** 行情id与频道名称对应 **/
    public static final Map<String, String> CHANNELMAP = new HashMap<String, String>();

    static {
        // Needs HQ_CHANNEL to have at least as many entries as MARKET_ID; both hold 10, so "5"
        // maps to "铁矿". A longer MARKET_ID would throw during class initialization, surfacing as
        // ExceptionInInitializerError.
        for (int index = 0; index < MARKET_ID.length; index++) {
            CHANNELMAP.put(MARKET_ID[index], HQ_CHANNEL[index]);
        }
    }


    public static final String WEBVIEWDATA = "1";

    // 图表每行个数
    public static final int LINE_COUNT = 4;
    public static final int DEFAULT_KEY_SIZE = 1024;

    public static final String Bundle_DATA_PSD = "password";
    public static final String Bundle_DATA_AUTONLOGIN = "autonLogin";
    public static final String Bundle_DATA_USERNAME = "username";

    /**
     * 0x1233 is 4659 in decimal.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 0x1233;
    /**
     * BUY and UNBUY are strings, not ints, so they match only the texts "1" and "0".
     */
    public static final String BUY = "1";
    public static final String UNBUY = "0";
    public static final long DOUBLE_CLICK_TIME = 2000;//设置双击点击的时间

    /**
     * DEVICETYPE_PAD holds the same text as ProjectConfig.DEVICE_TYPE and
     * ProjectConfig.DEVICE_TYPE__PAD.
     */
    public static final String DEVICETYPE_PHONE = "phone";
    public static final String DEVICETYPE_PAD = "pad";
    /**
     * 市场动态地区长度手机
     **/
    public static final int MARKET_AREA_LEN_PHONE = 5;
    /**
     * 市场动态地区长度PAD
     **/
    public static final int MARKET_AREA_LEN_PAD = 8;
    /**
     * 市场动态城市长度手机
     **/
    public static final int MARKET_CITY_LEN_PHONE = 5;
    /**
     * 市场动态城市长度PAD
     **/
    public static final int MARKET_CITY_LEN_PAD = 7;
    /**
     * 市场动态品种长度手机
     **/
    public static final int MARKET_VARIETY_LEN_PHONE = 4;
    /**
     * 市场动态品种长度PAD
     **/
    public static final int MARKET_VARIETY_LEN_PAD = 6;

    /**正式key**/
    public static final String BUGLY_KEY_API_ID = "YOUR_BUGLY_APP_ID";
    //  用于登录后判断是否自动登录
    public static final int AUTONLOGIN = 1;
    /**
     * Shares the value 1 with AUTONLOGIN, DATA_CONNECT_SUCCESS and COMMONDATA, so these codes
     * cannot be told apart by value, only by where they are used.
     */
    public static final int PS_AUTHSUCCESS = 1;
    /**
     * 最新工作记录 菜单
     */
    public static final String M_MENU = "m_menu";
}
