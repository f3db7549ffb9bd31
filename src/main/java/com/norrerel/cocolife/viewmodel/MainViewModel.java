/*
 * Loads advertisement data and keeps the parsed result in the public entityAdv field. getAdv sends
 * one asynchronous request through the repository and shows a dialog while it runs. On a reply
 * with code 200 and status true it parses the data field into entityAdv before posting a
 * getAdvSuccess message on RxBus; every other outcome posts getAdvFail with a reason. Readers of
 * entityAdv should wait for the success message, since the field keeps its previous value until
 * then.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityAdv;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MainViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Seeded with an empty EntityRegist in the constructor; no other code in this class changes
     * it.
     */
    public MutableLiveData<EntityRegist> entityUserMutableLiveData = new MutableLiveData<>();
    public EntityVersionInfo entityVersionInfo;
    /**
     * Null until the first successful getAdv reply; each later success replaces it.
     */
    public EntityAdv entityAdv;
    public MainViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // postValue hands the value to the main thread later, so reading the LiveData right after
        // construction can still give null.
        entityUserMutableLiveData.postValue(new EntityRegist());
    }

    /**
     * Returns at once; listeners learn the outcome only from the RxBus message.
     */
    public void getAdv(){
        try {
            addSubscribe(model.getAdv("")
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
                            // Dismissed before parsing, so the dialog closes even if the body
                            // turns out not to be JSON.
                            dismissDialog();
                            String info = value.string();
                            JSONObject result = new JSONObject(info);
                            int resultCode = result.optInt("code");
                            // Missing code or status keys read as 0 and false, which sends the
                            // reply to the failure branch.
                            if(200 == resultCode&&result.optBoolean("status")){
                                //获取到数据
                                String data = result.optString("data");
                                // Only this path assigns entityAdv; the failure paths leave any
                                // earlier value in place.
                                entityAdv = GsonUtils.GsonToBean(data, EntityAdv.class);
                                //发送消息
                                JSONObject jsonMsg = new JSONObject();
                                jsonMsg.put("msgType", "getAdvSuccess");
                                jsonMsg.put("data", "获取广告信息成功");
                                RxBus.getDefault().post(jsonMsg.toString());
                            }else{
                                String msg = result.optString("message");
                                //发消息
                                JSONObject jsonMsg = new JSONObject();
                                jsonMsg.put("msgType", "getAdvFail");
                                jsonMsg.put("data", "获取广告信息失败," + msg);
                                RxBus.getDefault().post(jsonMsg.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Reached on network errors; the throwable's message becomes part of
                            // the failure text.
                            dismissDialog();
                            //发消息
                            JSONObject jsonMsg = new JSONObject();
                            jsonMsg.put("msgType", "getAdvFail");
                            jsonMsg.put("data", "获取广告信息失败," + throwable.getMessage());
                            RxBus.getDefault().post(jsonMsg.toString());
                        }
                    }));
        }catch (Exception ex){
            // Catches any Exception, but still only ones thrown while setting up the request, not
            // inside the callbacks.
            ex.printStackTrace();
            // Nested because building the failure message can itself throw; then only the stack
            // trace is printed.
            try {
                //发消息
                JSONObject jsonMsg = new JSONObject();
                jsonMsg.put("msgType", "getAdvFail");
                jsonMsg.put("data", "获取广告信息失败," + ex.getMessage());
                RxBus.getDefault().post(jsonMsg.toString());
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
        }
    }
}
