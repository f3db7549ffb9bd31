/*
 * Declares the typed handle for the activity_webview2 layout: the back button, the title text and
 * the WebView. The concrete subclass pulls these views out of the inflated tree and passes them to
 * the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_webview2, and every bind overload ends in ViewDataBinding.bind with the same
 * id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

/**
 * Binding for R.layout.activity_webview2: one field per id'd view, sorted by name.
 */
public abstract class ActivityWebview2Binding extends ViewDataBinding {
  /**
   * Fields are final and assigned once, in the constructor, from the views the subclass mapped.
   */
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.webkit.WebView webview;

  protected ActivityWebview2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      android.widget.TextView tvTitle,
      android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, and adds the view there only when attachToRoot is true.
    return ViewDataBinding.<ActivityWebview2Binding>inflateInternal(inflater, R.layout.activity_webview2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebview2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<ActivityWebview2Binding>inflateInternal(inflater, R.layout.activity_webview2, null, false, component);
  }

  public static ActivityWebview2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebview2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_webview2 layout.
    return (ActivityWebview2Binding)bind(component, view, R.layout.activity_webview2);
  }
}
