/*
 * Lets the user reorder news categories by dragging them in a four-column grid, and saves each new
 * order to preferences. initData subscribes to the bus, requests the categories and binds a
 * draggable adapter over viewModel.entityNewsTypeList. On leaving through the back button it posts
 * refreshNewsType, which NewsFragment answers by requesting the categories again and rebuilding
 * its tabs.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithNewsTypeEdit;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentNewsTypeEditBinding;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.NewsTypeEditViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

public class NewsTypeEditFragment extends BaseFragment<FragmentNewsTypeEditBinding, NewsTypeEditViewModel> implements View.OnClickListener {
    private Disposable subscription;

    AdapterWithNewsTypeEdit adapterWithNewsTypeEdit;
    public static NewsTypeEditFragment createInstance() {
        NewsTypeEditFragment fragment = new NewsTypeEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    //ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_news_type_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Subscribed before the request so that a failure message posted right away still shows.
        registRxbus();
        viewModel.getNewsType();
        binding.ibBack.setOnClickListener(this);

        // Built over the view model's list, the same list that is saved after each drag.
        adapterWithNewsTypeEdit = new AdapterWithNewsTypeEdit(getActivity(), viewModel.entityNewsTypeList);
        // Dragging reorders the adapter's items; only the end of a drag is handled below.
        adapterWithNewsTypeEdit.getDraggableModule().setDragEnabled(true);
        adapterWithNewsTypeEdit.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Saves the whole list as JSON under entityNewsTypeList once per finished drag.
                // For example, dragging the fourth category to the front stores the list with that
                // category first.
                SPUtils.getInstance().put("entityNewsTypeList", GsonUtils.GsonString(viewModel.entityNewsTypeList));
            }
        });
        binding.rvList.setAdapter(adapterWithNewsTypeEdit);
        binding.rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // Leaves the screen first. The message is still delivered, because NewsFragment's
                // subscription is not tied to this fragment.
                getActivity().onBackPressed();
                try {
                    JSONObject jo = new JSONObject();
                    // Only msgType is set, since NewsFragment's handler needs nothing else for
                    // this case.
                    jo.put("msgType","refreshNewsType");
                    RxBus.getDefault().post(jo.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    private void registRxbus(){
        //注册RXBus
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    // This fragment's own refreshNewsType post also arrives here and matches no
                    // case.
                    JSONObject jo = new JSONObject(s);
                    String msgType = jo.optString("msgType");
                    String data = jo.optString("data");
                    switch (msgType){
                        // Success needs no action in this handler; only failures are reported.
                        case "getNewsTypeSuccess":
                            break;
                        case "getNewsTypeFail":
                            // Any other subscriber that handles getNewsTypeFail, such as
                            // NewsFragment, reacts to the same message.
                            ToastUtils.showShort(data);
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        RxSubscriptions.add(subscription);
    }
    @Override
    public NewsTypeEditViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NewsTypeEditViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Ends bus delivery before the view is destroyed.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
