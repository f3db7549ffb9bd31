/*
 * Sets up a Spinner with a CommonSpinnerAdapter over a list and keeps that adapter so a selected
 * position can later be pushed into it. initSpinner must run before getSpinnerAdapter or
 * setSelectedPostion, since both use the adapter it creates.
 */
package com.norrerel.cocolife.utils;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.norrerel.cocolife.R;
import com.norrerel.cocolife.adapter.CommonSpinnerAdapter;

import java.util.List;

import me.goldze.mvvmhabit.utils.ConvertUtils;

public class SpinnerUtil<T> {

    CommonSpinnerAdapter<T> spinnerAdapter;

    public void initSpinner(Context context, Spinner typeSpinner, List<T> data, int currentPosition, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        spinnerAdapter = new CommonSpinnerAdapter<T>(context, data);
        typeSpinner.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        typeSpinner.setAdapter(spinnerAdapter);
        typeSpinner.setPopupBackgroundResource(R.drawable.ic_common_spinner_bg);
        // Drops the popup 20 dp below the spinner, converted to pixels for the current screen.
        typeSpinner.setDropDownVerticalOffset(ConvertUtils.dp2px(20));
        if(onItemSelectedListener != null){
            typeSpinner.setOnItemSelectedListener(onItemSelectedListener);
        }
        typeSpinner.setSelection(currentPosition, true);
        // The adapter keeps its own selected index apart from the Spinner's, so both are set to
        // the same position.
        setSelectedPostion(currentPosition);
    }

    public CommonSpinnerAdapter<T> getSpinnerAdapter(){
        return spinnerAdapter;
    }

    public void setSelectedPostion(int position){
        spinnerAdapter.setSelectedPostion(position);
    }
}
