/*
 * Bottom sheet that lists EntityRecreation items in a vertical RecyclerView and closes from its
 * close icon. The list passed to the constructor is kept in a field and handed to the adapter when
 * the content is built.
 */
package com.norrerel.cocolife.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.AdapterWithRecreationDetail;
import com.norrerel.cocolife.entity.EntityRecreation;

import java.util.List;

public class RecreationDetailPop extends BottomPopupView {
    AdapterWithRecreationDetail adapterWithRecreationDetail;
    List<EntityRecreation> entityTaskList;
    public RecreationDetailPop(@NonNull Context context, List<EntityRecreation> entityTaskList) {
        super(context);
        this.entityTaskList = entityTaskList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.content_recreation_detail;
    }

    /**
     * Runs after the content layout is inflated, so rv_list and iv_close can be found here.
     * entityTaskList must already be set by the constructor at this point.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView rvList = findViewById(R.id.rv_list);
        final ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the outer instance, because inside the anonymous listener this refers to
                // the click listener.
                RecreationDetailPop.this.dismiss();
            }
        });

        adapterWithRecreationDetail = new AdapterWithRecreationDetail(getContext(), entityTaskList, 2);
        rvList.setAdapter(adapterWithRecreationDetail);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
