/*
 * Fills each item_me_function_list2 row from a home-module entry: an icon, its name and its
 * description.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityHomeModule;

import java.util.List;

public class AdapterWithMeFunction extends BaseQuickAdapter<EntityHomeModule, BaseViewHolder> {
    Context context;

    public AdapterWithMeFunction(Context context, List<EntityHomeModule> list) {
        super(R.layout.item_me_function_list2, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityHomeModule item) {
        // The icon is found at runtime by name among the app's mipmap resources; getIdentifier
        // returns 0 when no resource has that name.
        helper.setImageResource(R.id.iv_function, context.getResources().getIdentifier(item.getImageResourceIdName(), "mipmap", context.getPackageName()));
        helper.setText(R.id.tv_function, item.getModuleName());
        helper.setText(R.id.tv_function_desc, item.getModuleDesc());
    }
}
