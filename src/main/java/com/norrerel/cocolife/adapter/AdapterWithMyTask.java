/*
 * Renders task rows in item_my_task with a 1-based index, a title chosen by kind, and a state
 * button. Kind 1 titles ad-viewing tasks by their sort value; kind 2 maps ids 1 to 4 to breakfast,
 * lunch, dinner and bedtime check-ins.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTask;

import java.util.List;

public class AdapterWithMyTask extends BaseQuickAdapter<EntityTask, BaseViewHolder> {
    Context context;
    int kind;

    public AdapterWithMyTask(Context context, List<EntityTask> list, int kind) {
        super(R.layout.item_my_task, list);
        this.context = context;
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTask item) {
        // Position 0 shows "1"; the empty-string prefix turns the int into text for setText.
        helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + 1));
        switch (kind) {
            case 1:
                helper.setText(R.id.tv_info, "观看广告任务" + item.getSort());
                break;
            case 2:
                // Ids outside 1 to 4, or a kind other than 1 or 2, set no title, leaving whatever
                // the view already held.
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
                break;
        }
        Button btnState = helper.getView(R.id.btn_state);
        // Status 0 means not done: the button reads 去完成 and is enabled unless ignoreState is 1;
        // any other status disables it and shows 已完成.
        if (item.getStatus() == 0) {
            btnState.setText("去完成");
            if (item.getIgnoreState()==1){
                btnState.setEnabled(false);
            }else {
                btnState.setEnabled(true);
            }
        } else {
            btnState.setEnabled(false);
            btnState.setText("已完成");
        }
    }
}
