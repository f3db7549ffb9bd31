/*
 * Shows all three of the user's balances at once and the three matching lists of kinds 1, 2 and 3
 * in a tabbed screen, opening on the tab named by the "dataType" argument. initData subscribes to
 * the string bus first, then fills the header and binds one adapter per view-model list. The tab
 * listener shows one list at a time and requests it only while it is empty. Outcomes arrive on the
 * bus as JSON strings: a success refreshes the adapter for the kind named in data, and a failure
 * shows the data text as a toast. Unlike CocoDetail2Fragment, there is no transfer action and no
 * shared empty tip.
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
import com.norrerel.cocolife.adapter.AdapterWithCocoDetail;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentCocoDetailBinding;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.viewmodel.CocoDetailViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class CocoDetailFragment extends BaseFragment<FragmentCocoDetailBinding, CocoDetailViewModel> implements View.OnClickListener {
    private Disposable subscription;

    /**
     * One adapter per list. The kind number given to each (1, 2, 3) is the same number used for
     * dataType, for the tab position plus one, and for the data field of a success reply.
     */
    AdapterWithCocoDetail adapterWithCocoDetailWithAvailable;
    AdapterWithCocoDetail adapterWithCocoDetailWithReward;
    AdapterWithCocoDetail adapterWithCocoDetailWithActivation;

    @Override
    public CocoDetailViewModel initViewModel() {
        // The view model is scoped to this fragment and built through the application-wide
        // factory, so repeated calls for this fragment return the same instance.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(CocoDetailViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The bus subscription is made before any request below, so a reply cannot arrive before
        // it is being listened to.
        registRxbus();
        Bundle argument = getArguments();
        // dataType selects only the opening tab here (1 opens tab 0), not the header.
        // Bundle.getInt gives 0 when the key is absent.
        viewModel.dataType = argument.getInt("dataType");
        EntityUser entityUser = viewModel.getUser();
        if (entityUser != null) {
            // All three balances are shown together and do not depend on dataType. With no user,
            // the header keeps its layout values.
            binding.tvReward.setText(entityUser.getRewardIntegral() + "");
            binding.tvAvailable.setText(entityUser.getIntegral() + "");
            binding.tvActivation.setText(entityUser.getActivation() + "");
        }
        binding.ibBack.setOnClickListener(this);
        adapterWithCocoDetailWithAvailable = new AdapterWithCocoDetail(getContext(), viewModel.dataWithAvailableList, 1);
        binding.rvListAvailable.setAdapter(adapterWithCocoDetailWithAvailable);
        binding.rvListAvailable.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterWithCocoDetailWithAvailable.setEmptyView(R.layout.content_empty_view);
        adapterWithCocoDetailWithReward = new AdapterWithCocoDetail(getContext(), viewModel.dataWithRewardList, 2);
        binding.rvListReward.setAdapter(adapterWithCocoDetailWithReward);
        binding.rvListReward.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterWithCocoDetailWithReward.setEmptyView(R.layout.content_empty_view);
        adapterWithCocoDetailWithActivation = new AdapterWithCocoDetail(getContext(), viewModel.dataWithActivationList, 3);
        binding.rvListActivation.setAdapter(adapterWithCocoDetailWithActivation);
        binding.rvListActivation.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterWithCocoDetailWithActivation.setEmptyView(R.layout.content_empty_view);
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        binding.rvListAvailable.setVisibility(View.VISIBLE);
                        binding.rvListReward.setVisibility(View.GONE);
                        binding.rvListActivation.setVisibility(View.GONE);
                        // A list is fetched only while it is empty, so a loaded tab reuses its
                        // rows. A list that stays empty is requested again on each visit.
                        if (viewModel.dataWithAvailableList.size() < 1)
                            viewModel.getDataWithCocoDetailList(1);
                        break;
                    case 1:
                        binding.rvListAvailable.setVisibility(View.GONE);
                        binding.rvListReward.setVisibility(View.VISIBLE);
                        binding.rvListActivation.setVisibility(View.GONE);
                        if (viewModel.dataWithRewardList.size() < 1)
                            viewModel.getDataWithCocoDetailList(2);
                        break;
                    case 2:
                        binding.rvListAvailable.setVisibility(View.GONE);
                        binding.rvListReward.setVisibility(View.GONE);
                        binding.rvListActivation.setVisibility(View.VISIBLE);
                        if (viewModel.dataWithActivationList.size() < 1)
                            viewModel.getDataWithCocoDetailList(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // dataType 1 to 3 maps to tab positions 0 to 2. If the target tab is already selected,
        // TabLayout reports a reselection, which is ignored, so the explicit request on the next
        // line loads that case.
        binding.tablayout.selectTab(binding.tablayout.getTabAt(viewModel.dataType - 1), true);
        viewModel.getDataWithCocoDetailList(viewModel.dataType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back: {
                getActivity().onBackPressed();
                break;
            }
        }
    }

    private void registRxbus() {
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            // Any string posted on the bus arrives here. A string that is not a
                            // JSON object throws and is only printed. A missing or unknown msgType
                            // (optString gives "") matches no case.
                            JSONObject jsonObject = new JSONObject(s);
                            String msgType = jsonObject.optString("msgType");
                            String data = jsonObject.optString("data");
                            switch (msgType) {
                                case "getDataWithCocoDetailListSuccess":
                                    // "data" names the list that was loaded, so its adapter
                                    // is notified whichever tab is shown when the reply arrives.
                                    switch (jsonObject.optInt("data")) {
                                        // optInt returns 0 for a missing or non-numeric data
                                        // field, so no adapter is refreshed. No empty tip is
                                        // toggled here; the adapters' own empty views cover empty
                                        // lists.
                                        case 1:
                                            adapterWithCocoDetailWithAvailable.notifyDataSetChanged();
                                            break;
                                        case 2:
                                            adapterWithCocoDetailWithReward.notifyDataSetChanged();
                                            break;
                                        case 3:
                                            adapterWithCocoDetailWithActivation.notifyDataSetChanged();
                                            break;
                                    }
                                    break;
                                case "getDataWithCocoDetailListFail":
                                    // On failure, data holds the message text to show, not a list
                                    // kind.
                                    ToastUtils.showShort(data);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Adding the subscription to the library's holder pairs with the removal in onDestroyView.
        RxSubscriptions.add(subscription);
    }
    /**
     * Layout the base fragment inflates for this screen.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_coco_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        // Ends bus delivery before the view is torn down, so the handler stops refreshing adapters
        // for a view that no longer exists.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
