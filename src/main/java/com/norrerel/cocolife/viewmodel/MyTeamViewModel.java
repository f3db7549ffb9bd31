/*
 * Loads team members for one of three filters and keeps a separate list and a loaded flag for each
 * filter. The caller passes a JSON request string. kind is read from it locally, and the same
 * string is sent unchanged to the repository's teamlist call. When the reply is parsed, kind
 * chooses which list is replaced and which flag is set. A teamlistSuccess or teamlistFail event is
 * then posted on RxBus. The stored user can also be read back from shared preferences.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityTeamMember;
import com.norrerel.cocolife.entity.EntityUser;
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
 * 我的团队
 */
public class MyTeamViewModel extends BaseViewModel<DemoRepository> {

    public List<EntityTeamMember> dataList = new ArrayList<>();//团队成员集合
    public List<EntityTeamMember> dataListWithAll = new ArrayList<>();//团队成员集合_全部
    public List<EntityTeamMember> dataListWithEnrollTrue = new ArrayList<>();//团队成员集合_通过
    public List<EntityTeamMember> dataListWithEnrollFalse = new ArrayList<>();//团队成员集合_待通过
    /**
     * Each flag becomes true on the first successful reply with a parsable list for its kind.
     * Nothing in this class sets a flag back to false.
     */
    public boolean isAllLoaded;//全部是否已加载
    public boolean isTrueLoaded;//已通过是否已加载
    public boolean isFalseLoaded;//待审核是否已加载

    public MyTeamViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * 获取信息列表
     */
    public void getDataList(String data){
        try {
            // The request is parsed only to read kind. Input that is not JSON throws here, and the
            // catch block reports it as teamlistFail without any network call.
            JSONObject js = new JSONObject(data);
            // A missing kind gives an empty string, which matches none of the cases below.
            String kind = js.optString("kind");
            addSubscribe(model.teamlist(data).compose(RxUtils.schedulersTransformer())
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
                        List<EntityTeamMember> list = GsonUtils.jsonToList(data, EntityTeamMember.class);
                        // kind "enroll" fills dataListWithAll, "enrolltrue" fills
                        // dataListWithEnrollTrue and "enrollfalse" fills dataListWithEnrollFalse.
                        // Any other value stores nothing, but the success event is still posted.
                        if(list != null){
                            switch (kind){
                                case "enroll":
                                    isAllLoaded = true;
                                    dataListWithAll.clear();
                                    dataListWithAll.addAll(list);
                                    break;
                                case "enrolltrue":
                                    isTrueLoaded = true;
                                    dataListWithEnrollTrue.clear();
                                    dataListWithEnrollTrue.addAll(list);
                                    break;
                                case "enrollfalse":
                                    isFalseLoaded = true;
                                    dataListWithEnrollFalse.clear();
                                    dataListWithEnrollFalse.addAll(list);
                                    break;
                            }
                        }

                        // The event does not say which kind was loaded, so a listener reads the
                        // list and flag for the tab it requested.
                        JSONObject js = new JSONObject();
                        js.put("msgType","teamlistSuccess");
                        js.put("data","获取团队成员成功");
                        RxBus.getDefault().post(js.toString());
                    }else{
                        String data = result.optString("message");
                        JSONObject js = new JSONObject();
                        js.put("msgType","teamlistFail");
                        js.put("data","获取团队成员失败,"+data);
                        RxBus.getDefault().post(js.toString());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Stream and network errors end here, with the throwable's message appended to
                    // the failure text.
                    dismissDialog();
                    JSONObject js = new JSONObject();
                    js.put("msgType","teamlistFail");
                    js.put("data","获取团队成员失败,"+throwable.getMessage());
                    RxBus.getDefault().post(js.toString());
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject js = new JSONObject();
                js.put("msgType","teamlistFail");
                js.put("data","获取团队成员失败,"+e.getMessage());
                RxBus.getDefault().post(js.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    //获取app本地保存的用户信息
    public EntityUser getEntityUser(){
        // Reads the user JSON cached in shared preferences under entityUser. An empty or absent
        // value returns null; otherwise Gson maps it to EntityUser.
        String entityUserStr = SPUtils.getInstance().getString("entityUser");
        if(!TextUtils.isEmpty(entityUserStr)){
            return GsonUtils.GsonToBean(entityUserStr,EntityUser.class);
        }
        return null;
    }

}
