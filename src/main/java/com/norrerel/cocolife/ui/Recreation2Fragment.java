/*
 * Hosts a single child page: on init it replaces whatever sits in fl_content with a new
 * RecreationItem1Fragment. It has no view model logic of its own and relies on the base view model
 * type.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.databinding.FragmentRecreation2Binding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Third tab of the main screen: hosts the meal check-in page.
 */
public class Recreation2Fragment extends BaseFragment<FragmentRecreation2Binding, BaseViewModel> {

    public static Recreation2Fragment createInstance() {
        return new Recreation2Fragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recreation2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The child fragment manager ties the nested page to this fragment's lifecycle, and
        // replace rather than add keeps a second copy from stacking if initData runs again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_content, RecreationItem1Fragment.createInstance())
                .commit();
    }
}
