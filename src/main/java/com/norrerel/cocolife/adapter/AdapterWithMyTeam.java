/*
 * Binds each team member to an item_my_team row: nickname, level prefixed with "LV.", username,
 * team size with personal activation, and total team activation, plus an enroll tip shown only for
 * one identity level.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTeamMember;

import java.util.List;

public class AdapterWithMyTeam extends BaseQuickAdapter<EntityTeamMember, BaseViewHolder> {
    Context context;

    public AdapterWithMyTeam(Context context, List<EntityTeamMember> list) {
        super(R.layout.item_my_team, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTeamMember item) {
        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_user_level, "LV." + item.getUserLevel());
        helper.setText(R.id.tv_userid, item.getUsername());
        helper.setText(R.id.tv_desc, "团队人数: " + item.getTeamPeopleNum() + "   " + "个人活跃度:" + item.getActivation());
        helper.setText(R.id.tv_tip2, "总活跃度:" + item.getTeamActivation());

        TextView tv=helper.getView(R.id.tv_enroll_tip);
        // The tip shows only when identityLevel is the string "1"; calling equals on the literal
        // means a null level hides it instead of throwing.
        if ("1".equals(item.getIdentityLevel())){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }
    }
}
