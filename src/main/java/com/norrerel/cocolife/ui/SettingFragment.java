/*
 * Settings screen: opens the password screens, checks for an app update, asks for a payment
 * password to change the user level, and logs out. Most actions are requests to SettingViewModel
 * whose outcomes come back as JSON strings on the shared RxBus; registRxbus turns those into an
 * update check, toasts or alert dialogs. The installed version name is read from PackageManager
 * both to show it and to send it with the update request. The level change collects the payment
 * password in a reusable custom dialog before sending id, level and password. The bus subscription
 * is registered in initData and removed in onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentSettingBinding;
import com.norrerel.cocolife.utils.CheckUpdateUtil;
import com.norrerel.cocolife.viewmodel.SettingViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ActivityCollectUtil;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, SettingViewModel>
        implements View.OnClickListener {
    /**
     * Registered with RxSubscriptions in registRxbus and removed in onDestroyView; the two calls
     * must stay paired.
     */
    private Disposable subscribe;

    /**
     * Built lazily on the first level-update click and kept, so later clicks reuse the same dialog
     * and its inflated view.
     */
    MaterialDialog selectMissionDialog;//更新等级弹框

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bus listener is registered before any click can start a request, so every reply has
        // a handler.
        super.initData(savedInstanceState);
        //注册rx事件
        registRxbus();
        //初始化控件
        binding.ibBack.setOnClickListener(this);
        binding.llLoginPassword.setOnClickListener(this);
        binding.llPayPassword.setOnClickListener(this);
        binding.llLevelUpdate.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llUpdate.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);

        //显示当前版本
        try {
            // The version label comes from the installed package's versionName, for example "1.2"
            // displays as "当前版本: v1.2".
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = info.versionName;
            binding.tvVersion.setText("当前版本: v"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails the label keeps its layout text and the screen still
            // loads.
            e.printStackTrace();
        }

    }

    @Override
    public SettingViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Obtained through the shared factory and keyed to this fragment, so the same
        // SettingViewModel serves every click and bus message.
        return ViewModelProviders.of(this,factory).get(SettingViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                getActivity().onBackPressed();
            }
            break;
            // The login-password screen is opened with the fragment's canonical name, while the
            // pay-password screen below is opened with its simple name through
            // ContainerActivity.createIntent.
            case R.id.ll_login_password:
                startContainerActivity(UpdateLoginPwd2Fragment.class.getCanonicalName());
                break;
            case R.id.ll_pay_password:
                startActivity(ContainerActivity.createIntent(getActivity(), UpdatePayPwdFragment.class.getSimpleName()));
                break;
            // No request is sent here; the request only goes out once the dialog's confirm button
            // has a non-empty password.
            case R.id.ll_level_update:
                showInputPayPasswordDialog();
                break;
            // About us only shows a toast; no screen is opened.
            case R.id.ll_about_us: {
                ToastUtils.showShort("关于我们");
            }
            break;
            case R.id.ll_update:
                try {
                    //获取版本信息
                    PackageManager manager = getActivity().getPackageManager();
                    // The same versionName shown in the label is sent as
                    // {"appType":"android","version":...}; the reply arrives as
                    // getVersionInfo2Success or getVersionInfo2Fail on the bus.
                    PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
                    String versionName = info.versionName;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("appType", "android");
                    jsonObject.put("version", versionName);
                    viewModel.getVersionInfo(jsonObject.toString());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_exit:
                // Logout clears both stored login entries, closes every activity tracked by
                // ActivityCollectUtil, then opens RegistAndLoginActivity with the argument "2".
                SPUtils.getInstance().remove("entityLoginInfo");
                SPUtils.getInstance().remove("entityUser");
                //关闭所有activity
                ActivityCollectUtil.getInstance().finishAll();
                //跳转到登录页面
                startActivity(RegistAndLoginActivity.createIntent(getActivity(),"2"));
                break;
        }
    }

    /**
     * 注册rxbus
     */
    private void registRxbus() {
        // Every String on the bus arrives here; only the four version and level message types are
        // acted on and everything else falls through the switch.
        subscribe = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        //处理接收的消息(消息代码和消息内容)
                        try {
                            JSONObject msgJO = new JSONObject(msg);
                            String msgType = msgJO.optString("msgType");
                            switch (msgType) {
                                case "getVersionInfo2Success": {
                                    //获取版本信息成功
                                    //自动更新app
                                    CheckUpdateUtil updateUtil = new CheckUpdateUtil((AppCompatActivity) getActivity(), false);
                                    // The update check uses viewModel.entityVersionInfo as it
                                    // stands when the success message is handled.
                                    updateUtil.checkUpdate(viewModel.entityVersionInfo);
                                }
                                break;
                                case "getVersionInfo2Fail": {
                                    //获取版本信息失败
                                    String data = msgJO.optString("data");
                                    // A failed version lookup is shown to the user as already
                                    // having the latest version.
                                    ToastUtils.showShort("您已经是最新版本哦~");
                                }
                                break;
                                case "updateLevelSuccess": {
                                    //更新等级成功
                                    String data = msgJO.optString("data");
                                    // Both level outcomes show the server's data text in a dialog
                                    // with one OK button; only success then calls queryUserInfo to
                                    // reload the user's details.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                            .setTitle("提示").setMessage(data).setPositiveButton("确定", null);
                                    builder.show();
                                    //更新用户信息
                                    viewModel.queryUserInfo();
                                }
                                break;
                                case "updateLevelFail": {
                                    //更新等级失败
                                    String data = msgJO.optString("data");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                            .setTitle("提示").setMessage(data).setPositiveButton("确定", null);
                                    builder.show();
                                }
                                break;
                            }
                        } catch (Exception e) {
                            // Bad messages are logged, not rethrown, so one of them cannot end
                            // this subscription.
                            e.printStackTrace();
                        }
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(subscribe);
    }

    /**
     * 显示输入支付密码弹框
     */
    private void showInputPayPasswordDialog() {
        // The dialog cannot be cancelled by back or by touching outside, so only the confirm and
        // cancel buttons close it.
        View view = null;
        if(selectMissionDialog == null) {
            view = View.inflate(getActivity(), R.layout.content_input_password, null);
            selectMissionDialog= new MaterialDialog.Builder(getActivity()).customView(view, true).cancelable(false)
                    .canceledOnTouchOutside(false).build();
        } else {
            // On reuse the existing view is fetched, so the password field still holds whatever
            // was typed last time.
            view = selectMissionDialog.getCustomView();
        }
        EditText etPayPassword = view.findViewById(R.id.et_pay_password);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        ImageButton ibCance = view.findViewById(R.id.ib_cancel);
        // The listener is recreated on every call and replaces the one set previously, so the
        // buttons always capture this call's views.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_confirm: {
                        // The entry is trimmed first, so an entry made only of spaces counts as
                        // empty and leaves the dialog open.
                        String payPassword = etPayPassword.getText().toString().trim();
                        if( TextUtils.isEmpty(payPassword) ){
                            ToastUtils.showShort("请输入支付密码");
                            return;
                        }
                        //发送更新用户等级请求
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The body carries the user's id and current getUserLevel together
                            // with the password; the outcome returns as updateLevelSuccess or
                            // updateLevelFail.
                            jsonObject.put("id", viewModel.getEntityUser().getId());
                            jsonObject.put("level", viewModel.getEntityUser().getUserLevel());
                            jsonObject.put("password", payPassword);
                            viewModel.updateLevel(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dialog closes once the password is non-empty, even when building the
                        // JSON failed and no request was sent.
                        selectMissionDialog.dismiss();
                    }
                    break;
                    case R.id.ib_cancel: {
                        selectMissionDialog.dismiss();
                    }
                    break;
                }
            }
        };
        btnConfirm.setOnClickListener(onClickListener);
        ibCance.setOnClickListener(onClickListener);
        // show() runs on every call, whether the dialog was just built or reused.
        selectMissionDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so no bus message reaches handlers after the view is
        // gone.
        RxSubscriptions.remove(subscribe);
        super.onDestroyView();
    }
}
