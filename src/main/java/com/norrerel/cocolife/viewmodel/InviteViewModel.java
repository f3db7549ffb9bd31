/*
 * Supplies the invite screen with the current user's share link and username, read directly from
 * the repository's stored user.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityUser;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class InviteViewModel extends BaseViewModel<DemoRepository> {
    public InviteViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * Both getters expect model.getUser() to return a user, since its fields are read directly.
     */
    public String getShareStr() {
        final EntityUser entityUser = model.getUser();
        return entityUser.getSharelink();
    }

    public String getInviter() {
        final EntityUser entityUser = model.getUser();
        return entityUser.getUsername();
    }
}
