/*
 * Loads and saves the current user's payment settings over the network and reports each outcome on
 * the RxBus as a JSON string with msgType and data keys. getPayInfo sends the user's id and, on
 * success, keeps the parsed payment in entityPayment for the screen to read once the success
 * message arrives. updatePayInfo sends a JSON string the caller builds and stores nothing. Both
 * show the progress dialog when the request is subscribed and dismiss it when either result
 * arrives.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityPayment;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManagementViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Null until a getPayInfo reply passes the code and status check. Each later success replaces
     * it with a newly parsed object, and a failure leaves the previous value in place.
     */
    public EntityPayment entityPayment;

    public PayManagementViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * Builds the request body from the repository's current user, so getUser() must return a user
     * before this is called. The id goes under the single key "id".
     */
    public void getPayInfo(){

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",model.getUser().getId());
            final String  getPayInfoString = jsonObject.toString();
            // Nothing is sent until subscribe runs at the end of the chain; the Disposable it
            // returns is handed to BaseViewModel's addSubscribe.
            addSubscribe(model.getPayInfo(getPayInfoString)//请求
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Runs when the chain is subscribed, before any reply, so the dialog
                            // stays up for the whole request; each result consumer below dismisses
                            // it.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {//请求成功

                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            // The body can be read only once. If it is not valid JSON the
                            // constructor throws, and RxJava passes that to the error consumer
                            // below, which posts getPayInfoFail.
                            JSONObject jsonObject1 = new JSONObject(responseBody.string());
                            int code = jsonObject1.optInt("code");
                            boolean status = jsonObject1.optBoolean("status");
                            // Both checks must pass. optInt gives 0 and optBoolean false for
                            // missing keys, so a reply such as {"code":200} with no status takes
                            // the failure branch.
                            if(200 == code && status){
                                final String data = jsonObject1.optString("data");
                                // entityPayment is set before the success message is posted, so a
                                // subscriber reacting to getPayInfoSuccess already sees the new
                                // value.
                                entityPayment = GsonUtils.GsonToBean(data,EntityPayment.class);

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getPayInfoSuccess");
                                jsonObject2.put("data","获取支付信息成功");

                                RxBus.getDefault().post(jsonObject2.toString());

                            } else {
                                // The server's message is appended to the fixed failure text, so
                                // the subscriber can show the reason.
                                final String message = jsonObject1.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getPayInfoFail");
                                jsonObject2.put("data","获取支付信息失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());
                            }



                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            // Reached for network errors and for any exception thrown inside the
                            // success consumer, so the dialog is dismissed on every path.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","getPayInfoFail");
                            jsonObject2.put("data","获取支付信息失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
            // Posts the same getPayInfoFail type as the callbacks, so one subscriber handler
            // covers every failure of this request.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","getPayInfoFail");
                jsonObject.put("data","获取支付信息失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }


    /**
     * Sends the caller's JSON string unchanged, so the caller chooses its fields. Nothing in this
     * ViewModel is updated on success; only updatePayInfoSuccess is posted.
     */
    public void updatePayInfo(final String updatePayInfoString){

        try {
            addSubscribe(model.updatePayInfo(updatePayInfoString)//请求
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {//请求成功

                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject1 = new JSONObject(responseBody.string());
                            int code = jsonObject1.optInt("code");
                            boolean status = jsonObject1.optBoolean("status");
                            // Uses the same code-and-status test as getPayInfo; the reply's data
                            // field is not read here.
                            if(200 == code && status){

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","updatePayInfoSuccess");
                                jsonObject2.put("data","修改成功");

                                RxBus.getDefault().post(jsonObject2.toString());

                            } else {
                                final String message = jsonObject1.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","updatePayInfoFail");
                                jsonObject2.put("data","修改失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());

                            }


                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","updatePayInfoFail");
                            jsonObject2.put("data","修改失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());



                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","updatePayInfoFail");
                jsonObject.put("data","修改失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }


    /**
     * Reads the user straight from the repository on each call, which is the same source
     * getPayInfo takes its id from.
     */
    public EntityUser getEntityUser(){
        return model.getUser();
    }
}
