/*
 * Fetches one of three account-detail lists for the stored user and reports the outcome as JSON
 * strings on RxBus. A single call to getDataWithCocoDetailList records the type, posts a one-page
 * request and shows a progress dialog until a result or error arrives. On success the matching
 * public list is replaced and a success message carrying the type is posted. Every failure posts a
 * fail message with an explanatory text.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityCocoDetail;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CocoDetailViewModel extends BaseViewModel<DemoRepository> {
    /**
     * Types 1, 2 and 3 fill these three lists in that order. A list is only cleared and refilled
     * when its request succeeds.
     */
    public List<EntityCocoDetail> dataWithAvailableList = new ArrayList<>();
    public List<EntityCocoDetail> dataWithRewardList = new ArrayList<>();
    public List<EntityCocoDetail> dataWithActivationList = new ArrayList<>();
    /**
     * Written before the request goes out, so it holds the most recently requested type even while
     * that request is still pending.
     */
    public int dataType;

    public CocoDetailViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public EntityUser getUser() {
        return model.getUser();
    }

    public void getDataWithCocoDetailList(final int type) {
        try{
            dataType = type;
            final EntityUser entityUser = model.getUser();
            JSONObject postData = new JSONObject();
            // If model.getUser() returns null, this line throws. The outer catch then posts the
            // fail message, and no request is made.
            postData.put("id", entityUser.getId());
            postData.put("type", type);
            postData.put("page", 1);
            // One request for page 1 with at most 200 entries; later pages are never asked for.
            postData.put("pagesize", 200);
            addSubscribe(model.accountList(postData.toString())
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Paired with the dismissDialog() calls that open both consumers, so
                            // the dialog closes on success and on error.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            // If this consumer throws, for example on a body that is not JSON,
                            // RxJava routes the exception to the error consumer below.
                            JSONObject resultObj = new JSONObject(responseBody.string());
                            // Both conditions must hold. A response with code 200 but status
                            // false, or with no code so it reads as 0, goes to the else branch
                            // with the server's message.
                            if("200".equals(resultObj.optInt("code") + "") && resultObj.optBoolean("status")) {
                                List list = GsonUtils.jsonToList(resultObj.optString("data"), EntityCocoDetail.class);
                                // For a type outside 1 to 3 no list is touched, yet the success
                                // message is still posted.
                                switch (type){
                                    case 1:
                                        dataWithAvailableList.clear();
                                        dataWithAvailableList.addAll(list);
                                        break;
                                    case 2:
                                        dataWithRewardList.clear();
                                        dataWithRewardList.addAll(list);
                                        break;
                                    case 3:
                                        dataWithActivationList.clear();
                                        dataWithActivationList.addAll(list);
                                        break;
                                }

                                JSONObject sendData = new JSONObject();
                                sendData.put("msgType", "getDataWithCocoDetailListSuccess");
                                // The list that was loaded, so that the screen refreshes that one.
                                sendData.put("data", type);
                                RxBus.getDefault().post(sendData.toString());
                            } else {
                                String errorStr = resultObj.optString("message");
                                JSONObject sendData = new JSONObject();
                                sendData.put("msgType", "getDataWithCocoDetailListFail");
                                sendData.put("data", "获取任务列表失败," + errorStr);
                                RxBus.getDefault().post(sendData.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Receives transport failures and exceptions from the result consumer,
                            // and appends the throwable's message to the fail text.
                            dismissDialog();
                            JSONObject sendData = new JSONObject();
                            sendData.put("msgType", "getDataWithCocoDetailListFail");
                            sendData.put("data", "获取任务列表失败," + throwable.getMessage());
                            RxBus.getDefault().post(sendData.toString());
                        }
                    }));

        }catch (Exception e){
            // Catches exceptions from building or subscribing the request. Response-time failures
            // go to the error consumer instead.
            e.printStackTrace();
            try{
                JSONObject sendData = new JSONObject();
                sendData.put("msgType", "getDataWithCocoDetailListFail");
                sendData.put("data", "获取任务列表失败," + e.getMessage());
                RxBus.getDefault().post(sendData.toString());
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }
}
