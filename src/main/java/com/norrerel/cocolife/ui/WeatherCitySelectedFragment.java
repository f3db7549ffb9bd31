/*
 * Lists the cities the user has selected, with buttons to open the search screen or the edit
 * screen. On first setup, if the view model says the city JSON has not been parsed, it reads the
 * whole asset weather_city2.json into one string and passes it to the view model's parseJson. The
 * adapter wraps viewModel.entityCityListWithSelected, which updateUI clears and refills from
 * getSelectedCity at setup and on every onResume, so cities saved on other screens show up on
 * return. Tapping a city opens MainActivity and posts an "updateCity" message with that city on
 * RxBus.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithWeatherCitySelected;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentWeatherCitySelectedBinding;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.WeatherCitySelectedViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

/**
 * 城市选择主界面，显示已选择城市
 */
public class WeatherCitySelectedFragment extends BaseFragment<FragmentWeatherCitySelectedBinding, WeatherCitySelectedViewModel> implements View.OnClickListener{
    /**
     * updateUI notifies this adapter, so it must be created before updateUI first runs.
     */
    AdapterWithWeatherCitySelected adapterWithWeatherCitySelected;

    public static WeatherCitySelectedFragment createInstance() {
        return new WeatherCitySelectedFragment();
    }

    @Override
    public WeatherCitySelectedViewModel initViewModel() {
        // Fragment-scoped view model from the app factory; needs an attached activity.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(WeatherCitySelectedViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_weather_city_selected;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        //返回
        binding.ibBack.setOnClickListener(this);
        //添加城市
        binding.btnAddCity.setOnClickListener(this);
        //管理城市
        binding.btnEditCity.setOnClickListener(this);

        //解析json 城市数据
        if (!viewModel.isCityJsonParsed()) {
            //如果没解析，先解析
            InputStream inputStream = null;
            // Declared outside try so both the stream and the scanner are in scope across the
            // read.
            Scanner in = null;
            try {
                // Opened through the app-wide context from Utils rather than the fragment's own
                // context.
                inputStream = Utils.getContext().getAssets().open("weather_city2.json");
                in = new Scanner(inputStream, "UTF-8");
                // The \A delimiter matches only the start of input, so next() returns the whole
                // file as one token; an empty file yields null, which is passed to parseJson as
                // is.
                String cityJson = in.useDelimiter("\\A").hasNext() ? in.next() : null;
                inputStream.close();
                viewModel.parseJson(cityJson);
            } catch (IOException e) {
                // A failed read is only logged; setup goes on and builds the list anyway.
                e.printStackTrace();
            }
        }

        //初始化已选城市列表
        adapterWithWeatherCitySelected = new AdapterWithWeatherCitySelected(getActivity(), viewModel.entityCityListWithSelected);
        // Tapping a selected city makes it the one shown on the main screen.
        adapterWithWeatherCitySelected.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击城市，设置到首页
                EntityCity entityCity = (EntityCity) adapter.getItem(position);
                // The same createIntent(…, 0) call is used by WeatherCityTodayFragment's go-home
                // button.
                startActivity(MainActivity.createIntent(getActivity(), 0));
                try {
                    JSONObject object = new JSONObject();
                    // Envelope shared with WeatherCityTodayFragment: msgType names the event and
                    // data holds the city's Gson JSON as a nested string, such as
                    // {"msgType":"updateCity","data":"{…}"}.
                    object.put("msgType", "updateCity");
                    object.put("data", GsonUtils.GsonString(entityCity));
                    // Every String subscriber on the bus gets this; WeatherCityTodayFragment's
                    // subscriber skips it through its default branch.
                    RxBus.getDefault().post(object.toString());
                } catch (Exception e) {
                    // A JSON or bus failure is only logged, after MainActivity has already been
                    // started.
                    e.printStackTrace();
                }
            }
        });
        binding.rvSelectedList.setAdapter(adapterWithWeatherCitySelected);
        binding.rvSelectedList.setLayoutManager(new LinearLayoutManager(getActivity()));

        //初始化列表显示
        updateUI();
    }

    @Override
    public void onResume() {
        // Runs after setup too, so the list is rebuilt when the screen first shows and again after
        // returning from the add or edit screens.
        super.onResume();

        //每次回到界面时刷新列表
        updateUI();
    }

    public void updateUI() {
        // A null or empty result leaves the list cleared, and the adapter is still notified.
        List<EntityCity> entityCityList = viewModel.getSelectedCity();
        viewModel.entityCityListWithSelected.clear();
        if (entityCityList != null && entityCityList.size() > 0)
            viewModel.entityCityListWithSelected.addAll(entityCityList);
        //刷新列表显示数据
        adapterWithWeatherCitySelected.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_add_city:
                //去添加城市
                startContainerActivity(WeatherCityQueryFragment.class.getCanonicalName());
                break;
            case R.id.btn_edit_city:
                //去管理城市
                startContainerActivity(WeatherCityEditFragment.class.getCanonicalName());
                break;
            default:
                break;
        }
    }
}
