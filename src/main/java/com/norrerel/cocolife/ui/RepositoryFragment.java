/*
 * Shows three lists behind a tab bar (tasks, vouchers and release records), each in its own
 * RecyclerView whose adapter wraps a list held by RepositoryViewModel. initData wires the adapters
 * and the tabs, then asks the view model for the task list. Selecting a tab shows only that tab's
 * list and requests its data only while the list is still empty. Request outcomes are not returned
 * to the fragment; it listens for JSON strings on the shared RxBus whose msgType names a success
 * or failure. On success it refreshes the matching adapter (and the task count); on failure it
 * shows a toast. The bus subscription lives from initData until onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithRepositoryMyTask;
import com.norrerel.cocolife.adapter.AdapterWithRepositoryReleaseDetail;
import com.norrerel.cocolife.adapter.AdapterWithRepositoryVoucher;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRepositoryBinding;
import com.norrerel.cocolife.viewmodel.RepositoryViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class RepositoryFragment extends BaseFragment<FragmentRepositoryBinding, RepositoryViewModel>
        implements View.OnClickListener {
    /**
     * Bus subscription created in registRxbus and added to RxSubscriptions; onDestroyView removes
     * it again, so it must be assigned before the view is torn down.
     */
    private Disposable subscribe;

    /**
     * Each adapter wraps the view model's list itself rather than a copy of it, so a change to
     * that list only appears on screen after the matching notifyDataSetChanged in the bus handler.
     */
    AdapterWithRepositoryMyTask adapterWithRepositoryMyTask;
    AdapterWithRepositoryReleaseDetail adapterWithRepositoryReleaseDetail;
    AdapterWithRepositoryVoucher adapterWithRepositoryVoucher;

    /**
     * The bundle is empty and no argument is read back, so every instance starts identically.
     */
    public static RepositoryFragment createInstance() {
        RepositoryFragment fragment = new RepositoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_repository;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RepositoryViewModel initViewModel() {
        // The provider is keyed to this fragment, so the same RepositoryViewModel (and its three
        // lists) is returned as long as this fragment's ViewModel store lives.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RepositoryViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bus listener is registered before any list request is made, so success or failure
        // messages for those requests already have a subscriber.
        super.initData(savedInstanceState);

        //注册rx事件
        registRxbus();

        //初始化控件
        binding.ibBack.setOnClickListener(this);
        // The adapters must exist before the tab listener below can run, because a tab switch may
        // trigger a refresh of any one of them.
        adapterWithRepositoryMyTask = new AdapterWithRepositoryMyTask(getContext(), viewModel.dataWithTaskList);
        binding.rvList.setAdapter(adapterWithRepositoryMyTask);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        adapterWithRepositoryReleaseDetail = new AdapterWithRepositoryReleaseDetail(getContext(), viewModel.dataWithReleaseList);
        binding.rvListRelease.setAdapter(adapterWithRepositoryReleaseDetail);
        binding.rvListRelease.setLayoutManager(new LinearLayoutManager(getContext()));

        adapterWithRepositoryVoucher = new AdapterWithRepositoryVoucher(getContext(), viewModel.dataWithVoucherList);
        binding.rvListVoucher.setAdapter(adapterWithRepositoryVoucher);
        binding.rvListVoucher.setLayoutManager(new LinearLayoutManager(getContext()));

        // The listener only acts when a tab becomes selected, so the task list shown first is
        // requested by the direct call at the end of initData.
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to tasks, 1 to vouchers and 2 to release records; note that the
                // voucher list sits at index 1 even though its view is declared last. Any other
                // position changes nothing.
                int position = tab.getPosition();
                switch (position) {
                    case 0: {
                        // Exactly one of the three RecyclerViews is VISIBLE at a time; GONE also
                        // frees the layout space of the hidden ones.
                        binding.rvList.setVisibility(View.VISIBLE);
                        binding.rvListVoucher.setVisibility(View.GONE);
                        binding.rvListRelease.setVisibility(View.GONE);
                        //如果列表为空,再查询数据
                        if(viewModel.dataWithTaskList.size()<1) {
                            viewModel.getDataWithTaskList();
                        }
                    }
                    break;
                    case 1: {
                        binding.rvList.setVisibility(View.GONE);
                        binding.rvListVoucher.setVisibility(View.VISIBLE);
                        binding.rvListRelease.setVisibility(View.GONE);
                        //如果列表为空,再查询数据
                        if(viewModel.dataWithVoucherList.size()<1) {
                            viewModel.getDataWithVoucherList();
                        }
                    }
                    break;
                    case 2: {
                        binding.rvList.setVisibility(View.GONE);
                        binding.rvListVoucher.setVisibility(View.GONE);
                        binding.rvListRelease.setVisibility(View.VISIBLE);
                        //如果列表为空,再查询数据
                        if(viewModel.dataWithReleaseList.size()<1) {
                            viewModel.getDataWithReleaseList();
                        }
                    }
                    break;
                }
            }

            // Leaving or reselecting a tab does nothing, so a list that already holds data is not
            // fetched again.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //发送任务列表请求
        viewModel.getDataWithTaskList();

    }

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; it delegates to the host activity's back
        // handling.
        switch (v.getId()) {
            case R.id.ib_back: {
                getActivity().onBackPressed();
            }
            break;
        }
    }

    /**
     * 注册rxbus
     */
    private void registRxbus() {
        // Every String posted on the bus arrives here, including messages meant for other screens;
        // each is parsed as an object with a msgType and a data field.
        subscribe = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        //处理接收的消息(消息代码和消息内容)
                        try {
                            JSONObject msgJO = new JSONObject(msg);
                            // optString yields an empty string for a missing key, which matches no
                            // case below, so such messages are ignored.
                            String msgType = msgJO.optString("msgType");
                            String data = msgJO.optString("data");
                            switch (msgType) {
                                case "getDataWithTaskListSuccess": {
                                    //任务列表数据变化，刷新界面
                                    binding.tvCount.setText(viewModel.dataWithTaskList.size()+"");
                                    // The counter shows the task list size after the update, for
                                    // example 3 items gives "3".
                                    adapterWithRepositoryMyTask.notifyDataSetChanged();
                                }
                                break;
                                case "getDataWithTaskListFail": {
                                    //请求任务列表失败
                                    ToastUtils.showShort(data);
                                }
                                break;
                                case "getDataWithReleaseListSuccess": {
                                    // The release and voucher successes only refresh their
                                    // adapters; the count label tracks the task list alone.
                                    adapterWithRepositoryReleaseDetail.notifyDataSetChanged();
                                }
                                break;
                                case "getDataWithReleaseListFail": {
                                    //根据条件获取发布记录列表失败
                                    ToastUtils.showShort(data);
                                }
                                break;
                                case "getDataWithVoucherListSuccess": {
                                    adapterWithRepositoryVoucher.notifyDataSetChanged();
                                }
                                break;
                                case "getDataWithVoucherListFail": {
                                    //根据条件获取转赠券信息列表失败
                                    ToastUtils.showShort(data);
                                }
                                break;
                            }
                        } catch (Exception e) {
                            // Non-JSON messages land here and are only logged; catching keeps the
                            // exception out of RxJava, which would otherwise end this
                            // subscription.
                            e.printStackTrace();
                        }
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(subscribe);
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so the handler stops touching binding views that are
        // about to be released.
        RxSubscriptions.remove(subscribe);
        super.onDestroyView();
    }
}
