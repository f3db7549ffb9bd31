package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityBaseResp;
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
            // The view model is made on the main thread, so the value is set at once and login
            // can read it right after construction.
            entityUserMutableLiveData.setValue(entityUser);
        }
    }

    public void login(){
        // With no saved user there is nothing to log in with, and no request is made. The third
        // argument is always an empty string here.
        EntityUser entityUser = entityUserMutableLiveData.getValue();
        if(entityUser==null){
            return;
        }
        addSubscribe(model.login(entityUser.getUsername(),entityUser.getPassword(),"")
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<EntityBaseResp<EntityUser>>() {
                    @Override
                    public void accept(EntityBaseResp<EntityUser> resp) throws Exception {
                        dismissDialog();
                        // The reply wraps the user; navigation happens only on success (code 200
                        // and status true), a refusal shows the server's message. The returned
                        // user is not stored here.
                        if(resp.getCode() == 200 && resp.isStatus()){
                            startActivity(MainActivity.class);
                        }else{
                            ToastUtils.showShort(resp.getMessage());
                        }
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
