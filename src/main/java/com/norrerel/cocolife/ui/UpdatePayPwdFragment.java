/*
 * Resets the payment password with an SMS code. The user asks for a code, enters the new password
 * twice along with the code, and the confirm button sends them with the user id as JSON through
 * the view model. Two eye buttons each switch one password field between masked and plain text,
 * tracked by their own flags. Results arrive as String messages on the shared RxBus and are
 * handled by msgType, with the same 60-second code countdown and close-on-success flow as the SMS
 * login reset screen. onDestroy stops the timer and onDestroyView removes the bus subscription.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentUpdatePayPwdBinding;
import com.norrerel.cocolife.viewmodel.UpdatePayPwdViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 通过短信验证码重置支付密码 Fragment
 */
public class UpdatePayPwdFragment extends BaseFragment<FragmentUpdatePayPwdBinding, UpdatePayPwdViewModel> implements View.OnClickListener {
    /**
     * Created in registRxbus and removed in onDestroyView; both must use this same handle.
     */
    private Disposable subscription;

    /**
     * Null whenever no countdown is active; onFinish and onDestroy reset it.
     */
    CountDownTimer timerWithGetVerifyCode;  //获取验证码后的定时器
    /**
     * Each flag belongs to one field, so the two eye buttons toggle independently.
     */
    boolean isPwdShow = false;    //新密码是否显示
    boolean isRepwdShow = false;    //确认密码是否显示

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_update_pay_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UpdatePayPwdViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(UpdatePayPwdViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribes before the click listeners are attached, so results of a request are always
        // listened for.
        registRxbus();
        getArguments();
        binding.tvGetAuthCode.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.ibShowPwd.setOnClickListener(this);
        binding.ibShowRepwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_auth_code:
                // The number is passed on without any local check, even if it is empty.
                String mobile = binding.etPhone.getText().toString();
                viewModel.getVerificationCode(mobile);
                break;
            case R.id.btn_confirm:
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Both password copies are sent, as paypassword and repaypassword, with no
                    // local comparison or empty check; group is always android.
                    jsonObject.put("id", viewModel.getUserId());
                    jsonObject.put("mobile", binding.etPhone.getText().toString());
                    jsonObject.put("paypassword", binding.etNewPassowrd.getText().toString());
                    jsonObject.put("repaypassword", binding.etNewPasswrod2.getText().toString());
                    jsonObject.put("code", binding.etAuthCode.getText().toString());
                    jsonObject.put("group", "android");
                    viewModel.resetPayPwd(jsonObject.toString());
                } catch (JSONException e) {
                    // If building the JSON fails, it is only logged and no request is made.
                    e.printStackTrace();
                }
                break;
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.ib_show_pwd:
                // HideReturnsTransformationMethod shows the characters as typed and
                // PasswordTransformationMethod masks them; the icon switches to match the new
                // state.
                if (!isPwdShow) {
                    binding.etNewPassowrd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ibShowPwd.setImageResource(R.mipmap.ic_regist_tip5);
                } else {
                    binding.etNewPassowrd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ibShowPwd.setImageResource(R.mipmap.ic_regist_tip6);
                }
                isPwdShow = !isPwdShow;
                // Changing the transformation re-applies the text and can move the cursor, so it
                // is put back at the end; e.g. with 6 characters typed, the selection goes to 6.
                binding.etNewPassowrd.setSelection(binding.etNewPassowrd.getText().toString().length());
                break;
            case R.id.ib_show_repwd:
                // Same toggle as above, for the confirmation field and its own flag and icon.
                if (!isRepwdShow) {
                    binding.etNewPasswrod2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ibShowRepwd.setImageResource(R.mipmap.ic_regist_tip5);
                } else {
                    binding.etNewPasswrod2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ibShowRepwd.setImageResource(R.mipmap.ic_regist_tip6);
                }
                isRepwdShow = !isRepwdShow;
                // Puts the cursor back at the end of the confirmation text after the switch.
                binding.etNewPasswrod2.setSelection(binding.etNewPasswrod2.getText().toString().length());
                break;
        }
    }


    private void registRxbus() {
        // Gets every String posted on the bus; missing msgType or data fields read as empty
        // strings, and an empty msgType matches no case.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String event = jsonObject.optString("msgType");
                    String eventData = jsonObject.optString("data");
                    switch (event) {
                        case "smsCodeSuccess":
                            // Blocks taps at once, before the first tick updates the label.
                            binding.tvGetAuthCode.setClickable(false);
                            if (timerWithGetVerifyCode == null) {
                                timerWithGetVerifyCode = new CountDownTimer(60000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // Integer division truncates, so 42,700 ms left is shown
                                        // as 42S.
                                        int timeRemain = (int) (millisUntilFinished / 1000);
                                        binding.tvGetAuthCode.setText(timeRemain + "S");
                                        binding.tvGetAuthCode.setEnabled(false);
                                    }

                                    public void onFinish() {
                                        // Makes the button tappable again with retry text, then
                                        // clears the field so the next success builds a new timer.
                                        binding.tvGetAuthCode.setClickable(true);
                                        binding.tvGetAuthCode.setText("重新获取验证码");
                                        timerWithGetVerifyCode.cancel();
                                        timerWithGetVerifyCode = null;
                                        binding.tvGetAuthCode.setEnabled(true);
                                    }
                                };
                            }
                            // Only one timer object exists at a time; a repeated success reuses
                            // it.
                            timerWithGetVerifyCode.start();

                            break;

                        case "smsCodeFail":
                            ToastUtils.showShort(eventData);
                            break;
                        case "resetPwdSuccess":
                            // On success the whole host activity is finished.
                            ToastUtils.showShort("重置支付密码成功");
                            getActivity().finish();
                            break;
                        // This screen uses the same resetPwdFail type as the login screens; the
                        // data field is shown as the message.
                        case "resetPwdFail":
                            ToastUtils.showShort(eventData);
                            break;
                    }
                } catch (Exception e) {
                    // A message that is not JSON is logged and otherwise ignored.
                    e.printStackTrace();
                }

            }
        });
        RxSubscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onTick and onFinish stop touching the binding after destruction.
        if (timerWithGetVerifyCode != null) {
            timerWithGetVerifyCode.cancel();
            timerWithGetVerifyCode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away, so later events cannot update a destroyed binding.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
