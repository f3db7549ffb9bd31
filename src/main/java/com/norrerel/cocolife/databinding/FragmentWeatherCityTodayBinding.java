/*
 * Declares the five view fields of fragment_weather_city_today and the static inflate and bind
 * factories. The factories without a component use DataBindingUtil.getDefaultComponent() and go
 * through the deprecated overloads to inflateInternal or ViewDataBinding.bind with this layout's
 * id. The fields are final and set only by the subclass constructor.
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
 * Binding for R.layout.fragment_weather_city_today: one field per id'd view, sorted by name.
 */
public abstract class FragmentWeatherCityTodayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAdd;

  @NonNull
  public final android.widget.Button btnGohome;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameters match the fields one to one in name order: btnAdd, btnGohome, ibBack, rvList,
   * tvTitle.
   */
  protected FragmentWeatherCityTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAdd,
      android.widget.Button btnGohome,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnGohome = btnGohome;
    this.ibBack = ibBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWeatherCityTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCityTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding made here wraps a fragment_weather_city_today tree;
    // root may be null when attachToRoot is false.
    return ViewDataBinding.<FragmentWeatherCityTodayBinding>inflateInternal(inflater, R.layout.fragment_weather_city_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherCityTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCityTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Shortcut for inflating without a parent: it is the same as passing null and false to the
    // four-argument form.
    return ViewDataBinding.<FragmentWeatherCityTodayBinding>inflateInternal(inflater, R.layout.fragment_weather_city_today, null, false, component);
  }

  public static FragmentWeatherCityTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherCityTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the view's existing tree rather than inflating. The cast assumes the view was
    // inflated from this layout.
    return (FragmentWeatherCityTodayBinding)bind(component, view, R.layout.fragment_weather_city_today);
  }
}
