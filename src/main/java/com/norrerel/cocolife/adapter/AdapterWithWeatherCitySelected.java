/*
 * Binds selected cities to weather cards. The title is the district when one exists, otherwise the
 * city, and a second line shows the full province-city path with the district added when present.
 * The temperature view is hidden on every row.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.List;

public class AdapterWithWeatherCitySelected extends BaseQuickAdapter<EntityCity,BaseViewHolder> {
    Context context;

    public AdapterWithWeatherCitySelected(Context  context, List<EntityCity> list){
        super(R.layout.item_weather_city_selected,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityCity item){
        boolean hasDistrict=true;
        // A null or empty district falls back to the city, e.g. province A, city B and no district
        // show title B and path A-B.
        if(TextUtils.isEmpty(item.getDistrict())){
            hasDistrict=false;
        }
        helper.setText(R.id.tv_city,hasDistrict?item.getDistrict():item.getCity());
        helper.setText(R.id.tv_weather_info,item.getProvince()+"-"+item.getCity()+(hasDistrict?("-"+item.getDistrict()):""));

        TextView tvTemperature=helper.getView(R.id.tv_temperature);
        tvTemperature.setVisibility(View.GONE);
    }
}
