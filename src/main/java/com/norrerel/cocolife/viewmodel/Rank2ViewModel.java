/*
 * Fetches a ranking list for the selected tab and stores it in that tab's list, announcing the
 * outcome on the RxBus as a JSON string. getDataList reads selectedTabName when it is called and
 * sends the caller's JSON unchanged. On a good reply it replaces the contents of one of the four
 * public lists in place, so views keep the same list objects. Failures carry getDataListFail with
 * the server or exception message. The progress dialog is shown on subscribe and dismissed on
 * either result.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityTeamMember;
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
 * Keeps one list per ranking tab and fills only the list of the tab selected when the request
 * was sent.
 */
public class Rank2ViewModel extends BaseViewModel<DemoRepository> {

    /**
     * 选中的 tabs 的 name
     */
    public String selectedTabName = "分活跃度";

    /**
     * 个人活跃度的列表数据
     */
    public List<EntityTeamMember> dataList1 = new ArrayList<>();

    /**
     * 分活跃度的列表数据
     */
    public List<EntityTeamMember> dataList2 = new ArrayList<>();

    /**
     * 分享人数的列表数据
     */
    public List<EntityTeamMember> dataList3 = new ArrayList<>();

    /**
     * 团队人数的列表数据
     */
    public List<EntityTeamMember> dataList4 = new ArrayList<>();

    public Rank2ViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * 请求后台排行列表
     * @param requestJson
     */
    public void getDataList(String requestJson){
        // The tab the request is for, kept for its response.
        final String tabName = selectedTabName;

        try {

            // Each call is its own subscription. If two calls for different tabs overlap, both
            // run, and each reply fills the tab captured by its own call.
            addSubscribe(model.rankList(requestJson)//请求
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
                            // A body that is not JSON throws here; RxJava routes it to the error
                            // consumer, which posts getDataListFail.
                            JSONObject jsonObject1 = new JSONObject(responseBody.string());
                            int code = jsonObject1.optInt("code");
                            boolean status = jsonObject1.optBoolean("status");
                            // A missing code reads as 0 and a missing status as false, so both
                            // must be present and correct for a list to change. Otherwise every
                            // list keeps its old rows.
                            if(200 == code && status){

                                final String data = jsonObject1.optString("data");
                                // The whole reply replaces one list below; no paging or appending
                                // is done in this ViewModel.
                                List<EntityTeamMember> entityTeamMemberList = GsonUtils.jsonToList(data,EntityTeamMember.class);



                                // The tab is the one the request was sent for, so switching tabs
                                // mid-request still puts the data into that tab's list.
                                switch (tabName)
                                {
                                    // If tabName matches no case, nothing is stored, yet success
                                    // is still posted with that name. A null tabName makes the
                                    // switch throw, and the error consumer reports that.
                                    case "个人活跃度":
                                    {
                                        // Clearing and then adding keeps the same list object, so
                                        // an adapter holding dataList1 sees the new rows without
                                        // being handed a new reference. The other three cases
                                        // follow the same pattern.
                                        dataList1.clear();
                                        dataList1.addAll(entityTeamMemberList);
                                        break;
                                    }
                                    case "分活跃度":
                                    {
                                        dataList2.clear();
                                        dataList2.addAll(entityTeamMemberList);
                                        break;
                                    }
                                    case "分享人数":
                                    {
                                        dataList3.clear();
                                        dataList3.addAll(entityTeamMemberList);
                                        break;
                                    }
                                    case "团队人数":
                                    {
                                        dataList4.clear();
                                        dataList4.addAll(entityTeamMemberList);
                                        break;
                                    }

                                }

                                // The success message's data is the name of the tab filled.
                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getDataListSuccess");
                                jsonObject2.put("data",tabName);
                                RxBus.getDefault().post(jsonObject2.toString());


                            } else {
                                // The failure message carries the server's text but not tabName.
                                final String message = jsonObject1.optString("message");

                                JSONObject jsonObject2 = new JSONObject();
                                jsonObject2.put("msgType","getDataListFail");
                                jsonObject2.put("data","获取任务列表失败,"+message);

                                RxBus.getDefault().post(jsonObject2.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            // Reached for network errors and for exceptions thrown in the success
                            // consumer, such as a body that is not JSON.
                            dismissDialog();
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("msgType","getDataListFail");
                            jsonObject2.put("data","获取任务列表失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject2.toString());
                        }
                    }));
        } catch (Exception e) {
            // Only exceptions raised while the chain is built and subscribed land here. Its
            // message type matches the callbacks' failures.
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","getDataListFail");
                jsonObject.put("data","获取任务列表失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }




}
