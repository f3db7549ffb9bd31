/*
 * Shows a single balance figure and three lists of kinds 1, 2 and 3 in a tabbed screen, opened on
 * the kind named by the "dataType" argument. initData first subscribes to the string bus, then
 * fills the header from the view model's user and builds one adapter per view-model list. It then
 * wires the tabs so that choosing one shows its list and requests it only while that list is
 * empty. Requests go through the view model, and their outcomes come back as JSON strings on the
 * bus. The handler then refreshes the matching adapter and the shared empty tip, or shows an error
 * toast. The subscription lasts from initData until onDestroyView.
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
import com.norrerel.cocolife.databinding.FragmentCocoDetail2Binding;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.viewmodel.CocoDetail2ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class CocoDetail2Fragment extends BaseFragment<FragmentCocoDetail2Binding, CocoDetail2ViewModel> implements View.OnClickListener {
    private Disposable subscription;

    /**
     * One adapter per list. The kind number passed to each (1, 2, 3) is the same number used for
     * dataType, for the tab position plus one, and for the data field of a success reply.
     */
    AdapterWithCocoDetail adapterWithCocoDetailWithAvailable;
    AdapterWithCocoDetail adapterWithCocoDetailWithReward;
    AdapterWithCocoDetail adapterWithCocoDetailWithActivation;

    @Override
    public CocoDetail2ViewModel initViewModel() {
        // The view model is scoped to this fragment and built through the application-wide
        // factory, so repeated calls for this fragment return the same instance.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(CocoDetail2ViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Subscribing comes first so the bus is already being listened to when the requests at the
        // end of this method are issued.
        registRxbus();
        Bundle argument = getArguments();
        // dataType chooses both the opening tab (1 opens tab 0) and what the header's main figure
        // shows. Bundle.getInt gives 0 when the key is absent.
        viewModel.dataType = argument.getInt("dataType");
        EntityUser entityUser = viewModel.getUser();
        if (entityUser != null) {
            // These are the defaults. The switch below overwrites the main figure and the
            // description for kinds 1 and 2. Any other kind keeps the reward figure, with the
            // description and transfer button as laid out.
            binding.tvReward.setText(entityUser.getRewardIntegral() + "");
            binding.tvActivation.setText(entityUser.getActivation() + "");
            switch (viewModel.dataType) {
                case 1:
                    binding.tvReward.setText(entityUser.getIntegral() + "");
                    binding.tvDesc.setText("可用椰壳");
                    // Only the available-balance view shows the transfer button; kind 2 hides it.
                    binding.tvTransfer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvReward.setText(entityUser.getRewardIntegral() + "");
                    binding.tvDesc.setText("奖励椰壳");
                    binding.tvTransfer.setVisibility(View.GONE);
                    break;
            }
        }
        binding.ibBack.setOnClickListener(this);
        binding.tvTransfer.setOnClickListener(this);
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
                        // A list is fetched only while it is empty, so returning to a loaded tab
                        // reuses its rows. A list that stays empty after loading is requested
                        // again on every visit.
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
        // dataType 1 to 3 maps to tab positions 0 to 2. Selecting a different tab fires
        // onTabSelected above. If the target tab is already selected, TabLayout reports a
        // reselection, which is ignored, so the explicit request on the next line is what loads
        // that case.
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
            case R.id.tv_transfer: {
                // Opens the transfer screen in the library's container activity, identified by the
                // fragment's canonical class name.
                startContainerActivity(TransferFragment.class.getCanonicalName());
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
                            // Every string posted on the bus reaches this handler. A string that
                            // is not a JSON object throws and is only printed. A message with a
                            // missing or unknown msgType (optString gives "") matches no case and
                            // is ignored.
                            JSONObject jsonObject = new JSONObject(s);
                            String msgType = jsonObject.optString("msgType");
                            String data = jsonObject.optString("data");
                            switch (msgType) {
                                case "getDataWithCocoDetailListSuccess":
                                    // "data" names the list that was loaded, so its adapter
                                    // is notified whichever tab is shown when the reply arrives.
                                    switch (jsonObject.optInt("data")) {
                                        // optInt returns 0 when data is missing or not numeric,
                                        // which matches no case, so nothing is refreshed.
                                        case 1:
                                            adapterWithCocoDetailWithAvailable.notifyDataSetChanged();
                                            // The shared empty tip follows the list just loaded.
                                            if (viewModel.dataWithAvailableList.size() <= 0) {
                                                binding.rlEmptTip.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlEmptTip.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 2:
                                            adapterWithCocoDetailWithReward.notifyDataSetChanged();
                                            if (viewModel.dataWithRewardList.size() <= 0) {
                                                binding.rlEmptTip.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlEmptTip.setVisibility(View.GONE);
                                            }
                                            break;
                                        case 3:
                                            adapterWithCocoDetailWithActivation.notifyDataSetChanged();
                                            if (viewModel.dataWithActivationList.size() <= 0) {
                                                binding.rlEmptTip.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.rlEmptTip.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                    break;
                                case "getDataWithCocoDetailListFail":
                                    // On failure, the data field carries the message text to show
                                    // rather than a list kind.
                                    ToastUtils.showShort(data);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Adding the subscription to the library's holder pairs with the removal in onDestroyView,
        // which stops this handler from touching the adapters and binding after the view is gone.
        RxSubscriptions.add(subscription);
    }
    /**
     * Layout the base fragment inflates for this screen.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_coco_detail2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        // Ends bus delivery before the view is torn down, balancing the subscription made in
        // initData.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
