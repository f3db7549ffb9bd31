/*
 * Asks the repository for version information about a given version string and reports the outcome
 * over RxBus as a JSON string with msgType and data keys, not through LiveData. A loading dialog
 * is shown when the request is subscribed and dismissed on either outcome. On success the parsed
 * version info is kept in the public field, so a listener that gets the success event can read it
 * from this view model.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RegistAndLoginViewModel extends BaseViewModel<DemoRepository> {
    /**
     * Null until a getVersionInfo call succeeds; each later success replaces it, and a failure
     * leaves the last value in place.
     */
    public EntityVersionInfo entityVersionInfo;

    public RegistAndLoginViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }
    public void getVersionInfo(String version){
        // This catch covers only exceptions thrown while building and subscribing the chain; a
        // failed request goes to the error consumer below instead.
        try {
            addSubscribe(model.updateVersion(version)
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
                            // optInt and optBoolean give 0 and false for a missing key, so a reply
                            // without code or status takes the failure branch; for example
                            // {"code":200,"status":false,"message":"x"} posts getVersionInfoFail
                            // with the fixed text followed by ",x".
                            JSONObject data = new JSONObject(responseBody.string());
                            int code = data.optInt("code");
                            if(code ==200 &&data.optBoolean("status") ){
                                String dataStream = data.optString("data");
                                String msg = data.optString("msg");
                                // The data field is read as a string and parsed into
                                // EntityVersionInfo; the posted event carries only a fixed text,
                                // not the version info itself.
                                entityVersionInfo = GsonUtils.GsonToBean(dataStream,EntityVersionInfo.class);
                                JSONObject response = new JSONObject();
                                response.put("msgType","getVersionInfoSuccess2");
                                response.put("data","获取版本信息成功");
                                RxBus.getDefault().post(response.toString());
                            }else{
                                String msg = data.optString("message");
                                JSONObject response = new JSONObject();
                                response.put("msgType","getVersionInfoFail");
                                response.put("data","获取版本信息失败,"+msg);
                                RxBus.getDefault().post(response.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject response = new JSONObject();
                            response.put("msgType","getVersionInfoFail");
                            // If the throwable has no message, string concatenation appends the
                            // text null.
                            response.put("data","获取版本信息失败,"+throwable.getMessage());
                            RxBus.getDefault().post(response.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject response = new JSONObject();
                response.put("msgType","getVersionInfoFail");
                response.put("data","获取版本信息失败,"+e.getMessage());
                RxBus.getDefault().post(response.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



}
