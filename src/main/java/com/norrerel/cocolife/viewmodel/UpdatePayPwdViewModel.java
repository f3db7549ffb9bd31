/*
 * Resets the payment password in two steps. It requests an SMS code, then submits the new password
 * details. Both steps follow the same flow: show a dialog on subscribe, dismiss it in every
 * handler, and post a JSON string with msgType and data on RxBus. The reset reuses resetPwdSuccess
 * and resetPwdFail, the msgTypes of the login-password flow. getUserId reads the user from SPUtils
 * directly rather than asking the repository.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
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

public class UpdatePayPwdViewModel extends BaseViewModel<DemoRepository> {

    public UpdatePayPwdViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // The value is posted, not set, so observers receive the empty EntityRegist only after the
        // main thread handles it.
        entityUserMutableLiveData.postValue(new EntityRegist());
    }

    public MutableLiveData<EntityRegist> entityUserMutableLiveData = new MutableLiveData<>();


    public void getVerificationCode(String phone){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile",phone);
            // This sends the same usage value, up-pwd, as the login-password reset, so both flows
            // request codes the same way.
            jsonObject.put("usage","up-pwd");
            addSubscribe(model.smsCode(jsonObject.toString()).
                    compose(RxUtils.schedulersTransformer()). //线程调度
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
                            // Success requires code 200 and status true. For example,
                            // {"code":500,"status":true} still posts smsCodeFail.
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

    public void resetPayPwd(String info){
        try {
            // The info string is passed through unchanged. Any verification code or user id must
            // already be inside it.
            addSubscribe(model.resetPayPwd(info).
                    compose(RxUtils.schedulersTransformer()). //线程调度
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
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                JSONObject jsonObject2 = new JSONObject();
                                // Unlike the login reset, a successful payment reset stores
                                // nothing locally and posts no page jump.
                                jsonObject2.put("msgType","resetPwdSuccess");
                                jsonObject2.put("data","重置成功");
                                RxBus.getDefault().post(jsonObject2.toString());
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
                            // Under RxJava 2, an unparsable body thrown in the success consumer
                            // also lands here and becomes resetPwdFail.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","resetPwdFail");
                            jsonObject2.put("data","重置失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        }catch (Exception e){
            // Only exceptions thrown while assembling the chain reach this point. They are
            // reported with the same resetPwdFail type.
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

    public String getUserId(){
        // This reads the JSON saved under the entityUser key in SPUtils, not model.getUser() as
        // the other view models do.
        EntityUser entityUser = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityUser"),EntityUser.class);
        return entityUser.getId();
    }
}
