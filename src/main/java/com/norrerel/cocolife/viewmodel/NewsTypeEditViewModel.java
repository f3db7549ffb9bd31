/*
 * Fills the news-type list for the settings screen from the JSON cached in shared preferences
 * only. It makes no network request and posts no event.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityNewsType;
import com.norrerel.cocolife.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 资讯设置管理界面
 */
public class NewsTypeEditViewModel extends BaseViewModel<DemoRepository> {

    public List<EntityNewsType> entityNewsTypeList = new ArrayList<>();//资讯类型集合

    public NewsTypeEditViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * 获取资讯类型
     */
    public void getNewsType(){
        // An absent, empty or unparsable cache, or one holding an empty array, leaves
        // entityNewsTypeList unchanged.
        String entityNewsTypeListStr = SPUtils.getInstance().getString("entityNewsTypeList");
        if(!TextUtils.isEmpty(entityNewsTypeListStr)){
            List<EntityNewsType> entityNewsTypeListTemp = GsonUtils.jsonToList(entityNewsTypeListStr, EntityNewsType.class);
            if(entityNewsTypeListTemp != null && entityNewsTypeListTemp.size()>0){
                entityNewsTypeList.clear();
                entityNewsTypeList.addAll(entityNewsTypeListTemp);
            }
        }
    }
}
