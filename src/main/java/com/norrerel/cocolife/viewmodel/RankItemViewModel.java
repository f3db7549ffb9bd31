/*
 * Loads one page of a ranking list, keeps the pages gathered so far in dataList, and tells
 * subscribers through RxBus whether another page can be requested. getRankList reads page,
 * pageSize and orderbykind from the request JSON, then sends that same string to the repository.
 * On success, page 1 replaces the list and any other page appends to it. The success message holds
 * isCanLoadMore and orderbykind but no rows, so subscribers read dataList itself.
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

public class RankItemViewModel extends BaseViewModel<DemoRepository> {

    /**
     * Accumulates rows across pages and is changed only in place, so the same list object can back
     * an adapter.
     */
    public List<EntityTeamMember> dataList = new ArrayList<>();

    public RankItemViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    public void  getRankList(String requestJSON){

        try {

            // The request is parsed here so its paging fields can be used when the reply arrives.
            // Malformed JSON throws before anything is sent, and the catch below reports it.
            JSONObject jsonObject = new JSONObject(requestJSON);
            // A default of -1 applies when a key is missing. With page -1 the list is never
            // cleared. With pageSize -1 any non-null reply counts as a full page, so isCanLoadMore
            // is true.
            final int page = jsonObject.optInt("page",-1);
            final int pageSize = jsonObject.optInt("pageSize",-1);
            // The order kind asked for; the reply names it, so that only its tab takes it.
            final String orderbykind = jsonObject.optString("orderbykind");

            addSubscribe(model.rankList(requestJSON)//请求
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
                            JSONObject responseJSON = new JSONObject(responseBody.string());
                            int code =responseJSON.optInt("code");
                            boolean status =responseJSON.optBoolean("status");
                            if(200 == code && status){

                                final String data = responseJSON.optString("data");

                                List<EntityTeamMember> entityTeamMemberList = GsonUtils.jsonToList(data,EntityTeamMember.class);

                                // Stays false when the parsed list is null; dataList is then
                                // untouched and no further page is offered.
                                boolean isCanLoadMore = false;

                                if(entityTeamMemberList != null){
                                    // Page 1 starts over, so a refresh drops rows gathered from
                                    // earlier pages. Later pages append in the order their replies
                                    // arrive.
                                    if(page == 1) dataList.clear();
                                    // A page as long as pageSize may have more rows behind it.
                                    // With pageSize 20, a reply of 20 rows gives true and 13 rows
                                    // gives false.
                                    isCanLoadMore = entityTeamMemberList.size() >= pageSize;
                                    dataList.addAll(entityTeamMemberList);
                                }

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("msgType","getOrderListSuccess");
                                jsonObject.put("isCanLoadMore",isCanLoadMore);
                                jsonObject.put("orderbykind",orderbykind);

                                RxBus.getDefault().post(jsonObject.toString());
                            } else {
                                // The failure message names neither the page nor orderbykind.
                                final String message = responseJSON.optString("message");

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("msgType","getOrderListFail");
                                jsonObject.put("data","获取排名失败,"+message);

                                RxBus.getDefault().post(jsonObject.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {//请求失败
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                            dismissDialog();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("msgType","getOrderListFail");
                            jsonObject.put("data","获取排名失败,"+throwable.getMessage());

                            RxBus.getDefault().post(jsonObject.toString());
                        }
                    }));
        } catch (Exception e) {
            // Catches the request-parsing error above as well as any error raised while
            // subscribing; both post getOrderListFail.
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msgType","getOrderListFail");
                jsonObject.put("data","获取排名失败,"+e.getMessage());

                RxBus.getDefault().post(jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }



}
