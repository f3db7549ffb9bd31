/*
 * Lists the tasks held by the view model and lets the user claim one after entering a pay password
 * in a dialog. initData() builds the adapter on viewModel.dataList, requests the list and
 * subscribes to the bus; answers come back as messages that redraw the adapter or show toasts.
 * Tapping a row's claim button stores that task in viewModel.entityTask before the dialog opens.
 * The dialog's confirm button then sends the password, the user id and that task's id through
 * viewModel.getTask().
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithTask;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentTaskListBinding;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.viewmodel.TaskListViewModel;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class TaskListFragment extends BaseFragment<FragmentTaskListBinding, TaskListViewModel> implements View.OnClickListener {
    /**
     * Bus subscription from registRxbus(), removed in onDestroyView().
     */
    private Disposable subscription;

    AdapterWithTask adapterWithTask;
    /**
     * The bundle is empty; nothing in this class reads arguments.
     */
    public static TaskListFragment createInstance() {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_task_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TaskListViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(TaskListViewModel.class);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        binding.ibBack.setOnClickListener(this);

        // The adapter is built on the view model's list, and on getTaskListSuccess only
        // notifyDataSetChanged() is called to redraw it.
        adapterWithTask = new AdapterWithTask(getContext(), viewModel.dataList);
        // 注册子控件点击事件
        adapterWithTask.addChildClickViewIds(R.id.tv_get);
        adapterWithTask.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The task is stored before the dialog opens; confirm reads it at click time, so
                // it is the row tapped last.
                viewModel.entityTask = (EntityTask) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_get:
                        showInputPayPasswordDialog();
                        break;
                }
            }
        });
        binding.rvList.setAdapter(adapterWithTask);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shown while the adapter's list has no items, e.g. before the first answer arrives.
        adapterWithTask.setEmptyView(R.layout.content_empty_view);

        // The answer arrives later as getTaskListSuccess or getTaskListFail on the bus.
        viewModel.getDataList();
        registRxbus();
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
     * Requests the list again; the result comes back through the same bus messages.
     */
    public void refresh() {
        viewModel.getDataList();
    }

    private void registRxbus() {
        // Every String on the default bus is parsed here; text that is not JSON and other msgType
        // values are dropped.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(message -> {
            try {
                JSONObject jsonObj = new JSONObject(message);
                String msgType = jsonObj.optString("msgType");
                String data = jsonObj.optString("data");
                switch (msgType) {
                    case "getTaskListSuccess":
                        adapterWithTask.notifyDataSetChanged();
                        break;
                    case "getTaskListFail":
                        ToastUtils.showShort("获取数据失败");
                        break;
                    case "getTaskSuccess":
                        ToastUtils.showShort(data);
                        // Only a successful claim closes the dialog; on failure it stays open for
                        // another try.
                        if(selectMissionDialog != null && selectMissionDialog.isShowing()) {
                            selectMissionDialog.dismiss();
                        }
                        break;
                    case "getTaskFail":
                        ToastUtils.showShort(data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        RxSubscriptions.add(subscription);
    }

    // 任務領取
    MaterialDialog selectMissionDialog;
    /**
     * The dialog is built once and reused; later calls fetch the same custom view, so text typed
     * earlier is not cleared here. Back presses and outside taps do not close it, only the cancel
     * button or a getTaskSuccess message.
     */
    private void showInputPayPasswordDialog() {
        View customView = null;
        EditText etPayPassword;
        Button btnConfirm;
        ImageButton ibCancel;
        if(selectMissionDialog == null) {
            customView = View.inflate(getActivity(), R.layout.content_input_password, null);
            // 设置内容布局
            selectMissionDialog = new MaterialDialog.Builder(getActivity())
                    .customView(customView, true)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        } else {
            customView = selectMissionDialog.getCustomView();
        }
        // 获取布局控件
        etPayPassword = customView.findViewById(R.id.et_pay_password);
        btnConfirm = customView.findViewById(R.id.btn_confirm);
        ibCancel = customView.findViewById(R.id.ib_cancel);
        // A new listener replaces the old one on each opening; it holds this call's views, which
        // are the same views each time.
        View.OnClickListener listener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        // The password is trimmed, e.g. " 1234 " is sent as "1234".
                        String payPassword = etPayPassword.getText().toString().trim();
                        viewModel.getTask(payPassword, viewModel.getUser().getId(), viewModel.entityTask.getId());
                        break;
                    case R.id.ib_cancel:
                        selectMissionDialog.dismiss();
                        break;
                }
            }
        };
        btnConfirm.setOnClickListener(listener);
        ibCancel.setOnClickListener(listener);
        selectMissionDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the subscription so bus messages stop reaching this fragment.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
