/*
 * Imports a province, city and area JSON string into the city table and reads back the added
 * cities. isCityJsonParsed checks whether any city row exists, so the import can be skipped once
 * done. parseJson flattens the nested arrays into EntityCity rows, one per city plus one per area,
 * drops rows whose id is already present, then inserts them all through insertEntityCity. Hot and
 * added flags are set during parsing by substring match of the city name against hotCityArr and
 * addedCityArr.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//天气城市界面数据加载  WeatherCitySelectedActivity
public class WeatherCitySelectedViewModel extends BaseViewModel<DemoRepository> {
    public WeatherCitySelectedViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * Matched as substrings of the city name, so a city named 北京市 counts as hot.
     */
    String[] hotCityArr = {"北京","上海","广州","深圳","武汉"};
    /**
     * Empty, so isAddedCity finds no match and every parsed row gets added false.
     */
    String[] addedCityArr = {};
    /**
     * Rebuilt on each parseJson call and then inserted as a whole.
     */
    ArrayList<EntityCity> entityCityListWithParseJson;
    public List<EntityCity> entityCityListWithSelected = new ArrayList<>();

    //是否解析过城市数据
    public boolean isCityJsonParsed(){
        try {
            //数据查询条件封装
            JSONObject params = new JSONObject();
            params.put("method", "getEntityCityWithAll");
            List<EntityCity> entityCityList = model.queryEntityCity(params.toString());
            // Any row at all counts as parsed; a null or empty result, or an exception, gives
            // false.
            if (entityCityList != null && entityCityList.size() > 0) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //查询已选中城市列表
    public List<EntityCity> getSelectedCity(){
        try {
            // Emptied here, but the query result is returned instead of stored in this list.
            entityCityListWithSelected.clear();
            //数据查询条件封装
            JSONObject params = new JSONObject();
            params.put("method", "getEntityCityByIsAdded");
            params.put("isAdded", true);
            return model.queryEntityCity(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //保存城市
    public boolean insertEntityCity(List<EntityCity> entityCityList) {
        try {
            List<Long> ids = model.insertEntityCity(entityCityList);
            // Success means the repository returned at least one id; a null list or an exception
            // gives false.
            if (ids != null && ids.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //解析JSON数据
    public boolean parseJson(String fileJson) {
        entityCityListWithParseJson = new ArrayList<>();
        try {
            // Expects an array of provinces, each with a name and a city array, and each city with
            // a name and an area array of district strings. For example, one province whose city A
            // has areas X and Y yields three rows: (province, A, ""), (province, A, X) and
            // (province, A, Y).
            JSONArray provinceJSONArray = new JSONArray(fileJson);
            for(int i=0; i<provinceJSONArray.length(); i++) {
                JSONObject provinceJSONObject = provinceJSONArray.optJSONObject(i);
                // getString throws JSONException for a missing province name. That aborts the
                // whole import before any insert and returns false.
                String province = provinceJSONObject.getString("name");
                JSONArray cityJSONArray = provinceJSONObject.optJSONArray("city");
                for(int j=0; j<cityJSONArray.length(); j++) {
                    JSONObject cityJSONObject = cityJSONArray.optJSONObject(j);
                    String city = cityJSONObject.optString("name");
                    JSONArray districtJSONArray = cityJSONObject.optJSONArray("area");
                    for(int k=0; k<districtJSONArray.length(); k++){
                        //一个城市有多个区县，仅需添加一个没有区县名称的城市数据
                        if(k == 0) {
                            //每个省市只新增一次，作为市区的天气
                            EntityCity entityCity = new EntityCity();
                            // The city-level row is created only on the first area pass, so a city
                            // whose area array is empty gets no row at all.
                            entityCity.setProvince(province);
                            entityCity.setCity(city);
                            entityCity.setDistrict("");
                            // The id is generated only after province, city and district are set;
                            // isContain compares these ids to drop duplicates.
                            entityCity.setId(entityCity.generateMD5Id());
                            entityCity.setHot(isHotCity(entityCity, hotCityArr));
                            entityCity.setAdded(isAddedCity(entityCity, addedCityArr));
                            if(!isContain(entityCityListWithParseJson, entityCity)){
                                entityCityListWithParseJson.add(entityCity);
                            }
                        }
                        // getString throws if an area entry is missing, which again aborts the
                        // import with nothing inserted.
                        String district = districtJSONArray.getString(k);
                        EntityCity entityCity = new EntityCity();
                        entityCity.setProvince(province);
                        entityCity.setCity(city);
                        entityCity.setDistrict(district);
                        entityCity.setId(entityCity.generateMD5Id());
                        entityCity.setHot(isHotCity(entityCity, hotCityArr));
                        entityCity.setAdded(isAddedCity(entityCity, addedCityArr));
                        if(!isContain(entityCityListWithParseJson, entityCity)){
                            entityCityListWithParseJson.add(entityCity);
                        }
                    }
                }
            }
            //保存解析后的数据到数据库
            return insertEntityCity(entityCityListWithParseJson);
        } catch (JSONException e) {
            // A JSONException anywhere leaves the table unchanged and returns false, while
            // entityCityListWithParseJson keeps the rows parsed so far.
            e.printStackTrace();
        }
        return false;
    }

    //判断列表中是否包含该实体类
    public boolean isContain(List<EntityCity> entityCityList, EntityCity entityCity){
        // A linear scan comparing ids with equals, so each new row costs a pass over the list
        // built so far.
        for (EntityCity temp:entityCityList) {
            if(temp.getId().equals(entityCity.getId())){
                return true;
            }
        }
        return false;
    }

    //是否是热门城市
    public boolean isHotCity(EntityCity entityCity, String[] hotCityArr) {
        for(int i=0; i<hotCityArr.length; i++) {
            // Only district-less rows can be hot: city 上海市 with district "" matches 上海, but the
            // same city with a district does not.
            if (entityCity.getCity().contains(hotCityArr[i]) && TextUtils.isEmpty(entityCity.getDistrict())) {
                return true;
            }
        }
        return false;
    }

    //是否是已添加城市
    public boolean isAddedCity(EntityCity entityCity, String[] finalAddedCityArr) {
        for(int i=0; i<finalAddedCityArr.length; i++) {
            // Applies the same rule as isHotCity against the given array; an empty array always
            // yields false.
            if (entityCity.getCity().contains(finalAddedCityArr[i]) && TextUtils.isEmpty(entityCity.getDistrict())) {
                return true;
            }
        }
        return false;
    }
}
