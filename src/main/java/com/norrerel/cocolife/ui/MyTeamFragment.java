/*
 * Shows the user's team: header figures from the view model's user entity and a member list
 * filtered by three tabs at positions 0 to 2. The selected position is stored in enrollType and
 * mapped by getData to a request kind. Replies come back as a msgType on the RxBus, and the
 * listener then shows whichever view-model list enrollType names at that moment. A tab whose
 * loaded flag is already set is shown from its stored list without a new request. The tv_call
 * button opens the dialer for the referrer's number.
 */
package com.norrerel.cocolife.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithMyTeam;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentMyTeamBinding;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.viewmodel.MyTeamViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamFragment extends BaseFragment<FragmentMyTeamBinding, MyTeamViewModel> implements  View.OnClickListener {
    private Disposable subscription;

    AdapterWithMyTeam adapterWithMyTeam;
    /**
     * Selected tab position, 0 to 2, written by the tab listener and initData and read by the bus
     * listener. A reply is therefore shown for the tab selected when it arrives, not when it was
     * requested.
     */
    int enrollType = 0;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MyTeamFragment createInstance() {
        MyTeamFragment fragment =  new MyTeamFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_team;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyTeamViewModel initViewModel() {
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getActivity().getApplication())).get(MyTeamViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        registRxbus();
        binding.ibBack.setOnClickListener(this);
        binding.tvCall.setOnClickListener(this);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the switch so the reply to any request started below is shown for
                // this tab.
                enrollType = tab.getPosition();
                switch (enrollType) {
                    case 0:
                        //全部
                        if (!viewModel.isAllLoaded) {
                            getData(enrollType);
                        } else {
                            adapterWithMyTeam.setList(viewModel.dataListWithAll);
                            adapterWithMyTeam.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (!viewModel.isTrueLoaded) {
                            getData(enrollType);
                        } else {
                            adapterWithMyTeam.setList(viewModel.dataListWithEnrollTrue);
                            adapterWithMyTeam.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        if (!viewModel.isFalseLoaded) {
                            getData(enrollType);
                        } else {
                            adapterWithMyTeam.setList(viewModel.dataListWithEnrollFalse);
                            adapterWithMyTeam.notifyDataSetChanged();
                        }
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

        // The adapter starts on viewModel.dataList, and setList switches it to one of the three
        // per-tab lists when data arrives or a loaded tab is chosen.
        adapterWithMyTeam  = new AdapterWithMyTeam(getContext(), viewModel.dataList);
        binding.rvList.setAdapter(adapterWithMyTeam);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty layout shows whenever the current list has no rows.
        adapterWithMyTeam.setEmptyView(R.layout.content_empty_view);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setNestedScrollingEnabled(false);

        EntityUser entityUser =  viewModel.getEntityUser();

        //团队总人数
        binding.teamTotal.setText("" + entityUser.getTeamPeopleNum());
        //团队实名人数
        binding.tvEnroll.setText(entityUser.getTeamActivePeopleNum() + "人已实名");
        //团队总活跃度
        binding.tvTeamActivation.setText("总活跃度: " +entityUser.getTeamActivation());
        //团队分活跃度
        binding.tvPartofActivation.setText("分活跃度: " +entityUser.getPartofActivation());
        //推荐人
        binding.tvReferrer.setText("" +entityUser.getRefereeUser());

        // The first load is for tab 0; enrollType is reset so its reply is shown as the
        // dataListWithAll list.
        enrollType = 0;
        getData(0);
    }

    /**
     * The parameter shadows the field of the same name. For position 1 the request is
     * {"id":…,"kind":"enrolltrue","page":"1","pagesize":"200"}, so only the first page of up to
     * 200 members is asked for, and a position outside 0 to 2 sends no kind.
     */
    private void getData(int enrollType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", viewModel.getEntityUser().getId());
            switch (enrollType) {
                case 0:
                    jsonObject.put("kind", "enroll");
                    break;
                case 1:
                    jsonObject.put("kind", "enrolltrue");
                    break;
                case 2:
                    jsonObject.put("kind", "enrollfalse");
                    break;
            }
            jsonObject.put("page", "1");
            jsonObject.put("pagesize", "200");

            viewModel.getDataList(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_call:
                EntityUser entityUser =  viewModel.getEntityUser();
                // The referrer value is both shown in the header and used as the phone number; an
                // empty one stops here with a toast.
                if (TextUtils.isEmpty(entityUser.getRefereeUser())) {
                    ToastUtils.showShort("电话号码为空，无法拨打!");
                } else {
                    //用intent启动拨打电话
                    Uri uri = Uri.parse("tel:" + entityUser.getRefereeUser());
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starting fails when no app handles the intent, and that case shows a toast
                    // instead of crashing.
                    try {
                        getActivity().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showShort("本机器暂不支持拨打电话!");
                    }
                }
                break;
        }
    }

    /**
     * Receives every String on the default RxBus and acts only on teamlistSuccess and
     * teamlistFail; other types and malformed messages are ignored.
     */
    private void registRxbus(){
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String msgType = jsonObject.optString("msgType");

                            switch (msgType) {
                                case "teamlistSuccess": {
                                    // The list is chosen by the current enrollType, so if the user
                                    // switched tabs before this reply arrived, the newly selected
                                    // tab's list is shown.
                                    switch (enrollType) {
                                        case 0:
                                            //全部
                                            adapterWithMyTeam.setList(viewModel.dataListWithAll);
                                            break;
                                        case 1:
                                            adapterWithMyTeam.setList(viewModel.dataListWithEnrollTrue);
                                            break;
                                        case 2:
                                            adapterWithMyTeam.setList(viewModel.dataListWithEnrollFalse);
                                            break;
                                    }
                                    adapterWithMyTeam.notifyDataSetChanged();
                                }
                                break;
                                case "teamlistFail":
                                    // A fixed text is shown; the message's data field is not read
                                    // here.
                                    ToastUtils.showShort("获取数据失败");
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
        // Removes the bus listener registered in initData before the view is destroyed.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
