/*
 * Makes two server calls for the face check screen and reports back through RxBus JSON messages or
 * by closing the screen. faceRecognition sends a Base64 image with the stored user's id and posts
 * a success or fail message. getUserInfo reads the saved login record from SPUtils, fetches the
 * member's profile, stores it under entityUser and then calls finish(); failures post a fail
 * message instead. Both show a progress dialog while the request runs.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecognitionViewModel extends BaseViewModel<DemoRepository> {
    public SingleLiveEvent viewActionEvent = new SingleLiveEvent<String>();
    public EntityTask entityTask;

    public List<EntityTask> dataList = new ArrayList<>();
    public FaceRecognitionViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public EntityUser getUser() {
        return model.getUser();
    }

    public void faceRecognition(String imgBase64) {
        try{
            JSONObject postData = new JSONObject();
            // The image string is sent as given under Base64Image; no encoding or size check
            // happens here.
            postData.put("Base64Image", imgBase64);

            EntityUser entityUser = model.getUser();
            // Requires a stored user. The catch below takes only JSONException, so an exception
            // from a null user is not turned into a fail message.
            postData.put("id", entityUser.getId());

            addSubscribe(model.faceIdentity(postData.toString())
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog opened on subscribe is closed at the top of both
                            // consumers, before any parsing, so it closes even if parsing then
                            // fails.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            // responseBody.string() consumes the body, so it is read once here and
                            // parsed into resultObj.
                            JSONObject resultObj = new JSONObject(responseBody.string());
                            // Code must read as 200 and status as true. Code 200 with status false
                            // counts as a failure and carries the server message.
                            if("200".equals(resultObj.optInt("code") + "") && resultObj.optBoolean("status")) {
                                JSONObject sendData = new JSONObject();
                                sendData.put("msgType", "faceRecognitionSuccess");
                                sendData.put("data", "识别成功");
                                RxBus.getDefault().post(sendData.toString());
                            } else {
                                String errorStr = resultObj.optString("message");
                                JSONObject sendData = new JSONObject();
                                sendData.put("msgType", "faceRecognitionFail");
                                sendData.put("data", "识别失败," + errorStr);
                                RxBus.getDefault().post(sendData.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Transport errors and exceptions thrown in the result consumer end here,
                        // after the dialog is dismissed.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject sendData = new JSONObject();
                            sendData.put("msgType", "faceRecognitionFail");
                            sendData.put("data", "识别失败," + throwable.getMessage());
                            RxBus.getDefault().post(sendData.toString());
                        }
                    }));
        } catch (JSONException e) {
            // Only put failures on the request JSON reach this block, and the fail message repeats
            // the exception text.
            e.printStackTrace();
            try{
                JSONObject sendData = new JSONObject();
                sendData.put("msgType", "faceRecognitionFail");
                sendData.put("data", "识别失败," + e.getMessage());
                RxBus.getDefault().post(sendData.toString());
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }

    public void getUserInfo(){
        try{
            // The login record is JSON saved under entityLoginInfo. If GsonToBean yields null, the
            // method returns without a request or any message.
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityLoginInfo"), EntityLoginInfo.class);
            if (null != entityLoginInfo) {
                // member_id from the login record is sent as userId, not the id of the stored
                // EntityUser that faceRecognition uses.
                final int memberId = entityLoginInfo.getMember_id();

                JSONObject postData = new JSONObject();
                postData.put("userId", memberId);
                // The request starts only when subscribed inside addSubscribe, which also
                // registers the subscription with this view model.
                addSubscribe(model.getUserInfo(postData.toString())
                        .compose(RxUtils.schedulersTransformer())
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
                                JSONObject resultObj = new JSONObject(responseBody.string());
                                if("200".equals(resultObj.optInt("code") + "") && resultObj.optBoolean("status")) {
                                    EntityUser entityUser = GsonUtils.GsonToBean(resultObj.optString("data"), EntityUser.class);
                                    // The fetched profile is cached as JSON under entityUser
                                    // before the screen is closed.
                                    SPUtils.getInstance().put("entityUser", GsonUtils.GsonString(entityUser));

                                    JSONObject sendData = new JSONObject();
                                    sendData.put("msgType", "getUserInfoSuccess");
                                    sendData.put("data", "获取用户信息成功");
                                    // Success is reported by closing the screen through the base
                                    // view model's finish().
                                    finish();
                                } else {
                                    // The server's message text is appended to the fail prefix for
                                    // display.
                                    String errorStr = resultObj.optString("message");
                                    JSONObject sendData = new JSONObject();
                                    sendData.put("msgType", "getUserInfoFail");
                                    sendData.put("data", "获取用户信息失败," + errorStr);
                                    RxBus.getDefault().post(sendData.toString());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();
                                JSONObject sendData = new JSONObject();
                                sendData.put("msgType", "getUserInfoFail");
                                sendData.put("data", "获取用户信息失败," + throwable.getMessage());
                                RxBus.getDefault().post(sendData.toString());
                            }
                        }));
            }
        } catch (JSONException e) {
            // Reached when building the userId request fails; it posts getUserInfoFail like the
            // other failure paths.
            e.printStackTrace();
            try{
                JSONObject sendData = new JSONObject();
                sendData.put("msgType", "getUserInfoFail");
                sendData.put("data", "获取用户信息失败," + e.getMessage());
                RxBus.getDefault().post(sendData.toString());
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }
}
