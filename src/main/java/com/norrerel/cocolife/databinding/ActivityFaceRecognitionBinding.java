/*
 * Gives typed access to the button, image and surface views of the activity_face_recognition
 * layout, either by inflating the layout or by attaching to a tree that already exists. The plain
 * overloads supply DataBindingUtil's default component and forward to deprecated overloads taking
 * an explicit component. Those overloads pass this layout's id to ViewDataBinding, which creates
 * the concrete subclass and fills the fields through the protected constructor.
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
 * Binding for R.layout.activity_face_recognition: one field per id'd view, sorted by name.
 */
public abstract class ActivityFaceRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btCamera;

  @NonNull
  public final android.widget.ImageView ivPhoto;

  @NonNull
  public final android.view.SurfaceView preview;

  /**
   * Views are passed in field-name order. _localFieldCount counts observed fields, and the
   * concrete subclass passes 0.
   */
  protected ActivityFaceRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btCamera,
      android.widget.ImageView ivPhoto,
      android.view.SurfaceView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCamera = btCamera;
    this.ivPhoto = ivPhoto;
    this.preview = preview;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the inflated tree stays
   * detached.
   */
  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_face_recognition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceRecognitionBinding>inflateInternal(inflater, R.layout.activity_face_recognition, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_face_recognition; uses the default component.
   */
  public static ActivityFaceRecognitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding for this layout id to this type.
    return (ActivityFaceRecognitionBinding)bind(component, view, R.layout.activity_face_recognition);
  }
}
