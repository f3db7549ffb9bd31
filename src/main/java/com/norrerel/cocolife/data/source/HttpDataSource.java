/*
 * Declares every remote request the app can make, each returning an RxJava Observable of its
 * result. Three result shapes are used: a raw OkHttp ResponseBody that the caller must parse, an
 * EntityBaseResp wrapping a typed payload, and, for getVersionInfo alone, a bare
 * EntityVersionInfo. Most methods take a single String as the whole request. login takes three,
 * while newsType, getLineTree, getLineTowerTree, getVersionInfo and getAllDic take none.
 */
package com.norrerel.cocolife.data.source;

import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Both signup and userRegist are declared, as are both userLogin and login. In each pair the first
 * returns a raw body and the second an EntityBaseResp.
 */
public interface HttpDataSource {

    /*版本更新*/
    Observable<ResponseBody> updateVersion(String request);

    /*用户注册*/
    Observable<ResponseBody> signup(String request);

    /*获取短信验证码*/
    Observable<ResponseBody> smsCode(String request);

    /*用户登录*/
    Observable<ResponseBody> userLogin(String request);

    /*忘记密码*/
    Observable<ResponseBody> resetPwd(String request);

    /*更新密码*/
    Observable<ResponseBody> newPwd(String request);

    /*支付密码修改*/
    Observable<ResponseBody> resetPayPwd(String request);

    /*用户信息更新*/
    Observable<ResponseBody> updateUser(String request);

    /*用户信息获取*/
    Observable<ResponseBody> getUserInfo(String request);

    /*全部任务总列表*/
    Observable<ResponseBody> getTaskList(String request);

    /*任务详情查询*/
    Observable<ResponseBody> getTask(String request);

    /*我的任务列表*/
    Observable<ResponseBody> getMyTask(String request);

    /*资讯类型*/
    Observable<ResponseBody> newsType();

    /*资讯*/
    Observable<ResponseBody> newsIndex(String request);

    /*游玩信息查询*/
    Observable<ResponseBody> getRecreationAll(String request);

    /*用户签到*/
    Observable<ResponseBody> recreationSignin(String request);

    /*广告信息*/
    Observable<ResponseBody> getAdvAll(String request);

    /*广告点击开始*/
    Observable<ResponseBody> advClickStart(String request);

    /*广告点击结束*/
    Observable<ResponseBody> advClickEnd(String request);

    /*个人广告*/
    Observable<ResponseBody> getAdv(String request);

    /*个人团队*/
    Observable<ResponseBody> teamlist(String request);

    /*资产托管列表*/
    Observable<ResponseBody> depositryList(String request);

    /*金融产品列表*/
    Observable<ResponseBody> releasedList(String request);

    /*排行榜*/
    Observable<ResponseBody> rankList(String request);

    /*支付信息查看*/
    Observable<ResponseBody> getPayInfo(String request);

    /*支付信息更新*/
    Observable<ResponseBody> updatePayInfo(String request);

    /*人脸识别*/
    Observable<ResponseBody> faceIdentity(String request);

    /**
     * Like the calls above it, this takes the request as one String and returns a raw body.
     */
    Observable<ResponseBody> queryWeather(String request);

    /*信用额领取*/
    Observable<ResponseBody> updateLevel(String request);

    /*卡券列表 已领取和可领取*/
    Observable<ResponseBody> ticketList(String request);

    /*微账户交易信息查询*/
    Observable<ResponseBody> accountList(String request);

    /*转账*/
    Observable<ResponseBody> transfer(String request);

    /*登陆*/
    Observable<EntityBaseResp<EntityUser>> login(String user, String pwd, String registrationId);
    /*上传日志*/
    Observable<EntityBaseResp<String>> uploadLog(String map);
    /*创建新塔权*/
    Observable<EntityBaseResp<String>> uavSave(String saveTaskJson);
    /*塔权采样点编辑*/
    Observable<EntityBaseResp<Integer>> uavEdit(String editTaskJson);
    /*塔权采样点创建*/
    Observable<EntityBaseResp<String>> uavflyinfoSave(String editTaskJson);

    /**
     * Has the same shape as uavflyinfoSave: one String in, and an EntityBaseResp with a String
     * payload out.
     */
    Observable<EntityBaseResp<String>> uavflyinfoBatchSave(String editTaskJson);

    /*创建航线*/
    Observable<EntityBaseResp<String>> uavflySave(String uavflySave);
    /*编辑航线*/
    Observable<EntityBaseResp<String>> uavflyEdit(String editTaskJson);
    /*获取线路树*/
    Observable<ResponseBody> getLineTree();

    /**
     * Like getLineTree, this takes no argument and returns a raw body.
     */
    Observable<ResponseBody> getLineTowerTree();

    /**
     * The single String is passed through as given; DemoRepository forwards its own missionName
     * argument into this parameter.
     */
    Observable<ResponseBody> getMissionList(String pageIndex);


    /***查询版本信息**/
    Observable<EntityVersionInfo> getVersionInfo();
    /***查询枚举类型参数**/
    Observable<ResponseBody> getAllDic();

    /**
     * Returns a raw body, unlike the audit and submit calls after it, which return EntityBaseResp
     * with a String payload.
     */
    Observable<ResponseBody> updateMissonDownloadState(String downloadState);

    Observable<EntityBaseResp<String>> auditTower(String edtStatusJsonData);

    Observable<EntityBaseResp<String>> auditWaypointTask(String edtStatusJsonData);

    Observable<EntityBaseResp<String>> submitMission(String edtStatusJsonData);

    /**用户注册**/
    Observable<EntityBaseResp<String>> userRegist(String registData);
}
