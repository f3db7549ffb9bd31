/*
 * Sends the two registration requests, one for an SMS code and one for the sign-up itself, and
 * reports each result over RxBus as a JSON string whose msgType ends in Success or Fail and whose
 * data holds a text for the user. Both follow the same flow: show a dialog on subscribe, dismiss
 * it on reply or error, then decide by code 200 together with a true status. The view model keeps
 * no state of its own, so the screen learns each outcome only by listening for these bus events.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistViewModel extends BaseViewModel<DemoRepository> {
    public RegistViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public void getVerificationCode(String phoneNumber){
        try {
            // The body is a JSON string with the phone number under mobile and usage fixed to
            // register; phoneNumber is sent as given, with no check here.
            JSONObject params = new JSONObject();
            params.put("mobile",phoneNumber);
            params.put("usage","register");
            addSubscribe(model.smsCode(params.toString())
                    .compose(RxUtils.schedulersTransformer()) //线程调度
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
                            // A body that is not valid JSON makes this constructor throw; RxJava's
                            // subscribe hands an exception from the success consumer to the error
                            // consumer, which then posts smsCodeFail.
                            JSONObject data = new JSONObject(responseBody.string());
                            int code = data.optInt("code");
                            // Success needs both conditions; for example code 200 with status
                            // false still posts smsCodeFail.
                            if(code ==200 &&data.optBoolean("status") ){
                                JSONObject response = new JSONObject();
                                response.put("msgType","smsCodeSuccess");
                                response.put("data","验证码发送成功");
                                RxBus.getDefault().post(response.toString());
                            }else{
                                // The server's message is appended after a comma to the fixed
                                // failure text; a missing field gives an empty string, so the text
                                // then ends with the comma.
                                String msg = data.optString("message");
                                JSONObject response = new JSONObject();
                                response.put("msgType","smsCodeFail");
                                response.put("data","验证码发送失败,"+msg);
                                RxBus.getDefault().post(response.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject response = new JSONObject();
                            response.put("msgType","smsCodeFail");
                            // If the throwable has no message, string concatenation appends the
                            // text null.
                            response.put("data","验证码发送失败,"+throwable.getMessage());
                            RxBus.getDefault().post(response.toString());
                        }
                    }));
        } catch (JSONException e) {
            // Only a JSONException from building the params is caught here; any other exception
            // thrown while setting up the request reaches the caller.
            e.printStackTrace();
            try {
                JSONObject response = new JSONObject();
                response.put("msgType","smsCodeFail");
                response.put("data","验证码发送失败,"+e.getMessage());
                RxBus.getDefault().post(response.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    /**
     * Unlike getVerificationCode, the caller builds the whole request body, and nothing wraps the
     * call in a try, so an exception while setting up the request reaches the caller instead of
     * becoming a signupFail event.
     */
    public void regist(String params){
        addSubscribe(model.signup(params)
                .compose(RxUtils.schedulersTransformer()) //线程调度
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
                        // As in the SMS request, a parse failure here is routed by RxJava to the
                        // error consumer and becomes signupFail; optInt and optBoolean make a
                        // missing code or status count as failure.
                        JSONObject data = new JSONObject(responseBody.string());
                        int code = data.optInt("code");
                        if(code ==200 &&data.optBoolean("status") ){
                            JSONObject response = new JSONObject();
                            response.put("msgType","signupSuccess");
                            response.put("data","注册成功");
                            RxBus.getDefault().post(response.toString());
                        }else{
                            String msg = data.optString("message");
                            JSONObject response = new JSONObject();
                            response.put("msgType","signupFail");
                            response.put("data","注册失败,"+msg);
                            RxBus.getDefault().post(response.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        JSONObject response = new JSONObject();
                        response.put("msgType","signupFail");
                        response.put("data","注册失败,"+throwable.getMessage());
                        RxBus.getDefault().post(response.toString());
                    }
                }));
    }



}
