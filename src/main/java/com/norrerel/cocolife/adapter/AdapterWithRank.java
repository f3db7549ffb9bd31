/*
 * Binds each team member to a leaderboard row whose rank number comes from the row's adapter
 * position, not from the member data, so the list must already be sorted in rank order. The type
 * given to the constructor picks which one metric fills the second text line. The context is
 * reused for Glide image loads and colour lookups. Rows at positions 0, 1 and 2 get a medal icon,
 * a coloured background and white text, and every later row shows its numeric rank on a white
 * background with grey text.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTeamMember;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the library's load-more support be attached to this adapter, so
 * further pages of members can be appended to the same list.
 */
public class AdapterWithRank extends BaseQuickAdapter<EntityTeamMember,BaseViewHolder> implements LoadMoreModule {
    Context context;
    /**
     * Fixed for the adapter's lifetime; a value outside 0 to 3 matches no case in convert, so
     * tv_tip2 is then not written at all.
     */
    int type;

    public AdapterWithRank(Context context,List<EntityTeamMember> list,int type){
        super(R.layout.item_rank_list,list);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper,EntityTeamMember item){
        ImageView ivPhoto=helper.getView(R.id.iv_photo);
        ImageView iv=helper.getView(R.id.iv_index);
        TextView tvTip1=helper.getView(R.id.tv_tip1);
        TextView tvTip2=helper.getView(R.id.tv_tip2);
        TextView tvTip3=helper.getView(R.id.tv_tip3);
        TextView tvTip4=helper.getView(R.id.tv_tip4);
        TextView tvTipIndex=helper.getView(R.id.tv_index);
        LinearLayout llContainer=helper.getView(R.id.ll_container);


        // Rank is the zero-based position plus one, e.g. position 4 shows "5"; for the first three
        // rows this label is hidden and the medal shows instead.
        helper.setText(R.id.tv_index,""+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_tip1,item.getNickname());
        helper.setText(R.id.tv_tip4,"LV."+item.getUserLevel());

        switch (type){//0-个人活跃度 1-分活跃度 2-分享人数 3-团队人数
            case 0:
                helper.setText(R.id.tv_tip2,"个人活跃度:"+item.getActivation());
                break;
            case 1:
                helper.setText(R.id.tv_tip2,"分活跃度:"+item.getPartofActivation());
                break;
            case 2:
                helper.setText(R.id.tv_tip2,"分享人数:"+item.getEnrollPeopleNum());
                break;
            case 3:
                helper.setText(R.id.tv_tip2,"团队人数:"+item.getTeamPeopleNum());
                break;
        }

        helper.setText(R.id.tv_tip3,item.getUsername());
        // The same image serves as placeholder and error image, so a missing or failed head
        // portrait still leaves the default avatar in place.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形裁剪
                .placeholder(R.mipmap.ic_rank_list_tip4) //图片加载出来前，显示的图片
                .error(R.mipmap.ic_rank_list_tip4);
        Glide.with(context).load(item.getHead_portrait()).apply(options).into(ivPhoto);

        // Each branch sets the same view properties (medal and rank visibility, row background,
        // three text colours, level badge background and colour), because rows are recycled and
        // any property left unset would carry over the previous row's styling.
        if(helper.getAdapterPosition()==0){
            iv.setVisibility(View.VISIBLE);
            tvTipIndex.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.ic_rank_list_tip1);
            llContainer.setBackgroundResource(R.mipmap.ic_rank_list_tip5);
            tvTip1.setTextColor(context.getResources().getColor(R.color.white));
            tvTip2.setTextColor(context.getResources().getColor(R.color.white));
            tvTip3.setTextColor(context.getResources().getColor(R.color.white));
            tvTip4.setBackgroundResource(R.drawable.shape_rank_list_tip2);
            tvTip4.setTextColor(context.getResources().getColor(R.color.rank_text_tip1));
        }else if(helper.getAdapterPosition()==1){
            iv.setVisibility(View.VISIBLE);
            tvTipIndex.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.ic_rank_list_tip2);
            llContainer.setBackgroundResource(R.mipmap.ic_rank_list_tip6);
            tvTip1.setTextColor(context.getResources().getColor(R.color.white));
            tvTip2.setTextColor(context.getResources().getColor(R.color.white));
            tvTip3.setTextColor(context.getResources().getColor(R.color.white));
            tvTip4.setBackgroundResource(R.drawable.shape_rank_list_tip2);
            tvTip4.setTextColor(context.getResources().getColor(R.color.rank_text_tip2));
        }else if(helper.getAdapterPosition()==2){
            iv.setVisibility(View.VISIBLE);
            tvTipIndex.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.ic_rank_list_tip3);
            llContainer.setBackgroundResource(R.mipmap.ic_rank_list_tip7);
            tvTip1.setTextColor(context.getResources().getColor(R.color.white));
            tvTip2.setTextColor(context.getResources().getColor(R.color.white));
            tvTip3.setTextColor(context.getResources().getColor(R.color.white));
            tvTip4.setBackgroundResource(R.drawable.shape_rank_list_tip2);
            tvTip4.setTextColor(context.getResources().getColor(R.color.rank_text_tip3));
        }else{
            iv.setVisibility(View.GONE);
            tvTipIndex.setVisibility(View.VISIBLE);

            llContainer.setBackgroundResource(R.color.white);
            tvTip1.setTextColor(context.getResources().getColor(R.color.gray_color_2));
            tvTip2.setTextColor(context.getResources().getColor(R.color.gray_color_1));
            tvTip3.setTextColor(context.getResources().getColor(R.color.gray_color_2));
            tvTip4.setBackgroundResource(R.drawable.shape_rank_list_tip1);
            tvTip4.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
