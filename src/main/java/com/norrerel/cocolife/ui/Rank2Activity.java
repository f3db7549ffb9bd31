/*
 * Shows four ranking lists on one screen, one RecyclerView per tab, and shows only the list that
 * matches the selected tab. Selecting a tab stores its label in viewModel.selectedTabName.
 * queryData turns that label into an order kind and asks the view model for the list, but only
 * when that tab's list is still empty. Replies arrive as JSON strings on the default RxBus. A
 * success message names the tab whose list was filled, and only that adapter is redrawn; a failure
 * message is shown as a toast. Every adapter reads one of the view model's four lists, so the
 * activity keeps no rows itself.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithRank;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.ActivityRank2Binding;
import com.norrerel.cocolife.viewmodel.Rank2ViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动排行页面
 *
 */
public class Rank2Activity extends BaseActivity<ActivityRank2Binding, Rank2ViewModel> implements View.OnClickListener{
    /**
     * Created in registRxbus and handed to RxSubscriptions; onDestroy removes it again.
     */
    private Disposable subscription;

    /**
     * One adapter per list. Each wraps viewModel.dataList1 to dataList4 with a fixed index 0 to 3,
     * so list N, adapter N and case N of the tab and bus switches must stay aligned.
     */
    AdapterWithRank adapterWithRankWith1;
    AdapterWithRank adapterWithRankWith2;
    AdapterWithRank adapterWithRankWith3;
    AdapterWithRank adapterWithRankWith4;

