/*
 * Gives the content_recreation_detail layout a binding type with direct references to its close
 * ImageView and its RecyclerView. Static overloads either inflate the layout through
 * inflateInternal or attach to an existing view through bind, always with this layout id. Those
 * that omit a component fill in DataBindingUtil's default. The two view fields are set once in the
 * constructor from views that the subclass finds, and they never change afterwards.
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
 * Binding for R.layout.content_recreation_detail: one field per id'd view, sorted by name.
 */
public abstract class ContentRecreationDetailBinding extends ViewDataBinding {
  /**
   * Final, so this reference is fixed once the constructor has run.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Like ivClose, set once at construction and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * The subclass passes the views it has mapped by id; this constructor only stores them after
   * ViewDataBinding is set up.
   */
  protected ContentRecreationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
  }

  @NonNull
  public static ContentRecreationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentRecreationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed on to inflateInternal as it is.
    return ViewDataBinding.<ContentRecreationDetailBinding>inflateInternal(inflater, R.layout.content_recreation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRecreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentRecreationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root with no layout params from a parent.
    return ViewDataBinding.<ContentRecreationDetailBinding>inflateInternal(inflater, R.layout.content_recreation_detail, null, false, component);
  }

  public static ContentRecreationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRecreationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that bind returns for this layout id.
    return (ContentRecreationDetailBinding)bind(component, view, R.layout.content_recreation_detail);
  }
}
