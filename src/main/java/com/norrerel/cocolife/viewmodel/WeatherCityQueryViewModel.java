/*
 * Backs the city search screen with keyword search, the hot city list and the write-back of one
 * city. All of them are synchronous repository calls built from a JSON string whose method field
 * names the query. Each method logs any exception and returns null or false instead of throwing.
 * The two public lists are held for the screen and are not filled by these methods.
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

//天气城市界面数据加载  WeatherCityQueryActivity
public class WeatherCityQueryViewModel extends BaseViewModel<DemoRepository> {
    public WeatherCityQueryViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public List<EntityCity> entityCityListWithQueryed = new ArrayList<>();
    public List<EntityCity> entityCityListWithHot = new ArrayList<>();

    //查询城市
    public List<EntityCity> queryEntityCity(String keyword){
        try {
            //数据查询条件封装
            JSONObject params = new JSONObject();
            params.put("method", "getEntityCityByKeyword");
            params.put("keyword", keyword);
            // Returns the repository's list directly, or null if building params or running the
            // query throws.
            return model.queryEntityCity(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //查询热门城市
    public List<EntityCity> queryEntityCityWithHot(){
        try {
            //数据查询条件封装
            JSONObject params = new JSONObject();
            params.put("method", "getEntityCityByIsHot");
            params.put("isHot", true);
            // Filters on isHot true; parseJson in WeatherCitySelectedViewModel sets that flag on
            // district-less rows whose city name contains one of its hot city names.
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
            // True only when the repository reports a positive count; zero or an exception yields
            // false.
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
