/*
 * Renders check-in style task rows whose label depends on the adapter's kind, and whose status
 * text compares the current time with a deadline built from the item's end time. Kind 1 numbers
 * advert-watching tasks by their sort value. Kind 2 picks a breakfast, lunch, dinner or bedtime
 * label by item id 1 to 4 and appends its hour window. Other kinds or ids leave the label unset.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityRecreation;
import com.norrerel.cocolife.utils.FormatUtil;

import java.util.Calendar;
import java.util.List;

public class AdapterWithRecreationDetail extends BaseQuickAdapter<EntityRecreation, BaseViewHolder> {
    Context context;
    int kind;

    public AdapterWithRecreationDetail(Context context, List<EntityRecreation> list,  int kind){
        super(R.layout.item_recreation_detail,list);
        this.context=context;
        this.kind=kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityRecreation item) {
        switch (kind){
            case 1:
                helper.setText(R.id.tv_info,"观看广告任务"+item.getSort());
                break;
            case 2:
                switch (item.getId()){
                    case 1:
                        // Times are seconds since midnight, cut to whole hours by integer
                        // division, e.g. fromTime 25200 gives 7 and the label reads 7:00; minutes
                        // are dropped, so 27000 also shows 7:00.
                        helper.setText(R.id.tv_info,"早餐打卡("+ (item.getFromTime()/60/60)+":00 - "+item.getToTime()/60/60+":00)");
                        break;
                    case 2:
                        helper.setText(R.id.tv_info,"午餐打卡("+ (item.getFromTime()/60/60)+":00 - "+item.getToTime()/60/60+":00)");
                        break;
                    case 3:
                        helper.setText(R.id.tv_info,"晚餐打卡("+ (item.getFromTime()/60/60)+":00 - "+item.getToTime()/60/60+":00)");
                        break;
                    case 4:
                        helper.setText(R.id.tv_info,"睡前打卡("+ (item.getFromTime()/60/60)+":00 - "+item.getToTime()/60/60+":00)");
                        break;

                }
                break;
        }

        TextView tvState=helper.getView(R.id.tv_state);
        Calendar calendarNow;
        calendarNow=Calendar.getInstance();
        // The deadline is today at the hour of toTime, e.g. toTime 32400 gives 09:00:00;
        // milliseconds keep their current value.
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,(item.getToTime()/60/60));
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        //如果当前时间大于累计任务返回的触碰时间
        StringBuffer sb=new StringBuffer();
        sb.append("现在"+FormatUtil.formatDate("yyyyMMddHHmmss",calendarNow.getTime()));
        sb.append("早餐开始"+FormatUtil.formatDate("yyyyMMddHHmmss",calendar.getTime()));

        // State 0 means not yet checked in: past the deadline the row reads expired, otherwise
        // pending; any other state counts as checked in.
        if(item.getState()==0){
            if(calendarNow.getTimeInMillis()>calendar.getTimeInMillis()){
                tvState.setText("已过期");
            }else{
                tvState.setText("待打卡");
            }
        }else{
            tvState.setText("已打卡");
        }
    }
}
