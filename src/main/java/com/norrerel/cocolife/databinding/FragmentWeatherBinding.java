/*
 * Exposes the two id'd views of the fragment_weather layout, a TextView and the app's
 * ExtendedWebView, as typed final fields. Static factories inflate the layout or wrap a view that
 * already holds it. The overloads lacking a component argument forward with DataBindingUtil's
 * default component to the deprecated ones, which pass the fixed layout id to ViewDataBinding to
 * build the concrete subclass.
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
 * Binding for R.layout.fragment_weather: one field per id'd view, sorted by name.
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  /**
   * Both fields are final and set only in the constructor, so each keeps one view for the
   * binding's life.
   */
  @NonNull
  public final android.widget.TextView tvCity;

  @NonNull
  public final com.norrerel.cocolife.view.ExtendedWebView webview;

  /**
   * Arguments follow alphabetical field order, tvCity before webview; a subclass must keep this
   * order.
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCity,
      com.norrerel.cocolife.view.ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
    this.webview = webview;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit, possibly null component; the layout id is fixed, so the result always wraps
   * fragment_weather.
   */
  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is returned detached.
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  public static FragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id to the base lookup and narrows the base binding to this type.
   */
  @Deprecated
  public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeatherBinding)bind(component, view, R.layout.fragment_weather);
  }
}
