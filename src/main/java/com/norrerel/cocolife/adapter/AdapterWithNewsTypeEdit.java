/*
 * Binds news-type rows for the edit list: the type name plus an icon picked by the type's string
 * id. The adapter also takes on BaseQuickAdapter's draggable module, which lets rows be reordered
 * by dragging.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.entity.EntityNewsType;

import java.util.List;

public class AdapterWithNewsTypeEdit extends BaseQuickAdapter<EntityNewsType, BaseViewHolder> implements DraggableModule {
    Context context;

    public AdapterWithNewsTypeEdit(Context context, List<EntityNewsType> list) {
        super(R.layout.item_news_type_edit, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityNewsType item) {
        helper.setText(R.id.tv_type, item.getType());
        // tip1 is the fallback, so ids outside "1" to "13" still set an icon rather than leaving a
        // recycled row's image.
        int imgId = R.mipmap.ic_news_type_tip1;
        // A switch on a String compares with equals, so "01" or " 1" do not match "1"; a null id
        // throws NullPointerException here.
        switch (item.getID()) {
            // Ids "1" to "13" map one-to-one to ic_news_type_tip1 through ic_news_type_tip13.
            case "1":
                imgId = R.mipmap.ic_news_type_tip1;
                break;
            case "2":
                imgId = R.mipmap.ic_news_type_tip2;
                break;
            case "3":
                imgId = R.mipmap.ic_news_type_tip3;
                break;
            case "4":
                imgId = R.mipmap.ic_news_type_tip4;
                break;
            case "5":
                imgId = R.mipmap.ic_news_type_tip5;
                break;
            case "6":
                imgId = R.mipmap.ic_news_type_tip6;
                break;
            case "7":
                imgId = R.mipmap.ic_news_type_tip7;
                break;
            case "8":
                imgId = R.mipmap.ic_news_type_tip8;
                break;
            case "9":
                imgId = R.mipmap.ic_news_type_tip9;
                break;
            case "10":
                imgId = R.mipmap.ic_news_type_tip10;
                break;
            case "11":
                imgId = R.mipmap.ic_news_type_tip11;
                break;
            case "12":
                imgId = R.mipmap.ic_news_type_tip12;
                break;
            case "13":
                imgId = R.mipmap.ic_news_type_tip13;
                break;
        }
        // imgId always holds a resource here because it starts at tip1 before the switch.
        helper.setImageResource(R.id.iv_type, imgId);
    }
}
