/*
 * Declares the Retrofit calls that POST form-encoded maps to system.php for version checks,
 * sign-in, sign-out, code requests and initialisation. Each returns an rx.Observable of a bean
 * that is or extends BaseResults, so every reply exposes the shared status fields.
 */
package cn.bravidor.www.nggf.model.api;

import cn.bravidor.www.nggf.model.bean.BaseResults;
import cn.bravidor.www.nggf.model.bean.DBSystemBean;
import cn.bravidor.www.nggf.model.bean.DetectionUpdates;
import cn.bravidor.www.nggf.model.bean.LoginResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * All six calls use the same POST path, so the map's entries alone select the operation on the
 * server.
 */
public interface SystemApi {
    /**
     * 检测版本更新
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<DetectionUpdates> GetCheckLastVersion(@FieldMap Map<String, Object> pid);

    /**
     * 执行登陆操作
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<LoginResult> doLogin(@FieldMap Map<String, Object> pid);

    /**
     * 获取系统版本信息
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<DBSystemBean> getSystemVersion(@FieldMap Map<String, Object> pid);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<BaseResults> doLoginOut(@FieldMap Map<String, Object> pid);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<BaseResults> GetMobileCheckedCode(@FieldMap Map<String, Object> pid);

    /**
     * 执行初始化程序
     */
    @FormUrlEncoded
    @POST("system.php")
    Observable<BaseResults> doInit(@FieldMap Map<String, Object> pid);
}
