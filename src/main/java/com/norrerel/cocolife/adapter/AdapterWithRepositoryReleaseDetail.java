/*
 * Shows released task records as rows with the task icon, its display title, and its creation time
 * formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTask;
import com.norrerel.cocolife.utils.FormatUtil;

import java.util.Date;
import java.util.List;

public class AdapterWithRepositoryReleaseDetail extends BaseQuickAdapter<EntityTask, BaseViewHolder> {
    Context context;

    public AdapterWithRepositoryReleaseDetail(Context context, List<EntityTask> list){
        super(R.layout.item_repository_release_detail,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTask item) {
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        //加载Icon
        Glide.with(context).load(item.getImgUrl()).into(ivIcon);
        helper.setText(R.id.tv_tip1, item.getAppShowTitle() );
        long l=new Long(item.getCreated_at());
        Date date=new Date();
        // created_at holds seconds, so it is multiplied by 1000 to get milliseconds; because l is
        // a long the product cannot overflow int, e.g. 1500000000 becomes 1500000000000.
        date.setTime(l*1000);
        helper.setText(R.id.tv_tip2, FormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",date));
    }
}
