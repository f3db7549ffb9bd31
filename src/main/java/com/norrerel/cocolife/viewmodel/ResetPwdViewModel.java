/*
 * Runs the two network calls of a password reset: asking for an SMS verification code and
 * submitting the new password. Each call goes through the repository on RxUtils' schedulers and
 * shows a dialog while it runs. Each outcome is reported to the screen as a JSON string on the
 * RxBus, with a "msgType" key naming the event and a "data" key holding the text. A successful
 * reset also saves the returned login info in SPUtils. When fromPage is 0, it then posts a
 * "pageJump" message.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityRegist;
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
 * MVVM框架模式的ResetPwdViewModel
 */
public class ResetPwdViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Holds the registration entity for the screen. The constructor seeds it with an empty
     * EntityRegist, and no method in this class writes it again.
     */
    public MutableLiveData<EntityRegist> entityUserMutableLiveData = new MutableLiveData<>();  // 用户信息
    /**
     * Read only by resetPwd after a successful reset. Because an int field defaults to 0, the
     * "pageJump" message is posted unless the caller sets this to something else first.
     */
    public int fromPage;  // 来源页面

    public ResetPwdViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);

        // postValue hands the value to the main thread for later delivery, so observers get the
        // empty entity on a later main-loop pass, not during construction.
        entityUserMutableLiveData.postValue(new EntityRegist());  // 初始化用户信息
    }

    /**
     * Requests an SMS code for the reset-password usage. It posts "smsCodeSuccess" or
     * "smsCodeFail" to the RxBus and returns nothing itself.
     */
    public void getVerificationCode(String mobile) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);             // 手机号
            jsonObject.put("usage", "up-pwd");     // 业务类型，up-pwd=修改密码
            // addSubscribe passes the subscription to BaseViewModel's collection, so the base
            // class can dispose it together with the ViewModel's other requests.
            addSubscribe(model.smsCode(jsonObject.toString())
                    .compose(RxUtils.schedulersTransformer())  // 线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog appears when the subscription starts, before the request
                            // goes out. Every result path below dismisses it.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            // ResponseBody.string() reads and consumes the stream, so the body can
                            // be read only once here.
                            String responseString = responseBody.string();
                            JSONObject responseJson = new JSONObject(responseString);
                            // optInt gives 0 and optBoolean gives false when a key is missing.
                            // Success therefore needs both "code" 200 and a true "status": for
                            // example, {"code":200} alone takes the failure branch.
                            int code = responseJson.optInt("code");
                            boolean status = responseJson.optBoolean("status");
                            if(code == 200 && status) {
                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "smsCodeSuccess");
                                json1.put("data", "验证码发送成功");
                                RxBus.getDefault().post(json1.toString());
                            }
                            else {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "smsCodeFail");
                                // The failure text is the prefix plus the server's "message". If
                                // {"code":500,"message":"busy"} comes back, data is
                                // "验证码发送失败,busy"; a missing "message" leaves only the prefix and
                                // the comma.
                                json1.put("data", "验证码发送失败," + msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "smsCodeFail");
                            // In RxJava 2, an exception thrown inside the success consumer, such
                            // as a body that is not JSON, is routed to this error consumer. So a
                            // parse failure is also reported as "smsCodeFail".
                            json1.put("data", "验证码发送失败," + throwable.getMessage());
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (JSONException jsonException) {
            // Only a JSONException from building the request body reaches this block, and it
            // reports the failure through the same "smsCodeFail" message.
            jsonException.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "smsCodeFail");
                json1.put("data", "验证码发送失败," + jsonException.getMessage());
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends params to the reset endpoint exactly as given; the caller must supply the whole
     * request JSON. The outcome is posted as "resetPwdSuccess" or "resetPwdFail".
     */
    public void resetPwd(String params) {
        try {
            addSubscribe(model.resetPwd(params)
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
                                // The login info is saved under "entityLoginInfo" before the
                                // success message is posted. SettingViewModel.queryUserInfo reads
                                // that same key to find the member id.
                                EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(responseJson.optString("data"), EntityLoginInfo.class);
                                SPUtils.getInstance().put("entityLoginInfo", GsonUtils.GsonString(entityLoginInfo));                    // 存储登录信息
                                json1.put("msgType", "resetPwdSuccess");
                                json1.put("data", "重置成功");
                                RxBus.getDefault().post(json1.toString());
                                // The "pageJump" message with data "2" is posted only after
                                // "resetPwdSuccess", so listeners receive the two in that order.
                                if(fromPage == 0) {
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("msgType", "pageJump");
                                        json.put("data", "2");
                                        RxBus.getDefault().post(json.toString());
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                            else {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "resetPwdFail");
                                json1.put("data", "重置失败," + msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "resetPwdFail");
                            json1.put("data", "重置失败," + throwable.getMessage());
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (Exception exception) {
            // This catch takes any Exception, unlike the JSONException-only catch in
            // getVerificationCode. A failure while setting up the call is still reported as
            // "resetPwdFail".
            exception.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "resetPwdFail");
                json1.put("data", "重置失败," + exception.getMessage());
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
