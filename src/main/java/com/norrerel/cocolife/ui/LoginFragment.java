/*
 * Drives the login screen: it refills the username, password and agreement box from input the view
 * model saved earlier, checks the fields when the login button is tapped, and reacts to JSON
 * string messages on the shared RxBus. The slider check runs in a popup, and the fragment learns
 * its result only from "huakAuthSuccess" or "huakAuthFail" messages, which set the flag the login
 * button checks. A "loginSuccess" message starts a user-info request, and "getUserInfoSuccess"
 * opens MainActivity. The register and forgot-password links do not navigate here; they post
 * "pageJump" messages with a page code.
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.norrerel.cocolife.databinding.FragmentLoginBinding;
import com.norrerel.cocolife.entity.EntityLoginInput;
import com.norrerel.cocolife.view.HuaKuaiWindow;
import com.norrerel.cocolife.viewmodel.LoginViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment<FragmentLoginBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * Kept so onDestroyView can remove this exact subscription from RxSubscriptions.
     */
    private Disposable subscription;

    /**
     * Starts false, so login is refused until a "huakAuthSuccess" bus message arrives; only the
     * bus subscriber changes it.
     */
    boolean isHuakAuthSuccess = false; //记录滑块验证是否成功

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建LoginViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so the same LoginViewModel instance is returned for this
        // fragment while it lives.
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Subscribes before any listener is set, so slider and login messages are not missed once
        // the user can tap.
        registRxbus();
        binding.llHuakyzTip.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvRegist.setOnClickListener(this);
        binding.tvAgreement1.setOnClickListener(this);
        binding.tvAgreement2.setOnClickListener(this);
        // Null when nothing has been saved, and then the fields stay empty.
        EntityLoginInput entityLoginInput = viewModel.getLoginInput();
        if(entityLoginInput != null){
            binding.etUsername.setText(entityLoginInput.getUsername());
            // The password is refilled only when the saved remember flag is set.
            if(entityLoginInput.isRemberPassword)
                binding.etPassword.setText(entityLoginInput.getPassword());
            binding.cbAgreement.setChecked(entityLoginInput.isCheckAgreement);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Checks run in order (username, password, agreement, slider); the first failure
                // shows one toast and returns, so an empty username with an unchecked box only
                // reports the username.
                String username = binding.etUsername.getText().toString();
                String password = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShort("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (!binding.cbAgreement.isChecked()) {
                    ToastUtils.showShort("请同意协议");
                    return;
                }
                if (!isHuakAuthSuccess) {
                    ToastUtils.showShort("请进行手势验证");
                    return;
                }
                // Both flags are always saved as true, so the next initData refills the password
                // and ticks the agreement box.
                if(viewModel.entityLoginInput == null) viewModel.entityLoginInput = new EntityLoginInput();
                viewModel.entityLoginInput.setCheckAgreement(true);
                viewModel.entityLoginInput.setRemberPassword(true);
                viewModel.entityLoginInput.setUsername(username);
                viewModel.entityLoginInput.setPassword(password);
                viewModel.saveLoginInput(viewModel.entityLoginInput);
                // The fragment handles the result only through the "loginSuccess" or "loginFail"
                // bus cases below.
                viewModel.login(username, password);
                break;
            case R.id.ll_huakyz_tip:
                // A new popup is built on each tap; the fragment hears its result only through the
                // bus.
                HuaKuaiWindow huaKuaiWindow = new HuaKuaiWindow(getActivity());
                new XPopup.Builder(getActivity())
                        .asCustom(huaKuaiWindow).show();
                break;
            case R.id.tv_regist:
                try {
                    JSONObject json = new JSONObject();
                    // Posts {"msgType":"pageJump","data":"3"}; the forgot-password link below
                    // sends the same shape with "4".
                    json.put("msgType", "pageJump");
                    json.put("data", "3");
                    RxBus.getDefault().post(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_forget_password:
                try {
                    JSONObject json = new JSONObject();
                    json.put("msgType", "pageJump");
                    json.put("data", "4");
                    RxBus.getDefault().post(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_agreement1:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 0);
                // Both agreement links open AgreementFragment, told apart by a "type" extra of 0
                // or 1.
                startContainerActivity(AgreementFragment.class.getCanonicalName(), bundle1);
                break;
            case R.id.tv_agreement2:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 1);
                startContainerActivity(AgreementFragment.class.getCanonicalName(), bundle2);
                break;
        }
    }

    /*注册RxBus*/
    private void registRxbus() {
        // Receives every String on the default bus, including this fragment's own "pageJump"
        // posts, which match no case; a string that is not JSON throws inside the try and is only
        // printed.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject json = new JSONObject(s);
                    // optString gives an empty string when the key is missing, which matches no
                    // case and is ignored.
                    String msgType = json.optString("msgType");
                    switch (msgType) {
                        case "huakAuthSuccess":
                            isHuakAuthSuccess = true;
                            binding.tvHuakyzTip2.setText("验证成功");
                            binding.ivHuakyzTip1.setImageResource(R.mipmap.ic_regist_tip2);
                            break;
                        case "huakAuthFail":
                            isHuakAuthSuccess = false;
                            binding.tvHuakyzTip2.setText("验证失败,请重试");
                            binding.ivHuakyzTip1.setImageResource(R.mipmap.ic_huakyz_tip1);
                            break;
                        case "loginSuccess":
                            // Chains the steps: "loginSuccess" starts the user-info request, whose
                            // "getUserInfoSuccess" or "getUserInfoFail" message is handled below.
                            viewModel.getUserInfo();
                            break;
                        case "loginFail":
                            ToastUtils.showShort(json.optString("data"));
                            break;
                        case "getUserInfoSuccess":
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // Finishing the host activity keeps the back button from returning to
                            // the login screen.
                            getActivity().finish();
                            break;
                        case "getUserInfoFail":
                            ToastUtils.showShort(json.optString("data"));
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        RxSubscriptions.add(subscription);

    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, so bus callbacks stop touching the binding of a destroyed
        // view.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
