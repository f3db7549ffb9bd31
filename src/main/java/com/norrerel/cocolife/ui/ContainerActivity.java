/*
 * Hosts one full-screen fragment picked by name. Callers build an intent with createIntent
 * carrying a fragment's simple class name. initData reads that name, or uses the ad fragment's
 * name when there is none, and refreshUI swaps the matching fragment into rl_container. The
 * fragment shown is kept in selectedFragment so that activity results reach it. A string
 * subscription on RxBus is registered in initData and removed in onDestroy.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.entity.EntityNewsIndex;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.RegistAndLoginViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.databinding.ActivityContainerBinding;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONObject;

/**
 * 展示界面
 */
public class ContainerActivity extends BaseActivity<ActivityContainerBinding, BaseViewModel> {
    /**
     * Handle for the RxBus string subscription made in registRxbus; onDestroy passes it to
     * RxSubscriptions.remove.
     */
    private Disposable subscription;

    /**
     * Each fragment field is created lazily in refreshUI. refreshUI runs once per instance, from
     * initOperator, so at most one of these fields is non-null.
     */
    FragmentManager fragmentManager;
    UserInfoFragment userInfoFragment;
    MyTeamFragment myTeamFragment;
    InviteFragment inviteFragment;
    ShowAdvFragment showAdvFragment;
    TaskListFragment taskListFragment;
    RepositoryFragment repositoryFragment;
    RankFragment rankFragment;
    PayManagementFragment payManagementFragment;
    SettingFragment settingFragment;
    UpdateLoginPwdFragment updateLoginPwdFragment;
    UpdatePayPwdFragment updatePayPwdFragment;
    NewsDetailFragment newsDetailFragment;
    NewsTypeEditFragment newsTypeEditFragment;

    /**
     * The fragment placed in the container. It stays null when fragmentName matches no branch in
     * refreshUI, and then onActivityResult forwards nothing.
     */
    BaseFragment selectedFragment;

    /**
     * fragmentName should be a simple class name that refreshUI tests for. For example,
     * UserInfoFragment.class.getSimpleName() gives "UserInfoFragment". Any other name leaves the
     * container empty.
     */
    public static Intent createIntent(Context context, String fragmentName){
        Intent intent = new Intent(context,ContainerActivity.class);
        intent.putExtra("fragmentName",fragmentName);
        return intent;
    }

    /**
     * refreshUI calls fragmentName.equals, so the name must be non-null; initData replaces a null
     * extra before refreshUI runs.
     */
    String fragmentName = "";


    /**
     * The view model comes from the app factory and is scoped to this activity through
     * ViewModelProviders, so the same instance survives configuration changes.
     */
    @Override
    public RegistAndLoginViewModel initViewModel(){
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this,factory).get(RegistAndLoginViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        registRxbus();
        // getStringExtra gives null when the activity starts without the extra, for example from a
        // plain launcher intent.
        fragmentName = getIntent().getStringExtra("fragmentName");
        // 启动页面：从桌面启动时没有名称，先展示启动广告
        if(fragmentName == null) fragmentName = ShowAdvFragment.class.getSimpleName();
        // Status-bar setup and the fragment transaction both run from here, after the name has
        // been settled.
        initOperator();
    }

    private void initOperator(){
        // Makes the status-bar text and icons dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        refreshUI();
    }


