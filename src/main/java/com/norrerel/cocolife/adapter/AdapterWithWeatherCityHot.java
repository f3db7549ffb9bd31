/*
 * Shows each popular city as a single cell holding only its city name; province and district are
 * not displayed.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.List;

public class AdapterWithWeatherCityHot extends BaseQuickAdapter<EntityCity,BaseViewHolder> {
    Context context;

    public AdapterWithWeatherCityHot(Context context,List<EntityCity> list){
        super(R.layout.item_weather_city_hot,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityCity item){
        // Rows are recycled, and tv_info is rewritten on every bind, so no stale name stays
        // behind.
        helper.setText(R.id.tv_info,item.getCity());
    }
}
