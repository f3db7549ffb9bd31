/*
 * Shows the user's task progress in two lists, one bound to the view model's ad task list and one
 * to its recreation list. initData wires both adapters to those lists and registers a bus
 * listener, then fires three view-model requests. Results arrive as JSON strings on the RxBus
 * carrying a msgType, and the listener updates task flags, header counts and adapters in place.
 * Recreation rows get their state only once both the recreation list and the check-in task list
 * are non-empty. The bus listener lives from initData until onDestroyView.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithMyTask;
import com.norrerel.cocolife.adapter.AdapterWithMyTaskWithRecreation;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentMyTaskBinding;
import com.norrerel.cocolife.entity.EntityRecreation;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.viewmodel.MyTaskViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class MyTaskFragment extends BaseFragment<FragmentMyTaskBinding, MyTaskViewModel> implements  View.OnClickListener{
    /**
     * Handle for the bus listener, added to RxSubscriptions when it is registered and removed in
     * onDestroyView.
     */
    private Disposable subscription;

    AdapterWithMyTask adapterWithMyTaskWithAdv;
    AdapterWithMyTaskWithRecreation adapterWithMyTaskWithSignin;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_task;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyTaskViewModel initViewModel() {
        return ViewModelProviders.of(this,
                AppViewModelFactory.getInstance(getActivity().getApplication())).get(MyTaskViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        registRxbus();
        binding.ibBack.setOnClickListener(this);

        // The adapter is given the view model's list itself, and the bus handlers change that
        // list's entries and then call notifyDataSetChanged rather than handing over a new list.
        adapterWithMyTaskWithAdv  = new AdapterWithMyTask(getContext(),viewModel.entityTaskListWithAdv, 1);
        adapterWithMyTaskWithAdv.addChildClickViewIds(R.id.btn_state);
        adapterWithMyTaskWithAdv.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                startActivity(MainActivity.createIntent(getContext(), 0));
            }
        });
        binding.rvAdv.setAdapter(adapterWithMyTaskWithAdv);
        binding.rvAdv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAdv.setHasFixedSize(true);
        binding.rvAdv.setNestedScrollingEnabled(false);

        // This section shows recreation entries, not tasks; paseData fills in their state from the
        // check-in task list.
        adapterWithMyTaskWithSignin  = new AdapterWithMyTaskWithRecreation(getContext(), viewModel.entityRecreationList);
        adapterWithMyTaskWithSignin.addChildClickViewIds(R.id.btn_state);
        adapterWithMyTaskWithSignin.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Like the ad list, but opens MainActivity with 2 whichever row was tapped.
                startActivity(MainActivity.createIntent(getContext(), 2));

            }
        });
        binding.rvSignin.setAdapter(adapterWithMyTaskWithSignin);
        binding.rvSignin.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSignin.setHasFixedSize(true);
        binding.rvSignin.setNestedScrollingEnabled(false);

        EntityUser entityUser =  viewModel.getEntityUser();
        //请求获取最原始的任务列表
        viewModel.getMyTask(entityUser.getId(), 1);
        viewModel.getMyTask(entityUser.getId(), 2);
        viewModel.getRecreationAll("");
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;

        }
    }

    /**
     * Receives every String posted on the default RxBus, not only this screen's, and dispatches on
     * the JSON msgType field; a type with no case falls through the switch with no effect.
     */
    private void registRxbus(){
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String message) throws Exception {
                        // A message that is not valid JSON, or any exception while handling it, is
                        // printed and dropped, so the subscription keeps receiving later messages.
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            String msgType = jsonObject.optString("msgType");
                            String data = jsonObject.optString("data");
                            switch (msgType) {
                                case "getEntityRecreationListSuccess":
                                    // Both this message and getMyTask2Success call paseData,
                                    // because paseData needs both lists filled and either response
                                    // may arrive last.
                                    paseData(viewModel.entityRecreationList, viewModel.entityTaskListWithSignin);
                                    break;
                                case "getEntityRecreationListFail":
                                    ToastUtils.showShort(data);
                                    break;
                                case "getMyTask1Success":
                                    // Status 1 or 2 counts as completed; for example, statuses 1,
                                    // 2, 1, 0 give completedNum 3, so the last task gets
                                    // ignoreState 1 and the header reads "(3/4)".
                                    int completedNum = 0;
                                    for (EntityTask entityTask :viewModel.entityTaskListWithAdv) {
                                        if (entityTask.getStatus() == 1 || entityTask.getStatus() == 2) {
                                            completedNum++;
                                        }
                                    }

                                    //用户完成任意 3 个任务后,其余未开始的任务标记为忽略
                                    if (completedNum >= 3) {
                                        for (EntityTask entityTask : viewModel.entityTaskListWithAdv) {
                                            if (entityTask.getStatus() == 0) {
                                                entityTask.setIgnoreState(1);
                                            }
                                        }
                                    }

                                    binding.tvAdvTaskState.setText("广告任务(" + completedNum + "/" + viewModel.entityTaskListWithAdv.size() + ")");
                                    // The whole list is redrawn because any number of rows may
                                    // have had ignoreState changed.
                                    adapterWithMyTaskWithAdv.notifyDataSetChanged();
                                    break;
                                case "getMyTask2Success":
                                    paseData(viewModel.entityRecreationList, viewModel.entityTaskListWithSignin);
                                    break;
                                case "getMyTaskFail":
                                    ToastUtils.showShort(data);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Registering it here lets onDestroyView remove it later.
        RxSubscriptions.add(subscription);
    }

    //查找完成状态
    public void paseData(List<EntityRecreation> entityRecreationList, List<EntityTask> entityTaskList) {
        // Does nothing, leaving the header text unchanged, while either list is null or empty, so
        // the earlier of the two loads has no effect and the later one does the merge.
        if (entityRecreationList != null && entityRecreationList.size() > 0 && entityTaskList != null && entityTaskList.size() > 0) {
            // Every recreation is compared with every task. A recreation with no matching id keeps
            // its previous state, and if several tasks share its id the last one's status wins.
            for (EntityRecreation entityRecreation :entityRecreationList) {
                for (EntityTask entityTask :entityTaskList) {
                    if (entityRecreation.getId() == entityTask.getId()) {
                        entityRecreation.setState(entityTask.getStatus());
                    }
                }
            }
            int completedNum = 0;
            // The count reads the view model's list rather than entityTaskList, so it reflects the
            // check-in list even if other lists are passed in.
            for (EntityTask entityTask :viewModel.entityTaskListWithSignin) {
                if (entityTask.getStatus() == 1 || entityTask.getStatus() == 2) {
                    completedNum++;
                }
            }

            // The header shows completed over total, e.g. 2 tasks with status 1 or 2 out of 5
            // gives "(2/5)".
            binding.tvSigninTaskState.setText("打卡日常任务(" + completedNum + "/" + viewModel.entityTaskListWithSignin.size() + ")");
            adapterWithMyTaskWithSignin.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view goes away so that later bus messages no longer
        // reach binding or the adapters.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
