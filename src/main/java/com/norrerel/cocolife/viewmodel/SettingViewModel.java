/*
 * Backs a settings screen with three server calls and one local lookup. Fetching version info
 * stores the parsed result in a public field, and updating the level relays the server's message.
 * Querying user info reads the saved login info from SPUtils, requests that member's profile, and
 * saves the result back to SPUtils. Each network call shows a dialog while it runs and dismisses
 * it on every outcome. Each reports back as a JSON string on the RxBus with "msgType" and "data"
 * keys, and success is judged by "code" 200 together with a true "status".
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MVVM框架模式的SettingViewModel
 */
public class SettingViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Stays null until getVersionInfo succeeds. After that it holds the last parsed result, and a
     * later failure does not clear it.
     */
    public EntityVersionInfo entityVersionInfo;  // 版本信息

    public SettingViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * Returns whatever the repository holds for the user, with no network call.
     */
    public EntityUser getEntityUser() {
        return model.getUser();
    }

    /**
     * Sends params unchanged to the version endpoint and reports "getVersionInfo2Success" or
     * "getVersionInfo2Fail".
     */
    public void getVersionInfo(String params) {
        try {
            addSubscribe(model.updateVersion(params)
                    .compose(RxUtils.schedulersTransformer())  // 线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            String responseString = responseBody.string();
                            JSONObject responseJson = new JSONObject(responseString);
                            int code = responseJson.optInt("code");
                            boolean status = responseJson.optBoolean("status");
                            // Because optInt and optBoolean fall back to 0 and false, a response
                            // missing either "code" or "status" is treated as a failure.
                            if(code == 200 && status) {
                                String data = responseJson.optString("data");
                                String msg = responseJson.optString("msg");
                                // The field is assigned before the success message is posted, so a
                                // listener that reacts to "getVersionInfo2Success" can read the
                                // new value at once.
                                entityVersionInfo = GsonUtils.GsonToBean(data, EntityVersionInfo.class);

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "getVersionInfo2Success");
                                json1.put("data", "获取版本信息成功");
                                RxBus.getDefault().post(json1.toString());
                            }
                            else {
                                // The failure text comes from the "message" key and is appended
                                // after the fixed prefix and comma.
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "getVersionInfo2Fail");
                                json1.put("data", "获取版本信息失败," + msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "getVersionInfo2Fail");
                            // Exceptions thrown in the success consumer, such as a non-JSON body,
                            // also arrive here under RxJava 2's subscribe contract. They are
                            // reported with the same failure type.
                            json1.put("data", "获取版本信息失败," + throwable.getMessage());
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "getVersionInfo2Fail");
                json1.put("data", "获取版本信息失败," + exception.getMessage());
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other calls, both outcomes post the server's own "message" as data, with no fixed
     * prefix. The event types are "updateLevelSuccess" and "updateLevelFail".
     */
    public void updateLevel(String params) {
        try {
            addSubscribe(model.updateLevel(params)
                    .compose(RxUtils.schedulersTransformer())  // 线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            String responseString = responseBody.string();
                            JSONObject responseJson = new JSONObject(responseString);
                            int code = responseJson.optInt("code");
                            boolean status = responseJson.optBoolean("status");
                            if(code == 200 && status) {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "updateLevelSuccess");
                                json1.put("data", msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                            else {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "updateLevelFail");
                                // optString never returns null, so here the appended empty string
                                // leaves msg unchanged.
                                json1.put("data", msg + "");
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "updateLevelFail");
                            // getMessage() can be null. Appending "" turns null into the text
                            // "null", which keeps the "data" key, because JSONObject.put with a
                            // null value removes the key instead.
                            json1.put("data", throwable.getMessage() + "");
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "updateLevelFail");
                json1.put("data", exception.getMessage() + "");
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds a {"userId": ...} request from the saved login info, fetches the profile, and caches
     * it in SPUtils.
     */
    public void queryUserInfo() {
        try {
            // Reads the JSON that ResetPwdViewModel.resetPwd saves under the same
            // "entityLoginInfo" key.
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityLoginInfo"), EntityLoginInfo.class);  // 获取登录信息
            // When no login info is parsed, no request is sent and nothing is posted, so listeners
            // waiting for a getUserInfo message receive none.
            if(entityLoginInfo != null) {
                int userId = entityLoginInfo.getMember_id();
                JSONObject jsonObject = new JSONObject();
                // The member id from the saved login info becomes the "userId" field, for example
                // {"userId":42} when getMember_id() returns 42.
                jsonObject.put("userId", userId);
                addSubscribe(model.getUserInfo(jsonObject.toString())
                        .compose(RxUtils.schedulersTransformer())  // 线程调度
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showDialog();
                            }
                        })
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                dismissDialog();
                                String responseString = responseBody.string();
                                JSONObject responseJson = new JSONObject(responseString);
                                int code = responseJson.optInt("code");
                                boolean status = responseJson.optBoolean("status");
                                if(code == 200 && status) {
                                    JSONObject json1 = new JSONObject();
                                    EntityUser entityUser = GsonUtils.GsonToBean(responseJson.optString("data"), EntityUser.class);
                                    // The profile is saved under "entityUser" before
                                    // "getUserInfoSuccess" is posted, so listeners can read it
                                    // from SPUtils as soon as they are notified.
                                    SPUtils.getInstance().put("entityUser", GsonUtils.GsonString(entityUser));  // 存储用户信息
                                    json1.put("msgType", "getUserInfoSuccess");
                                    json1.put("data", "获取用户信息成功");
                                    RxBus.getDefault().post(json1.toString());
                                }
                                else {
                                    String msg = responseJson.optString("message");

                                    JSONObject json1 = new JSONObject();
                                    json1.put("msgType", "getUserInfoFail");
                                    json1.put("data", "获取用户信息失败," + msg);
                                    RxBus.getDefault().post(json1.toString());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "getUserInfoFail");
                                json1.put("data", "获取用户信息失败," + throwable.getMessage());
                                RxBus.getDefault().post(json1.toString());
                            }
                        })
                );
            }
        } catch (JSONException jsonException) {
            // Only a JSONException from building the request lands here. It is reported as
            // "getUserInfoFail" with the exception text after the prefix.
            jsonException.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "getUserInfoFail");
                json1.put("data", "获取用户信息失败," + jsonException.getMessage());
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