    public static Intent createIntent(Context context){
        return new Intent(context,Rank2Activity.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_rank2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Rank2ViewModel initViewModel() {
        // Built through the app factory and scoped to this activity, so the four lists and
        // selectedTabName live in the view model.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(Rank2ViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Registered before any request is sent below, so the success message that redraws an
        // adapter has a listener.
        registRxbus();

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        binding.ibBack.setOnClickListener(this);

        // The adapters are created before the tab listener and the first query, because the bus
        // handler calls notifyDataSetChanged on these fields.
        adapterWithRankWith1 = new AdapterWithRank(Rank2Activity.this,viewModel.dataList1,0);
        binding.rvList1.setAdapter(adapterWithRankWith1);
        binding.rvList1.setLayoutManager(new LinearLayoutManager(Rank2Activity.this));
        adapterWithRankWith1.setEmptyView(R.layout.content_empty_view);

        adapterWithRankWith2 = new AdapterWithRank(Rank2Activity.this,viewModel.dataList2, 1);
        binding.rvList2.setAdapter(adapterWithRankWith2);
        binding.rvList2.setLayoutManager(new LinearLayoutManager(Rank2Activity.this));
        adapterWithRankWith2.setEmptyView(R.layout.content_empty_view);

        adapterWithRankWith3 = new AdapterWithRank(Rank2Activity.this,viewModel.dataList3, 2);
        binding.rvList3.setAdapter(adapterWithRankWith3);
        binding.rvList3.setLayoutManager(new LinearLayoutManager(Rank2Activity.this));
        adapterWithRankWith3.setEmptyView(R.layout.content_empty_view);

        adapterWithRankWith4 = new AdapterWithRank(Rank2Activity.this,viewModel.dataList4, 3);
        binding.rvList4.setAdapter(adapterWithRankWith4);
        binding.rvList4.setLayoutManager(new LinearLayoutManager(Rank2Activity.this));
        adapterWithRankWith4.setEmptyView(R.layout.content_empty_view);

        // The tab's text drives everything. It is stored for queryData and matched against the
        // four labels below; a label that matches none changes no visibility and fetches nothing.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabName = tab.getText().toString();
                viewModel.selectedTabName = tabName;
                switch (tabName){
                    case "个人活跃度":
                        binding.rvList1.setVisibility(View.VISIBLE);
                        binding.rvList2.setVisibility(View.GONE);
                        binding.rvList3.setVisibility(View.GONE);
                        binding.rvList4.setVisibility(View.GONE);
                        // Fetches only while this tab's list is empty, so returning to a filled
                        // tab reuses its rows. A tab whose reply came back empty fetches again on
                        // every visit.
                        if(viewModel.dataList1.size() < 1){
                            queryData();
                        }
                        break;
                    case "分活跃度":
                        binding.rvList1.setVisibility(View.GONE);
                        binding.rvList2.setVisibility(View.VISIBLE);
                        binding.rvList3.setVisibility(View.GONE);
                        binding.rvList4.setVisibility(View.GONE);
                        if(viewModel.dataList2.size() < 1){
                            queryData();
                        }
                        break;
                    case "分享人数":
                        binding.rvList1.setVisibility(View.GONE);
                        binding.rvList2.setVisibility(View.GONE);
                        binding.rvList3.setVisibility(View.VISIBLE);
                        binding.rvList4.setVisibility(View.GONE);
                        if(viewModel.dataList3.size() < 1){
                            queryData();
                        }
                        break;
                    case "团队人数":
                        binding.rvList1.setVisibility(View.GONE);
                        binding.rvList2.setVisibility(View.GONE);
                        binding.rvList3.setVisibility(View.GONE);
                        binding.rvList4.setVisibility(View.VISIBLE);
                        if(viewModel.dataList4.size() < 1){
                            queryData();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // First load, for whatever selectedTabName holds when the screen opens.
        queryData();
    }

    // 请求数据
    public void queryData(){
        try {
            JSONObject jsonObject = new JSONObject();
            // This default is used when the label matches no case. It equals the second tab's
            // kind, so an unmatched label loads that ranking.
            String orderkind = "partofActivation";
            switch (viewModel.selectedTabName){
                case "个人活跃度":
                    orderkind = "Activation";
                    break;
                case "分活跃度":
                    orderkind = "partofActivation";
                    break;
                case "分享人数":
                    orderkind = "enrollPeopleNum";
                    break;
                case "团队人数":
                    orderkind = "teamPeopleNum";
                    break;
            }
            // Example: with the third tab selected the body is
            // {"orderbykind":"enrollPeopleNum","page":1,"pagesize":200}. Page is always 1, so each
            // tab requests a single page of up to 200 rows, with no load-more.
            jsonObject.put("orderbykind", orderkind);
            jsonObject.put("page", 1);
            jsonObject.put("pagesize", 200);
            viewModel.getDataList(jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ib_back){
            onBackPressed();
        }
    }

    /**
     * Listens for every String posted to the default RxBus and reads each one as JSON with msgType
     * and data fields. Message types not listed below are ignored.
     */
    private void registRxbus(){
        //订阅接收消息
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        try {
                            // A string that is not JSON throws here and is caught and logged
                            // below.
                            JSONObject jsonObject = new JSONObject(msg);
                            // optString gives an empty string for a missing key, and an empty
                            // string matches no case.
                            String msgType = jsonObject.optString("msgType");
                            String data = jsonObject.optString("data");
                            switch (msgType){
                                case "getDataListSuccess":
                                    // Refreshes the adapter of the tab whose list was filled
                                    // (the message's data), even if the user switched tabs
                                    // mid-request.
                                    switch (data){
                                        case "个人活跃度":
                                            adapterWithRankWith1.notifyDataSetChanged();
                                            break;
                                        case "分活跃度":
                                            adapterWithRankWith2.notifyDataSetChanged();
                                            break;
                                        case "分享人数":
                                            adapterWithRankWith3.notifyDataSetChanged();
                                            break;
                                        case "团队人数":
                                            adapterWithRankWith4.notifyDataSetChanged();
                                            break;
                                    }
                                    break;
                                case "getDataListFail":
                                    // On failure, data holds the text for the toast, and the lists
                                    // and adapters are left as they were.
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
    protected void onDestroy() {
        // Unregisters the subscription added in registRxbus before the base class tears down.
        RxSubscriptions.remove(subscription);
        super.onDestroy();
    }
}
