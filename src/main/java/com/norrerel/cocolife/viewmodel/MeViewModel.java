/*
 * Runs actions for the account screen. It replays a login with the credentials of the user cached
 * under entityUser, checks the server for version information, and exposes the repository's user.
 * login works on typed EntityBaseResp replies, opening MainActivity on success and showing a toast
 * otherwise, while getVersionInfo parses raw JSON and reports through RxBus. The cached user is
 * loaded once in the constructor, and login depends on it being there. The version reply uses an
 * inverted rule: code 422 with status false is the case that carries version data.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.ui.MainActivity;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MeViewModel extends BaseViewModel<DemoRepository> {

    /**
     * 封装一个界面发生改变的观察者
     */
    public SingleLiveEvent viewActionEvent = new SingleLiveEvent();
    /**
     * Loaded from the entityUser cache in the constructor; login takes the username and password
     * from here.
     */
    public MutableLiveData<EntityUser> entityUserMutableLiveData = new MutableLiveData<>();
    /**
     * Null until a version reply with code 422 and status false arrives; then parsed from its data
     * field.
     */
    public EntityVersionInfo entityVersionInfo;

    public MeViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        //获取用户数据
        String info = SPUtils.getInstance().getString("entityUser");
        EntityUser entityUser = GsonUtils.GsonToBean(info, EntityUser.class);
        if(null!=entityUser){
            // Made on the main thread: set at once, so login can read it right away.
            entityUserMutableLiveData.setValue(entityUser);
        }
    }

    /**
     * Unlike the other requests in these view models, this one posts nothing to RxBus; its result
     * shows only as navigation or a toast.
     */
    public void login() {

        // With no cached user there is nothing to log in with, and no request is made.
        EntityUser entityUser = entityUserMutableLiveData.getValue();
        if (entityUser == null) {
            return;
        }
        // The repository delivers the reply already typed as EntityBaseResp<EntityUser>, so no
        // manual JSON parsing is needed here.
        addSubscribe(model.login(entityUser.getUsername(), entityUser.getPassword(), "")
                .compose(RxUtils.<EntityBaseResp<EntityUser>>schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<EntityBaseResp<EntityUser>>() {
                    @Override
                    public void accept(EntityBaseResp<EntityUser> resp) throws Exception {
                        // Dismissed before the branch, so the dialog closes on both outcomes.
                        dismissDialog();
                        // The reply wraps the user. Successful login (code 200 and status true)
                        // moves straight to MainActivity; failures show only a toast.
                        if (resp.getCode() == 200 && resp.isStatus()) {
                            startActivity(MainActivity.class);
                        } else {
                            ToastUtils.showShort(resp.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors show the throwable's message as a short toast.
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Passes the version string straight to the repository; the result lands in entityVersionInfo
     * and is announced with msgType getVersionInfoSuccess or getVersionInfoFail.
     */
    public void getVersionInfo(String version){
        try {
            addSubscribe(model.updateVersion(version)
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
                                       // The body can be read only once, since string consumes and
                                       // closes it.
                                       String info = value.string();
                                       JSONObject result = new JSONObject(info);
                                       // optInt yields 0 for a missing code, so such a reply
                                       // fails. Example: code 422 with status false counts as
                                       // success, while code 200 with status true takes the
                                       // failure branch.
                                       int resultCode = result.optInt("code");
                                       //服务端以422且status为false返回版本信息
                                       if (422 == resultCode && !result.optBoolean("status")) {
                                           //获取到数据
                                           String data = result.optString("data");
                                           String msg = result.optString("msg");
                                           // Only this branch assigns entityVersionInfo; failures
                                           // leave any earlier value in place.
                                           entityVersionInfo = GsonUtils.GsonToBean(data, EntityVersionInfo.class);
                                           //发送消息
                                           JSONObject jsonMsg = new JSONObject();
                                           jsonMsg.put("msgType", "getVersionInfoSuccess");
                                           jsonMsg.put("data", "获取版本信息成功");
                                           RxBus.getDefault().post(jsonMsg.toString());
                                       } else {
                                           // Failure text uses the reply's message key.
                                           String msg = result.optString("message");
                                           //发消息
                                           JSONObject jsonMsg = new JSONObject();
                                           jsonMsg.put("msgType", "getVersionInfoFail");
                                           jsonMsg.put("data", "获取版本信息失败," + msg);
                                           RxBus.getDefault().post(jsonMsg.toString());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Network errors post getVersionInfoFail with the throwable's
                                    // message.
                                    dismissDialog();
                                    //发消息
                                    JSONObject jsonMsg = new JSONObject();
                                    jsonMsg.put("msgType", "getVersionInfoFail");
                                    jsonMsg.put("data", "获取版本信息失败," + throwable.getMessage());
                                    RxBus.getDefault().post(jsonMsg.toString());
                                }
                            }));
        }catch (Exception ex){
            // Catches any Exception, but only from setting up the request, not from inside the
            // callbacks.
            ex.printStackTrace();
            // Nested because building the failure message can throw too; then only the stack trace
            // is printed.
            try {
                //发消息
                JSONObject jsonMsg = new JSONObject();
                jsonMsg.put("msgType", "getVersionInfoFail");
                jsonMsg.put("data", "获取版本信息失败," + ex.getMessage());
                RxBus.getDefault().post(jsonMsg.toString());
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
        }

    }

    /**
     * Returns the repository's user rather than the value held in entityUserMutableLiveData.
     */
    public EntityUser getUserInfo(){
        return model.getUser();
    }
}
