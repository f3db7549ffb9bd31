/*
 * Sends a transfer request that carries the given password, and reports the result as a JSON
 * string on RxBus with msgType transferSuccess or transferFail. A progress dialog is shown on
 * subscribe and dismissed in both handlers. Success requires code 200 and status true; a missing
 * field counts as failure.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityUser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TransferViewModel extends BaseViewModel<DemoRepository> {
    public TransferViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // postValue delivers the value later on the main thread, so getValue can still return null
        // immediately after construction.
        entityUserMutableLiveData.postValue(new EntityRegist());
    }

    /**
     * Holds an EntityRegist despite the name. Only the constructor sets it here.
     */
    public MutableLiveData<EntityRegist> entityUserMutableLiveData = new MutableLiveData<>();

    public EntityUser getEntityUser() {
        return model.getUser();
    }

    public void transfer(String password){
        try {
            // The password string is passed straight to the repository with no JSON wrapping,
            // unlike the JSON-built requests in the other view models.
            addSubscribe(model.transfer(password).
                    compose(RxUtils.schedulersTransformer()). //线程调度
                    doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    showDialog();
                }
            }).subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("msgType","transferSuccess");
                                jsonObject3.put("data","转账成功");
                                RxBus.getDefault().post(jsonObject3.toString());
                            }else {
                                // If message is absent, optString yields an empty string, and data
                                // becomes just the fixed failure prefix.
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("msgType","transferFail");
                                jsonObject3.put("data","转账失败,"+msg);
                                RxBus.getDefault().post(jsonObject3.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // If the body is not JSON, the parse exception thrown in the success
                            // consumer also ends up here under RxJava 2, so it is reported as
                            // transferFail.
                            dismissDialog();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("msgType","transferFail");
                            jsonObject.put("data","转账失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject.toString());
                        }
                    }));
        }catch (Exception e){
            // Only failures thrown while the chain is being assembled get here. Request errors go
            // to the consumer above.
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","transferFail");
                jsonObject.put("data","转账失败,"+e.getMessage());
                RxBus.getDefault().post(jsonObject.toString());
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }
}
