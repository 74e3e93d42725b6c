package cn.bravidor.www.nggf.model.api;

import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.PSNewsResults;
import cn.bravidor.www.nggf.model.bean.PS_MDC_NewsResults;
import cn.bravidor.www.nggf.model.bean.PuShiMDCBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 普氏 (base set by each caller to its web/ folder). The "view" field in the map selects the
 * operation of ps.php.
 */
public interface PuShiApi {

    /**
     * 普氏权限
     */
    @FormUrlEncoded
    @POST("ps.php")
    Observable<BaseResults> getCanUsePs(@FieldMap Map<String, Object> pid);

    /**
     * 普氏数据分类
     */
    @FormUrlEncoded
    @POST("ps.php")
    Observable<PuShiMDCBean> GetPsNumType(@FieldMap Map<String, Object> pid);

    /**
     * 普氏资讯列表
     */
    @FormUrlEncoded
    @POST("ps.php")
    Observable<PSNewsResults> GetPsRealtimeNewsList(@FieldMap Map<String, Object> pid);

    /**
     * 普氏实时数据
     */
    @FormUrlEncoded
    @POST("ps.php")
    Observable<PS_MDC_NewsResults> GetPsRealtimeNumsList(@FieldMap Map<String, Object> pid);
}
