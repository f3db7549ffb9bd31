/*
 * Lists vouchers with an icon, the title, how the voucher was obtained, a fixed usage note, and
 * the creation time split into a date line and a time line. The used flag drives both the status
 * text and the enabled state of the status view.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityTicket;
import com.norrerel.cocolife.utils.FormatUtil;

import java.util.Date;
import java.util.List;

public class AdapterWithRepositoryVoucher extends BaseQuickAdapter<EntityTicket, BaseViewHolder> {
    Context context;

    public AdapterWithRepositoryVoucher(Context context, List<EntityTicket> list){
        super(R.layout.item_repository_voucher,list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityTicket item) {
        ImageView ivIcon=helper.getView(R.id.iv_icon);
        //加载Icon
        Glide.with(context).load(item.getThumbImgUrl()).into(ivIcon);
        helper.setText(R.id.tv_tip1, item.getAppShowTitle() );
        helper.setText(R.id.tv_tip2, "获取方式: " + item.getRemark());
        helper.setText(R.id.tv_tip3, "使用说明: " + "兑换自动抵扣");
        long l=new Long(item.getCreated_at());
        Date date = new Date(l*1000L); // *1000 是因为毫秒
        String format = FormatUtil.formatDate("yyyy-MM-dd",date); // 时间戳转换
        // Both strings come from the same Date, so tv_tip4 and tv_tip5 show one instant split into
        // date and time.
        String format2 = FormatUtil.formatDate("HH:mm:ss",date);
        helper.setText(R.id.tv_tip4, ""+format);
        helper.setText(R.id.tv_tip5, ""+format2);

        TextView tvCountDown=helper.getView(R.id.tv_tip6);

        // Only the exact string "1" counts as unused; null or any other value shows 已使用 with the
        // view disabled.
        if("1".equals( item.getUsed())){
            tvCountDown.setEnabled(true);
            tvCountDown.setText("未使用");
        }else{
            tvCountDown.setEnabled(false);
            tvCountDown.setText("已使用");
        }

    }
}
