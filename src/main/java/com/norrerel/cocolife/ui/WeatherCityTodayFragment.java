/*
 * Shows one city's hourly weather. The city arrives as a Gson JSON string under the "entityCity"
 * argument and is decoded into viewModel.entityCity. The title shows its district name, or its
 * city name when the district is empty. Setup subscribes to String messages on RxBus before asking
 * the view model for hourly weather, and the outcome comes back as bus messages: success refreshes
 * the adapter over viewModel.weatherHourList, and failure shows the message's data as a toast. The
 * add button marks the city as added and saves it, and the go-home button opens MainActivity,
 * posts "updateCity" and closes this screen.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithWeatherHour;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentWeatherCityTodayBinding;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.utils.GsonUtils;
import com.norrerel.cocolife.viewmodel.WeatherCityTodayViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 天气当日界面，有三个按钮：返回、添加城市、返回主页
 */
public class WeatherCityTodayFragment extends BaseFragment<FragmentWeatherCityTodayBinding, WeatherCityTodayViewModel> implements View.OnClickListener {
    /**
     * Subscription made in registRxbus; it is removed again in onDestroyView.
     */
    private Disposable disposableUpdate;

    /**
     * Wraps viewModel.weatherHourList; the bus success branch redraws it after the list changes.
     */
    AdapterWithWeatherHour adapterWithWeatherHour;

    public static WeatherCityTodayFragment createInstance() {
        return new WeatherCityTodayFragment();
    }

    @Override
    public WeatherCityTodayViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(WeatherCityTodayViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_weather_city_today;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        //注册消息总线
        registRxbus();

        //返回
        binding.ibBack.setOnClickListener(this);
        //添加城市
        binding.btnAdd.setOnClickListener(this);
        //返回主页
        binding.btnGohome.setOnClickListener(this);

        // getArguments() must be non-null here, which holds when this screen is opened with the
        // bundle built by the search screen.
        String cityJson = getArguments().getString("entityCity");
        // A null decode still gets stored in the view model, and only the title step below checks
        // for it; the add and go-home handlers use the stored value directly.
        EntityCity entityCity = GsonUtils.GsonToBean(cityJson, EntityCity.class);
        //保存city数据
        viewModel.entityCity = entityCity;

        if (entityCity != null) {
            // With an empty district the city name is the title; with any district, the district
            // wins.
            if (TextUtils.isEmpty(entityCity.getDistrict()))
                binding.tvTitle.setText(entityCity.getCity());
            else
                binding.tvTitle.setText(entityCity.getDistrict());
        }

        //查询天气数据
        viewModel.queryWeatherHour();

        //初始化小时天气集合
        adapterWithWeatherHour = new AdapterWithWeatherHour(getActivity(), viewModel.weatherHourList);
        binding.rvList.setAdapter(adapterWithWeatherHour);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_add:
                //1、先保存city到数据库 2、隐藏添加按钮，显示返回主页
                viewModel.entityCity.setAdded(true);
                boolean suc = viewModel.updateEntityCity(viewModel.entityCity);
                // The buttons swap only on a reported save, so the user can retry the add after a
                // failure.
                if (suc) {
                    binding.btnAdd.setVisibility(View.GONE);
                    binding.btnGohome.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_gohome:
                //返回MainActivity之前，先把city数据放入消息总线
                startActivity(MainActivity.createIntent(getActivity(), 0));
                try {
                    JSONObject object = new JSONObject();
                    object.put("msgType", "updateCity");
                    // Same updateCity envelope as the selected-cities screen, carrying the city
                    // shown here.
                    object.put("data", GsonUtils.GsonString(viewModel.entityCity));
                    RxBus.getDefault().post(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //finish自己
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes to all String messages on the shared bus and acts only on the two hourly-weather
     * results.
     */
    private void registRxbus() {
        //接收RxBus发来的天气查询结果
        disposableUpdate = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                try {
                    JSONObject object = new JSONObject(result);
                    // optString gives "" when msgType is missing, which falls to default along
                    // with other messages such as updateCity.
                    String msgType = object.optString("msgType");
                    switch (msgType) {
                        case "queryWeatherHourSuccess":
                            //查询成功
                            adapterWithWeatherHour.notifyDataSetChanged();
                            break;
                        case "queryWeatherHourFail":
                            //查询失败
                            String data = object.optString("data");
                            // Shows the failure's data text; a missing data key gives an empty
                            // toast.
                            ToastUtils.showShort(data);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A message that is not valid JSON is only logged and the subscription stays
                    // active.
                    e.printStackTrace();
                }
            }
        });
        //将订阅者加入管理站
        RxSubscriptions.add(disposableUpdate);
    }

    @Override
    public void onDestroyView() {
        // Dropping the subscription before the view goes stops bus messages from reaching the
        // adapter of a destroyed view.
        RxSubscriptions.remove(disposableUpdate);
        super.onDestroyView();
    }
}
