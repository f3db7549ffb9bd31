/*
 * Fetches the 24-hour forecast for the city held in entityCity, keeps it in weatherHourList for
 * the screen, and can write one changed city back. queryWeatherHour builds the request from the
 * city's province, city and district. It shows a dialog while subscribed and refills
 * weatherHourList when the response arrives. The outcome reaches the screen only as a JSON string
 * on RxBus with msgType queryWeatherHourSuccess or queryWeatherHourFail. entityCity must be
 * assigned before querying.
 */
package com.norrerel.cocolife.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.norrerel.cocolife.data.DemoRepository;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityWeatherHour;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//天气查询界面数据加载
public class WeatherCityTodayViewModel extends BaseViewModel<DemoRepository> {
    /**
     * Must be set before queryWeatherHour; if it is null, the resulting NullPointerException is
     * not caught by that method's JSONException handler.
     */
    public EntityCity entityCity;
    /**
     * Updated in place with clear then addAll on each successful query, so a holder of this
     * reference sees the new contents.
     */
    public ArrayList<EntityWeatherHour> weatherHourList = new ArrayList<>();
    public WeatherCityTodayViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    //查询未来24小时天气预报数据
    public void queryWeatherHour(){
        try {
            //数据查询的Json封装
            JSONObject params = new JSONObject();
            params.put("prov", entityCity.getProvince());
            params.put("city", entityCity.getCity());
            // A city-level row has an empty district, which is sent as an empty area value.
            params.put("area", entityCity.getDistrict());
            // needday is sent as the string 24, not as a number.
            params.put("needday", "24");
            addSubscribe(model.queryWeather(params.toString())
                    .compose(RxUtils.schedulersTransformer())   //线程调度
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog(); //正在请求数据弹出弹窗动画展示
                        }
                    })
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            // Dismissed before parsing so the dialog closes even when the body is
                            // malformed; an exception thrown in this consumer goes to the error
                            // consumer below.
                            dismissDialog();
                            //获取的数据封装
                            JSONObject resultJson = new JSONObject(responseBody.string());
                            //返回成功码
                            if (resultJson.optInt("code") == 200 && resultJson.optBoolean("status")) {
                                // Reached only with code 200 and status true, since missing fields
                                // read as 0 or false; the forecasts are taken from the hour field
                                // inside data.
                                JSONObject dataJson = resultJson.optJSONObject("data");
                                String dayData = dataJson.optString("hour");
                                // Cleared before parsing, so a null or empty hour list leaves it
                                // empty while the success message is still posted.
                                weatherHourList.clear();
                                List<EntityWeatherHour> entityWeatherHourList = GsonUtils.jsonToList(dayData, EntityWeatherHour.class);
                                if(entityWeatherHourList != null && entityWeatherHourList.size()>0){
                                    weatherHourList.addAll(entityWeatherHourList);
                                }
                                //发送消息，更新天气查询界面
                                //发送查询成功消息
                                JSONObject dataJSON = new JSONObject();
                                dataJSON.put("msgType", "queryWeatherHourSuccess");
                                dataJSON.put("data", "查询24小时天气成功");
                                RxBus.getDefault().post(dataJSON.toString());
                            } else {
                                // An absent message reads as an empty string, giving text that
                                // ends at the comma.
                                String errMsg = resultJson.optString("message");
                                //发送查询失败消息
                                JSONObject dataJSON = new JSONObject();
                                dataJSON.put("msgType", "queryWeatherHourFail");
                                dataJSON.put("data", "查询24小时天气失败,"+errMsg);
                                RxBus.getDefault().post(dataJSON.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network errors and exceptions thrown in the success consumer both
                            // arrive here, after which the failure message is posted.
                            dismissDialog();
                            //发送查询失败消息
                            JSONObject dataJSON = new JSONObject();
                            dataJSON.put("msgType", "queryWeatherHourFail");
                            dataJSON.put("data", "查询24小时天气失败,"+throwable.getMessage());
                            RxBus.getDefault().post(dataJSON.toString());
                        }
                    })
            );
        } catch (JSONException e) {
            // Only building params throws JSONException synchronously here; the nested try guards
            // the puts of the failure message itself.
            e.printStackTrace();
            try {
                //查询失败
                JSONObject dataJSON = new JSONObject();
                dataJSON.put("msgType", "queryWeatherHourFail");
                dataJSON.put("data", "查询24小时天气失败,"+e.getMessage());
                RxBus.getDefault().post(dataJSON.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    //修改实体类
    public boolean updateEntityCity(EntityCity entityCity) {
        try {
            List<EntityCity> entityCityList = new ArrayList<>();
            //保存城市
            entityCityList.add(entityCity);
            // True when the repository reports at least one updated row; zero or any exception
            // yields false.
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
