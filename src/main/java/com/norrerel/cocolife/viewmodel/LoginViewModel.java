/*
 * Drives the login flow. It turns a username and password into a JSON login request, and
 * separately fetches the member's profile, caching each parsed reply in SPUtils and reporting
 * every outcome as a JSON string posted on RxBus. login stores the reply's data under
 * entityLoginInfo, and getUserInfo reads that key to get the member id, so getUserInfo sends
 * nothing until a login has succeeded. The fetched profile is stored under entityUser, the key
 * MeViewModel and Me2ViewModel read. Both requests show a dialog while pending and dismiss it in
 * each callback.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityLoginInput;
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

public class LoginViewModel extends BaseViewModel<DemoRepository> {


    public EntityVersionInfo entityVersionInfo;
    /**
     * Holds the last value returned by getLoginInput; saveLoginInput works on its own argument and
     * does not update this field.
     */
    public EntityLoginInput entityLoginInput;

    public LoginViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);

    }

    /**
     * Reads the JSON under entityLoginInput straight from SPUtils and replaces the field with the
     * parsed result, whatever that result is. It bypasses the repository, so it returns what
     * saveLoginInput stored only if the repository writes under this same key.
     */
    public EntityLoginInput getLoginInput(){
        //读取本地保存的登录输入
        String info = SPUtils.getInstance().getString("entityLoginInput");
        entityLoginInput = GsonUtils.GsonToBean(info, EntityLoginInput.class);
        return entityLoginInput;
    }

    /**
     * Serializes the input to JSON and hands the string to the repository to persist; nothing is
     * kept in this view model.
     */
    public void saveLoginInput(EntityLoginInput entityLoginInput){
        model.saveEntityLoginInput(GsonUtils.GsonString(entityLoginInput));
    }

    /**
     * Fires one asynchronous request and returns at once. The outcome arrives later as an RxBus
     * message whose msgType is loginSuccess or loginFail, never as a return value.
     */
    public void login(String username, String password) {
        try {
            // The body is a JSON object with username, password and a fixed group of android, sent
            // as a string.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("username", username);
            jsonObj.put("password", password);
            jsonObj.put("group", "android");
            // addSubscribe registers the subscription with the base class. The compose step
            // applies the library's shared scheduler setup before the callbacks run.
            addSubscribe(model.userLogin(jsonObj.toString())
                    .compose(RxUtils.<ResponseBody>schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            // Runs when the subscription starts, so the dialog is up before the
                            // reply can arrive.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody value) throws Exception {
                            // Dismissed first, so the dialog closes even if reading or parsing the
                            // body below throws.
                            dismissDialog();
                            // ResponseBody.string reads the whole body and closes it, so the body
                            // can be read only this once.
                            String info = value.string();
                            JSONObject result = new JSONObject(info);
                            // optInt and optBoolean give 0 and false for missing keys, so a reply
                            // lacking code or status takes the failure branch. Example: code 200
                            // with status true succeeds; code 200 with status false, or code 500,
                            // fails.
                            int resultCode = result.optInt("code");
                            if(200 == resultCode&&result.optBoolean("status")){
                                String data = result.optString("data");
                                EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(data, EntityLoginInfo.class);
                                // Caching the login data under entityLoginInfo is what lets
                                // getUserInfo find the member id later.
                                SPUtils.getInstance().put("entityLoginInfo", GsonUtils.GsonString(entityLoginInfo));
                                //发送消息
                                JSONObject jsonMsg = new JSONObject();
                                jsonMsg.put("msgType", "loginSuccess");
                                jsonMsg.put("data", "登录成功");
                                RxBus.getDefault().post(jsonMsg.toString());
                            }else{
                                // The server's message text is appended after the comma of the
                                // failure text; a missing key appends nothing.
                                String msg = result.optString("message");
                                //发消息
                                JSONObject jsonMsg = new JSONObject();
                                jsonMsg.put("msgType", "loginFail");
                                jsonMsg.put("data", "登录失败," + msg);
                                RxBus.getDefault().post(jsonMsg.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network and transport errors land here, with the throwable's message
                            // appended to the failure text.
                            dismissDialog();
                            JSONObject jsonMsg = new JSONObject();
                            jsonMsg.put("msgType", "loginFail");
                            jsonMsg.put("data", "登录失败," + throwable.getMessage());
                            RxBus.getDefault().post(jsonMsg.toString());
                        }
                    }));
        }catch (JSONException ex){
            // This catch covers only building the request JSON and subscribing; anything thrown
            // inside the callbacks above is not caught here.
            ex.printStackTrace();
            // Building the failure message can itself throw JSONException, hence the nested try;
            // if it does, only a stack trace is printed and no message is posted.
            try {
                //发消息
                JSONObject jsonMsg = new JSONObject();
                jsonMsg.put("msgType", "loginFail");
                jsonMsg.put("data", "登录失败," + ex.getMessage());
                RxBus.getDefault().post(jsonMsg.toString());
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
        }
    }

    /**
     * Requests the profile of the member recorded by the last successful login. With no parsed
     * login info it returns without a request and without posting any message.
     */
    public void getUserInfo(){
        try {
            String info = SPUtils.getInstance().getString("entityLoginInfo");
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(info, EntityLoginInfo.class);
            if(null!=entityLoginInfo){
                int memberId = entityLoginInfo.getMember_id();
                JSONObject jsonObj = new JSONObject();
                // The request body carries the numeric member id under userId.
                jsonObj.put("userId", memberId);
                addSubscribe(model.getUserInfo(jsonObj.toString())
                        .compose(RxUtils.<ResponseBody>schedulersTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                showDialog();
                            }
                        })
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody value) throws Exception {
                                dismissDialog();
                                String info = value.string();
                                JSONObject result = new JSONObject(info);
                                int resultCode = result.optInt("code");
                                // Same rule as login: both code 200 and status true are needed,
                                // and missing keys count as failure.
                                if(200 == resultCode&&result.optBoolean("status")){
                                    //获取到数据
                                    String data = result.optString("data");
                                    EntityUser entityUser = GsonUtils.GsonToBean(data, EntityUser.class);
                                    // Overwrites the entityUser cache that MeViewModel and
                                    // Me2ViewModel read in their constructors, so only view models
                                    // created after this point start with the new profile.
                                    SPUtils.getInstance().put("entityUser", GsonUtils.GsonString(entityUser));
                                    //发送消息
                                    JSONObject jsonMsg = new JSONObject();
                                    jsonMsg.put("msgType", "getUserInfoSuccess");
                                    jsonMsg.put("data", "获取用户信息成功");
                                    RxBus.getDefault().post(jsonMsg.toString());
                                }else{
                                    String msg = result.optString("message");
                                    //发消息
                                    JSONObject jsonMsg = new JSONObject();
                                    jsonMsg.put("msgType", "getUserInfoFail");
                                    jsonMsg.put("data", "获取用户信息失败," + msg);
                                    RxBus.getDefault().post(jsonMsg.toString());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();
                                //发消息
                                JSONObject jsonMsg = new JSONObject();
                                jsonMsg.put("msgType", "getUserInfoFail");
                                jsonMsg.put("data", "获取用户信息失败," + throwable.getMessage());
                                RxBus.getDefault().post(jsonMsg.toString());
                            }
                        }));
            }

        }catch (JSONException ex){
            // As in login, only exceptions thrown while building the request or subscribing reach
            // this catch.
            ex.printStackTrace();
            try {
                //发消息
                JSONObject jsonMsg = new JSONObject();
                jsonMsg.put("msgType", "getUserInfoFail");
                jsonMsg.put("data", "获取用户信息失败," + ex.getMessage());
                RxBus.getDefault().post(jsonMsg.toString());
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
        }
    }
}
