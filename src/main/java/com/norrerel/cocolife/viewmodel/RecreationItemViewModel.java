/*
 * Serves one screen with two kinds of work: synchronous sign-in record calls on the repository,
 * and network requests whose outcomes are posted to RxBus as JSON strings with a msgType. The
 * query, insert and update methods run on the calling thread, catch every exception and report the
 * result as a return value. getRecreationAll, recreationSignin and getMyTask show the progress
 * dialog on subscribe and dismiss it on either result. getRecreationAll and getMyTask store
 * replies in public fields, which subscribers read after the success message.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityRecreation;
import com.norrerel.cocolife.entity.EntityRecreationSignin;
import com.norrerel.cocolife.entity.EntityTask;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RecreationItemViewModel extends BaseViewModel<DemoRepository> {

    public EntityRecreation entityRecreation;
    public EntityRecreationSignin entityRecreationSignin;
    /**
     * Refilled in place only by getMyTask with kind 2, so the same list object can back an
     * adapter.
     */
    public List<EntityTask> entityTaskListWithSignin = new ArrayList<>();

    /**
     * Null until getRecreationAll succeeds. Each success assigns a new list rather than refilling
     * this one, so anything holding the old reference keeps the old rows.
     */
    public List<EntityRecreation> entityRecreationList;

    public RecreationItemViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * Returns the repository's user directly on each call.
     */
    public EntityUser getUser(){
        return model.getUser();
    }


    /**
     * Sends user and date as one JSON string to the repository and returns the first record it
     * lists; if two records come back, only the first is used. With no records, a null list or any
     * exception, the result is null.
     */
    public EntityRecreationSignin queryEntityRecreationSignin(String user,String date){
        EntityRecreationSignin entityRecreationSignin = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user",user);
            jsonObject.put("date",date);

            List<EntityRecreationSignin> entityRecreationSigninList = model.queryEntityRecreationSignin(jsonObject.toString());

            if(entityRecreationSigninList != null && entityRecreationSigninList.size() > 0){
                entityRecreationSignin = entityRecreationSigninList.get(0);

            }
        } catch (JSONException e) {
            // Errors only print a stack trace, so the caller gets null, the same result as when no
            // record exists.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityRecreationSignin;
    }


    /**
     * Treats any id of 0 or more as stored: an id of 0 gives true, while -1 or an exception gives
     * false.
     */
    public boolean insertEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin){
        boolean isSuccess = false;
        try {
            long id = model.insertEntityRecreationSignin(entityRecreationSignin);
            isSuccess = (id > -1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return isSuccess;
    }


    /**
     * Succeeds only if at least one row changed; 0 rows or an exception returns false.
     */
    public boolean updateEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin){
        boolean isSuccess = false;
        try {
            int rows = model.updateEntityRecreationSignin(entityRecreationSignin);
            isSuccess = (rows > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return isSuccess;
    }




    /**
     * Sends the caller's string unchanged. On success the parsed list goes into
     * entityRecreationList before the message is posted.
     */
    public void  getRecreationAll(String geRecreationAllString){

        try {


            addSubscribe(model.getRecreationAll(geRecreationAllString)//请求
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
                            // A body that is not JSON throws here, and RxJava sends it to the
                            // error consumer, which posts getEntityRecreationListFail.
                            JSONObject jsonObject1 = new JSONObject(responseBody.string());
                            int code = jsonObject1.optInt("code");
                            boolean status = jsonObject1.optBoolean("status");
                            if(200 == code && status){

                                final String data = jsonObject1.optString("data");
                                // If the parse yields null, the field becomes null even though
                                // success is still posted.
                                entityRecreationList = GsonUtils.jsonToList(data, EntityRecreation.class);


                                // The success message has only a msgType; subscribers read the
                                // rows from entityRecreationList.
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getEntityRecreationListSuccess");
                                RxBus.getDefault().post(jsonObject2.toString());


                            } else {
                                final String message = jsonObject1.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getEntityRecreationListFail");
                                jsonObject2.put("data","获取失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            // Also reached when the success consumer throws, so the dialog is
                            // dismissed on every path.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","getEntityRecreationListFail");
                            jsonObject2.put("data","获取失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","getEntityRecreationListFail");
                jsonObject.put("data","获取失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Sends the caller's string unchanged and keeps nothing from the reply. The outcome exists
     * only as the posted message, whose success data is fixed text.
     */
    public void recreationSignin(String recreationSigninString){

        try {


            addSubscribe(model.recreationSignin(recreationSigninString)//请求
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
                            // optInt and optBoolean give 0 and false for missing keys, so a reply
                            // lacking either field counts as a failure.
                            if(200 == code && status){


                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","recreationSigninSuccess");
                                jsonObject2.put("data","打卡成功");

                                RxBus.getDefault().post(jsonObject2.toString());


                            } else {
                                final String message = jsonObject1.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","recreationSigninFail");
                                jsonObject2.put("data","打卡失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","recreationSigninFail");
                            jsonObject2.put("data","打卡失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","recreationSigninFail");
                jsonObject.put("data","打卡失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }




    /**
     * 请求后台自己的任务
     * @param userId
     * @param kind 任务类型
     */
    public void getMyTask(String userId, int kind){

        try {

            // The body has the keys id and kind. kind is read again inside the success consumer,
            // which is allowed because it is an effectively final parameter.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id",userId);
            jsonObject1.put("kind",kind);
            final String requestJsonString = jsonObject1.toString();

            addSubscribe(model.getMyTask(requestJsonString)//请求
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
                            // dismissDialog runs before parsing, so the dialog is closed even if
                            // the body turns out not to be JSON.
                            dismissDialog();
                            JSONObject responseJSON = new JSONObject(responseBody.string());
                            int code =responseJSON.optInt("code");
                            boolean status =responseJSON.optBoolean("status");
                            if(200 == code && status){

                                final String data = responseJSON.optString("data");
                                final String msg = responseJSON.optString("msg");

                                // Only kind 2 has a list stored. For other kinds the reply data is
                                // not parsed and entityTaskListWithSignin keeps its rows.
                                if(kind == 2){
                                    List<EntityTask> entityTaskList = GsonUtils.jsonToList(data,EntityTask.class);
                                    // A null parse leaves the list unchanged, but the success
                                    // message below is still posted.
                                    if(entityTaskList != null){

                                        entityTaskListWithSignin.clear();
                                        entityTaskListWithSignin.addAll(entityTaskList);
                                    }
                                }


                                JSONObject jsonObject2 = new JSONObject();

                                // For any kind other than 2, the posted message carries data
                                // without a msgType key.
                                if(kind == 2){
                                    jsonObject2.put("msgType","getMyTask2WithItemSuccess");
                                }


                                jsonObject2.put("data","获取我的任务成功");

                                RxBus.getDefault().post(jsonObject2.toString());

                            } else {
                                final String message = responseJSON.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                // Server-side failures and network failures both use
                                // getMyTaskWithItemFail.
                                jsonObject2.put("msgType","getMyTaskWithItemFail");
                                jsonObject2.put("data","获取我的任务失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","getMyTaskWithItemFail");
                            jsonObject2.put("data","获取我的任务失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                // Errors raised while building or subscribing are posted as getMyTaskFail, a
                // different msgType from the callbacks' getMyTaskWithItemFail, so a subscriber
                // must handle both to see every failure.
                jsonObject.put("msgType","getMyTaskFail");
                jsonObject.put("data","获取我的任务失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

}
