/*
 * Carries no state or requests of its own and only passes the application and repository up to
 * BaseViewModel.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class RankViewModel extends BaseViewModel<DemoRepository> {


    public RankViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }
}
