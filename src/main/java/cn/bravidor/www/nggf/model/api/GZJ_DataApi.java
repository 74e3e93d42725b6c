package cn.bravidor.www.nggf.model.api;

import cn.bravidor.www.nggf.model.bean.AreaResults;
import cn.bravidor.www.nggf.model.bean.CityInfoResults;
import cn.bravidor.www.nggf.model.bean.MarketDetailResults;
import cn.bravidor.www.nggf.model.bean.MarketListResults;
import cn.bravidor.www.nggf.model.bean.NewsResults;
import cn.bravidor.www.nggf.model.bean.PingJiaResults;
import cn.bravidor.www.nggf.model.bean.Purchased;
import cn.bravidor.www.nggf.model.bean.VarietyResults;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 资讯、行情 (base ProjectConfig.GZJBASEURL). Calls whose map carries "mod" go to index.php,
 * the pushed messages to news.php.
 */
public interface GZJ_DataApi {

    /**
     * 推送消息列表
     */
    @FormUrlEncoded
    @POST("news.php")
    Observable<NewsResults> getHotPushList(@FieldMap Map<String, Object> pid);

    /**
     * 热点资讯
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<NewsResults> getHotViewList(@FieldMap Map<String, Object> pid);

    /**
     * 栏目资讯
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<NewsResults> GetNewsList(@FieldMap Map<String, Object> pid);

    /**
     * 是否已购买
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<Purchased> getIsNewsHasPurchased(@FieldMap Map<String, Object> pid);

    /**
     * 评价列表 / 发表评价
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<PingJiaResults> comment(@FieldMap Map<String, Object> pid);

    /**
     * 行情品种
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<VarietyResults> getPinZhongs(@FieldMap Map<String, Object> pid);

    /**
     * 行情地区
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<AreaResults> getArea(@FieldMap Map<String, Object> pid);

    /**
     * 品种下的城市
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<CityInfoResults> getAreaCity(@FieldMap Map<String, Object> pid);

    /**
     * 地区下的城市
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<CityInfoResults> getSubCitys(@FieldMap Map<String, Object> pid);

    /**
     * 行情列表
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<MarketListResults> getHangQingList(@FieldMap Map<String, Object> pid);

    /**
     * 行情详情
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<MarketDetailResults> getHangQingDetail(@FieldMap Map<String, Object> pid);
}
