/*
 * Collects registration input, checks it locally and sends it to the view model as one JSON
 * string; it also requests SMS codes and opens the agreement page or a verification popup. Results
 * come back as JSON strings on the shared RxBus. The subscriber here sets the verification flag,
 * runs the 60-second resend countdown and toasts failure texts. On successful signup it posts a
 * "pageJump" to "2", which the hosting RegistAndLoginActivity handles by showing the login
 * fragment; the back button posts the same message. The subscription and the timer are released in
 * onDestroyView and onDestroy.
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

import com.lxj.xpopup.XPopup;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRegistBinding;
import com.norrerel.cocolife.view.HuaKuaiWindow;
import com.norrerel.cocolife.viewmodel.RegistViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistFragment extends BaseFragment<FragmentRegistBinding, RegistViewModel> implements View.OnClickListener {
    private Disposable subscription;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_regist;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegistViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoping to this fragment gives the registration screen its own RegistViewModel, separate
        // from the activity's view model.
        return ViewModelProviders.of(this, factory).get(RegistViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This fragment is the single listener for all five clickable views, and onClick tells
        // them apart by id.
        binding.btnRegist.setOnClickListener(this);
        binding.tvGetAuthCode.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.llHuakyzTip.setOnClickListener(this);

        registRxbus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_regist://注册
                // Checks run in this order: phone, code, login password, pay password, referee,
                // agreement box, verification flag. The first failing check shows its toast and
                // returns, so only one message appears per tap. Here the phone is only checked for
                // being non-empty.
                String phone = binding.etPhoneWithRegist.getText().toString();
                String authcode = binding.etAuthCode.getText().toString();
                String password = binding.etPasswordWithRegist.getText().toString();
                String zhifupassword = binding.etPasswordWithPay.getText().toString();
                String recommender = binding.etUsernameWithReferee.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(authcode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(zhifupassword)) {
                    ToastUtils.showShort("请输入支付密码");
                    return;
                }
                if (TextUtils.isEmpty(recommender)) {
                    ToastUtils.showShort("请输入推荐人号码");
                    return;
                }
                if(!binding.cb.isChecked()){
                    ToastUtils.showShort("请先同意用户协议");
                    return;
                }
                // The flag becomes true only on a "huakAuthSuccess" bus message and returns to
                // false on "huakAuthFail", so registering is blocked until that success message
                // has arrived.
                if(!isHuakAuthSuccess){
                    ToastUtils.showShort("请进行手势验证");
                    return;
                }

                try{
                    JSONObject jsonObjectWithUserInfo = new JSONObject();
                    // The phone number fills both "mobile" and "username", so the account name
                    // sent is always the phone number.
                    jsonObjectWithUserInfo.put("mobile", phone);
                    jsonObjectWithUserInfo.put("username", phone);
                    jsonObjectWithUserInfo.put("password", password);
                    jsonObjectWithUserInfo.put("paypassword", zhifupassword);
                    jsonObjectWithUserInfo.put("code", authcode);
                    jsonObjectWithUserInfo.put("RefereeUser", recommender);
                    jsonObjectWithUserInfo.put("group", "android");

                    viewModel.regist(jsonObjectWithUserInfo.toString());//注册账号
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_get_auth_code://获取验证码
                String phoneNum = binding.etPhoneWithRegist.getText().toString();
                if(TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The code request also requires RegexUtils.isMobileExact to accept the number; an
                // empty field toasts before the format check runs.
                if(!RegexUtils.isMobileExact(phoneNum)) {
                    ToastUtils.showShort("请输入合法的手机号");
                    return;
                }

                viewModel.getVerificationCode(phoneNum);
                break;
            case R.id.ib_back://页面跳转
                try{
                    JSONObject jsonObjectWithPageJump = new JSONObject();
                    jsonObjectWithPageJump.put("msgType", "pageJump");//页面跳转
                    jsonObjectWithPageJump.put("data", "2");//2:登录 3:注册 4:重置密码
                    // Goes back by posting rather than calling the activity: the activity's bus
                    // subscriber reads "pageJump" and swaps in the login fragment.
                    RxBus.getDefault().post(jsonObjectWithPageJump.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agreement://用户协议
                Bundle bundle0 = new Bundle();
                bundle0.putInt("type", 0);//0 用户使用协议
                // Opens AgreementFragment inside a container activity, with type 0 passed in the
                // bundle.
                startContainerActivity(AgreementFragment.class.getCanonicalName(), bundle0);
                break;
            case R.id.ll_huakyz_tip:
                // Shows the popup through XPopup; this fragment learns the outcome only from the
                // "huakAuthSuccess" or "huakAuthFail" messages handled in registRxbus.
                new XPopup.Builder(getActivity())
                        .asCustom(new HuaKuaiWindow(getActivity()))
                        .show();
                break;
        }
    }

    /**
     * Starts false on every new fragment instance, so verification has to be done again after the
     * fragment is recreated.
     */
    boolean isHuakAuthSuccess = false;
    private void registRxbus(){
        //subscription
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        try{
                            JSONObject jsonObjectWithMsg = new JSONObject(msg);
                            String msgType = jsonObjectWithMsg.optString("msgType");
                            String data = jsonObjectWithMsg.optString("data");

                            switch (msgType){
                                case "huakAuthSuccess"://滑块验证成功
                                    isHuakAuthSuccess = true;
                                    binding.tvHuakyzTip2.setText("验证成功");
                                    binding.ivHuakyzTip1.setImageResource(R.mipmap.ic_regist_tip2);
                                    break;
                                case "huakAuthFail"://滑快验证失败
                                    isHuakAuthSuccess = false;
                                    binding.tvHuakyzTip2.setText("验证失败,请重试");
                                    binding.ivHuakyzTip1.setImageResource(R.mipmap.ic_huakyz_tip1);
                                    break;
                                case "smsCodeSuccess":
                                    // Clicks are blocked at once, and onTick also disables the
                                    // view. A timer is created only when the field is null, so a
                                    // repeated success reuses the existing one.
                                    binding.tvGetAuthCode.setClickable(false);
                                    if(timerWithGetVerifyCode == null){
                                        // Runs for 60000 ms with a tick every 1000 ms. The integer
                                        // division truncates, so a tick with 59987 ms left shows
                                        // "59S".
                                        timerWithGetVerifyCode = new CountDownTimer(60000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                int seconds = (int) (millisUntilFinished / 1000);
                                                binding.tvGetAuthCode.setText(seconds + "S");
                                                binding.tvGetAuthCode.setEnabled(false);
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Restores the button and clears the field so the
                                                // next "smsCodeSuccess" builds a fresh timer.
                                                binding.tvGetAuthCode.setClickable(true);
                                                binding.tvGetAuthCode.setText("重新获取验证码");
                                                timerWithGetVerifyCode.cancel();
                                                timerWithGetVerifyCode = null;
                                                binding.tvGetAuthCode.setEnabled(true);

                                            }
                                        };
                                    }
                                    timerWithGetVerifyCode.start();
                                    break;
                                case  "smsCodeFail":
                                    // For the failure types "data" carries the text to toast;
                                    // optString gives "" when it is missing.
                                    ToastUtils.showShort(data);
                                    break;
                                case  "signupSuccess":
                                    // After the toast, the same "pageJump" to "2" as the back
                                    // button is posted, so the activity returns to the login page.
                                    ToastUtils.showShort(data);
                                    try{
                                        JSONObject jsonObjectWithPageJump = new JSONObject();
                                        jsonObjectWithPageJump.put("msgType", "pageJump");//页面跳转
                                        jsonObjectWithPageJump.put("data", "2");//2:登录 3:注册 4:重置密码
                                        RxBus.getDefault().post(jsonObjectWithPageJump.toString());
                                    }catch (JSONException e){
                                        e.printStackTrace();
                                    }
                                    break;
                                case  "signupFail":
                                    ToastUtils.showShort(data);
                                    break;
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                })
        ;
        RxSubscriptions.add(subscription);
    }

    /**
     * Null whenever no countdown exists; set in the "smsCodeSuccess" case and cleared in onFinish
     * and onDestroy.
     */
    CountDownTimer timerWithGetVerifyCode;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the binding after the fragment is gone.
        if(timerWithGetVerifyCode != null){
            timerWithGetVerifyCode.cancel();
            timerWithGetVerifyCode = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before super so bus messages no longer reach handlers that write through binding
        // once the view is torn down.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
