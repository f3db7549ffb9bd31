/*
 * Backs a Spinner with any list, rendering each item through String.valueOf, so the item's
 * toString decides the text. The closed view and the drop-down rows use separate layouts whose
 * roots are cast to TextView. The drop-down marks the position last passed to setSelectedPostion
 * with a distinct colour and fake bold text.
 */
package com.norrerel.cocolife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrerel.cocolife.R;

import java.util.List;

public class CommonSpinnerAdapter<T> extends BaseAdapter {
    Context context;
    List<T> datas;

    public CommonSpinnerAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and shows the item's text (its toString).
        View convertView = LayoutInflater.from(context).inflate(R.layout.content_common_spinner, null);
        TextView tvContent = (TextView) convertView;
        tvContent.setText(String.valueOf(getItem(i)));

        return convertView;
    }

    /**
     * Defaults to 0, so the first entry is styled as selected until setSelectedPostion is called.
     */
    private int selectedPostion;

    /**
     * Only stores the value, and nothing here triggers a redraw; drop-down rows built afterwards
     * pick it up.
     */
    public void setSelectedPostion(int selectedPostion){
        this.selectedPostion=selectedPostion;
    }
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The recycled view passed in is replaced by a fresh inflation each time, so every
        // drop-down row's colour and bold state are set from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_common_spinner, null);

        TextView tvText = (TextView) convertView;
        if (selectedPostion == position) {
            tvText.setTextColor(0xFF373741);
            tvText.getPaint().setFakeBoldText(true);

        } else {
            tvText.setTextColor(0xFF6D6D6D);
            tvText.getPaint().setFakeBoldText(false);
        }
        tvText.setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
