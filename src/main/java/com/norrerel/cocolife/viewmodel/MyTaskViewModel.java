/*
 * Loads two kinds of lists for the task screen: fun activities through getRecreationAll, and tasks
 * of kind 1 or kind 2 through getMyTask, each into its own public list. Each request goes through
 * the repository. It shows the dialog when subscribed and closes it on either outcome. It then
 * parses the JSON reply and posts a JSON string on RxBus whose msgType tells listeners which call
 * finished and whether it succeeded. Listeners are expected to read the public lists after a
 * success event. Failures at any stage, whether thrown while building the chain, returned by the
 * server or raised in the stream, end in a failure event.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityRecreation;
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

import org.json.JSONObject;

/**
 * 我的任务
 */
public class MyTaskViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Filled by getMyTask with kind 1. Each successful call replaces the list's content.
     */
    public List<EntityTask> entityTaskListWithAdv = new ArrayList<>();//带广告的任务分类
    /**
     * Filled by getMyTask with kind 2. Each successful call replaces the list's content.
     */
    public List<EntityTask> entityTaskListWithSignin = new ArrayList<>();//日常签到的任务分类
    /**
     * getRecreationAll replaces this list only when the reply holds at least one entry. An empty
     * or unparsable reply keeps the previous entries.
     */
    public List<EntityRecreation> entityRecreationList = new ArrayList<>();//趣味活动分类

    public MyTaskViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    //获取app本地保存的用户信息
    public EntityUser getEntityUser(){
        // Delegates to the repository. What comes back when no user is stored depends on the
        // repository.
        return model.getUser();
    }

    /**
     * 趣味活动获取_列表
     */
    public void getRecreationAll(String data){
        try {
            // The request string is passed through unchanged. Both consumers call dismissDialog
            // first, so the dialog opened in doOnSubscribe is closed whether the request succeeds
            // or fails.
            addSubscribe(model.getRecreationAll(data).compose(RxUtils.schedulersTransformer())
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
                    // A body that is not JSON throws inside this consumer. RxJava then routes the
                    // exception to the error consumer below, which posts the failure event.
                    JSONObject result = new JSONObject(responseBody.string());
                    // Success needs both code 200 and status true. optInt and optBoolean give 0
                    // and false for missing keys, so a reply lacking either key takes the failure
                    // branch.
                    if(result.optInt("code") == 200 && result.optBoolean("status")){
                        String records = result.optString("data");
                        List<EntityRecreation> entityRecreationListTemp = GsonUtils.jsonToList(records, EntityRecreation.class);
                        if(entityRecreationListTemp != null && entityRecreationListTemp.size()>0){
                            entityRecreationList.clear();
                            entityRecreationList.addAll(entityRecreationListTemp);
                        }

                        // The success event is posted even when the list was kept as it was, so a
                        // listener sees the same event for new and for unchanged content.
                        JSONObject js = new JSONObject();
                        js.put("msgType","getEntityRecreationListSuccess");
                        RxBus.getDefault().post(js.toString());
                    }else{
                        String message = result.optString("message");
                        JSONObject js = new JSONObject();
                        js.put("msgType","getEntityRecreationListFail");
                        js.put("data","获取失败,"+message);
                        RxBus.getDefault().post(js.toString());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network and stream errors arrive here. They are reported with the same
                    // msgType as a server-side failure, and the throwable's message is appended to
                    // the text.
                    dismissDialog();
                    JSONObject js = new JSONObject();
                    js.put("msgType","getEntityRecreationListFail");
                    js.put("data","获取失败,"+throwable.getMessage());
                    RxBus.getDefault().post(js.toString());
                }
            }));
        } catch (Exception e) {
            // Catches exceptions thrown while the chain is being built, before any subscription,
            // and reports them with the same failure event.
            e.printStackTrace();
            try {
                JSONObject js = new JSONObject();
                js.put("msgType","getEntityRecreationListFail");
                js.put("data","获取失败,"+e.getMessage());
                RxBus.getDefault().post(js.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 获取我的任务
     * @param kind 类型，1、带广告的任务页面;2、日常签到的任务页面
     */
    public void getMyTask(String id,int kind){
        try {
            // The request body is built here from id and kind. For example, id "5" and kind 2 give
            // {"id":"5","kind":2}.
            JSONObject js = new JSONObject();
            js.put("id",id);
            js.put("kind",kind);
            addSubscribe(model.getMyTask(js.toString()).compose(RxUtils.schedulersTransformer())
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
                            JSONObject result = new JSONObject(responseBody.string());
                            if(result.optInt("code") == 200 && result.optBoolean("status")){
                                String data = result.optString("data");
                                String msg = result.optString("msg");
                                // kind 1 fills entityTaskListWithAdv and kind 2 fills
                                // entityTaskListWithSignin. A null parse result leaves the target
                                // list untouched, while an empty array clears it.
                                switch (kind){
                                    case 1:
                                        List<EntityTask> list = GsonUtils.jsonToList(data, EntityTask.class);
                                        if(list != null){
                                            // Replaces the old entries, so a repeated call for the
                                            // same kind does not duplicate them.
                                            entityTaskListWithAdv.clear();
                                            entityTaskListWithAdv.addAll(list);
                                        }
                                        break;
                                    case 2:
                                        List<EntityTask> list1 = GsonUtils.jsonToList(data, EntityTask.class);
                                        if(list1 != null){
                                            entityTaskListWithSignin.clear();
                                            entityTaskListWithSignin.addAll(list1);
                                        }
                                        break;
                                }
                                JSONObject js = new JSONObject();
                                // The success msgType carries the kind, so kind 1 posts
                                // getMyTask1Success and kind 2 posts getMyTask2Success. Both kinds
                                // share the single failure msgType getMyTaskFail.
                                switch (kind){
                                    case 1:
                                        js.put("msgType","getMyTask1Success");
                                        break;
                                    case 2:
                                        js.put("msgType","getMyTask2Success");
                                        break;
                                }
                                js.put("data","获取我的任务成功");
                                RxBus.getDefault().post(js.toString());
                            }else{
                                String data = result.optString("message");
                                JSONObject js = new JSONObject();
                                js.put("msgType","getMyTaskFail");
                                js.put("data","获取我的任务失败,"+data);
                                RxBus.getDefault().post(js.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject js = new JSONObject();
                            js.put("msgType","getMyTaskFail");
                            js.put("data","获取我的任务失败,"+throwable.getMessage());
                            RxBus.getDefault().post(js.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject js = new JSONObject();
                js.put("msgType","getMyTaskFail");
                js.put("data","获取我的任务失败,"+e.getMessage());
                RxBus.getDefault().post(js.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
