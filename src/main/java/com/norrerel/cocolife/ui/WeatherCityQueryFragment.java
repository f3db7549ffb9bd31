/*
 * Provides a city search screen. Setup copies the view model's hot cities into the list behind a
 * four-column grid, and binds a second, linear list to the view model's query-result list. Both
 * adapters wrap the view model's own lists, so later updates change those lists in place and then
 * notify the adapter. The query button wraps the typed keyword in % signs, refills the result
 * list, hides the hot container and shows the results. Tapping a city in either list converts it
 * to JSON with GsonUtils and opens WeatherCityTodayFragment in a container activity.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithWeatherCityHot;
import com.norrerel.cocolife.adapter.AdapterWithWeatherCityQueryed;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentWeatherCityQueryBinding;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.WeatherCityQueryViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 城市查询界面
 */
public class WeatherCityQueryFragment extends BaseFragment<FragmentWeatherCityQueryBinding, WeatherCityQueryViewModel> implements View.OnClickListener {
    /**
     * Hot-city grid adapter, created in initData over viewModel.entityCityListWithHot.
     */
    AdapterWithWeatherCityHot adapterWithWeatherCityHot;
    /**
     * Adapter over viewModel.entityCityListWithQueryed; onClick notifies it, relying on initData
     * having created it first.
     */
    AdapterWithWeatherCityQueryed adapterWithWeatherCityQueryed;

    public static WeatherCityQueryFragment createInstance() {
        return new WeatherCityQueryFragment();
    }

    @Override
    public WeatherCityQueryViewModel initViewModel() {
        // The view model is scoped to this fragment through the app factory, which needs
        // getActivity() to be non-null, so this only works once the fragment is attached.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(WeatherCityQueryViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_weather_city_query;
    }

    @Override
    public int initVariableId() {
        // The base class binds the view model to this data-binding variable, so layout expressions
        // can read its fields.
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        //返回
        binding.ibBack.setOnClickListener(this);
        //查询
        binding.ibQuery.setOnClickListener(this);

        //获取热门城市数据
        List<EntityCity> cityList = viewModel.queryEntityCityWithHot();
        // Clearing before the copy keeps cities from doubling if initData runs again; a null or
        // empty result leaves the grid empty.
        viewModel.entityCityListWithHot.clear();
        if (cityList != null && cityList.size() > 0)
            viewModel.entityCityListWithHot.addAll(cityList);

        //初始化热门城市列表
        adapterWithWeatherCityHot = new AdapterWithWeatherCityHot(getActivity(), viewModel.entityCityListWithHot);
        // Handles a tap on a hot city by building a bundle for the one-day weather screen.
        adapterWithWeatherCityHot.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击城市，进入该城市的当日天气
                EntityCity entityCity = (EntityCity) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The key "entityCity" and the Gson form must match what WeatherCityTodayFragment
                // reads back with GsonUtils.GsonToBean.
                bundle.putString("entityCity", GsonUtils.GsonString(entityCity));
                startContainerActivity(WeatherCityTodayFragment.class.getCanonicalName(), bundle);
            }
        });
        binding.rvHotList.setAdapter(adapterWithWeatherCityHot);
        // Four cells per row, so 10 hot cities lay out as rows of 4, 4 and 2.
        binding.rvHotList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        //初始化查询城市列表
        adapterWithWeatherCityQueryed = new AdapterWithWeatherCityQueryed(getActivity(), viewModel.entityCityListWithQueryed);
        // Same hand-off as the hot grid: a tapped search result opens its one-day weather.
        adapterWithWeatherCityQueryed.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击城市，进入该城市的当日天气
                EntityCity entityCity = (EntityCity) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("entityCity", GsonUtils.GsonString(entityCity));
                startContainerActivity(WeatherCityTodayFragment.class.getCanonicalName(), bundle);
            }
        });
        binding.rvQueryList.setAdapter(adapterWithWeatherCityQueryed);
        // One result per row, in the order the query returned them.
        binding.rvQueryList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id picks the action.
        switch (v.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            // The keyword goes to the query with % on both sides: typing ab sends %ab%, and an
            // empty box sends %%.
            case R.id.ib_query:
                //立即查询
                List<EntityCity> entityCityList = viewModel.queryEntityCity("%" + binding.etKeyword.getText().toString() + "%");
                // This list is the same object the adapter was built with, so it is cleared and
                // refilled in place rather than replaced. If the query returns null, the list is
                // still cleared, and the adapter is told either way.
                viewModel.entityCityListWithQueryed.clear();
                if (entityCityList != null) {
                    viewModel.entityCityListWithQueryed.addAll(entityCityList);
                }
                adapterWithWeatherCityQueryed.notifyDataSetChanged();
                //隐藏热门列表，显示查询列表
                binding.llHotContainer.setVisibility(View.GONE);
                // No code in this class shows the hot container again after a query.
                binding.rvQueryList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
