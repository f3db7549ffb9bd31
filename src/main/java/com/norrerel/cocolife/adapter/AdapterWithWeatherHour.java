/*
 * Binds hourly forecast entries to cells showing the hour, the temperature in ℃, wind power, wind
 * direction and a weather icon chosen by code.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityWeatherHour;
import com.norrerel.cocolife.utils.FormatUtil;

import java.util.List;

public class AdapterWithWeatherHour extends BaseQuickAdapter<EntityWeatherHour,BaseViewHolder> {
    Context context;


    public AdapterWithWeatherHour(Context context,List<EntityWeatherHour> list){
        super(R.layout.item_weather_hour,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityWeatherHour item){
        ImageView iv=helper.getView(R.id.iv_weather);
        //时间
        helper.setText(R.id.tv_time, FormatUtil.formatDate("HH:mm", FormatUtil.paseDate("yyyyMMddHHmm",item.getTime())) );
        helper.setText(R.id.tv_temperature, ""+item.getTemperature()+"℃");
        helper.setText(R.id.tv_fengs, ""+item.getWind_power());
        helper.setText(R.id.tv_wind_description, ""+item.getWind_direction());

        //天气
        iv.setImageResource(context.getResources().getIdentifier("ic_weather_"+item.getWeather_code(),"mipmap",context.getPackageName()));
    }
}
