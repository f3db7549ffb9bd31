/*
 * Exposes three id'd views of the fragment_weather_city_edit layout, a Button, an ImageButton and
 * a RecyclerView, as typed final fields. Static factories either inflate the layout or wrap an
 * existing view of it. The overloads without a component argument forward with DataBindingUtil's
 * default component to the deprecated ones, and those hand the fixed layout id to ViewDataBinding,
 * which returns the concrete subclass. The constructor sets each field once, so callers read views
 * directly from the result.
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
 * Binding for R.layout.fragment_weather_city_edit: one field per id'd view, sorted by name.
 */
public abstract class FragmentWeatherCityEditBinding extends ViewDataBinding {
  /**
   * Fields are final and filled only by the constructor, so each keeps the same view for the
   * binding's life.
   */
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.ImageButton ibBack;

  /**
   * The RecyclerView arrives with no adapter or layout manager set here, so a caller must supply
   * both before it can show items.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectedList;

  /**
   * Arguments follow alphabetical field order: btnConfirm, ibBack, rvSelectedList; a subclass must
   * pass views in this sequence.
   */
  protected FragmentWeatherCityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnConfirm,
      android.widget.ImageButton ibBack,
      androidx.recyclerview.widget.RecyclerView rvSelectedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ibBack = ibBack;
    this.rvSelectedList = rvSelectedList;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is also added under root.
   */
  @NonNull
  public static FragmentWeatherCityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit, possibly null component; the layout id never varies, so the result always
   * wraps fragment_weather_city_edit.
   */
  @Deprecated
  @NonNull
  public static FragmentWeatherCityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherCityEditBinding>inflateInternal(inflater, R.layout.fragment_weather_city_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and the caller must place it.
   */
  @NonNull
  public static FragmentWeatherCityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherCityEditBinding>inflateInternal(inflater, R.layout.fragment_weather_city_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentWeatherCityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherCityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the fixed layout id to the base lookup, then narrows the returned base binding to this
    // type.
    return (FragmentWeatherCityEditBinding)bind(component, view, R.layout.fragment_weather_city_edit);
  }
}
