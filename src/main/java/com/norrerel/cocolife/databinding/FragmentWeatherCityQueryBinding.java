/*
 * Declares the view fields of fragment_weather_city_query and the static ways to get a binding for
 * it: inflate a new tree, with or without a parent, or bind a tree that is already inflated. A
 * subclass fills the final fields once in its constructor, so each field points to the same view
 * for the binding's whole life. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the work.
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
 * Binding for R.layout.fragment_weather_city_query: one field per id'd view, sorted by name.
 */
public abstract class FragmentWeatherCityQueryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final android.widget.ImageButton ibQuery;

  @NonNull
  public final android.widget.LinearLayout llHotContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvQueryList;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive already
   * cast, in the same order as the fields above.
   */
  protected FragmentWeatherCityQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyword,
      android.widget.ImageButton ibBack,
      android.widget.ImageButton ibQuery,
      android.widget.LinearLayout llHotContainer,
      androidx.recyclerview.widget.RecyclerView rvHotList,
      androidx.recyclerview.widget.RecyclerView rvQueryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ibBack = ibBack;
    this.ibQuery = ibQuery;
    this.llHotContainer = llHotContainer;
    this.rvHotList = rvHotList;
    this.rvQueryList = rvQueryList;
  }

  @NonNull
  public static FragmentWeatherCityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentWeatherCityQueryBinding>inflateInternal(inflater, R.layout.fragment_weather_city_query, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherCityQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeatherCityQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // group itself.
    return ViewDataBinding.<FragmentWeatherCityQueryBinding>inflateInternal(inflater, R.layout.fragment_weather_city_query, null, false, component);
  }

  public static FragmentWeatherCityQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherCityQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_weather_city_query tree. If
    // ViewDataBinding.bind returns a binding of another type, the cast throws ClassCastException.
    return (FragmentWeatherCityQueryBinding)bind(component, view, R.layout.fragment_weather_city_query);
  }
}
