/*
 * Submits a new password via the repository, and reports the outcome as a JSON string on RxBus. It
 * shows a dialog on subscribe and dismisses it in both handlers. The events reuse msgType
 * resetPwdSuccess and resetPwdFail, the same types the reset-password view models post, so a
 * listener cannot tell the flows apart by type alone.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityUser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UpdateLoginPwd2ViewModel extends BaseViewModel<DemoRepository> {
    public UpdateLoginPwd2ViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }
    public EntityUser getEntityUser() {
        return model.getUser();
    }
    public void newPwd(String password){
        try {
            // The password goes to the repository unchanged. Building any request body is left to
            // model.newPwd.
            addSubscribe(model.newPwd(password).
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
                            // Both code 200 and status true are required. For example, code 200
                            // with status absent reads as false and posts resetPwdFail.
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","resetPwdSuccess");
                                jsonObject2.put("data","修改成功");
                                RxBus.getDefault().post(jsonObject2.toString());
                            }else {
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","resetPwdFail");
                                // optString turns an absent message into an empty string, so data
                                // is then only the fixed prefix.
                                jsonObject2.put("data","重置失败,"+msg);
                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network errors and JSON parse failures from the success consumer
                            // both arrive here under RxJava 2, and both produce resetPwdFail.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","resetPwdFail");
                            jsonObject2.put("data","重置失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        }catch (Exception e){
            // Reached only for exceptions thrown while the chain is being built, and reported with
            // the same resetPwdFail type.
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
