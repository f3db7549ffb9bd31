/*
 * Holds typed references to the views of the content_edit_tower layout and offers two ways to get
 * one: the inflate overloads build a new view tree from that layout, and bind wraps a tree that
 * already exists. Every path ends in a ViewDataBinding helper given R.layout.content_edit_tower,
 * and its result is cast to this type. The public final fields are set once by the constructor, so
 * callers read the views from them instead of calling findViewById.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

/**
 * Abstract; ContentEditTowerBindingImpl supplies the view references through the protected
 * constructor.
 */
public abstract class ContentEditTowerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUseUavAltitude;

  @NonNull
  public final Button btnUseUavLnglat;

  @NonNull
  public final EditText etTowerName;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final LinearLayout llLastTowerContainer;

  @NonNull
  public final LinearLayout llTowerNameEtContainer;

  @NonNull
  public final LinearLayout llTowerNameTvContainer;

  @NonNull
  public final Spinner spLastTower;

  @NonNull
  public final TextView tvTowerAlt;

  @NonNull
  public final TextView tvTowerLat;

  @NonNull
  public final TextView tvTowerLng;

  @NonNull
  public final TextView tvTowerName;

  /**
   * Each view argument is stored unchanged. _localFieldCount tells the base class how many
   * observable fields to track, and the subclass passes 0.
   */
  protected ContentEditTowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, Button btnUseUavAltitude, Button btnUseUavLnglat, EditText etTowerName,
      ImageButton ibCancel, LinearLayout llLastTowerContainer, LinearLayout llTowerNameEtContainer,
      LinearLayout llTowerNameTvContainer, Spinner spLastTower, TextView tvTowerAlt,
      TextView tvTowerLat, TextView tvTowerLng, TextView tvTowerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnUseUavAltitude = btnUseUavAltitude;
    this.btnUseUavLnglat = btnUseUavLnglat;
    this.etTowerName = etTowerName;
    this.ibCancel = ibCancel;
    this.llLastTowerContainer = llLastTowerContainer;
    this.llTowerNameEtContainer = llTowerNameEtContainer;
    this.llTowerNameTvContainer = llTowerNameTvContainer;
    this.spLastTower = spLastTower;
    this.tvTowerAlt = tvTowerAlt;
    this.tvTowerLat = tvTowerLat;
    this.tvTowerLng = tvTowerLng;
    this.tvTowerName = tvTowerName;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ContentEditTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEditTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentEditTowerBinding>inflateInternal(inflater, R.layout.content_edit_tower, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false through the overload below, so the returned root
   * has no parent and gets no layout parameters from one.
   */
  @NonNull
  public static ContentEditTowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentEditTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentEditTowerBinding>inflateInternal(inflater, R.layout.content_edit_tower, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view is the root of a content_edit_tower tree.
   */
  public static ContentEditTowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEditTowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentEditTowerBinding)bind(component, view, R.layout.content_edit_tower);
  }
}
