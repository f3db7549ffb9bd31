/*
 * Shows a single ranking page: one RankItemFragment for the "teamActivation" kind, held in a
 * ViewPager that is linked to a TabLayout. The child fragment fetches and pages its own data. The
 * activity only builds the pager, sends the back button to onBackPressed, and keeps a bus
 * subscription from initData until onDestroy.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.FragmentTabAdapter;
import com.norrerel.cocolife.databinding.ActivityRankBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import org.json.JSONObject;

/**
 * 活动排行页面
 *
 */
public class RankActivity extends BaseActivity<ActivityRankBinding, BaseViewModel> implements View.OnClickListener{
    private Disposable subscription;

    FragmentManager fragmentManager;
    FragmentPagerAdapter fragmentPagerAdapter;
    List<Fragment> fragmentList;
    List<String> titleList;
    public static Intent createIntent(Context context){
        return new Intent(context,RankActivity.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        registRxbus();

        binding.ibBack.setOnClickListener(this);

        // The kind string sets both the request's orderbykind and the adapter layout index inside
        // RankItemFragment.
        RankItemFragment fragment1 = RankItemFragment.createInstance("teamActivation");

        fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        titleList = new ArrayList<>();
        titleList.add("总活跃度");

        // The pages go to the activity's support fragment manager, since this activity hosts them
        // directly.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragmentList);
        binding.viewPager.setAdapter(fragmentTabAdapter);
        // Linking after the adapter is set lets the TabLayout build its tabs from the pager's
        // pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ib_back){
            onBackPressed();
        }
    }

    private void registRxbus(){
        //订阅接收消息
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        try {
                            // A bus message that is not JSON throws here and is caught and logged
                            // below.
                            JSONObject jsonObject = new JSONObject(msg);
                            String msgType = jsonObject.optString("msgType");
                            String data = jsonObject.optString("data");
                            switch (msgType){
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription added in registRxbus before the base class tears down.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
