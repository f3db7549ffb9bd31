/*
 * Hosts the login, registration and password-reset screens as fragments swapped into one
 * container. The first page comes from the "pageType" intent extra, defaulting to "2". No fragment
 * is shown until the permission helper calls onGrantSuccess, which also requests version info when
 * a base URL is set. After that the screen is driven by JSON strings on the shared RxBus:
 * "pageJump" swaps fragments through refreshUI, and "getVersionInfoSuccess2" runs the update check
 * on the view model's version entity. The current page code stays in pageType, so the back key can
 * return to the login page before the activity closes.
 */
package com.norrerel.cocolife.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.callback.PermissionGrantListener;
import com.norrerel.cocolife.databinding.ActivityRegistAndLoginBinding;
import com.norrerel.cocolife.utils.CheckUpdateUtil;
import com.norrerel.cocolife.utils.PermissionGrantUtil;
import com.norrerel.cocolife.utils.RetrofitClient;
import com.norrerel.cocolife.viewmodel.RegistAndLoginViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistAndLoginActivity extends BaseActivity<ActivityRegistAndLoginBinding, RegistAndLoginViewModel> {
    private Disposable subscription;

    /**
     * Stores the value under "pageType", the key initData reads back, so a caller picks the first
     * page by passing "2", "3" or "4".
     */
    public static Intent createIntent(Context context, String pageTyep){
        Intent intent = new Intent(context, RegistAndLoginActivity.class);
        intent.putExtra("pageType", pageTyep);
        return intent;
    }

    /**
     * Holds the code of the page now shown; refreshUI overwrites it and onBackPressed reads it.
     */
    String pageType = "2";//页面跳转方式 2:登录 3:注册 4:重置密码

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_regist_and_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegistAndLoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The app factory builds the view model, and ViewModelProviders scopes it to this activity
        // so the same instance survives configuration changes.
        return ViewModelProviders.of(this, factory).get(RegistAndLoginViewModel.class);
    }

    PermissionGrantUtil permissionGrantUtil;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A missing or empty extra becomes "2", so launching the activity without createIntent
        // opens the login page.
        pageType = getIntent().getStringExtra("pageType");
        if(TextUtils.isEmpty(pageType)) pageType = "2";

        // Subscribing first means the handler is already listening when onGrantSuccess adds a
        // fragment or starts the version request.
        registRxbus();
        initStatusBar();
        initOperator();
    }

    private void initOperator(){
        // The null check builds the helper and its listener only once. The listener reads pageType
        // when it runs, so onGrantSuccess shows whatever page code is current when permissions
        // resolve.
        if(permissionGrantUtil == null){
            String[] permissions = new String[]{
                    Manifest.permission.VIBRATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA};
            permissionGrantUtil = new PermissionGrantUtil(this, permissions, new PermissionGrantListener() {
                @Override
                public void onGrantSuccess() {
                    // The first fragment is added only here, so the container stays empty while
                    // permissions are pending or refused.
                    refreshUI(pageType);

                    //检查当前App是否有更新版本。 如果url为空字符串，则不进行更新检测
                    if(!TextUtils.isEmpty(RetrofitClient.baseUrl)){
                        String versionName = null;
                        try {
                            // The view model receives a JSON string holding appType "android" and
                            // the installed versionName. If the package lookup or a JSON put
                            // throws, the error is only printed and no version request is sent.
                            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            JSONObject jsonObjectWithVersionInfo = new JSONObject();
                            jsonObjectWithVersionInfo.put("appType", "android");//android
                            jsonObjectWithVersionInfo.put("version", versionName);//当前版本号
                            viewModel.getVersionInfo(jsonObjectWithVersionInfo.toString());
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onGrantFail() {
                    // Refusal offers two paths. Retry reruns the same permission request, which
                    // ends in this listener again; cancel closes the activity.
                    new AlertDialog.Builder(RegistAndLoginActivity.this)
                            .setTitle("提示")
                            .setMessage("有权限未授予,需要重新获取权限")
                            .setPositiveButton("重新授予", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    permissionGrantUtil.checkAndRequestPermissions();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }
            });

            // The outcome arrives through onRequestPermissionsResult below, which hands it back to
            // this helper.
            permissionGrantUtil.checkAndRequestPermissions();//申请权限
        }
    }

    private void registRxbus(){
        //subscription
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        try{
                            JSONObject jsonObjectWithMsg = new JSONObject(msg);
                            String msgType = jsonObjectWithMsg.optString("msgType");
                            switch (msgType){
                                case "pageJump"://页面跳转
                                    // optString returns "" when "data" is absent; refreshUI then
                                    // matches no case and commits an empty transaction.
                                    String data = jsonObjectWithMsg.optString("data");
                                    refreshUI(data);
                                    break;
                                case "getVersionInfoSuccess2":
                                    // Reads whatever viewModel.entityVersionInfo holds at the
                                    // moment this message arrives and passes it to the update
                                    // check.
                                    CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil(RegistAndLoginActivity.this, true);
                                    checkUpdateUtil.checkUpdate(viewModel.entityVersionInfo);//检查更新
                                    break;
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                })
        ;
        // Registering with RxSubscriptions lets onDestroy remove the same Disposable.
        RxSubscriptions.add(subscription);
    }

    private void initStatusBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    LoginFragment loginFragment;
    RegistFragment registFragment;
    ResetPwdFragment resetPwdFragment;
    FragmentManager fragmentManager;
    /**
     * Each fragment is created the first time its page is requested and reused on later switches;
     * replace removes whatever rl_container holds before adding it. A code other than "2", "3" or
     * "4" still updates pageType but commits an empty transaction, so the previous fragment stays
     * visible.
     */
    private void refreshUI(String pageType){
        this.pageType = pageType;

        if(fragmentManager == null) fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (pageType){
            case "2":
                if(loginFragment == null) {
                    loginFragment = new LoginFragment();
                }
                transaction.replace(R.id.rl_container, loginFragment);
                break;
            case "3":
                if(registFragment == null) registFragment = new RegistFragment();
                transaction.replace(R.id.rl_container, registFragment);
                break;
            case "4":
                if(resetPwdFragment == null) resetPwdFragment = ResetPwdFragment.createInstance(0);
                transaction.replace(R.id.rl_container, resetPwdFragment);
                break;
        }

        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the helper can choose between onGrantSuccess and onGrantFail.
        permissionGrantUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back from the register or reset page returns to login instead of closing; only on the
        // login page does the default back behavior run. Example: launched with "3", the first
        // back shows login and the second leaves.
        if(pageType.equals("2")){
            super.onBackPressed();
        }else{
            refreshUI("2");
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the subscription before super stops bus messages from calling refreshUI or the
        // update check on a destroyed activity.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
