/*
 * Declares the four view fields of fragment_weather_city_selected and the static factories that
 * produce a binding for it. The inflate overloads create a new tree, optionally under a parent.
 * The bind overloads wrap a tree that is already inflated. The overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which name the
 * layout id.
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
 * Binding for R.layout.fragment_weather_city_selected: one field per id'd view, sorted by name.
 */
public abstract class FragmentWeatherCitySelectedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddCity;

  @NonNull
  public final android.widget.Button btnEditCity;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectedList;

  /**
   * The subclass passes each view already cast to its field type, in field order. Assigning the
   * views here is the only time the final fields are set.
   */
  protected FragmentWeatherCitySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddCity,
      android.widget.Button btnEditCity,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvSelectedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCity = btnAddCity;
    this.btnEditCity = btnEditCity;
    this.ibBack = ibBack;
    this.rvSelectedList = rvSelectedList;
  }

  @NonNull
  public static FragmentWeatherCitySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCitySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_weather_city_selected under root, attaching the
    // tree only when attachToRoot is true.
    return ViewDataBinding.<FragmentWeatherCitySelectedBinding>inflateInternal(inflater, R.layout.fragment_weather_city_selected, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherCitySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCitySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Neither a parent nor attaching is used, so the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentWeatherCitySelectedBinding>inflateInternal(inflater, R.layout.fragment_weather_city_selected, null, false, component);
  }

  public static FragmentWeatherCitySelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherCitySelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the cast of the result fails.
    return (FragmentWeatherCitySelectedBinding)bind(component, view, R.layout.fragment_weather_city_selected);
  }
}
