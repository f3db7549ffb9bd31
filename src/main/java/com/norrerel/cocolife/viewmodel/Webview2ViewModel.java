/*
 * Gives the second web-view screen the repository's current user and the login info saved as JSON
 * under "entityLoginInfo" in SPUtils, parsed with GsonUtils.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

public class Webview2ViewModel extends BaseViewModel<DemoRepository> {

    public Webview2ViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public EntityUser getUser(){
        return model.getUser();
    }

    /**获取当前账号登录信息*/
    public EntityLoginInfo getLoginInfo(){
        // Returns null when nothing is stored under the key; otherwise returns whatever GsonToBean
        // makes of the stored string.
        String entityLoginInfoJSON = SPUtils.getInstance().getString("entityLoginInfo");
        if (!TextUtils.isEmpty(entityLoginInfoJSON)) {
            return GsonUtils.GsonToBean(entityLoginInfoJSON, EntityLoginInfo.class);
        }else {
            return null;
        }
    }
}
