/*
 * Supplies the list of news types, reading the shared-preferences cache first and falling back to
 * the network. A cache with at least one entry fills the list, posts getNewsTypeSuccess at once,
 * and skips the request. Otherwise the server's list is loaded, and its raw JSON is written to the
 * same cache key for later calls. Each outcome is reported on RxBus as getNewsTypeSuccess or
 * getNewsTypeFail.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityNewsType;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 资讯类型
 */
public class NewsViewModel extends BaseViewModel<DemoRepository> {

    public List<EntityNewsType> entityNewsTypeList = new ArrayList<>();//资讯类型集合

    public NewsViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * 获取资讯类型，本地没有缓存时从网络获取
     */
    public void getNewsType(){
        String entityNewsTypeListStr = SPUtils.getInstance().getString("entityNewsTypeList");
        if(!TextUtils.isEmpty(entityNewsTypeListStr)){
            List<EntityNewsType> entityNewsTypeListTemp = GsonUtils.jsonToList(entityNewsTypeListStr, EntityNewsType.class);
            if(entityNewsTypeListTemp != null && entityNewsTypeListTemp.size()>0){
                entityNewsTypeList.clear();
                entityNewsTypeList.addAll(entityNewsTypeListTemp);

                // Posted synchronously inside getNewsType, so a listener must already be
                // subscribed when the method is called.
                try {
                    JSONObject js = new JSONObject();
                    js.put("msgType","getNewsTypeSuccess");
                    RxBus.getDefault().post(js.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The check reads the in-memory list rather than the cache. Once the list holds entries
        // from any earlier call, no request is made, even if the cache has since been emptied.
        if(entityNewsTypeList.size()<=0){
            try {
                addSubscribe(model.newsType()
                .compose(RxUtils.schedulersTransformer())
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
                            List<EntityNewsType> list = GsonUtils.jsonToList(data, EntityNewsType.class);
                            // An empty array from the server clears the list and caches "[]". The
                            // next call parses that to an empty list, finds size 0, and requests
                            // again.
                            if(list != null){
                                entityNewsTypeList.clear();
                                entityNewsTypeList.addAll(list);
                                // The raw data string is cached rather than re-serialised, so the
                                // cache holds exactly what the server sent.
                                SPUtils.getInstance().put("entityNewsTypeList", data);
                            }

                            JSONObject js = new JSONObject();
                            js.put("msgType","getNewsTypeSuccess");
                            RxBus.getDefault().post(js.toString());
                        }else{
                            String message = result.optString("message");
                            JSONObject js = new JSONObject();
                            js.put("msgType","getNewsTypeFail");
                            js.put("data","资讯类型获取失败,"+message);
                            RxBus.getDefault().post(js.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors post getNewsTypeFail and leave both the list and the cache as
                        // they were.
                        dismissDialog();
                        JSONObject js = new JSONObject();
                        js.put("msgType","getNewsTypeFail");
                        js.put("data","资讯类型获取失败,"+throwable.getMessage());
                        RxBus.getDefault().post(js.toString());
                    }
                }));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    JSONObject js = new JSONObject();
                    js.put("msgType","getNewsTypeFail");
                    js.put("data","资讯类型获取失败,"+e.getMessage());
                    RxBus.getDefault().post(js.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

}
