/*
 * Backs a profile screen from cached data. The constructor reads the user JSON stored under
 * entityUser and, when it parses, posts it into entityUserMutableLiveData for the view to observe.
 * queryUserInfo refreshes that cache from the server, using the member id a previous login saved
 * under entityLoginInfo, and reports the result as a JSON string on RxBus.
 * entityUserMutableLiveData is set only in the constructor, so a refreshed user reaches the screen
 * through the bus message or a later read of the cache. getUserInfo asks the repository instead of
 * either cache.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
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

public class Me2ViewModel extends BaseViewModel<DemoRepository> {
    /**
     * Stays empty when no user is cached or the cached JSON does not parse to a user.
     */
    public MutableLiveData<EntityUser> entityUserMutableLiveData = new MutableLiveData<>();
    public Me2ViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        //获取用户数据
        String info = SPUtils.getInstance().getString("entityUser");
        EntityUser entityUser = GsonUtils.GsonToBean(info, EntityUser.class);
        if(null!=entityUser){
            // postValue delivers on the main thread later, so the LiveData is not yet filled the
            // moment construction ends.
            entityUserMutableLiveData.postValue(entityUser);
        }
    }

    /**
     * Returns whatever the repository holds, apart from the SPUtils cache and the LiveData.
     */
    public EntityUser getUserInfo(){
        return model.getUser();
    }

    /**
     * Sends the same request and posts the same messages as LoginViewModel.getUserInfo; with no
     * cached login info nothing is sent and nothing is posted.
     */
    public void queryUserInfo(){
        try {
            String info = SPUtils.getInstance().getString("entityLoginInfo");
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(info, EntityLoginInfo.class);
            if(null!=entityLoginInfo){
                int memberId = entityLoginInfo.getMember_id();
                JSONObject jsonObj = new JSONObject();
                // The member id goes in the body under userId.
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
                                // Dismissed first so the dialog closes even if the parsing below
                                // throws.
                                dismissDialog();
                                // The body can be read only once, since string consumes and closes
                                // it.
                                String info = value.string();
                                JSONObject result = new JSONObject(info);
                                int resultCode = result.optInt("code");
                                // A reply succeeds only with code 200 and status true; for example
                                // code 200 with status false posts getUserInfoFail with the
                                // server's message.
                                if(200 == resultCode&&result.optBoolean("status")){
                                    //获取到数据
                                    String data = result.optString("data");
                                    EntityUser entityUser = GsonUtils.GsonToBean(data, EntityUser.class);
                                    // Overwrites the cached profile, which a newly built view
                                    // model of this class will pick up in its constructor.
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
                                // Network errors post the failure message with the throwable's
                                // text.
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
            // Only exceptions raised while building the request or subscribing reach here, not
            // those from the callbacks.
            ex.printStackTrace();
            // Posting the failure can throw too; in that case only the stack trace is printed.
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
