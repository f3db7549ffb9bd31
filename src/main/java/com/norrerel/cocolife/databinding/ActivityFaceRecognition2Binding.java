/*
 * Gives typed access to the two id'd views of the activity_face_recognition2 layout, and offers
 * two ways to get it: inflate the layout fresh, or attach to a view tree that was already
 * inflated. Each public overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload hands the layout id to ViewDataBinding. The concrete subclass
 * supplies the view references through the protected constructor.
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
 * Binding for R.layout.activity_face_recognition2: one field per id'd view, sorted by name.
 */
public abstract class ActivityFaceRecognition2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivScanLine;

  @NonNull
  public final android.view.TextureView textureView;

  /**
   * Views arrive in field-name order. _localFieldCount is the number of observed fields, and the
   * concrete subclass passes 0.
   */
  protected ActivityFaceRecognition2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivScanLine,
      android.view.TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanLine = ivScanLine;
    this.textureView = textureView;
  }

  /**
   * Works like the four-argument overload, using the default component. With attachToRoot false,
   * root only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityFaceRecognition2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceRecognition2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecognition2Binding>inflateInternal(inflater, R.layout.activity_face_recognition2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to the hierarchy itself.
   */
  @NonNull
  public static ActivityFaceRecognition2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceRecognition2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecognition2Binding>inflateInternal(inflater, R.layout.activity_face_recognition2, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component.
   */
  public static ActivityFaceRecognition2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecognition2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // type.
    return (ActivityFaceRecognition2Binding)bind(component, view, R.layout.activity_face_recognition2);
  }
}
