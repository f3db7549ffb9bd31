/*
 * Drives the reset-login-password screen in two steps. It requests an SMS code for a phone number,
 * then submits the reset details. Each step shows a dialog, dismisses it in every handler, and
 * posts a JSON string with msgType and data on RxBus. A successful reset also stores the returned
 * login info under entityLoginInfo. If fromPage is 0, it posts a pageJump event as well.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityUser;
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

public class UpdateLoginPwdViewModel extends BaseViewModel<DemoRepository> {
    public UpdateLoginPwdViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // postValue applies asynchronously, so observers see the empty EntityRegist only after the
        // main thread runs the posted update.
        entityUserMutableLiveData.postValue(new EntityRegist());
    }

    public MutableLiveData<EntityRegist> entityUserMutableLiveData = new MutableLiveData<>();
    /**
     * Because int fields start at 0, the pageJump after a successful reset is posted unless the
     * caller sets this to another value first.
     */
    public int fromPage;

    public EntityUser getEntityUser() {
        return model.getUser();
    }

    public void getVerificationCode(String phone){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile",phone);
            // The usage value up-pwd is sent with the phone number. UpdatePayPwdViewModel sends
            // the same value.
            jsonObject.put("usage","up-pwd");
            addSubscribe(model.smsCode(jsonObject.toString()).
                    compose(RxUtils.schedulersTransformer()).
                    doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // optInt and optBoolean default to 0 and false, so a response without
                            // code or status is treated as a failed send.
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","smsCodeSuccess");
                                jsonObject2.put("data","验证码发送成功");
                                RxBus.getDefault().post(jsonObject2.toString());
                            }else {
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","smsCodeFail");
                                jsonObject2.put("data","验证码发送失败,"+msg);
                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","smsCodeFail");
                            jsonObject2.put("data","验证码发送失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        }catch (JSONException e){
            e.printStackTrace();
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("msgType","smsCodeFail");
                jsonObject2.put("data","验证码发送失败,"+e.getMessage());
                RxBus.getDefault().post(jsonObject2.toString());
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    public void resetPwd(String info){
        try {
            // The info string is handed over as the caller built it. This view model does not add
            // the verification code or the phone number to it.
            addSubscribe(model.resetPwd(info).
                    compose(RxUtils.schedulersTransformer()).
                    doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog();
                        }
                    }).
                    subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                JSONObject jsonObject2 = new JSONObject();
                                // If data is an object, optString returns its JSON text, and
                                // GsonUtils turns that text into an EntityLoginInfo.
                                EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(jsonObject.optString("data"), EntityLoginInfo.class);
                                // The login info is stored before the success event is posted, so
                                // a listener reacting to resetPwdSuccess can already read it from
                                // SPUtils.
                                SPUtils.getInstance().put("entityLoginInfo",GsonUtils.GsonString(entityLoginInfo));
                                jsonObject2.put("msgType","resetPwdSuccess");
                                jsonObject2.put("data","重置成功");
                                RxBus.getDefault().post(jsonObject2.toString());
                                // pageJump is posted after resetPwdSuccess, and only in the
                                // success branch. Its data is the fixed string 2.
                                if (fromPage == 0){
                                    try {
                                        JSONObject jsonObject4 = new JSONObject();
                                        jsonObject4.put("msgType","pageJump");
                                        jsonObject4.put("data","2");
                                        RxBus.getDefault().post(jsonObject4.toString());
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                }
                            }else {
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","resetPwdFail");
                                jsonObject2.put("data","重置失败,"+msg);
                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Parse errors thrown in the success consumer also arrive here under
                            // RxJava 2. In that case nothing is stored and resetPwdFail is posted.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","resetPwdFail");
                            jsonObject2.put("data","重置失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        }catch (Exception e){
            // Covers only exceptions thrown while the chain is being assembled, and reports them
            // as resetPwdFail too.
            e.printStackTrace();
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("msgType","resetPwdFail");
                jsonObject2.put("data","重置失败,"+e.getMessage());
                RxBus.getDefault().post(jsonObject2.toString());
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }
}
