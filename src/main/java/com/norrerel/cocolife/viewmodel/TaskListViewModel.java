/*
 * Fetches the task list and claims a single task through the repository, and reports each outcome
 * only as a JSON string posted on RxBus. Both methods follow the same sequence: show a dialog on
 * subscribe, dismiss it in every handler, check code 200 together with status true, then post a
 * success or fail msgType. The list-success event carries no tasks, so a listener reads them from
 * dataList after getTaskListSuccess arrives.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListViewModel extends BaseViewModel<DemoRepository> {
    public TaskListViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public SingleLiveEvent viewActionEvent = new SingleLiveEvent<>();

    public EntityTask entityTask;

    /**
     * Only getDataList writes here, and it appends without clearing, so a refresh that should
     * replace the list has to clear it first.
     */
    public List<EntityTask> dataList = new ArrayList<>();

    public EntityUser getUser(){
        return model.getUser();
    }

    public void getDataList(){
        try {
            // getTaskList receives an empty string, so this fetch sends no parameters from the
            // view model.
            addSubscribe(model.getTaskList("").compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The dialog opens as the subscription starts, and each handler below
                            // calls dismissDialog first to close it.
                            showDialog();
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            dismissDialog();
                            // The body can be read only once. If it is not JSON, this constructor
                            // throws, and RxJava 2 passes that exception to the Throwable consumer
                            // below, which posts getTaskListFail.
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // optInt and optBoolean default to 0 and false, so a missing code or
                            // status counts as failure. For example,
                            // {"code":200,"status":false,"message":"busy"} takes the else branch
                            // and posts the fixed prefix followed by busy.
                            if (jsonObject.optInt("code") == 200 && jsonObject.optBoolean("status") == true){
                                // If data holds a JSON array, optString returns its JSON text,
                                // which GsonUtils then turns into EntityTask objects.
                                List<EntityTask> list = GsonUtils.jsonToList(jsonObject.optString("data"), EntityTask.class);
                                dataList.addAll(list);
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getTaskListSuccess");
                                RxBus.getDefault().post(jsonObject2.toString());
                            }else {
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("msgType","getTaskListFail");
                                jsonObject3.put("data","获取任务列表失败,"+msg);
                                RxBus.getDefault().post(jsonObject3.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // For transport errors, the Throwable's message is appended to the
                            // same prefix. A message-less exception appends the text null.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","getTaskListFail");
                            jsonObject2.put("data","获取任务列表失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        }catch (Exception e){
            // Only exceptions thrown while the chain is being built reach this block, not request
            // failures. It still posts getTaskListFail, so the screen gets exactly one outcome.
            e.printStackTrace();
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("msgType","getTaskListFail");
                jsonObject2.put("data","获取任务列表失败,"+e.getMessage());
                RxBus.getDefault().post(jsonObject2.toString());
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    /**
     * Sends password, id and assignmentId as a single JSON object string, using the literal keys
     * put below.
     */
    public void getTask(String password,String id,int assignmentId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("password",password);
            jsonObject.put("id",id);
            jsonObject.put("assigmentid",assignmentId);
            addSubscribe(model.getTask(jsonObject.toString()).compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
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
                                jsonObject3.put("msgType","getTaskSuccess");
                                // This method changes no field, so dataList keeps its old contents
                                // until getDataList runs again.
                                jsonObject3.put("data","领取成功");
                                RxBus.getDefault().post(jsonObject3.toString());
                            }else {
                                String msg = jsonObject.optString("message");
                                JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("msgType","getTaskFail");
                                jsonObject3.put("data","领取失败,"+msg);
                                RxBus.getDefault().post(jsonObject3.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("msgType","getTaskFail");
                            jsonObject3.put("data","领取失败,"+throwable.getMessage());
                            RxBus.getDefault().post(jsonObject3.toString());
                        }
                    }));
        }catch (JSONException e){
            e.printStackTrace();
            try {
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("msgType","getTaskFail");
                jsonObject3.put("data","领取失败,"+e.getMessage());
                RxBus.getDefault().post(jsonObject3.toString());
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }
}
