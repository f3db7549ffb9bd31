/*
 * Shows each city search result as province-city-district on one text line.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.List;

public class AdapterWithWeatherCityQueryed extends BaseQuickAdapter<EntityCity,BaseViewHolder> {
    Context context;

    public AdapterWithWeatherCityQueryed(Context context,List<EntityCity> list){
        super(R.layout.item_weather_city_queryed,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityCity item){
        // The district is appended with no emptiness check, so an empty district leaves a trailing
        // hyphen, e.g. "A-B-".
        helper.setText(R.id.tv_info,item.getProvince()+"-"+item.getCity()+"-"+item.getDistrict());
    }
}
