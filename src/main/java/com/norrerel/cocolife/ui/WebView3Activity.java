/*
 * Shows a web page in the shared webview layout. createIntent stores the address under "url".
 * BaseActivity's onCreate binds the layout and view model, then initData configures the WebView,
 * copies each page title into the header and loads the address. The back button and the system
 * back key both step back through the WebView's history before leaving the screen.
 */
package com.norrerel.cocolife.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProviders;

import com.norrerel.cocolife.BR;
import com.norrerel.cocolife.R;
import com.norrerel.cocolife.app.AppViewModelFactory;
import com.norrerel.cocolife.databinding.ActivityWebview2Binding;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.viewmodel.Webview2ViewModel;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Member web page: loads the Constant page it is given, with the login token in the same
 * x-api-key header the API calls use; back goes back in the page history first.
 */
public class WebView3Activity extends BaseActivity<ActivityWebview2Binding, Webview2ViewModel> implements View.OnClickListener {

    /**
     * Use this so the extra key matches the one initData reads; without a "url" extra,
     * getStringExtra returns null.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebView3Activity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Webview2ViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(Webview2ViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.ibBack.setOnClickListener(this);
        WebSettings settings = binding.webview.getSettings();
        // Pages that run scripts or use localStorage depend on these two settings.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.tvTitle.setText(title);
            }
        });
        // With no login info the map stays empty and the page loads without the header; these
        // headers go only with this first request, not with later navigations inside the page.
        Map<String, String> headers = new HashMap<>();
        EntityLoginInfo entityLoginInfo = viewModel.getLoginInfo();
        if (entityLoginInfo != null) {
            headers.put("x-api-key", entityLoginInfo.getAccess_token());
        }
        binding.webview.loadUrl(getIntent().getStringExtra("url"), headers);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so every click is treated as back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two presses step back through them and only the
        // third closes the screen.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
