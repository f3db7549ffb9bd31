/*
 * Loads and refreshes the signed-in user's profile and sends profile edits to the server. The
 * constructor seeds entityUserMutableLiveData from the user JSON cached in SPUtils under
 * "entityUser". getUserInfo reads the cached login info, requests the profile through the
 * repository and, on success, overwrites that cache. Both requests show a dialog while subscribed
 * and hide it on any outcome. They report the result only as a JSON string posted on RxBus, with a
 * msgType of getUserInfoSuccess, getUserInfoFail, updateUserSuccess or updateUserFail plus a
 * readable data message.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//用户信息数据加载
public class UserInfoViewModel extends BaseViewModel<DemoRepository> {
    public UserInfoViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // If GsonToBean yields null for the cached string, the LiveData stays unset. postValue
        // delivers the value on the main thread later, so observers attached right after
        // construction still receive it.
        EntityUser user = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityUser"), EntityUser.class);
        if(user != null) {
            entityUserMutableLiveData.postValue(user);
        }
    }

    //界面的操作事件
    public SingleLiveEvent viewActionEvent = new SingleLiveEvent();


    public EntityVersionInfo entityVersionInfo;
    /**
     * Holds the user read from the cache at construction; getUserInfo writes the fresh user to the
     * cache only and does not post it here.
     */
    public MutableLiveData<EntityUser> entityUserMutableLiveData = new MutableLiveData<>();
    /**
     * Returns whatever the repository's getUser gives, independent of the value held in
     * entityUserMutableLiveData.
     */
    public EntityUser getEntityUser(){
        return model.getUser();
    }
    public void getUserInfo(){
        try {
            // Without stored login info there is no member id to send, so the method returns
            // silently with no dialog and no bus message.
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityLoginInfo"), EntityLoginInfo.class);
            if(entityLoginInfo != null) {
                int member_id = entityLoginInfo.getMember_id();
                //封装到JSONObject中
                JSONObject params = new JSONObject();
                // The request body is the JSON string of this object, e.g. member id 42 becomes
                // {"userId":42}.
                params.put("userId", member_id);
                //网络接口请求
                addSubscribe(model.getUserInfo(params.toString())
                        .compose(RxUtils.schedulersTransformer())   //线程调度
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                showDialog(); //正在请求数据弹出弹窗动画展示
                            }
                        })
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                // Dismissed first so the dialog closes even if the body fails to
                                // parse below. responseBody.string() consumes the body, so it can
                                // be read only once. A JSONException thrown in this consumer is
                                // handed by RxJava's lambda observer to the error consumer, which
                                // posts getUserInfoFail.
                                dismissDialog();
                                //获取的数据封装
                                JSONObject resultJson = new JSONObject(responseBody.string());
                                //获取用户信息成功
                                if (resultJson.optInt("code") == 200 && resultJson.optBoolean("status")) {
                                    // Reached only when code is 200 and status is true; optInt and
                                    // optBoolean read a missing field as 0 or false, which sends
                                    // it to the else branch.
                                    String dataString = resultJson.optString("data");
                                    //解析data内容
                                    EntityUser entityUser = GsonUtils.GsonToBean(dataString, EntityUser.class);
                                    // Caches the user re-serialised from the parsed bean, not the
                                    // raw data string, under the same key the constructor reads.
                                    SPUtils.getInstance().put("entityUser", GsonUtils.GsonString(entityUser));
                                    //发送消息，更新用户界面信息
                                    JSONObject dataJSON = new JSONObject();
                                    dataJSON.put("msgType", "getUserInfoSuccess");
                                    dataJSON.put("data", "获取用户信息成功");
                                    // The bus carries a plain JSON string such as
                                    // {"msgType":"getUserInfoSuccess","data":"..."}, so the
                                    // outcome is identified only by msgType.
                                    RxBus.getDefault().post(dataJSON.toString());
                                } else {
                                    //获取用户信息失败
                                    String errMsg = resultJson.optString("message");
                                    JSONObject dataJSON = new JSONObject();
                                    dataJSON.put("msgType", "getUserInfoFail");
                                    // optString returns an empty string when message is absent, so
                                    // the text then ends at the bare comma.
                                    dataJSON.put("data", "获取用户信息失败," + errMsg);
                                    RxBus.getDefault().post(dataJSON.toString());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Transport errors and exceptions from the success consumer land
                                // here; a null throwable message is appended as the text null.
                                dismissDialog();
                                //获取用户信息失败
                                JSONObject dataJSON = new JSONObject();
                                dataJSON.put("msgType", "getUserInfoFail");
                                dataJSON.put("data", "获取用户信息失败," + throwable.getMessage());
                                RxBus.getDefault().post(dataJSON.toString());
                            }
                        })
                );
            }
        } catch (JSONException e) {
            // Only building params can throw JSONException here; failures inside the callbacks
            // happen later and are handled by the error consumer.
            e.printStackTrace();
            // put is declared to throw JSONException, hence the nested try; if it fails, nothing
            // is posted.
            try {
                //获取用户信息失败
                JSONObject dataJSON = new JSONObject();
                dataJSON.put("msgType", "getUserInfoFail");
                dataJSON.put("data", "获取用户信息失败,"+e.getMessage());
                RxBus.getDefault().post(dataJSON.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    //更新用户信息
    public void updateUser(String params){
        // params is sent unchanged as the request body, so the caller builds the whole request
        // JSON.
        try {
            // Like getUserInfo, the subscription is disposed with the view model.
            addSubscribe(model.updateUser(params)
                    .compose(RxUtils.schedulersTransformer())   //线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog(); //正在请求数据弹出弹窗动画展示
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            //获取的数据封装
                            JSONObject resultJson = new JSONObject(responseBody.string());
                            //修改成功
                            if(resultJson.optInt("code") == 200 && resultJson.optBoolean("status")) {
                                //发送消息，更新用户界面信息
                                JSONObject dataJSON = new JSONObject();
                                // Success needs both code 200 and status true; nothing is cached
                                // or posted to the LiveData after an update.
                                dataJSON.put("msgType", "updateUserSuccess");
                                dataJSON.put("data", "修改成功");
                                RxBus.getDefault().post(dataJSON.toString());
                            } else {
                                //修改失败
                                String errMsg = resultJson.optString("message");
                                JSONObject dataJSON = new JSONObject();
                                dataJSON.put("msgType", "updateUserFail");
                                dataJSON.put("data", "修改失败,"+errMsg);
                                RxBus.getDefault().post(dataJSON.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            //修改失败
                            JSONObject dataJSON = new JSONObject();
                            dataJSON.put("msgType", "updateUserFail");
                            dataJSON.put("data", "修改失败,"+throwable.getMessage());
                            RxBus.getDefault().post(dataJSON.toString());
                        }
                    }));
        } catch (Exception e) {
            // Catches Exception rather than only JSONException, so any synchronous failure while
            // building or subscribing the chain becomes an updateUserFail message.
            e.printStackTrace();
            try {
                //修改失败
                JSONObject dataJSON = new JSONObject();
                dataJSON.put("msgType", "updateUserFail");
                dataJSON.put("data", "修改失败,"+e.getMessage());
                RxBus.getDefault().post(dataJSON.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
