/*
 * Lists the cities marked as selected for the weather forecast and lets the user remove them one
 * by one. The list shown is viewModel.entityCityListWithSelected, which is refilled from
 * viewModel.getSelectedCity on start and on every resume. A delete tap unmarks the city, saves it
 * through the view model and drops it from that list at once. The back and confirm buttons both
 * only leave the screen.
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
import com.norrerel.cocolife.adapter.AdapterWithWeatherCityEdit;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentWeatherCityEditBinding;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.viewmodel.WeatherCityEditViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 天气预报管理城市
 */
public class WeatherCityEditFragment extends BaseFragment<FragmentWeatherCityEditBinding, WeatherCityEditViewModel>
        implements View.OnClickListener {

    public static WeatherCityEditFragment createInstance() {
        return new WeatherCityEditFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_weather_city_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WeatherCityEditViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(WeatherCityEditViewModel.class);
    }

    AdapterWithWeatherCityEdit adapterWithWeatherCityEdit;

    @Override
    public void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);

        binding.ibBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);

        // The adapter is given the view model's list, and every change in this fragment is made to
        // that same list object, followed by a notify call.
        adapterWithWeatherCityEdit = new AdapterWithWeatherCityEdit(getActivity(), viewModel.entityCityListWithSelected);
        adapterWithWeatherCityEdit.addChildClickViewIds(R.id.iv_delete);
        adapterWithWeatherCityEdit.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row's city is marked as not added and saved first, and only then removed
                // from the shown list, so the stored state and the screen agree after each tap.
                EntityCity entityCity = (EntityCity) adapter.getItem(position);
                // 删除已选
                entityCity.setAdded(false);
                viewModel.updateEntityCity(entityCity);
                // 重新刷新数据源
                viewModel.entityCityListWithSelected.remove(entityCity);
                adapter.notifyDataSetChanged();
            }
        });

        binding.rvSelectedList.setAdapter(adapterWithWeatherCityEdit);
        binding.rvSelectedList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fills the list once the adapter is set; onResume calls this again, so changes made on
        // other screens appear when returning here.
        updateUI();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateUI();
    }

    /**
     * 根据已选城市，刷新列表
     */
    public void updateUI() {
        // Rebuilds the list from the stored selection: it is cleared first, and a null or empty
        // result leaves it empty.
        List<EntityCity> selectedCityList = viewModel.getSelectedCity();
        // The list handed to the adapter is emptied and refilled in place rather than replaced, so
        // the adapter keeps working on the same list object.
        viewModel.entityCityListWithSelected.clear();
        if (selectedCityList != null && selectedCityList.size() > 0) {
            viewModel.entityCityListWithSelected.addAll(selectedCityList);
        }
        adapterWithWeatherCityEdit.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm saves nothing more, because each delete was already stored when it was
            // tapped.
            case R.id.btn_confirm: {
                // 返回上一级
                getActivity().onBackPressed();
            } break;

            case R.id.ib_back: {
                getActivity().onBackPressed();
            } break;
        }
    }
}
