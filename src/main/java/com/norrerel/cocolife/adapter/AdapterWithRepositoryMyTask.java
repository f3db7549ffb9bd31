/*
 * Binds owned tasks to cards that show a thumbnail icon, a background image from the item, and
 * text lines about holding limits, cycle length and released amounts. The icon loads straight into
 * its ImageView with a placeholder and no fade animation. The background image goes through a
 * custom Glide target instead, because it must become the container's background rather than an
 * ImageView source.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTask;

import java.util.List;

public class AdapterWithRepositoryMyTask extends BaseQuickAdapter<EntityTask, BaseViewHolder> {
    Context context;

    /**
     * Glide.with(context) ties the image loads to this context.
     */
    public AdapterWithRepositoryMyTask(Context context, List<EntityTask> list){
        super(R.layout.item_repository_my_task,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTask item) {
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        LinearLayout llContainer=helper.getView(R.id.ll_container);
        //加载Icon
        Glide.with(context).load(item.getThumbImgUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_repository_tip6).dontAnimate())
                .into(ivIcon);

        //加载背景: the target is bound to the row's view, so binding the row again cancels a load
        // still pending for the item it showed before
        CustomViewTarget<LinearLayout, Drawable> bgTarget = new CustomViewTarget<LinearLayout, Drawable>(llContainer) {
            // Fires once the background image is decoded, and replaces whatever background the row
            // currently has.
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                llContainer.setBackground(drawable);
            }

            // A failed load is ignored, so the row keeps its current background.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                // back to the layout's white until the next background arrives
                llContainer.setBackgroundColor(Color.WHITE);
            }
        };
        Glide.with(context).load(item.getBgImgUrl()).into(bgTarget);
        //渲染文字
        helper.setText(R.id.tv_tip1, item.getAppShowTitle());
        // Example: maxNum 3 and day 30 give "最多持有3个任务 / 周期30天".
        helper.setText(R.id.tv_tip2, "最多持有" + item.getMaxNum() + "个任务 / 周期" + item.getDay() + "天");//maxNum
        helper.setText(R.id.tv_tip3, "总释放:" + item.getTotalAmount() + "椰壳 / 活跃度: " + item.getActivation());//totalAmount,activation
        helper.setText(R.id.tv_tip4, "已领取" +item.getCountAmount( ));//countAmount
        // Counted days get a 天 suffix, e.g. countDay 5 shows "5天".
        helper.setText(R.id.tv_tip5, item.getCountDay()+"天");//countDay
    }
}
