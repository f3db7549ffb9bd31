/*
 * Binds exchangeable tasks to list cards showing the icon, title, price, gift ratio, activation,
 * total earnings and how many can be exchanged. The first row's button reads 领取 and every other
 * row reads 兑换, decided by adapter position alone.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTask;

import java.util.List;

public class AdapterWithTask extends BaseQuickAdapter<EntityTask, BaseViewHolder> {
    Context context;

    public AdapterWithTask(Context context, List<EntityTask> list){
        super(R.layout.item_task_list,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTask item) {
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        LinearLayout llContainer=helper.getView(R.id.ll_container);
        //加载Icon
        Glide.with(context).load(item.getImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_task_tip1).dontAnimate())
                .into(ivIcon);

        if(helper.getAdapterPosition()==0){
            helper.setText(R.id.tv_get, "领取");
        }else{
            helper.setText(R.id.tv_get, "兑换");
        }

        helper.setText(R.id.tv_tip1, item.getAppShowTitle());
        // Double.valueOf followed by intValue truncates toward zero, e.g. a price of 12.9 shows
        // "12 椰壳"; tv_tip5 treats releasedAll the same way.
        helper.setText(R.id.tv_tip2, Double.valueOf(item.getPriceIntegral()).intValue() + " 椰壳");
        helper.setText(R.id.tv_tip3, "赠送比例: " + item.getGivenIntegral());
        helper.setText(R.id.tv_tip4, "活跃度: " + item.getActivation());
        helper.setText(R.id.tv_tip5, "总获得: " + Double.valueOf(item.getReleasedAll()).intValue()+" 椰壳");
        helper.setText(R.id.tv_tip6, "可兑换 "+item.getMaxNum()+" 个");
    }
}
