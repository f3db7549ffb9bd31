/*
 * Shows one ranking list for a single order kind, with pull-to-refresh and load-more paging. The
 * order kind is passed in through the fragment's arguments. refresh and loadMore set the page
 * number in entityPage, then getData sends a request through the view model. Replies come back on
 * RxBus; when a reply's orderbykind matches this fragment's, it redraws the adapter and sets
 * whether more pages may load. Each instance has its own view model scoped to the fragment, so
 * several tabs can hold separate lists at once.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithRank;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRankItemBinding;
import com.norrerel.cocolife.entity.EntityPage;
import com.norrerel.cocolife.viewmodel.RankItemViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动排行页面
 *
 */
public class RankItemFragment extends BaseFragment<FragmentRankItemBinding, RankItemViewModel>{
    private Disposable subscription;

    EntityPage entityPage;
    AdapterWithRank adapterWithRank;
    /**
     * Sent as orderbykind and compared with each reply, so only this tab reacts to it.
     */
    String orderType;

    public static RankItemFragment createInstance(String orderType){
        RankItemFragment fragmet = new RankItemFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so that initData can read it back after the fragment is recreated.
        args.putString("orderType",orderType);
        fragmet.setArguments(args);

        return fragmet;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rank_item;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RankItemViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(RankItemViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Read before registRxbus, because the bus handler compares replies with orderType.
        orderType = getArguments().getString("orderType");

        registRxbus();

        entityPage = new EntityPage();

        // The adapter index is the kind's position in this list: "teamActivation" gives 0,
        // "enrollPeopleNum" gives 2, and a kind not in the list gives -1.
        adapterWithRank = new AdapterWithRank(getContext(),viewModel.dataList, Arrays.asList("teamActivation", "partofActivation", "enrollPeopleNum", "teamPeopleNum").indexOf(orderType));
        // Reaching the end of the list calls loadMore, which requests the next page.
        adapterWithRank.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        binding.rvList.setAdapter(adapterWithRank);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterWithRank.setEmptyView(R.layout.content_empty_view);

        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right after the request is sent, not when the reply
                // arrives.
                refresh();
                binding.srl.setRefreshing(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // The first load runs from the base class's lazyLoad hook rather than from initData.
        refresh();
    }

    // 刷新
    public void refresh(){
        // Resets paging to 0, so the request asks for the page that getComputeNextPage derives
        // from 0.
        entityPage.setPageNo(0);
        getData();
    }

    // 加载
    public void loadMore(){
        // getData calls getComputeNextPage again after this update, so the page it sends is
        // computed from the new pageNo.
        entityPage.setPageNo(entityPage.getComputeNextPage());
        getData();
    }

    // 获取数据
    public void getData(){
        try {
            JSONObject dataset = new JSONObject();
            dataset.put("orderbykind", orderType);
            // Each request asks for a fixed 20 rows.
            dataset.put("pageSize", 20);
            dataset.put("page", entityPage.getComputeNextPage());
            // The reply is not handled here; it is read from the bus in registRxbus.
            viewModel.getRankList(dataset.toString());
        }catch (JSONException e){
            e.printStackTrace();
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
                                // Every RankItemFragment on the bus gets this message; only
                                // the tab whose order kind the reply names takes it.
                                case "getOrderListSuccess":
                                    if(!orderType.equals(jsonObject.optString("orderbykind"))) break;
                                    adapterWithRank.notifyDataSetChanged();
                                    // A missing isCanLoadMore counts as false, so load-more ends
                                    // unless the reply says that more pages exist.
                                    if(jsonObject.optBoolean("isCanLoadMore",false) == false){
                                        adapterWithRank.getLoadMoreModule().loadMoreEnd();
                                    }else {
                                        adapterWithRank.getLoadMoreModule().loadMoreComplete();
                                    }
                                    break;
                                case "getOrderListFail":
                                    // Failure replies have no order-kind check, so each subscribed
                                    // instance shows this toast.
                                    ToastUtils.showShort(data);
                                    break;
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