    /**
     * 注册RxBus数据流
     */
    private void registRxbus(){
        // Receives every String posted to the default RxBus. Each message is parsed as JSON and
        // routed by its msgType field. Exceptions are caught inside accept so that a malformed
        // message does not end the subscription.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String message) throws Exception {
                try {
                    JSONObject msgObj = new JSONObject(message);
                    // optString gives "" when the key is missing, so the switch never sees null,
                    // which would throw.
                    String msgType = msgObj.optString("msgType");
                    switch (msgType){
                        case "pageJump":

                            break;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Registering the subscription with RxSubscriptions lets onDestroy remove it again.
        RxSubscriptions.add(subscription);
    }


    private void refreshUI() {
        if(fragmentManager == null) fragmentManager = getSupportFragmentManager();
        // One transaction per call: exactly one replace is added when a branch matches, and the
        // transaction is committed at the end.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The branches compare fragmentName with each fragment's simple class name. For example,
        // "RankFragment" matches the fifth branch, which builds its fragment with
        // RankFragment.createInstance().
        if(fragmentName.equals(UserInfoFragment.class.getSimpleName())){//用户信息界面
            if(userInfoFragment == null) userInfoFragment = new UserInfoFragment();
            fragmentTransaction.replace(R.id.rl_container,userInfoFragment);
            selectedFragment = userInfoFragment;

        }else if(fragmentName.equals(MyTeamFragment.class.getSimpleName())){//我的团队
            if(myTeamFragment == null) myTeamFragment = new MyTeamFragment();
            fragmentTransaction.replace(R.id.rl_container,myTeamFragment);
            selectedFragment = myTeamFragment;

        }else if(fragmentName.equals(TaskListFragment.class.getSimpleName())){//任务列表
            if(taskListFragment == null) taskListFragment = new TaskListFragment();
            fragmentTransaction.replace(R.id.rl_container,taskListFragment);
            selectedFragment = taskListFragment;

        }else if(fragmentName.equals(RepositoryFragment.class.getSimpleName())){//仓库
            if(repositoryFragment == null) repositoryFragment = new RepositoryFragment();
            fragmentTransaction.replace(R.id.rl_container,repositoryFragment);
            selectedFragment = repositoryFragment;

        }else if(fragmentName.equals(RankFragment.class.getSimpleName())){//排行榜
            if(rankFragment == null) rankFragment = RankFragment.createInstance();
            fragmentTransaction.replace(R.id.rl_container,rankFragment);
            selectedFragment = rankFragment;

        }else if(fragmentName.equals(PayManagementFragment.class.getSimpleName())){//资产管理
            if(payManagementFragment == null) payManagementFragment = new PayManagementFragment();
            fragmentTransaction.replace(R.id.rl_container,payManagementFragment);
            selectedFragment = payManagementFragment;

        }else if(fragmentName.equals(SettingFragment.class.getSimpleName())){//设置
            if(settingFragment == null) settingFragment = new SettingFragment();
            fragmentTransaction.replace(R.id.rl_container,settingFragment);
            selectedFragment = settingFragment;

        }else if(fragmentName.equals(UpdateLoginPwdFragment.class.getSimpleName())){//修改登录密码
            if(updateLoginPwdFragment == null) updateLoginPwdFragment = UpdateLoginPwdFragment.createInstance(1);
            fragmentTransaction.replace(R.id.rl_container,updateLoginPwdFragment);
            selectedFragment = updateLoginPwdFragment;

        }else if(fragmentName.equals(UpdatePayPwdFragment.class.getSimpleName())){//修改支付密码
            if(updatePayPwdFragment == null) updatePayPwdFragment = new UpdatePayPwdFragment();
            fragmentTransaction.replace(R.id.rl_container,updatePayPwdFragment);
            selectedFragment = updatePayPwdFragment;

        }else if(fragmentName.equals(NewsDetailFragment.class.getSimpleName())){//新闻详情界面
            if(newsDetailFragment == null){
                // The news entity is read as a JSON string from SPUtils under "entityNewsIndex",
                // not from the intent. GsonUtils turns it into an EntityNewsIndex.
                String strNewsIndex = SPUtils.getInstance().getString("entityNewsIndex");
                if(!TextUtils.isEmpty(strNewsIndex)){
                    newsDetailFragment = NewsDetailFragment.createInstance(GsonUtils.GsonToBean(strNewsIndex, EntityNewsIndex.class));
                }else{
                    // If the string is missing or empty, the fragment is created with a null
                    // entity.
                    newsDetailFragment = NewsDetailFragment.createInstance(null);
                }
            }
            fragmentTransaction.replace(R.id.rl_container,newsDetailFragment);
            selectedFragment = newsDetailFragment;
        }else if(fragmentName.equals(NewsTypeEditFragment.class.getSimpleName())){//新闻类型编辑
            if(newsTypeEditFragment == null) newsTypeEditFragment = NewsTypeEditFragment.createInstance();
            fragmentTransaction.replace(R.id.rl_container,newsTypeEditFragment);
            selectedFragment = newsTypeEditFragment;
        }else if(fragmentName.equals(InviteFragment.class.getSimpleName())){//邀请界面
            if(inviteFragment == null) inviteFragment = InviteFragment.createInstance();
            fragmentTransaction.replace(R.id.rl_container,inviteFragment);
            selectedFragment = inviteFragment;
        }else if(fragmentName.equals(ShowAdvFragment.class.getSimpleName())){//展示图片界面
            if(showAdvFragment == null) showAdvFragment = new ShowAdvFragment();
            fragmentTransaction.replace(R.id.rl_container,showAdvFragment);
            selectedFragment = showAdvFragment;
        }

        // When no branch matched, an empty transaction is committed and the container shows
        // nothing.
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(selectedFragment != null) {
            // Passes every result, whatever its request code, to the fragment currently shown.
            selectedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        // This layout must contain rl_container, which refreshUI uses as its target.
        return R.layout.activity_container;
    }

    @Override
    protected void onDestroy() {
        // The bus subscription is removed before the base class tears down the activity.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
