/*
 * Shows each saved city as province-city, adding -district only when a district is present.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityCity;

import java.util.List;

public class AdapterWithWeatherCityEdit extends BaseQuickAdapter<EntityCity,BaseViewHolder> {
    Context context;

    public AdapterWithWeatherCityEdit(Context context,List<EntityCity> list){
        super(R.layout.item_weather_city_edit,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityCity item){
        boolean hasDistrict=false;

        // TextUtils.isEmpty treats both null and the empty string as absent, so e.g. province A,
        // city B and no district give "A-B" rather than "A-B-" or "A-B-null".
        if(!TextUtils.isEmpty(item.getDistrict())){
            hasDistrict=true;
        }
        helper.setText(R.id.tv_info,item.getProvince()+"-"+item.getCity()+(hasDistrict?"-"+item.getDistrict():""));
    }
}
