/*
 * Binds each coco-detail entry to an item_coco_detail row: the change type, the amount, a unit
 * label picked by pageType, and the creation time as a formatted date string. pageType is fixed
 * per adapter instance, so every row shares the same label.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityCocoDetail;
import com.norrerel.cocolife.utils.FormatUtil;

import java.util.Date;
import java.util.List;

public class AdapterWithCocoDetail extends BaseQuickAdapter<EntityCocoDetail, BaseViewHolder> {
    Context context;
    int pageType;

    public AdapterWithCocoDetail(Context context, List<EntityCocoDetail> list, int pageType) {
        super(R.layout.item_coco_detail, list);
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityCocoDetail item) {
        helper.setText(R.id.tv_tip1, item.getChangeMold());
        helper.setText(R.id.tv_tip2, item.getChangeMoney());
        // Types 1 and 2 both show 椰壳 and type 3 shows 活跃度; any other value sets nothing, so a
        // recycled row keeps its earlier text.
        switch (pageType) {
            case 1:
                helper.setText(R.id.tv_tip3, "椰壳");
                break;
            case 2:
                helper.setText(R.id.tv_tip3, "椰壳");
                break;
            case 3:
                helper.setText(R.id.tv_tip3, "活跃度");
                break;
        }
        // created_at is read as seconds and multiplied by 1000 for Date's milliseconds, e.g.
        // 1600000000 becomes 1600000000000 ms.
        long ltime = new Long(item.getCreated_at());
        Date date = new Date();
        date.setTime(ltime * 1000);
        helper.setText(R.id.tv_tip4, FormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date));
    }
}
