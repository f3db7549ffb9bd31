/*
 * Shows one news category's articles as a paged list with pull-to-refresh. createInstance stores
 * the category ID in the arguments. initData reads it, subscribes to the bus and wires the
 * adapter, and the first request happens in lazyLoad. refresh and loadMore set the page in
 * entityPage and call getData, which sends the request through the view model. The reply arrives
 * as a getNewsIndexSuccess bus message that redraws the list and sets the load-more state.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithNewsIndex;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentNewsItemBinding;
import com.norrerel.cocolife.entity.EntityNewsIndex;
import com.norrerel.cocolife.entity.EntityPage;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.NewsItemViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemFragment extends BaseFragment<FragmentNewsItemBinding, NewsItemViewModel> {
    private Disposable subscription;

    /**
     * Category ID taken from the arguments. It is sent in every request and compared with the
     * NewsID of each reply.
     */
    String newsId;
    EntityPage entityPage;
    AdapterWithNewsIndex adapterWithNewsIndex;
    public static NewsItemFragment createInstance(String id) {
        NewsItemFragment fragment = new NewsItemFragment();
        Bundle args = new Bundle();
        args.putString("newsId", id);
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
        return R.layout.fragment_news_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires the fragment to be made through createInstance; without arguments, getArguments
        // returns null and this line throws.
        newsId = getArguments().getString("newsId");
        registRxbus();
        entityPage = new EntityPage();
        // The bus handler changes no rows itself, so the list shows whatever
        // viewModel.entityNewsIndexList, handed in here, holds when notifyDataSetChanged runs.
        adapterWithNewsIndex = new AdapterWithNewsIndex(getContext(), viewModel.entityNewsIndexList);
        adapterWithNewsIndex.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EntityNewsIndex entityNewsIndex = (EntityNewsIndex) adapter.getItem(position);
                // The chosen article is passed to the detail screen as JSON under the
                // entityNewsIndex preference key, not in the intent.
                SPUtils.getInstance().put("entityNewsIndex", GsonUtils.GsonString(entityNewsIndex));
                startActivity(ContainerActivity.createIntent(getActivity(), NewsDetailFragment.class.getSimpleName()));
            }
        });
        // Fires when the list scrolls to its footer. loadMoreComplete or loadMoreEnd in the bus
        // handler decides whether it can fire again.
        adapterWithNewsIndex.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        binding.rvList.setAdapter(adapterWithNewsIndex);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapterWithNewsIndex.setEmptyView(R.layout.content_empty_view);

        //设置下拉刷新
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                // The spinner is hidden as soon as the request is sent, not when the reply
                // arrives.
                binding.srl.setRefreshing(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refresh();
    }

    public void refresh(){
        // Page 0 restarts the list from the top.
        entityPage.setPageNo(0);
        getData();
    }
    public void loadMore(){
        // Moves pageNo forward; getData then reads getComputeNextPage again, from the updated
        // pageNo.
        entityPage.setPageNo(entityPage.getComputeNextPage());
        getData();
    }
    public void getData(){
        try{
            // Builds the request with the keys NewsID, pageSize fixed at 20, and page taken from
            // entityPage. If put throws, the error is only logged and no request is made.
            JSONObject jo = new JSONObject();
            jo.put("NewsID",newsId);
            jo.put("pageSize", 20);
            jo.put("page", entityPage.getComputeNextPage());
            viewModel.getNewsIndex(jo.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void registRxbus(){
        //注册RXBus
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                try {
                    JSONObject jo = new JSONObject(s);
                    String msgType = jo.optString("msgType");
                    String data = jo.optString("data");
                    switch (msgType){
                        case "getNewsIndexSuccess":
                            // Every category's page listens; only the page of the category
                            // the reply names takes it.
                            if (!newsId.equals(jo.optString("NewsID"))) break;
                            // Redraws the whole list from the shared data and then sets the
                            // footer. A missing or false isCanLoadMore ends paging, while true
                            // lets the next scroll call loadMore again.
                            adapterWithNewsIndex.notifyDataSetChanged();
                            //根据isCanLoadMore（是否可以加载更多）结束或完成加载
                            if (!jo.optBoolean("isCanLoadMore",false)) {
                                adapterWithNewsIndex.getLoadMoreModule().loadMoreEnd();
                            }else {
                                adapterWithNewsIndex.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "getNewsIndexFail":
                            // Not filtered by NewsID, so each live category page shows this
                            // message.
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
    public NewsItemViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(NewsItemViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Stops bus delivery before the views and the adapter that the handler updates are torn
        // down.
        RxSubscriptions.remove(subscription);
        super.onDestroyView();
    }
}
