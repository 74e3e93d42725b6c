/*
 * Builds the request parameter maps for the app's server calls. Each public method fills one
 * shared LinkedHashMap with an action or view name plus its own fields, then returns that same
 * map. Most builders start from _initParams, which clears the map and adds the device id as
 * SignCS, mc_type 0, and the login GUID when App.mGUID is set. The news, realtime and market
 * builders start from _initParams2, which adds AppMode 3 in place of mc_type. Every call reuses
 * and clears that one map, so a caller must finish with a returned map before calling any builder
 * on the same instance again.
 */
package cn.bravidor.www.nggf.model;

import android.util.Log;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.LicenseSign;
import cn.bravidor.www.nggf.model.bean.MyData;
import cn.bravidor.www.nggf.util.DateUtil;
import cn.bravidor.www.nggf.util.EncryUtil;
import cn.bravidor.www.nggf.util.SystemUtil;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public class ParamsHelper
{
    private static final String TAG = "ParamsHelper";
    /**
     * Read once from App.mDevice in the constructor, so it stays fixed for the life of this
     * helper.
     */
    private String SystemTypeString;
    /**
     * Despite its name, this holds the device's system version string from getSystemVersion, not a
     * pad/phone label.
     */
    private String SystemType;
    /**
     * 签名用的设备编号
     */
    private String signCS = App.mDevice.getImei();
    /**
     * Every builder returns this one object. LinkedHashMap keeps keys in insertion order, and
     * putting an existing key again replaces its value but keeps its first position.
     */
    private Map<String, Object> params;

    /**
     * The field initializer for signCS runs before this body, which is why the log line can
     * already print it.
     */
    public ParamsHelper()
    {
        Log.e(TAG, "ParamsHelper: signCS=" + signCS);
        SystemTypeString = App.mDevice.getSystemTypeString();
        SystemType = App.mDevice.getSystemVersion();
        params = new LinkedHashMap<String, Object>();
    }

    /**
     * Returns the shared map emptied, without the common SignCS, mc_type or GUID fields.
     */
    public Map<String, Object> setSystemVersionUpdateParams()
    {
        params.clear();
        return params;
    }

    public Map<String, Object> setSystemVersionGetParams()
    {
        // Loads the LicenseSign object saved under "licensekey"; its sub-license is the secret
        // part of the signature below.
        LicenseSign licenseSign = (LicenseSign) App.getAppComponent().getPreferencesHelper().getObj("licensekey", LicenseSign.class);
        _initParams();
        params.put("action", "SystemVersionGet");
        params.put("DbVersionDateLast", App.mDbVersion);//保存的数据库版本
        // The signature is the md5 of three strings joined with no separator: the sub-license,
        // then the device id, then today's date as eight digits yyyyMMdd. With sub-license "S" and
        // device "D", it hashes "SD" followed by the date digits, so the value changes each day.
        params.put("LicenseSign", EncryUtil.getInstance().md5(licenseSign.getSubLicense() + signCS + DateUtil.getCurrentDateYMD("yyyyMMdd")));

        if ("pad".equals("pad")) {
            params.put("SystemType", "NewAndroidPad");
        } else {
            params.put("SystemType", "NewAndroidPhone");
        }
        params.put("SystemTypeString", SystemTypeString);//设备编号
        params.put("SystemVersion", SystemType);//app的版本名称
        params.put("IsNeedUpdateDB", "1");
        return params;
    }

    /**
     * 软件安装接口的参数
     */
    public Map<String, Object> setSoftInstallParams(String UserName, String psd, String LicenseKey, String LicenseKeyD)
    {
        // Unlike login, this call sends no LicenseSign, so it does not need a stored license.
        _initParams();
        params.put("action", "SoftInstall");
        params.put("UserName", UserName);
        params.put("PassWord", psd);
        // The login timestamp is formatted with this exact pattern.
        params.put("LoginDate", DateUtil.getCurrentDateYMD("yyyy-MM-dd  HH:MM:ss"));
        params.put("LicenseKey", LicenseKey);
        params.put("LicenseKeyD", LicenseKeyD);
        // SystemType here is the system version string held in the field, not the
        // NewAndroidPad/NewAndroidPhone label sent by login.
        params.put("SystemType", SystemType);
        params.put("SystemTypeString", SystemTypeString);
        return params;
    }

    /**
     * 设置登录参数
     *
     * @return 返回组装好的Map集合
     */
    public Map<String, Object> setLoginParams(String UserName, String psd)
    {
        // Reads the same stored license as setSystemVersionGetParams.
        LicenseSign licenseSign = (LicenseSign) App.getAppComponent().getPreferencesHelper().getObj("licensekey", LicenseSign.class);
        _initParams();
        params.put("action", "Login");
        params.put("UserName", UserName);
        params.put("LoginType", "1");
        params.put("PassWord", psd);
        params.put("LoginDate", DateUtil.getCurrentDateYMD("yyyy-MM-dd  HH:mm:ss"));
        // Same signature rule as the version check. The date is read again here, separately from
        // the LoginDate value above.
        params.put("LicenseSign", EncryUtil.getInstance().md5(licenseSign.getSubLicense() + signCS + DateUtil.getCurrentDateYMD("yyyyMMdd")));
        if ("pad".equals("pad"))
        {
            params.put("SystemType", "NewAndroidPad");
        }
        else
        {
            params.put("SystemType", "NewAndroidPhone");
        }
        params.put("SystemTypeString", SystemTypeString);//设备编号
        params.put("quanxian", "1");
        return params;
    }

    public Map<String, Object> setLoginOutParams()
    {
        params.clear();
        _initParams();
        params.put("action", "LoginOut");
        // Sends the system version string as SystemType, as setSoftInstallParams does.
        params.put("SystemType", SystemType);
        return params;
    }

    public Map<String, Object> setGetMobileCheckedCodeParmas()
    {
        params.clear();
        return params;
    }

    public Map<String, Object> setClassListGetParmas(String jiedian, String cengshu)
    {
        // jiedian and cengshu are passed through unchanged, and the other flags are fixed strings.
        _initParams();
        params.put("action", "ClassListGet2");
        params.put("needCompress", "1");
        params.put("TargetFlag", "1");
        params.put("showleaves", "1");
        params.put("jiedian", jiedian);
        params.put("cengshu", cengshu);
        params.put("debug", "2");
        return params;
    }

    public Map<String, Object> setSearchListGetParmas()
    {
        params.clear();
        _initParams();
        // Only the common fields and the action are sent.
        params.put("action", "SearchListGet");
        return params;
    }

    /**
     * 根据搜索单的id删除已存在的收藏数据
     */
    public Map<String, Object> setDelMyDataParams(String sdid)
    {
        params.clear();
        _initParams();
        params.put("action", "DelSearchList");
        // The search-list id goes out under the key "ID".
        params.put("ID", sdid);
        return params;
    }

    /**
     * @param isbg       是否背景
     * @param isjz       是否均值
     * @param color      颜色
     * @param isfg       是否分割
     */
    public Map<String, Object> getPicAndDescParams(String DateStart, String DateEnd, String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg, Map<String, Object> param)
    {
        params.clear();
        _initParams();
        params.put("action", "CommonSearch");
        params.put("IsImages", "3");
        params.put("TableTypes", "3");
        params.put("TablePages", "1");
        params.put("TableRecords", "10");
        params.put("DateStart", DateStart);
        params.put("DateEnd", DateEnd);
        params.put("ImageType", ImageType);//图片类型
        try
        {
            // If encoding throws UnsupportedEncodingException, the trace is printed and ImageTitle
            // is left out of the map, while the rest is still built and returned.
            params.put("ImageTitle", SystemUtil.encode2String(ImageTitle));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Entries in param overwrite any key put above, action and dates included. The isbg, isjz,
        // color and isfg values put afterwards replace any same keys that came from param.
        params.putAll(param);
        params.put("isbg", isbg);
        params.put("isjz", isjz);
        // The spinner's "黑白" asks for black and white ("1"); "彩色" and an empty choice ask for
        // colour ("0").
        params.put("color", "黑白".equals(color) ? "1" : "0");
        params.put("isfg", isfg);
        return params;
    }

    /**
     * 根据收藏data,获取这个收藏信息对应的图片和看板信息
     */
    public Map<String, Object> setCommonSearchParmasByMyData(String DateStart, String DateEnd, MyData myData)
    {
        params.clear();
        _initParams();
        // Unlike getPicAndDescParams, no TableTypes key is sent here; everything else comes from
        // the saved MyData.
        params.put("action", "CommonSearch");
        params.put("IsImages", "3");
        params.put("TablePages", "1");
        params.put("TableRecords", "10");//十条数据
        params.put("DateStart", DateStart);//起始日期
        params.put("DateEnd", DateEnd);//结束日期
        params.put("ImageType", myData.getImageType());//图片类型
        // A null dtname throws NullPointerException at the first replace.
        String imageTitle = myData.getDtname();
        // Only slash, plus and equals are escaped, as %2f, %2b and %3d; for example "a/b+c=d"
        // becomes "a%2fb%2bc%3dd". The percent signs added are not touched by later replaces, so
        // the order of the three steps does not matter. Other characters pass through as they are,
        // unlike getPicAndDescParams, which encodes through SystemUtil.
        imageTitle = imageTitle.replace("/", "%2f");
        imageTitle = imageTitle.replace("+", "%2b");
        imageTitle = imageTitle.replace("=", "%3d");
        params.put("ImageTitle", imageTitle);//图片标题

        // Four data series follow with the same key pattern. Only series 1 also carries Data1Pre,
        // Data1AddSub and Data1AddSubHundCore.
        params.put("DTID1", myData.getDTID1());
        params.put("DTID1Sub", myData.getDTID1Sub());//内容子类
        params.put("Data1Image", myData.getData1Image());
        params.put("Data1Type", myData.getData1Type());
        params.put("Data1Pre", myData.getData1Pre());
        params.put("Data1AddSub", myData.getData1AddSub());
        params.put("Data1AddSubHundCore", myData.getData1AddSubHundCore());
        params.put("zhou1", myData.getZhou1());//预处理项坐标
        // Only the line titles are turned from null into "". Every other getter value is stored
        // exactly as returned.
        params.put("LineTitle1", myData.getLineTitle1() == null ? "" : myData.getLineTitle1());//预处理项名称
        params.put("GongshiID1", myData.getGongshiID1());//预处理中使用的公式的id

        params.put("DTID2", myData.getDTID2());
        params.put("DTID2Sub", myData.getDTID2Sub());
        params.put("Data2Type", myData.getData2Type());
        params.put("Data2Image", myData.getData2Image());
        params.put("zhou2", myData.getZhou2());//预处理项坐标
        params.put("LineTitle2", myData.getLineTitle2() == null ? "" : myData.getLineTitle2());//预处理项名称
        params.put("GongshiID2", myData.getGongshiID2());

        params.put("DTID3", myData.getDTID3());
        params.put("DTID3Sub", myData.getDTID3Sub());
        params.put("Data3Type", myData.getData3Type());
        params.put("Data3Image", myData.getData3Image());
        params.put("zhou3", myData.getZhou3());//预处理项坐标
        params.put("LineTitle3", myData.getLineTitle3() == null ? "" : myData.getLineTitle3());//预处理项名称
        params.put("GongshiID3", myData.getGongshiID3());

        params.put("DTID4", myData.getDTID4());
        params.put("DTID4Sub", myData.getDTID4Sub());
        params.put("Data4Type", myData.getData4Type());
        params.put("Data4Image", myData.getData4Image());
        params.put("zhou4", myData.getZhou4());
        params.put("LineTitle4", myData.getLineTitle4() == null ? "" : myData.getLineTitle4());//预处理项名称
        params.put("GongshiID4", myData.getGongshiID4());

        params.put("isbg", myData.getIsbg());
        params.put("isjz", myData.getIsjz());
        // Color is sent as stored in MyData, with no mapping from the spinner text.
        params.put("color", myData.getColor());
        params.put("isfg", myData.getIsfg());

        return params;
    }

    public Map<String, Object> setCommonSearchTableParmas()
    {
        params.clear();
        return params;
    }

    /**
     * @param SDID           属于的哪个收藏夹id
     * @param ID             已存在的收藏信息id
     * @param dtname         收藏信息名称（如果是空则使用图片标题）
     * @param DateStart      开始日期
     * @param DateEnd        结束日期
     * @param ImageType      生成图片类型
     * @param ImageTitle     生成图片名称
     * @param isbg      是否背景
     * @param isjz      是否均值
     * @param color      颜色（彩色为"0"，其他为"1"）
     * @param isfg      是否分割
     * @param param     其他数据参数
     */
    public Map<String, Object> setSearchListSaveParmas(String SDID, String ID, String dtname, String DateStart, String DateEnd,
                                                       String ImageType, String ImageTitle, String isbg, String isjz, String color, String isfg, Map<String, Object> param)
    {
        params.clear();
        _initParams();
        params.put("action", "SearchListSave");
        params.put("SDID", SDID);
        params.put("ID", ID);
        // trim is used only for the emptiness test. "   " is replaced by ImageTitle, while " A "
        // is sent as " A ". A null dtname throws NullPointerException.
        params.put("dtname", dtname.trim().length() == 0 ? ImageTitle : dtname);
        params.put("DateStart", DateStart);
        params.put("DateEnd", DateEnd);
        params.put("ImageType", ImageType);//图片类型
        params.put("ImageTitle", ImageTitle);//图片标题
        // The same override rule as getPicAndDescParams applies: param replaces keys put above it,
        // and the four flags below replace keys from param.
        params.putAll(param);
        params.put("isbg", isbg);
        params.put("isjz", isjz);
        // Only the exact text "彩色" gives "0". Anything else, including "" and "黑白", gives "1", so
        // an empty choice maps to "1" here but to "0" in getPicAndDescParams. A null color throws
        // NullPointerException.
        params.put("color", color.equals("彩色") ? "0" : "1");
        params.put("isfg", isfg);
        return params;
    }

    /**
     * 根据收藏数据的DTID获取图片
     */
    public Map<String, Object> setCommonSearchImageParams(String DTID1,String startDate,String endDate)
    {
        _initParams();
        Date date = new Date();
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTime(date); //设置时间为当前时间
        ca.add(Calendar.YEAR, -1);//年份减1
        // DTID1 and both dates are passed through as given.
        params.put("DTID1", DTID1);
        params.put("action", "CommonSearchImage");
        params.put("DateEnd", endDate);
        params.put("DateStart", startDate);
        return params;
    }


    public Map<String, Object> setExportDataParams()
    {
        params.clear();
        return params;
    }

    /**
     * Clearing first ensures that no key from an earlier builder survives into the next request.
     * mc_type is stored as the Integer 0, not a string, and GUID is left out entirely while
     * App.mGUID is null.
     */
    private void _initParams()
    {
        params.clear();
        params.put("SignCS", signCS);
        params.put("mc_type", 0);
        //判断是否有user_Guid字段
        if (null != App.mGUID)
        {
            params.put("GUID", App.mGUID);
        }

    }

    /**
     * 公共参数：设备编号、AppMode 以及登录后返回的 GUID
     */
    private void _initParams2()
    {
        // Same reset as _initParams, but it adds the Integer AppMode 3 in place of mc_type. GUID
        // follows the same null rule, and either branch stores the same text.
        params.clear();
        params.put("SignCS", signCS);//设备id
        params.put("AppMode", 3);
        //判断是否有user_Guid字段
        if (null != App.mGUID)
        {
            if (App.mGUID.equals("testaccount"))
            {
                params.put("GUID", "testaccount");
            }
            else
            {
                params.put("GUID", App.mGUID);
            }
        }
    }

    public Map<String, Object> setCheckLastVersionParmas()
    {
        params.clear();
        _initParams();
        params.put("action", "CheckLastVersion");
        // SystemType is the Integer 2 here, whereas logout sends the version string under the same
        // key.
        params.put("SystemType", 2);
        return params;
    }

    //获取记录信息
    public Map<String, Object> setRecordInfo(String type)
    {
        params.clear();
        _initParams();
        params.put("action", "getRecordInfo");
        params.put("Type", type);
        params.put("mode", "3");
        return params;
    }

    //删除记录信息
    public Map<String, Object> setDelRecordInfo(String id, String type)
    {
        params.clear();
        _initParams();
        params.put("action", "uploadRecord");
        params.put("Type", type);
        params.put("mode", "3");
        // operator is stored as an Integer while mode is the string "3". The record id goes out as
        // recordid.
        params.put("operator", 2);
        params.put("recordid", id);
        return params;
    }

    /**
     * @param DTIDDTIDSubs -- data1Id, data1Sub, data2Id, data2Sub
     */
    public Map<String, Object> createLineTitle(String DTIDDTIDSubs)
    {
        params.clear();
        _initParams();
        params.put("action", "GetLineTitle");
        // The caller supplies all ids already joined in one string; nothing is split or checked
        // here.
        params.put("DTIDDTIDSubs", DTIDDTIDSubs);
        return params;
    }

    /**
     * @param StartCon 开始时间
     * @param EndCon   结束时间
     * @param FromCon  来源
     * @param Condition 条件
     * @param page     页数
     */
    public Map<String, Object> GetPsRealtimeNewsList(String StartCon, String EndCon, String FromCon, String Condition, int page)
    {
        // The builders based on _initParams2 use the key "view" or "action" as each one sets it.
        // Page comes from the caller, and the page size is fixed at 30 records.
        _initParams2();
        params.put("view", "GetPsRealtimeNewsList");
        params.put("StartCon", StartCon);
        params.put("EndCon", EndCon);
        params.put("FromCon", FromCon);
        params.put("Condition", Condition);
        params.put("Page", page);
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> GetPsRealtimeNumsList(String MDC, int type, String SymbolCon, int page)
    {
        _initParams2();
        params.put("view", "GetPsRealtimeNumsList");
        params.put("MDC", MDC);
        // type is stored as an Integer, not converted to text.
        params.put("Type", type);
        params.put("SymbolCon", SymbolCon);
        params.put("Page", page);
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> CanUsePs()
    {
        _initParams2();
        // Only the common _initParams2 fields and the view name are sent.
        params.put("view", "CanUsePs");
        return params;
    }

    public Map<String, Object> GetPsNumType()
    {
        _initParams2();
        params.put("view", "GetPsNumType");
        return params;
    }

    public Map<String, Object> createGetHotViewList(String[] ChannelIds, int Page)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetHotViewList");
        params.put("mod", "news");
        // Gson turns the array into JSON text, so {"3","7"} is sent as the string ["3","7"].
        params.put("ChannelIds", new Gson().toJson(ChannelIds));
        params.put("Page", Page);
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> GetDcPushMessageList(int Page)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetDcPushMessageList");
        params.put("Page", Page);
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> createHangQing(JSONArray ChannelColumnVarietyIds, String Title, int Page)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetNewsList");
        params.put("mod", "news");
        // The JSONArray object itself is stored, not a string as in createGetHotViewList. How it
        // becomes a request field depends on the code that sends the map.
        params.put("ChannelColumnVarietyIds", ChannelColumnVarietyIds);
        params.put("Title", Title);
        params.put("Page", Page);
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> createPingJia(String action, String newsid, String Score, int Page, String Remark, String newstype)
    {
        params.clear();
        _initParams2();
        params.put("action", action);
        params.put("mod", "news");
        // Concatenating with "" turns a null newsid or newstype into the text "null". The action
        // name is chosen by the caller.
        params.put("newsid", newsid + "");
        params.put("Score", Score);
        params.put("Page", Page);
        params.put("Remark", Remark);
        params.put("newstype", newstype + "");
        params.put("Records", 30);
        return params;
    }

    public Map<String, Object> GetDcPushMessageHtml(String newsId)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetDcPushMessageHtml");
        params.put("id", newsId);
        // mode is the string "2" here, while the record builders send "3".
        params.put("mode", "2");
        return params;
    }

    public Map<String, Object> createIsNewsHasPurchased(String type, String newsId, int MinusPreMoney)
    {
        params.clear();
        _initParams2();
        params.put("action", "IsNewsHasPurchased");
        params.put("mod", "news");
        params.put("Type", type);
        params.put("id", newsId);
        // MinusPreMoney is stored as an Integer.
        params.put("MinusPreMoney", MinusPreMoney);
        return params;
    }

    public Map<String, Object> createGetPinZhongs(String channelId, String type)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetPinZhongs");
        params.put("mod", "hangqing");
        params.put("ChannelId", channelId);
        params.put("Type", type);
        return params;
    }

    public Map<String, Object> createGetCity(String channelId, String type)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetCitys");
        params.put("mod", "hangqing");
        params.put("ChannelId", channelId);
        params.put("Type", type);
        return params;
    }

    public Map<String, Object> createGetCity2(String channelId, String pinZhongId, String type)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetCitys2");
        params.put("mod", "hangqing");
        params.put("ChannelId", channelId);
        // Same as createGetCity plus the variety id under PinZhongId.
        params.put("PinZhongId", pinZhongId);
        params.put("Type", type);
        return params;
    }

    public Map<String, Object> createGetSubCitys(String channelId, String PinZhongId, String areaName)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetSubCitys");
        params.put("mod", "hangqing");
        params.put("PinZhongId", PinZhongId);
        params.put("ChannelId", channelId);
        params.put("AreaName", areaName);
        return params;
    }

    public Map<String, Object> createGetHangQingList(
            String ChannelId, String varietyId, String cityname, String isimport, int page)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetHangQingList");
        params.put("mod", "hangqing");
        params.put("ChannelId", ChannelId);
        // Type is fixed to "2", and varietyId is sent under the key PinZhongid.
        params.put("Type", "2");
        params.put("cityname", cityname);
        params.put("PinZhongid", varietyId);
        params.put("Page", page);
        params.put("Records", 30);
        params.put("isimport", isimport);
        return params;
    }

    public Map<String, Object> createGetMaketDetails(String title, String date, String PinZhongid)
    {
        params.clear();
        _initParams2();
        params.put("action", "GetHangQingDetail");
        params.put("mod", "hangqing");
        params.put("Title", title);
        params.put("Date", date);
        // title, date and PinZhongid are passed through unchanged.
        params.put("PinZhongid", PinZhongid);
        params.put("MobileCheckCode", "");
        return params;
    }

    public Map<String, Object> setCustomColor(String CustomColor1, String CustomColor2, String CustomColor3, String CustomColor4)
    {
        params.clear();
        _initParams();
        params.put("action", "AddCustomColor");
        // The four colors are sent in slots 1 to 4, in argument order.
        params.put("CustomColor1", CustomColor1);
        params.put("CustomColor2", CustomColor2);
        params.put("CustomColor3", CustomColor3);
        params.put("CustomColor4", CustomColor4);
        return params;
    }

    public Map<String, Object> getCustomColor()
    {
        params.clear();
        _initParams();
        params.put("action", "GetCustomColor");
        return params;
    }

    public Map<String, Object> addGongShi(String Name, String GongShi, String Unit, Map<String, Object> map)
    {
        params.clear();
        _initParams();
        // Each key of map is replaced by its value throughout the formula text, in the map's
        // iteration order. With {"A":"x1"}, "A+A" becomes "x1+x1". Order decides the result when
        // one key contains another or a value contains a later key. A value that is not a String
        // throws ClassCastException, and a null value throws NullPointerException.
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            //存放转换
            String value = (String) map.get(key);
            // Reassigning the parameter changes only this method's copy; the caller's string is
            // unchanged.
            GongShi = GongShi.replace(key, value);
        }
        params.put("action", "FormulaAdd");
        try
        {
            // If encoding throws, fields put before the failure stay and later ones are missing.
            // For example, a failure on Unit leaves Name but no Unit or Gongshi.
            params.put("Name", SystemUtil.encode2String2(Name));
            params.put("Unit", SystemUtil.encode2String2(Unit));
            params.put("Gongshi", SystemUtil.encode2String2(GongShi));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return params;

    }

    public Map<String, Object> getGongShiDw(String GongShi, Map<String, Object> map)
    {
        params.clear();
        _initParams();
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext())
        {
            String key = iter.next();
            //存放转换
            String value = (String) map.get(key);
            // The same key-to-value substitution as addGongShi runs before the formula is sent for
            // its unit.
            GongShi = GongShi.replace(key, value);
        }
        params.put("action", "FormulaUnitGet");
        try
        {
            // On an encoding failure, the map holds only the common fields and the action.
            params.put("Gongshi", SystemUtil.encode2String2(GongShi));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return params;
    }

    public Map<String, Object> getGongShiList()
    {
        params.clear();
        _initParams();
        // Only the common fields and the action are sent.
        params.put("action", "FormulaGet");
        return params;
    }

    /**
     * @param ID      待修改公式信息的id
     * @param Name    公式名称
     * @param Unit    计量单位
     * @param GongShi 公式
     */
    public Map<String, Object> updateGongShi(String ID, String Name, String Unit, String GongShi)
    {
        params.clear();
        _initParams();
        params.put("action", "FormulaEdit");
        try
        {
            params.put("Name", SystemUtil.encode2String2(Name));
            // The formula id is sent unencoded. No substitution map is applied here, so the
            // formula is sent as given, only encoded.
            params.put("GongshiID", ID);
            params.put("Unit", SystemUtil.encode2String2(Unit));
            if ("pad".equals("pad"))
            {
                params.put("Gongshi", SystemUtil.encode2String2(GongShi));
            }
            else
            {
                params.put("Gongshi", "");
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return params;
    }

    public Map<String, Object> deleteGongShi(String ID)
    {
        params.clear();
        _initParams();
        params.put("action", "FormulaDel");
        // The formula id is sent raw under "ID", not "GongshiID" as in updateGongShi.
        params.put("ID", ID);
        return params;
    }
}
