/*
 * Declares Retrofit endpoints that all target the relative path dcsystem.php, resolved against the
 * base URL the Retrofit instance was built with. Each method takes a caller-built map whose
 * entries become the request parameters. Most calls send the map as a form-encoded POST body,
 * while getRecordInfo and delRecordInfo send it as a GET query string. Each returns an
 * rx.Observable that emits the decoded reply bean; nothing is sent until it is subscribed, and
 * each new subscription sends the request again.
 */
package cn.bravidor.www.nggf.model.api;

import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.MenuTreeBean;
import cn.bravidor.www.nggf.model.bean.MyDataBean;
import cn.bravidor.www.nggf.model.bean.RecorderResults;
import cn.bravidor.www.nggf.model.bean.TreeBeanGZip;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Every method shares one path, so the server can tell operations apart only by the HTTP method
 * and the entries in the map.
 */
public interface DcsystemApi {

    /**
     * 获取菜单树
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<TreeBeanGZip> getMenuTreeList(@FieldMap Map<String, Object> pid);

    /**
     * getCommonSystemSearch and getCommonSearch carry identical annotations, so the same map
     * produces the same request from either; only the declared reply type names them apart, and
     * here even that matches.
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<MenuTreeBean> getCommonSystemSearch(@FieldMap Map<String, Object> pid);

    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<MenuTreeBean> getCommonSearch(@FieldMap Map<String, Object> pid);

    /**
     * 保存 检索项目列表
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<BaseResults> doSaveSearchList(@FieldMap Map<String, Object> pid);

    /**
     * 获取 我的检索列表
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<MyDataBean> getSearchList(@FieldMap Map<String, Object> pid);

    /**
     * 删除 我的检索列表
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<BaseResults> doDelMydata(@FieldMap Map<String, Object> pid);

    /**
     * 获取历史记录列表
     */
    @GET("dcsystem.php")
    Observable<RecorderResults> getRecordInfo(@QueryMap Map<String, Object> pid);

    /**
     * 删除历史记录
     */
    @GET("dcsystem.php")
    Observable<BaseResults> delRecordInfo(@QueryMap Map<String, Object> pid);

    /**
     * 获取表数据
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<MenuTreeBean> getCommonSearchTable(@FieldMap Map<String, Object> pid);

    /**
     * 导出
     */
    @FormUrlEncoded
    @POST("dcsystem.php")
    Observable<MenuTreeBean> doExportData(@FieldMap Map<String, Object> pid);

}
