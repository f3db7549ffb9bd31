/*
 * Shows one web page. createInstance stores the URL under the "url" argument, and initData reads
 * it back and loads it into the WebView with JavaScript enabled.
 */
package com.norrerel.cocolife.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.FragmentRecreationBinding;
import com.norrerel.cocolife.viewmodel.RecreationViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Web page tab for the URL it is given (MainActivity makes one for Constant.recreation).
 */
public class RecreationFragment extends BaseFragment<FragmentRecreationBinding, RecreationViewModel> {

    /**
     * Fragment arguments survive re-creation, unlike a constructor parameter, so the URL is still
     * there after a restore.
     */
    public static RecreationFragment createInstance(String url) {
        RecreationFragment fragment = new RecreationFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recreation;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RecreationViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(RecreationViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Enabled before loadUrl so scripts already run on the first page load.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside the tab, not in a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        // Requires creation through createInstance; otherwise getArguments() is null.
        binding.webview.loadUrl(getArguments().getString("url"));
    }
}
