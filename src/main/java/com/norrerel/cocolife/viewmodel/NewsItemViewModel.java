/*
 * Loads one page of news for a category and keeps every loaded page in a single list. The request
 * JSON supplies page, pageSize and NewsID. Page 1 replaces the list and later pages append to it.
 * The success event tells listeners whether another page may exist and which category the reply
 * belongs to.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityNewsIndex;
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
 * 资讯子页面
 */
public class NewsItemViewModel extends BaseViewModel<DemoRepository> {
    public List<EntityNewsIndex> entityNewsIndexList = new ArrayList<>();//资讯(信息)集合

    public NewsItemViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * 获取资讯列表
     */
    public void getNewsIndex(String data){
        try {
            JSONObject js = new JSONObject(data);
            // Both values default to -1 when the key is missing. Page -1 is never 1, so such a
            // reply always appends.
            int page = js.optInt("page",-1);
            int pageSize = js.optInt("pageSize",-1);
            // The category asked for; the reply names it, so that only its page takes it.
            final String newsId = js.optString("NewsID");

            addSubscribe(model.newsIndex(data).compose(RxUtils.schedulersTransformer())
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
                        String records = result.optString("data");

                        List<EntityNewsIndex> entityNewsIndexListTemp = GsonUtils.jsonToList(records, EntityNewsIndex.class);
                        boolean isCanLoadMore = false;
                        if(entityNewsIndexListTemp != null){
                            // For example, page 1 with 10 items leaves the list at 10. A following
                            // page 2 with 10 more brings it to 20.
                            if(page==1){
                                entityNewsIndexList.clear();
                            }
                            // A full page suggests more may follow. With pageSize 10, a reply of
                            // 10 items sets isCanLoadMore and a reply of 7 does not. With a
                            // missing pageSize of -1, any non-null reply sets it.
                            if(entityNewsIndexListTemp.size()>=pageSize){
                                isCanLoadMore = true;
                            }
                            entityNewsIndexList.addAll(entityNewsIndexListTemp);
                        }

                        // isCanLoadMore stays false when parsing gave null. In that case the list
                        // is left as it was, but success is still posted.
                        JSONObject js = new JSONObject();
                        js.put("msgType","getNewsIndexSuccess");
                        js.put("isCanLoadMore",isCanLoadMore);
                        js.put("NewsID",newsId);
                        RxBus.getDefault().post(js.toString());
                    }else{
                        String message = result.optString("message");
                        JSONObject js = new JSONObject();
                        js.put("msgType","getNewsIndexFail");
                        js.put("data","获取资讯列表失败,"+message);
                        RxBus.getDefault().post(js.toString());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors post getNewsIndexFail without NewsID, so a failure cannot be matched
                    // to a category the way a success can.
                    dismissDialog();
                    JSONObject js = new JSONObject();
                    js.put("msgType","getNewsIndexFail");
                    js.put("data","获取资讯列表失败,"+throwable.getMessage());
                    RxBus.getDefault().post(js.toString());
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject js = new JSONObject();
                js.put("msgType","getNewsIndexFail");
                js.put("data","获取资讯列表失败,"+e.getMessage());
                RxBus.getDefault().post(js.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

}
