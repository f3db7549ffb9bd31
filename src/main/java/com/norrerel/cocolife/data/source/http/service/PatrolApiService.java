/*
 * Declares the Retrofit endpoints the app calls. Each method returns an RxJava Observable that
 * emits the server's reply, and each path is relative, so it is resolved against the base URL of
 * the Retrofit instance that builds the proxy. Most calls carry one of two credentials: an
 * "x-api-key" header or a "token" header. Login, signup, SMS code, the advert and news calls, and
 * a few others send neither. Most methods return a raw ResponseBody that the caller must parse
 * itself. The app/uav*, app/runlog and submit-style calls are converted into EntityBaseResp, and
 * getVersionInfo is converted into EntityVersionInfo, so the Retrofit instance needs a converter
 * able to build those types.
 */
package com.norrerel.cocolife.data.source.http.service;

import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityVersionInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用于定义结合Retrofit使用的接口方法
 *
 */
public interface PatrolApiService {
    /**
     * 用户登录
     */
    @POST("api/v1/site/login")
    Observable<ResponseBody> userLogin(@Body RequestBody entityUserLogin);

    /**
     * 忘记密码
     */
    @POST("api/coco/v1/site/reset-password")
    Observable<ResponseBody> resetPwd(@Body RequestBody body);


    /**
     * 更新等级
     * @param apikey 网元AccessToken
     */
    @POST("api/coco/v1/member/memberlevel/update-level")
    Observable<ResponseBody> updateLevel(@Header("x-api-key") String apikey, @Body RequestBody body);
    /**
     * 登录修改密码
     */
    @POST("api/coco/v1/site/new-password")
    Observable<ResponseBody> newPwd(@Header("x-api-key") String apikey, @Body RequestBody body);

    /**
     * 注册
     */
    @POST("api/coco/v1/site/signup")
    Observable<ResponseBody> signup(@Body RequestBody body);
    /**
     * 忘记密码获取验证码
     */
    @POST("api/v1/site/sms-code")
    Observable<ResponseBody> smsCode(@Body RequestBody body);

    /**
     * 获取广告
     */
    @GET("api/v1/site/startindex")
    Observable<ResponseBody> getAdv();

    /**
     * 获取通讯录
     * @param apikey 网元AccessToken
     * @param userID 用户id
     * @param type 获取列表类型,初始为空,会员通讯录传默认值0
     */
    @GET("api/coco/v1/accountlist/accountlist")
    Observable<ResponseBody> accountList(@Header("x-api-key") String apikey, @Query("id") String userID,
                                         @Query("page") String page, @Query("pagesize") String pagesize, @Query("type") String type);

    /**
     * 账户信息
     */
    @GET("api/coco/v1/member/member/view")
    Observable<ResponseBody> getUserInfo(@Header("x-api-key") String apikey, @Query("id") int userID);

    /**
     * 根据地区获取天气
     */
    @GET("api/tools-module/default/address")
    Observable<ResponseBody> queryWeather(@Header("x-api-key") String apikey, @Query("prov") String prov, @Query("city") String city,
                                          @Query("area") String area, @Query("needday") String needday);

    /**
     * 排行榜
     */
    @GET("api/coco/v1/member/member/orderbylist")
    Observable<ResponseBody> rankList(@Header("x-api-key") String apikey, @Query("orderbykind") String orderbykind, @Query("page") String page);

    /**
     * 即时活动,签到签退
     */
    @POST("api/coco/v1/indextask/clockin")
    Observable<ResponseBody> recreationSignin(@Header("x-api-key") String apikey, @Body RequestBody body);

    /**
     * 背景图
     */
    @GET("api/coco/v1/adv/advall")
    Observable<ResponseBody> getAdvAll(@Query("description") String description);

    /**
     * 即时活动背景
     */
    @GET("api/coco/v1/adv/clockinall")
    Observable<ResponseBody> getRecreationAll();

    /**
     * 获取所有字典值
     */
    @GET("dic/data/listall")
    Observable<ResponseBody> getAllDic();

    /**
     * 广告点击次数时点上报(广告)开始点击
     */
    @POST("api/coco/v1/indextask/click")
    Observable<ResponseBody> advClickStart(@Header("x-api-key") String apikey, @Body RequestBody body);

    /**
     * 广告点击次数时点上报(广告)结束点击
     */
    @POST("api/coco/v1/indextask/clickend")
    Observable<ResponseBody> advClickEnd(@Header("x-api-key") String apikey, @Body RequestBody body);

