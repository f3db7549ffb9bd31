/*
 * Backs the city-editing screen with two synchronous repository calls: one reads the cities
 * flagged as added and the other writes back one changed city. Both log exceptions and report
 * failure as null or false instead of throwing.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

//天气城市界面数据加载  WeatherCityEditActivity
public class WeatherCityEditViewModel extends BaseViewModel<DemoRepository> {
    public WeatherCityEditViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public List<EntityCity> entityCityListWithSelected = new ArrayList<>();
    //查询已选中城市列表
    public List<EntityCity> getSelectedCity(){
        try {
            // The list is emptied, but the query result is returned rather than stored in it, so
            // callers use the returned list.
            entityCityListWithSelected.clear();
            //数据查询条件封装
            JSONObject params = new JSONObject();
            params.put("method", "getEntityCityByIsAdded");
            params.put("isAdded", true);
            // The method key selects the repository query; null comes back when anything throws.
            return model.queryEntityCity(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //修改实体类
    public boolean updateEntityCity(EntityCity entityCity) {
        try {
            List<EntityCity> entityCityList = new ArrayList<>();
            //保存城市
            entityCityList.add(entityCity);
            // The single city is wrapped in a list. The result is true only when the repository
            // reports a positive count, so zero updated rows or an exception gives false.
            int count = model.updateEntityCity(entityCityList);
            if (count > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
