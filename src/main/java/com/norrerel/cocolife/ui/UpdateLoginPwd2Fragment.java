/*
 * Lets a user change the login password by entering the account name, the old password and the new
 * one twice. The input is checked on the device before a JSON request goes to the view model. The
 * result comes back later as a String message on the shared RxBus: initData subscribes, and the
 * handler acts on the msgType field, closing the activity on success or showing the server's text
 * on failure. The subscription is kept in a field so onDestroyView can remove it.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentUpdateLoginPwd2Binding;
import com.norrerel.cocolife.viewmodel.UpdateLoginPwd2ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 通过旧密码修改登录密码 Fragment
 */
public class UpdateLoginPwd2Fragment extends BaseFragment<FragmentUpdateLoginPwd2Binding, UpdateLoginPwd2ViewModel> implements View.OnClickListener {
    /**
     * Set in registRxbus and removed in onDestroyView, so both must work on this same handle.
     */
    private Disposable subscription;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_update_login_pwd2;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UpdateLoginPwd2ViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so a configuration change gets back the same view model instead
        // of a new one.
        return ViewModelProviders.of(this, factory).get(UpdateLoginPwd2ViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered before the click handlers are attached, so the listener is in place before
        // any request can be sent.
        registRxbus();
        binding.btnResetPwd.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        // Prefill the account field with the stored mobile number if there is one, otherwise the
        // username; with no stored user the field stays empty.
        if(viewModel.getEntityUser() != null) {
            if(TextUtils.isEmpty(viewModel.getEntityUser().getMobile())) {
                binding.etMobile.setText(viewModel.getEntityUser().getUsername());
            } else {
                binding.etMobile.setText(viewModel.getEntityUser().getMobile());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_pwd:
                String mobile = binding.etMobile.getText().toString();
                String oldPwd = binding.etOldPwd.getText().toString();
                String newPwd = binding.etNewPassowrd.getText().toString();
                String newPwd2 = binding.etNewPwd2.getText().toString();
                // Checks run in field order and stop at the first failure, so one click shows only
                // one toast; e.g. with both old and new passwords empty, only the old one is
                // reported.
                if(TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                if(TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort("请输入旧密码");
                    return;
                }
                if(TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if(TextUtils.isEmpty(newPwd2)) {
                    ToastUtils.showShort("请再次输入新密码");
                    return;
                }
                // Exact, case-sensitive match; no length or strength rule is applied here.
                if(!newPwd.equals(newPwd2)) {
                    ToastUtils.showShort("两次输入的密码不相同");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Sends the stored user's id, the typed account, the old password as password
                    // and the new one as newpassword; the second copy is only compared, never
                    // sent.
                    jsonObject.put("id", viewModel.getEntityUser().getId());
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("password", oldPwd);
                    jsonObject.put("newpassword", newPwd);
                    viewModel.newPwd(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
        }
    }

    private void registRxbus() {
        // Gets every String posted on the bus, from any sender; optString returns an empty string
        // for a missing field, and an empty string matches no case.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String event = jsonObject.optString("msgType");
                    String eventData = jsonObject.optString("data");
                    switch (event) {
                        case "resetPwdSuccess":
                            ToastUtils.showShort("修改密码成功");
                            // Finishes the whole host activity after success, not just this
                            // fragment.
                            getActivity().finish();
                            break;
                        case "resetPwdFail":
                            // On failure the data field is shown as the message text.
                            ToastUtils.showShort(eventData);
                            break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // Removing the subscription before the view is torn down stops later events from writing
        // to a dead binding.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
