package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.ui.MainActivity;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Holds the saved user restored from SPUtils and lets the view start a login with those
 * credentials.
 */
public class RecreationViewModel extends BaseViewModel<DemoRepository> {
    public EntityVersionInfo entityVersionInfo;
    public SingleLiveEvent viewActionEvent = new SingleLiveEvent<>();
    public MutableLiveData<EntityUser> entityUserMutableLiveData = new MutableLiveData<>();
    public RecreationViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        // The saved user is read once, at construction. If nothing parses, the LiveData stays
        // empty until something else sets it.
        String entityUserJSONStream = SPUtils.getInstance().getString("entityUser");
        EntityUser entityUser = GsonUtils.GsonToBean(entityUserJSONStream,EntityUser.class);
        if(entityUser!=null){
            // postValue delivers asynchronously, so getValue() may still return null right after
            // construction.
            entityUserMutableLiveData.postValue(entityUser);
        }
    }

    public void login(){
        // Needs a user already in entityUserMutableLiveData; with no value, getValue() throws
        // before any request is made. The third argument is always an empty string here.
        addSubscribe(model.login(entityUserMutableLiveData.getValue().getUsername(),entityUserMutableLiveData.getValue().getPassword(),"")
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<EntityUser>() {
                    @Override
                    public void accept(EntityUser user) throws Exception {
                        dismissDialog();
                        // Navigation happens on any emitted user. The returned user is not stored
                        // here.
                        startActivity(MainActivity.class);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // On failure the throwable's message is shown as a short toast and no
                        // navigation happens.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                })
        );
    }

}