    /**
     * 获取我的任务列表
     */
    @GET("api/coco/v1/assignments/getlist")
    Observable<ResponseBody> releasedList(@Header("x-api-key") String apikey, @Query("id") int id,
                                          @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 获取任务流向列表
     */
    @GET("api/coco/v1/assignments/depositry")
    Observable<ResponseBody> depositryList(@Header("x-api-key") String apikey, @Query("id") int id);

    /**
     * 获取任务里面的钱包
     */
    @GET("api/coco/v1/assignments/mytasklist")
    Observable<ResponseBody> getMyTask(@Header("x-api-key") String apikey,
                                       @Query("id") int id, @Query("kind") int kind);

    /**
     * Fetches the assignments index with no query parameters, so the x-api-key header is the
     * request's only input.
     */
    @GET("api/coco/v1/assignments/index")
    Observable<ResponseBody> getTaskList(@Header("x-api-key") String apikey);

    /**
     * 查看
     */
    @POST("api/coco/v1/assignments/get")
    Observable<ResponseBody> getTask(@Header("x-api-key") String apikey,@Body RequestBody body);

    @GET("api/coco/v1/ticket/ticketlist")
    Observable<ResponseBody> ticketList(@Header("x-api-key") String apikey, @Query("id") String userID,
                                        @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * Posts a transfer. The entire payload is the caller-built RequestBody, so its fields and
     * content type are decided by the caller, not by this interface.
     */
    @POST("api/coco/v1/ctoc/ctoctrade/transformother")
    Observable<ResponseBody> transfer(@Header("x-api-key") String apikey, @Body RequestBody body);
    /**
     * 支付宝微信银行卡绑定列表
     */
    @GET("api/coco/v1/member/memberpay/index")
    Observable<ResponseBody> getPayInfo(@Header("x-api-key") String apikey, @Query("id") int id);

    /**
     * 修改支付密码
     */
    @POST("api/coco/v1/member/member/reset-paypassword")
    Observable<ResponseBody> resetPayPwd(@Header("x-api-key") String apikey, @Body RequestBody body);

    /**
     * 更新用户信息
     */
    @Multipart
    @POST("api/coco/v1/member/member/update-user")
    Observable<ResponseBody> updateUser(@Header("x-api-key") String apikey, @Part List<MultipartBody.Part> path);

    /**
     * 提交人脸识别
     */
    @Multipart
    @POST("api/coco/v1/member/authenticate/faceidentity")
    Observable<ResponseBody> faceIdentity(@Header("x-api-key") String apiKey, @Part List<MultipartBody.Part> path);

    /**
     * 更新钱包绑定信息
     */
    @Multipart
    @POST("api/coco/v1/member/memberpay/updatepay")
    Observable<ResponseBody> updatePayInfo(@Header("x-api-key") String apiKey, @Part List<MultipartBody.Part> entityWallet);

    /**
     * 推荐列表
     */
    @GET("api/coco/v1/member/member/teamlist")
    Observable<ResponseBody> teamlist(@Header("x-api-key") String apikey, @Query("id") int id,
                                      @Query("kind") String kind,
                                      @Query("page") String page, @Query("pagesize") String pagesize);
    /**
     * app的最新版本
     */
    @GET("api/v1/site/updateversion")
    Observable<ResponseBody> updateVersion(@Header("app-type") String apptype,@Header("version") String version);
    /**
     *新闻类型
     */
    @GET("api/tools-module/news/newstype")
    Observable<ResponseBody> newsType();

    /**
     *新闻
     */
    @GET("api/tools-module/news/index")
    Observable<ResponseBody> newsIndex(@Query("NewsID") String NewsID,
                                       @Query("pageSize") String pageSize,@Query("page") String page);

    /**
     * Saves a UAV record under the token header. The reply is converted into
     * EntityBaseResp<String> rather than returned raw, so the JSON must match that wrapper.
     */
    @POST("app/uav/save")
    Observable<EntityBaseResp<String>> uavSave(@Header("token") String token, @Body RequestBody body);

    /**
     * Unlike the save calls, the wrapper's payload here is Integer, so the reply's data value must
     * be numeric JSON or conversion fails.
     */
    @POST("app/uav/edit")
    Observable<EntityBaseResp<Integer>> uavEdit(@Header("token") String token, @Body RequestBody body);

    /**
     * Uses the same token header and EntityBaseResp<String> reply as uavSave, but posts to the
     * uavfly save path.
     */
    @POST("app/uavfly/save")
     Observable<EntityBaseResp<String>> uavflySave(@Header("token") String token, @Body RequestBody body);

    /**
     * Posts to app/runlog/save. Only the method name calls this a log upload, and the body's
     * format is whatever the caller built.
     */
    @POST("app/runlog/save")
    Observable<EntityBaseResp<String>> uploadLog(@Header("token") String token, @Body RequestBody body);

    /**
     * Saves a single uavflyinfo entry. uavflyinfoBatchSave below posts to the batchsave path
     * instead, using the same header and reply type.
     */
    @POST("app/uavflyinfo/save")
    Observable<EntityBaseResp<String>> uavflyinfoSave(@Header("token") String token, @Body RequestBody body);

    /**
     * Batch counterpart of uavflyinfoSave. Whether the body holds one record or a collection is
     * decided entirely by the RequestBody the caller supplies.
     */
    @POST("app/uavflyinfo/batchsave")
    Observable<EntityBaseResp<String>> uavflyinfoBatchSave(@Header("token") String token, @Body RequestBody body);

    /**
     * Edits through the uavfly path. Unlike uavEdit, the reply payload is String, not Integer.
     */
    @POST("app/uavfly/edit")
    Observable<EntityBaseResp<String>> uavflyEdit(@Header("token") String token, @Body RequestBody body);

    /**
     * Returns the tree unparsed as a ResponseBody. The caller decodes the nested JSON and owns
     * closing the body.
     */
    @GET("line/tree")
    Observable<ResponseBody> getLineTree(@Header("token") String token);

    /**
     * Same contract as getLineTree, but for the line-tower tree path.
     */
    @GET("linetower/tree")
    Observable<ResponseBody> getLineTowerTree(@Header("token") String token);

    /**
     * Paged list. page and limit are ints, so Retrofit writes them with String.valueOf, and id is
     * left out of the query when it is null. For example, page 2, limit 10 and a null id request
     * app/order/temp/list?page=2&limit=10.
     */
    @GET("app/order/temp/list")
    Observable<ResponseBody> getTempList(@Header("token") String token,
                                             @Query("page") int page,
                                             @Query("limit") int limit,
                                             @Query("id") String id
    );

    /**
     * Uses the same paging contract as getTempList (int page and limit, nullable String id)
     * against the channel list path.
     */
    @GET("app/order/channel/list")
    Observable<ResponseBody> getChannelList(@Header("token") String token,
                                            @Query("page") int page,
                                            @Query("limit") int limit,
                                            @Query("id") String id
    );

    /**
     * Uses the same paging contract as getTempList against the defect list path.
     */
    @GET("app/order/defect/list")
    Observable<ResponseBody> getDefectList(@Header("token") String token,
                                           @Query("page") int page,
                                           @Query("limit") int limit,
                                           @Query("id") String id
    );

    /**
     * Uses the same paging contract as getTempList against the barrier list path.
     */
    @GET("app/order/barrier/list")
    Observable<ResponseBody> getBarrierList(@Header("token") String token,
                                            @Query("page") int page,
                                            @Query("limit") int limit,
                                            @Query("id") String id
    );

    /**
     * Uses the same paging contract as getTempList against the ray list path.
     */
    @GET("app/order/ray/list")
    Observable<ResponseBody> getRayList(@Header("token") String token,
                                        @Query("page") int page,
                                        @Query("limit") int limit,
                                        @Query("id") String id
    );

    /**
     * 账号审核航点任务
     */
    @POST("xxxxx")
    Observable<EntityBaseResp<String>> auditWaypointTask(@Header("token") String token, @Body RequestBody body);

    /**
     * 账号审核杆塔
     */
    @POST("xxxxx")
    Observable<EntityBaseResp<String>> auditTower(@Header("token") String token, @Body RequestBody body);

    @POST("xxxxx")
    Observable<EntityBaseResp<String>> submitMission(@Header("token") String token, @Body RequestBody body);

    /**
     * Reads a static JSON file under file/ and converts it directly into EntityVersionInfo without
     * the EntityBaseResp wrapper, so the file's top-level fields must match that entity.
     */
    @GET("file/uavcontrol-update.json")
    Observable<EntityVersionInfo> getVersionInfo(@Header("token") String token);

    /**
     * Unlike every other app/order call, this sends neither a token nor an x-api-key header, so
     * the posted body is its only input.
     */
    @POST("app/order/updateMissonDownloadState")
    Observable<ResponseBody> updateMissonDownloadState(@Body RequestBody body);
}
