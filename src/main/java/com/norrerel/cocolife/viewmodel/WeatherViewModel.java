/*
 * Holds the weather screen's state: it restores the saved user when built, reports the result of
 * an ad-click request as JSON strings posted on RxBus, and seeds and updates the repository's city
 * table. saveLocationCity is the entry point for cities. When the table is empty it reads the
 * bundled asset, and parseJson flattens it into one row per city and one per district. Each row is
 * flagged with isHotCity and isAddedCity, repeated ids are dropped with isContain, and the list is
 * stored through insertEntityCity. The located city is then matched in the table and marked.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherViewModel extends BaseViewModel<DemoRepository> {
    public SingleLiveEvent viewActionEvent = new SingleLiveEvent();
    public MutableLiveData<EntityUser> entityUserMutableLiveData = new MutableLiveData<>();
    public EntityVersionInfo entityVersionInfo;
    /**
     * Substrings tested against each row's city name by isHotCity; a city-level row whose name
     * contains any of them is flagged hot.
     */
    String[] hotCityArr = {"北京", "上海", "广州", "深圳", "武汉"};//热门城市

    /**
     * Starts empty, so isAddedCity finds no match and every row parseJson builds is stored with
     * added false unless this array is given entries first.
     */
    String[] addedCityArr = {};//已添加的城市
    public WeatherViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);

        //更新用户信息
        EntityUser entityUser = GsonUtils.GsonToBean(SPUtils.getInstance().getString("entityUser"), EntityUser.class);
        if (entityUser != null) {
            entityUserMutableLiveData.postValue(entityUser);
        }
    }

    public EntityUser getEntityUser() {
        // Reads the user from the repository, not from the LiveData filled in by the constructor.
        return model.getUser();
    }

    public void advClickStart(String advId) {
        try {
            // doOnSubscribe shows the loading dialog when the request starts; every outcome below
            // dismisses it and posts one JSON string with msgType and data on RxBus, which is how
            // listeners learn the result.
            addSubscribe(model.advClickStart(advId)
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            showDialog();
                        }
                    }).subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {

                            // The dialog is dismissed before parsing; if the body is not valid
                            // JSON, RxJava hands the exception to the error consumer below, which
                            // posts advClickStartFail.
                            dismissDialog();
                            JSONObject dataJson = new JSONObject(responseBody.string());
                            // Success needs both code 200 and status true; code 200 with status
                            // false falls through to the failure branch.
                            if (dataJson.optInt("code") == 200 && dataJson.optBoolean("status") == true) {//表示成功
                                String data = dataJson.optString("data");

                                JSONObject messageJson = new JSONObject();
                                messageJson.put("msgType","advClickStartSuccess");
                                messageJson.put("data", "成功");
                                RxBus.getDefault().post(messageJson.toString());

                            }else if(dataJson.optInt("code") == 422 && dataJson.optString("message").contains("你已完成该广告") ){
                                // Reached when code is 422 and the message contains the fixed
                                // phrase; it is reported as advReview with empty data rather than
                                // as a failure.
                                JSONObject messageJson = new JSONObject();
                                messageJson.put("msgType","advReview");
                                messageJson.put("data", "");
                                RxBus.getDefault().post(messageJson.toString());
                            } else {
                                // Any other response posts advClickStartFail carrying the server's
                                // message; appending "" turns a missing message into a string.
                                String data = dataJson.optString("message");
                                JSONObject messageJson = new JSONObject();
                                messageJson.put("msgType","advClickStartFail");
                                messageJson.put("data", data + "");
                                RxBus.getDefault().post(messageJson.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Request or stream errors end here; a null throwable message becomes
                            // the text "null" through the + "" concatenation.
                            dismissDialog();

                            JSONObject messageJson = new JSONObject();
                            messageJson.put("msgType","advClickStartFail");
                            messageJson.put("data", throwable.getMessage() + "");
                            RxBus.getDefault().post(messageJson.toString());
                        }
                    }));
        } catch (Exception e) {
            // Only exceptions raised while building the chain reach this catch; they are posted in
            // the same advClickStartFail shape, so listeners handle one failure format.
            e.printStackTrace();
            try {
                JSONObject messageJson = new JSONObject();
                messageJson.put("msgType","advClickStartFail");
                messageJson.put("data", e.getMessage() + "");
                RxBus.getDefault().post(messageJson.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 插入当前定位的城市并更新状态
     *
     * @param entityCity
     */
    public void saveLocationCity(EntityCity entityCity) {
        // The same query, asking for all cities, runs twice: first to see whether the table needs
        // seeding, then after seeding to search it.
        JSONObject queryJson = new JSONObject();
        try {
            queryJson.put("method", "getEntityCityWithAll");
            List<EntityCity> entityCityList  = model.queryEntityCity(queryJson.toString());
            if (entityCityList == null || entityCityList.size() < 1){
                //解析json数据
                try {
                    // Seeding happens only when the first query returns null or an empty list; the
                    // \A delimiter matches only at the start of input, so the whole asset is read
                    // as one string, and an empty asset gives null.
                    InputStream is = Utils.getContext().getAssets().open("weather_city2.json");

                    Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
                    String jsonData = s.hasNext() ? s.next() : null;
                    is.close();

                    // The boolean result is not checked; the second query below shows whether rows
                    // now exist.
                    boolean cityJson = parseJson(jsonData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            List<EntityCity> entityCityList2  = model.queryEntityCity(queryJson.toString());
            //判断当前定位的城市是否已经插入到数据
            if (entityCityList2 != null) {

                // With a located district, the first stored row whose district contains it is
                // chosen; city-level rows never match here because their district is empty.
                // Without a district, the first row whose city contains the located city is
                // chosen, and that can be a district row.
                EntityCity entityCity2 = null;
                if (!TextUtils.isEmpty(entityCity.getDistrict())) {
                    //按区查找
                    for (EntityCity city : entityCityList2) {
                        if (city.getDistrict().contains(entityCity.getDistrict())) {
                            entityCity2 = city;
                            break;
                        }
                    }
                } else {
                    //按市查找
                    for (EntityCity city : entityCityList2) {
                        if (city.getCity().contains(entityCity.getCity())) {
                            entityCity2 = city;
                            break;
                        }
                    }
                }
                //已经存在数据库，更新状态
                if (entityCity2 != null) {
                    // The matched row is marked added with state 2 and written back as a one-item
                    // list; when nothing matches, nothing is updated.
                    entityCity2.setAdded(true);
                    entityCity2.setState(2);

                    List<EntityCity> entityCitys = new ArrayList<>();
                    entityCitys.add(entityCity2);
                    model.updateEntityCity(entityCitys);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            // Every failure is only printed, so callers get no signal that seeding or marking
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * 解析资产目录下的城市数据
     * @param json
     * @return
     */
    public boolean parseJson(String json) {
        // Rows are collected here and inserted in one call at the end, so a JSON error partway
        // through inserts nothing.
        ArrayList<EntityCity> entityCities = new ArrayList<>();
        boolean result = false;
        try {
            // Expected shape: an array of provinces, each with a name and a "city" array; each
            // city has a name and an "area" array of district name strings.
            JSONArray provinceArr = new JSONArray(json);
            for (int i = 0; i < provinceArr.length(); i++) {
                JSONObject provinceJson = provinceArr.optJSONObject(i);
                String provinceName = provinceJson.getString("name");

                //解析市
                JSONArray cityArr = provinceJson.optJSONArray("city");
                for (int j = 0; j < cityArr.length(); j++) {
                    JSONObject cityJson = cityArr.optJSONObject(j);
                    String cityName = cityJson.optString("name");

                    //解析区
                    JSONArray districtArr = cityJson.optJSONArray("area");
                    for (int k = 0; k < districtArr.length(); k++) {
                        // On the first district of each city, a city-level row with an empty
                        // district is added first. For example, a city with areas ["A","B"] yields
                        // three rows: the city with district "", then A, then B. A city with an
                        // empty area array yields no rows.
                        if (k == 0) {
                            EntityCity entityCity = new EntityCity();
                            entityCity.setProvince(provinceName);
                            entityCity.setCity(cityName);
                            entityCity.setDistrict("");
                            // The id is set from generateMD5Id once the fields are filled in;
                            // isContain compares these ids to skip a row already in the list.
                            entityCity.setId(entityCity.generateMD5Id());
                            boolean isHot = isHotCity(entityCity, hotCityArr);
                            entityCity.setHot(isHot);

                            boolean isAdded = isAddedCity(entityCity, addedCityArr);
                            entityCity.setAdded(isAdded);

                            if (!isContain(entityCities, entityCity)) {
                                entityCities.add(entityCity);
                            }
                        }

                        String districtName = districtArr.getString(k);

                        EntityCity entityCity = new EntityCity();
                        entityCity.setProvince(provinceName);
                        entityCity.setCity(cityName);
                        entityCity.setDistrict(districtName);
                        entityCity.setId(entityCity.generateMD5Id());
                        // For district rows, isHotCity and isAddedCity always return false,
                        // because both require an empty district.
                        boolean isHot = isHotCity(entityCity, hotCityArr);
                        entityCity.setHot(isHot);

                        boolean isAdded = isAddedCity(entityCity, addedCityArr);
                        entityCity.setAdded(isAdded);

                        if (!isContain(entityCities, entityCity)) {
                            entityCities.add(entityCity);
                        }
                    }
                }
            }

            // result is true only when insertion reports at least one id, and stays false after a
            // JSON error.
            result = insertEntityCity(entityCities);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 插入城市数据
     */
    public boolean insertEntityCity(List<EntityCity> entityCities) {
        boolean result = false;
        try {
            // True when the repository returns a non-empty id list; null, an empty list or any
            // exception gives false.
            List<Long> resultInsert = model.insertEntityCity(entityCities);
            result = resultInsert != null && resultInsert.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Linear scan comparing ids with equals, so each stored row's id must be non-null.
     */
    public boolean isContain(List<EntityCity> entityCities, EntityCity entityCity) {
        boolean result = false;
        for (EntityCity city : entityCities) {
            if (city.getId().equals(entityCity.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**是否是热门城市
     * @param entityCity
     * @param hotCityArr
     * @return
     */
    public boolean isHotCity(EntityCity entityCity, String[] hotCityArr) {
        // Example: the row with city "北京市" and district "" contains "北京" and is hot; the same city
        // with district "A" is not.
        boolean result = false;
        for (int i = 0; i < hotCityArr.length; i++) {
            String hotCityContains = hotCityArr[i];
            if (entityCity.getCity().contains(hotCityContains) && TextUtils.isEmpty(entityCity.getDistrict())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**是否是已添加的城市
     * @param entityCity
     * @param addedCityArr
     * @return
     */
    public boolean isAddedCity(EntityCity entityCity, String[] addedCityArr) {
        // Same test as isHotCity against the given array; an empty array always gives false.
        boolean result = false;
        for (int i = 0; i < addedCityArr.length; i++) {
            String addedCityContains = addedCityArr[i];
            if (entityCity.getCity().contains(addedCityContains) && TextUtils.isEmpty(entityCity.getDistrict())) {
                result = true;
                break;
            }
        }
        return result;
    }



}
