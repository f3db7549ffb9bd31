/*
 * Fragment form of the ranking screen. It holds four RankItemFragments, one per order kind, paged
 * in a ViewPager whose tab titles come from a parallel list. Each child loads its own ranking.
 * This fragment only builds the pager, passes the back button to the host activity, and keeps a
 * bus subscription from initData until onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRankBinding;
import com.norrerel.cocolife.viewmodel.RankViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import org.json.JSONObject;

/**
 * 活动排行页面
 *
 */
public class RankFragment extends BaseFragment<FragmentRankBinding, RankViewModel> implements View.OnClickListener{
    private Disposable subscription;

    FragmentManager fragmentManager;
    FragmentPagerAdapter fragmentPagerAdapter;
    List<Fragment> fragmentList;
    List<String> titleList;
    public static RankFragment createInstance(){
        // No values are stored; the empty Bundle only gives the fragment an arguments object.
        RankFragment fragmet = new RankFragment();
        Bundle args = new Bundle();
        fragmet.setArguments(args);

        return fragmet;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RankViewModel initViewModel() {
        // Needs an attached activity, because the factory takes its Application.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(RankViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        registRxbus();

        binding.ibBack.setOnClickListener(this);

        // This order is the tab order. RankItemFragment also turns each kind into an adapter index
        // by its position in the same four-kind list, so the first page gets index 0.
        RankItemFragment fragment1 = RankItemFragment.createInstance("teamActivation");
        RankItemFragment fragment2 = RankItemFragment.createInstance("partofActivation");
        RankItemFragment fragment3 = RankItemFragment.createInstance("enrollPeopleNum");
        RankItemFragment fragment4 = RankItemFragment.createInstance("teamPeopleNum");

        fragmentList = new ArrayList<>();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        // Titles are matched to pages by index: title i labels fragmentList entry i, so both lists
        // must keep the same length and order.
        titleList = new ArrayList<>();
        titleList.add("总活跃度");
        titleList.add("分活跃度");
        titleList.add("直推人数");
        titleList.add("团队人数");

        // The child fragment manager is used because the pages are nested inside this fragment.
        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from fragmentList alone. titleList needs at least as many
                // entries, because getPageTitle indexes it with the same position.
                return fragmentList.size();
            }

            @Override
            public @NonNull Fragment getItem(int position){
                return fragmentList.get(position);
            }

            @Override
            public @Nullable
            CharSequence getPageTitle(int position){
                return titleList.get(position);
            }
        };
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager reads getPageTitle, so the tabs show the titles listed above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ib_back){
            // Back is passed to the host activity rather than handled by this fragment.
            getActivity().onBackPressed();
        }
    }

    private void registRxbus(){
        //订阅接收消息
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        try {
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
    public void onDestroyView() {
        // Unregisters the subscription added in registRxbus when the view is torn down.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
