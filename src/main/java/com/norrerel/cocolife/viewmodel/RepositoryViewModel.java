/*
 * Loads three lists for the stored user, tasks held, deduction tickets and tasks the user
 * published, each into its own public list, and announces each result over RxBus. Every loader
 * reads the user from the repository, sends that user's id in a JSON body, shows a dialog while
 * waiting, and on a reply with code 200 and a true status replaces the list contents and posts a
 * Success msgType without a data key. Refusals, request errors and setup exceptions each post the
 * matching Fail msgType with a text in data. Listeners should read a list after its Success event;
 * a failed load leaves the previous contents in place.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.entity.EntityTicket;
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

public class RepositoryViewModel extends BaseViewModel<DemoRepository> {
    /**
     * The loaders clear and refill these same list objects instead of assigning new ones, so a
     * reference taken from a field keeps showing the latest loaded contents.
     */
    public List<EntityTask> dataWithTaskList = new ArrayList<>();//当前用户下的任务列表
    public List<EntityTicket> dataWithVoucherList = new ArrayList<>();//当前用户下的抵扣券列表
    public List<EntityTask> dataWithReleaseList = new ArrayList<>();//当前用户发布的任务列表
    public RepositoryViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public void getDataWithTaskList(){
        try {
            // If getUser returns null, getId throws a NullPointerException, which the catch below
            // turns into a getDataWithTaskListFail event without any request being sent.
            EntityUser entityUser = model.getUser();
            JSONObject params = new JSONObject();
            params.put("id",entityUser.getId());
            // Only the id is sent here, with no paging keys, unlike the other two loaders.
            addSubscribe(model.depositryList(params.toString())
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
                            // A body that is not valid JSON throws here, and RxJava's subscribe
                            // passes that to the error consumer, which posts the Fail event.
                            JSONObject data = new JSONObject(responseBody.string());
                            int code = data.optInt("code");
                            if(code ==200 &&data.optBoolean("status") ){
                                // Clearing before addAll makes the list hold exactly this reply's
                                // items, with nothing left over or duplicated from an earlier
                                // load.
                                List<EntityTask> list = GsonUtils.jsonToList(data.optString("data"),EntityTask.class);
                                dataWithTaskList.clear();
                                dataWithTaskList.addAll(list);
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithTaskListSuccess");
                                // The success event has no data key; listeners read
                                // dataWithTaskList instead.
                                RxBus.getDefault().post(response.toString());
                            }else{
                                // A refusal leaves dataWithTaskList as it was and appends the
                                // server's message after a comma; a missing message gives an empty
                                // string.
                                String msg = data.optString("message");
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithTaskListFail");
                                response.put("data","获取任务列表失败,"+msg);
                                RxBus.getDefault().post(response.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject response = new JSONObject();
                            response.put("msgType","getDataWithTaskListFail");
                            response.put("data","获取任务列表失败,"+throwable.getMessage());
                            RxBus.getDefault().post(response.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            // The nested try keeps an exception raised while building the failure event from
            // escaping the method; it is only printed.
            try {
                JSONObject response = new JSONObject();
                response.put("msgType","getDataWithTaskListFail");
                response.put("data","获取任务列表失败,"+e.getMessage());
                RxBus.getDefault().post(response.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    public void getDataWithVoucherList(){
        try {
            EntityUser entityUser = model.getUser();
            JSONObject params = new JSONObject();
            params.put("id",entityUser.getId());
            // Only the first page is requested, with the size set to 200 under the key pagesize;
            // this call makes no further page requests.
            params.put("page",1);
            params.put("pagesize",200);
            addSubscribe(model.ticketList(params.toString())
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
                            JSONObject data = new JSONObject(responseBody.string());
                            int code = data.optInt("code");
                            if(code ==200 &&data.optBoolean("status") ){
                                List<EntityTicket> list = GsonUtils.jsonToList(data.optString("data"),EntityTicket.class);
                                dataWithVoucherList.clear();
                                // Same clear-then-add replacement as the task list, so a refusal
                                // or error keeps the last loaded tickets.
                                dataWithVoucherList.addAll(list);
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithVoucherListSuccess");
                                // As with the other loaders, success carries no data key;
                                // listeners read dataWithVoucherList.
                                RxBus.getDefault().post(response.toString());
                            }else{
                                String msg = data.optString("message");
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithVoucherListFail");
                                // This failure text differs from the task loaders', so the data
                                // text alone tells ticket failures apart from task failures.
                                response.put("data","获取抵扣券失败,"+msg);
                                RxBus.getDefault().post(response.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject response = new JSONObject();
                            response.put("msgType","getDataWithVoucherListFail");
                            response.put("data","获取抵扣券失败,"+throwable.getMessage());
                            RxBus.getDefault().post(response.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject response = new JSONObject();
                response.put("msgType","getDataWithVoucherListFail");
                response.put("data","获取抵扣券失败,"+e.getMessage());
                RxBus.getDefault().post(response.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void getDataWithReleaseList(){
        try {
            EntityUser entityUser = model.getUser();
            JSONObject params = new JSONObject();
            params.put("id",entityUser.getId());
            params.put("page",1);
            // Same paging as the ticket request, but the size key here is written pageSize.
            params.put("pageSize",200);
            addSubscribe(model.releasedList(params.toString())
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
                            JSONObject data = new JSONObject(responseBody.string());
                            int code = data.optInt("code");
                            if(code ==200 &&data.optBoolean("status") ){
                                List<EntityTask> list = GsonUtils.jsonToList(data.optString("data"),EntityTask.class);
                                // Only the published list is replaced; dataWithTaskList is
                                // untouched even though both lists hold EntityTask.
                                dataWithReleaseList.clear();
                                dataWithReleaseList.addAll(list);
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithReleaseListSuccess");
                                RxBus.getDefault().post(response.toString());
                            }else{
                                String msg = data.optString("message");
                                JSONObject response = new JSONObject();
                                response.put("msgType","getDataWithReleaseListFail");
                                // The failure text here is the same as the held-task loader's, so
                                // only the msgType tells the two failures apart.
                                response.put("data","获取任务列表失败,"+msg);
                                RxBus.getDefault().post(response.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            JSONObject response = new JSONObject();
                            response.put("msgType","getDataWithReleaseListFail");
                            // If the throwable has no message, string concatenation appends the
                            // text null.
                            response.put("data","获取任务列表失败,"+throwable.getMessage());
                            RxBus.getDefault().post(response.toString());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject response = new JSONObject();
                response.put("msgType","getDataWithReleaseListFail");
                // This is reached without a request when getUser returns null or building the
                // params throws, so listeners can get a Fail event with no dialog shown.
                response.put("data","获取任务列表失败,"+e.getMessage());
                RxBus.getDefault().post(response.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }




}
