/*
 * Resets the login password with an SMS code. The user asks for a code for the number in the phone
 * field, then sends the number, the new password and the code as JSON through the view model.
 * Results arrive as String messages on the shared RxBus and are handled by msgType. A successful
 * code request starts a 60-second countdown that blocks the request button, and a successful reset
 * closes the activity. createInstance stores the source page in the arguments, and initData copies
 * it into the view model. onDestroy stops the timer and onDestroyView removes the bus
 * subscription.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentUpdateLoginPwdBinding;
import com.norrerel.cocolife.viewmodel.UpdateLoginPwdViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 通过短信验证码重置登录密码 Fragment
 */
public class UpdateLoginPwdFragment extends BaseFragment<FragmentUpdateLoginPwdBinding, UpdateLoginPwdViewModel> implements View.OnClickListener {
    private Disposable subscription;


    /**
     * Starts at 0; initData replaces it with the argument value, and getInt also gives 0 if the
     * key is missing.
     */
    int fromPage = 0;  //来源页面, 传给ViewModel
    /**
     * Null whenever no countdown is active; onFinish and onDestroy set it back to null so the next
     * code request builds a new one.
     */
    CountDownTimer timerWithGetVerifyCode;  //获取验证码后的定时器

    /**
     * The value goes into the arguments bundle rather than a constructor, so it is still there
     * when the system re-creates the fragment.
     */
    public static UpdateLoginPwdFragment createInstance(int fromPage) {
        UpdateLoginPwdFragment instance = new UpdateLoginPwdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_update_login_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UpdateLoginPwdViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(UpdateLoginPwdViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        registRxbus();
        // Depends on the arguments bundle set by createInstance being present.
        fromPage = getArguments().getInt("fromPage");
        viewModel.fromPage = fromPage;
        binding.tvGetAuthCode.setOnClickListener(this);
        binding.btnResetPwd.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        if(viewModel.getEntityUser() != null) {
            if(TextUtils.isEmpty(viewModel.getEntityUser().getMobile())) {
                binding.etPhoneWithRegist.setText(viewModel.getEntityUser().getUsername());
            } else {
                binding.etPhoneWithRegist.setText(viewModel.getEntityUser().getMobile());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No local check is made; an empty phone field is still passed on.
            case R.id.tv_get_auth_code:
                String mobile = binding.etPhoneWithRegist.getText().toString();
                viewModel.getVerificationCode(mobile);
                break;
            case R.id.btn_reset_pwd:
                // Unlike the old-password screen, the fields are sent as typed, with no empty
                // checks; group is always android.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobile", binding.etPhoneWithRegist.getText().toString());
                    jsonObject.put("password", binding.etPasswordWithRegist.getText().toString());
                    jsonObject.put("code", binding.etAuthCode.getText().toString());
                    jsonObject.put("group", "android");
                    viewModel.resetPwd(jsonObject.toString());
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
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String event = jsonObject.optString("msgType");
                    String eventData = jsonObject.optString("data");
                    switch (event) {
                        case "smsCodeSuccess":
                            // Blocks further taps at once, before the first tick runs.
                            binding.tvGetAuthCode.setClickable(false);
                            if (timerWithGetVerifyCode == null) {
                                timerWithGetVerifyCode = new CountDownTimer(60000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // Integer division truncates, so 59,400 ms left is shown
                                        // as 59S.
                                        int timeRemain = (int) (millisUntilFinished / 1000);
                                        binding.tvGetAuthCode.setText(timeRemain + "S");
                                        binding.tvGetAuthCode.setEnabled(false);
                                    }

                                    public void onFinish() {
                                        // Restores the button to a tappable state with retry text,
                                        // and clears the timer so the next success creates a fresh
                                        // one.
                                        binding.tvGetAuthCode.setClickable(true);
                                        binding.tvGetAuthCode.setText("重新获取验证码");
                                        timerWithGetVerifyCode.cancel();
                                        timerWithGetVerifyCode = null;
                                        binding.tvGetAuthCode.setEnabled(true);
                                    }
                                };
                            }
                            // Only one timer object is kept; a repeated success reuses it instead
                            // of building a second one.
                            timerWithGetVerifyCode.start();

                            break;

                        case "smsCodeFail":
                            ToastUtils.showShort(eventData);
                            break;
                        case "resetPwdSuccess":
                            ToastUtils.showShort("重置密码成功");
                            // Finishes the host activity, ending the whole reset screen.
                            getActivity().finish();
                            break;
                        // On failure the data field is shown as the message text.
                        case "resetPwdFail":
                            ToastUtils.showShort(eventData);
                            break;
                    }
                }catch (Exception e) {
                    // A message that is not JSON is only logged and otherwise ignored.
                    e.printStackTrace();
                }

            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop writing to the binding once the fragment is
        // gone.
        if(timerWithGetVerifyCode != null) {
            timerWithGetVerifyCode.cancel();
            timerWithGetVerifyCode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down, so later bus events cannot reach the old binding.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
