/*
 * Declares the backend's HTTP endpoints, which Retrofit implements as a proxy, covering sign-in,
 * templates, photo recognition, configuration, upload signing, products, orders and account
 * actions. Every path is relative, so it is appended to the base URL configured in RetrofitClient.
 * GET methods send their arguments as query parameters. POST methods send either no body or an
 * ArrayMap or OrderReqEntity, serialized through the converter registered on the Retrofit
 * instance. Each response body is decoded into RepoEntity, whose code and errorMessage carry the
 * server's status beside the typed data.
 */
package app.network

import androidx.collection.ArrayMap

import com.qb.camera.module.home.model.bean.UserEntity

import app.home.model.CommonConfigEntity
import app.home.model.DeductionInfo
import app.home.model.FlyerProductEntity
import app.home.model.OrderReqEntity
import app.home.model.PageTemplateEntity
import app.home.model.PayEntity
import app.home.model.PayOrderEntity
import app.home.model.RepoProductEntity
import app.home.model.UnsubscribeEntity
import app.camera.entity.CameraConfig
import app.camera.entity.EditResultEntity
import app.camera.entity.OssUploadParams
import app.camera.entity.TemplateCategoryEntity
import app.version.VersionInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

/**
 * Calls are lazy. With the RxJava 2 adapter that RetrofitClient registers, no request goes out
 * until the returned Observable is subscribed. Each subscription then issues a fresh request on
 * the subscribing thread unless a scheduler is applied. A successful response emits one RepoEntity
 * and completes, while a non-2xx status or an I/O failure arrives as onError. Where the type
 * argument is nullable, as with EditResultEntity? or VersionInfo?, data may be null even on
 * success, so callers must check it. getPageTemplates wraps its list in PageEntity for paging.
 */
interface ApiService {

    /**
     * 获取版本信息
     */
    @GET("config/version")
    fun getVersion(@Query("from") from: String): Observable<RepoEntity<app.home.model.ConfigVersionEntity?>>

    /**
     * 登录
     */
    @POST("login/login")
    fun login(@Body map: ArrayMap<String, Any>): Observable<RepoEntity<UserEntity>>

    /**
     * 主动退出
     */
    @POST("login/halt")
    fun logout(): Observable<RepoEntity<UserEntity>>

    /**
     * 发送登录验证码
     */
    @POST("user/code")
    fun sendVerificationCode(@Body map: ArrayMap<String, Any>): Observable<RepoEntity<Any>>

    /**
     * 用户反馈
     */
    @POST("common/feedback")
    fun submitFeedback(@Body map: ArrayMap<String, Any>): Observable<RepoEntity<Any>>

    /**
     * 模板列表
     */
    @GET("template/listMakeTemplate")
    fun listMakeTemplates(
        @Query("templateId") templateId: String,
        @Query("templateCategoryId") templateCategoryId: String
    ): Observable<RepoEntity<List<TemplateCategoryEntity>>>

    /**
     * 页面模板列表
     */
    @GET("template/pageTemplate")
    fun getPageTemplates(
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<RepoEntity<PageEntity<List<PageTemplateEntity>>>>

    /**
     * 拍照识别
     */
    @POST("camera/takePhoto")
    fun takePhoto(@Body map: ArrayMap<String, Any>): Observable<RepoEntity<EditResultEntity?>>

    /**
     * 更新计数
     */
    @POST("counter/counter")
    fun updateCounter(@Body map: ArrayMap<String, Any>): Observable<RepoEntity<Int>>

    /**
     * 获取用户信息
     */
    @GET("user/getUserInfo")
    fun getUserInfo(): Observable<RepoEntity<UserEntity>>

    /**
     * 获取通用配置
     */
    @GET("config/commonConfig")
    fun getCommonConfig(): Observable<RepoEntity<CommonConfigEntity?>>

    /**
     * 版本升级信息
     */
    @GET("common/appUpgradeInfo")
    fun getAppUpgradeInfo(
        @Query("appType") appType: String,
        @Query("appVersion") appVersion: String
    ): Observable<RepoEntity<VersionInfo?>>

    /**
     * 获取运营配置信息
     */
    @GET("v2/config/operate")
    fun getOperateConfig(): Observable<RepoEntity<List<Any>?>>

    /**
     * 获取应用配置信息
     */
    @GET("config/loadAppConfig")
    fun loadAppConfig(): Observable<RepoEntity<Map<String, String>?>>

    /**
     * 获取相机配置
     */
    @GET("config/cameraConfig")
    fun getCameraConfig(): Observable<RepoEntity<CameraConfig?>>

    /**
     * 获取oss签名
     */
    @GET("oss/getSign")
    fun getOssSign(): Observable<RepoEntity<OssUploadParams?>>

    /**
     * 获取商品列表
     */
    @GET("product/list")
    fun getProductList(
        @Query("suitType") suitType: String,
        @Query("closeTrial") closeTrial: String
    ): Observable<RepoEntity<RepoProductEntity?>>

    /**
     * 下单
     */
    @POST("order/placeOrder")
    fun placeOrder(@Body orderReq: OrderReqEntity?): Observable<RepoEntity<PayEntity?>>

    /**
     * 获取订单
     */
    @GET("order/listOrder")
    fun listOrders(): Observable<RepoEntity<List<PayOrderEntity?>?>>

    /**
     * 获取会员信息
     */
    @GET("user/getUserScribedInfo")
    fun getUserSubscribedInfo(): Observable<RepoEntity<DeductionInfo>>

    /**
     * 取消协议
     */
    @POST("user/userAgreementUnsign")
    fun unsignUserAgreement(@Body params: ArrayMap<String, Any>): Observable<RepoEntity<UnsubscribeEntity?>>

    /**
     * 获取Flyer商品
     */
    @GET("flyer/getFlyerProduct")
    fun getFlyerProducts(): Observable<RepoEntity<FlyerProductEntity?>>

    /**
     * 注销账号
     */
    @POST("user/cancelAccount")
    fun cancelAccount(): Observable<RepoEntity<Any>>
}
