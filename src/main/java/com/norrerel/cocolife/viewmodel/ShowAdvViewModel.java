/*
 * Serves an advertisement screen: it loads the ad list, reports the end of an ad click, and relays
 * the mute setting to the repository. Both network calls run on RxUtils' schedulers and show a
 * dialog until they finish. Results reach the screen as JSON strings on the RxBus with "msgType"
 * and "data" keys. A response counts as a success only when "code" is 200 and "status" is true.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityAdv;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * MVVM框架模式的ShowAdvViewModel
 */
public class ShowAdvViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Null until getAdvAll succeeds. It is replaced on each success and left as it was on failure.
     */
    public List<EntityAdv> entityAdvList;  // 广告信息

    public ShowAdvViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * Returns the repository's current user, with no network call.
     */
    public EntityUser getEntityUser() {
        return model.getUser();
    }

    /**
     * Fetches all ads with params passed unchanged and posts "getAdvAllSuccess" or
     * "getAdvAllFail".
     */
    public void getAdvAll(String params) {
        try {
            addSubscribe(model.getAdvAll(params)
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
                                String data = responseJson.optString("data");
                                String msg = responseJson.optString("msg");
                                // The "data" string is parsed as a list of EntityAdv. It is
                                // assigned before the success message is posted, so a listener
                                // reading entityAdvList on "getAdvAllSuccess" sees the new list.
                                entityAdvList = GsonUtils.jsonToList(data, EntityAdv.class);

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "getAdvAllSuccess");
                                json1.put("data", "获取广告信息成功");
                                RxBus.getDefault().post(json1.toString());
                            }
                            else {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "getAdvAllFail");
                                // For example, {"code":404,"message":"none"} produces data
                                // "获取广告信息失败,none". A missing "message" leaves only the prefix and
                                // the comma.
                                json1.put("data", "获取广告信息失败," + msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "getAdvAllFail");
                            // Under RxJava 2, exceptions thrown in the success consumer, such as
                            // an unparseable body, are also routed here and reported as
                            // "getAdvAllFail".
                            json1.put("data", "获取广告信息失败," + throwable.getMessage());
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "getAdvAllFail");
                json1.put("data", "获取广告信息失败," + exception.getMessage());
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reports the end of an ad click with params unchanged. Both outcomes post the server's
     * "message" as data, with no prefix, and the response's "data" value is not used.
     */
    public void advClickEnd(String params) {
        try {
            addSubscribe(model.advClickEnd(params)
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
                                String data = responseJson.optString("data");
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "advClickEndSuccess");
                                json1.put("data", msg);
                                RxBus.getDefault().post(json1.toString());
                            }
                            else {
                                String msg = responseJson.optString("message");

                                JSONObject json1 = new JSONObject();
                                json1.put("msgType", "advClickEndFail");
                                json1.put("data", msg + "");
                                RxBus.getDefault().post(json1.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();

                            JSONObject json1 = new JSONObject();
                            json1.put("msgType", "advClickEndFail");
                            // getMessage() may be null. Appending "" yields the text "null" rather
                            // than a null value, which JSONObject.put would drop together with the
                            // key.
                            json1.put("data", throwable.getMessage() + "");
                            RxBus.getDefault().post(json1.toString());
                        }
                    })
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                JSONObject json1 = new JSONObject();
                json1.put("msgType", "advClickEndFail");
                json1.put("data", exception.getMessage() + "");
                RxBus.getDefault().post(json1.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The mute flag is kept by the repository, not by this ViewModel, so isMute returns whatever
     * the repository last stored.
     */
    public void setMute(boolean isMute) {
        model.setMute(isMute);
    }

    public boolean isMute() {
        return model.getMute();
    }
}
