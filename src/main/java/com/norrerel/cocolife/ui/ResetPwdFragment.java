/*
 * Drives a password-reset form: the user requests an SMS verification code for a phone number,
 * then submits phone, code and new password as one JSON string to ResetPwdViewModel. The view
 * model's outcomes reach the fragment as JSON strings on the shared RxBus and are handled in
 * registRxbus. A successful code request starts a 60-second countdown on the "get code" label that
 * blocks repeat requests until it finishes. The back button does not pop the stack; it posts a
 * pageJump message so the containing screen switches pages. The page number this screen was opened
 * from travels through the arguments into the view model.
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
import com.norrerel.cocolife.databinding.FragmentResetPwdBinding;
import com.norrerel.cocolife.viewmodel.ResetPwdViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdFragment extends BaseFragment<FragmentResetPwdBinding, ResetPwdViewModel>
        implements View.OnClickListener {
    /**
     * Created in registRxbus and handed to RxSubscriptions; onDestroyView removes it again.
     */
    private Disposable subscribe;

    /**
     * Stays 0 until initData reads the "fromPage" argument; getInt also yields 0 when the key is
     * absent.
     */
    int fromPage = 0;

    /**
     * Stores fromPage in the arguments bundle so initData can read it back from getArguments().
     */
    public static ResetPwdFragment createInstance(int fromPage) {
        ResetPwdFragment fragment = new ResetPwdFragment();
        Bundle args = new Bundle();
        args.putInt("fromPage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_reset_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ResetPwdViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this,factory).get(ResetPwdViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        //注册rx事件
        registRxbus();

        //获取参数
        fromPage = getArguments().getInt("fromPage");
        // Copied into the view model so that logic there sees the same origin page.
        viewModel.fromPage = fromPage;

        binding.tvGetAuthCode.setOnClickListener(this);
        binding.btnResetPwd.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back is routed through the bus: the message {"msgType":"pageJump","data":"2"} lets
            // whichever parent listens switch to page 2.
            case R.id.ib_back: {
                //跳转页面
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("msgType", "pageJump");
                    jsonObject.put("data", "2");
                    //通知父容器改变fragment
                    RxBus.getDefault().post(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tv_get_auth_code: {
                // The phone text is passed to the view model as typed; the outcome comes back as
                // smsCodeSuccess or smsCodeFail on the bus.
                String phoneNum = binding.etPhoneWithRegist.getText().toString();
                viewModel.getVerificationCode(phoneNum);
            }
            break;
            case R.id.btn_reset_pwd: {
                // The three fields are checked in order phone, code, password, and only the first
                // empty one is reported, so an empty phone with an empty code shows just the phone
                // prompt.
                String phone = binding.etPhoneWithRegist.getText().toString();
                String verifyCode = binding.etAuthCode.getText().toString();
                String pwd = binding.etPasswordWithRegist.getText().toString();
                if(TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if(TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                try {
                    // Request body keys are mobile, password, code and group, with group fixed to
                    // "android"; a JSONException stops the request and is only logged.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mobile", phone);
                    jsonObject.put("password", pwd);
                    jsonObject.put("code", verifyCode);
                    jsonObject.put("group", "android");
                    viewModel.resetPwd(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            break;
        }
    }

    /**
     * 注册rxbus
     */
    private void registRxbus() {
        // Receives every String on the bus, parses msgType and data, and ignores message types it
        // does not list, such as the pageJump this screen itself posts.
        subscribe = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        //处理接收的消息(消息代码和消息内容)
                        try {
                            JSONObject msgJO = new JSONObject(msg);
                            String msgType = msgJO.optString("msgType");
                            String data = msgJO.optString("data");
                            switch (msgType) {
                                case "smsCodeSuccess": {
                                    //获取验证码成功
                                    binding.tvGetAuthCode.setClickable(false);
                                    // Reuses the timer while a countdown exists; onFinish nulls
                                    // it, so the next success after a completed countdown builds a
                                    // fresh one.
                                    if(timerWithGetVerifyCode == null) {
                                        // Runs for 60 000 ms, ticking every 1 000 ms.
                                        timerWithGetVerifyCode = new CountDownTimer(60*1000, 1000) {

                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Integer division truncates the remaining
                                                // milliseconds, so 59 400 ms left shows "59S".
                                                int time = (int) (millisUntilFinished/1000);
                                                binding.tvGetAuthCode.setText(time+"S");
                                                binding.tvGetAuthCode.setEnabled(false);
                                            }

                                            @Override
                                            public void onFinish() {
                                                binding.tvGetAuthCode.setClickable(true);
                                                binding.tvGetAuthCode.setText("重新获取验证码");
                                                // Clearing the field marks the countdown as over;
                                                // onDestroy and the next success both check it for
                                                // null.
                                                timerWithGetVerifyCode.cancel();
                                                timerWithGetVerifyCode = null;
                                                binding.tvGetAuthCode.setEnabled(true);
                                            }
                                        };
                                    }
                                    // Also called when the timer already exists, which starts the
                                    // same countdown again.
                                    timerWithGetVerifyCode.start();
                                }
                                break;
                                case "smsCodeFail": {
                                    //获取验证码失败
                                    ToastUtils.showShort(data);
                                }
                                break;
                                // Success only shows a toast; this screen stays open until the
                                // user goes back.
                                case "resetPwdSuccess": {
                                    //重置密码成功
                                    ToastUtils.showShort("重置密码成功");
                                }
                                break;
                                case "resetPwdFail": {
                                    //重置密码失败
                                    ToastUtils.showShort(data);
                                }
                                break;
                            }
                        } catch (Exception e) {
                            // Malformed messages are logged and dropped so the subscription keeps
                            // receiving later ones.
                            e.printStackTrace();
                        }
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(subscribe);
    }

    /**
     * Null whenever no countdown is pending; it is set only in the smsCodeSuccess branch.
     */
    CountDownTimer timerWithGetVerifyCode;//获取验证码计时器

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so the timer never writes to the label after the
        // fragment is destroyed.
        if(timerWithGetVerifyCode != null) {
            timerWithGetVerifyCode.cancel();
            timerWithGetVerifyCode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropped before super.onDestroyView so no bus message is handled against a released
        // binding.
        RxSubscriptions.remove(subscribe);
        super.onDestroyView();
    }
}
