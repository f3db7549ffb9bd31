/*
 * Renders daily check-in rows in item_my_task: a 1-based index, a meal or bedtime title from the
 * id, and a button whose state depends on whether the check-in is done and whether today's
 * deadline has passed.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityRecreation;

import java.util.Calendar;
import java.util.List;

public class AdapterWithMyTaskWithRecreation extends BaseQuickAdapter<EntityRecreation, BaseViewHolder> {
    Context context;

    public AdapterWithMyTaskWithRecreation(Context context, List<EntityRecreation> list) {
        super(R.layout.item_my_task, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityRecreation item) {
        helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + 1));
        // Ids outside 1 to 4 set no title, so a recycled row keeps its earlier text.
        switch (item.getId()) {
            case 1:
                helper.setText(R.id.tv_info, "早餐打卡");
                break;
            case 2:
                helper.setText(R.id.tv_info, "午餐打卡");
                break;
            case 3:
                helper.setText(R.id.tv_info, "晚餐打卡");
                break;
            case 4:
                helper.setText(R.id.tv_info, "睡前打卡");
                break;
        }
        Button btnState = helper.getView(R.id.btn_state);
        Calendar now = Calendar.getInstance();
        Calendar overdue = Calendar.getInstance();
        // toTime is divided by 3600 and used as today's hour, truncated; e.g. 34200 gives hour 9,
        // so the deadline becomes 09:00:00 today.
        overdue.set(Calendar.HOUR_OF_DAY, item.getToTime() / 60 / 60);
        overdue.set(Calendar.MINUTE, 0);
        overdue.set(Calendar.SECOND, 0);
        if (item.getState() == 0) {
            // An undone check-in past that deadline shows 已过期 and is disabled; before it, 去完成 is
            // enabled. Any non-zero state shows 已打卡 and is disabled.
            if (now.getTimeInMillis() > overdue.getTimeInMillis()) {
                btnState.setText("已过期");
                btnState.setEnabled(false);
            } else {
                btnState.setText("去完成");
                btnState.setEnabled(true);
            }
        } else {
            btnState.setText("已打卡");
            btnState.setEnabled(false);
        }
    }
}
