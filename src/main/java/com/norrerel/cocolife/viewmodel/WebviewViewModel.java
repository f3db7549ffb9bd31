/*
 * Supplies the web-view screen with the current user from the repository and the stored login
 * info, read from SPUtils and converted with GsonUtils.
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

public class WebviewViewModel extends BaseViewModel<DemoRepository> {

    public WebviewViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public EntityUser getUser() {
        return model.getUser();
    }

    /**
     * 获取当前账号登录信息
     */
    public EntityLoginInfo getLoginInfo() {
        // An empty or missing "entityLoginInfo" string yields null without calling the parser; any
        // other text is handed to GsonToBean.
        String entityLoginInfoJSON = SPUtils.getInstance().getString("entityLoginInfo");
        if (!TextUtils.isEmpty(entityLoginInfoJSON)) {
            return GsonUtils.GsonToBean(entityLoginInfoJSON, EntityLoginInfo.class);
        } else {
            return null;
        }
    }
}
