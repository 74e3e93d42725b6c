package cn.bravidor.www.nggf.model.api;

import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.ColorBean;
import cn.bravidor.www.nggf.model.bean.GongShiBean;
import cn.bravidor.www.nggf.model.bean.LineTitleResults;
import cn.bravidor.www.nggf.model.bean.UnitBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 数据检索：图例标题、自定义颜色、公式。All calls post form fields to dcsearch.php; the action
 * in the map selects the operation.
 */
public interface DcsearchApi {

    /**
     * 获取图例标题
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<LineTitleResults> getLineTitle(@FieldMap Map<String, Object> pid);

    /**
     * 保存自定义颜色
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<BaseResults> setCustomColor(@FieldMap Map<String, Object> pid);

    /**
     * 获取自定义颜色
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<ColorBean> getCustomColor(@FieldMap Map<String, Object> pid);

    /**
     * 添加公式
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<GongShiBean> addGongShi(@FieldMap Map<String, Object> pid);

    /**
     * 获取公式单位
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<UnitBean> getGongShiDw(@FieldMap Map<String, Object> pid);

    /**
     * 公式列表
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<GongShiBean> getGongShiList(@FieldMap Map<String, Object> pid);

    /**
     * 修改公式
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<BaseResults> updateGongShi(@FieldMap Map<String, Object> pid);

    /**
     * 删除公式
     */
    @FormUrlEncoded
    @POST("dcsearch.php")
    Observable<BaseResults> deleteGongShi(@FieldMap Map<String, Object> pid);
}
