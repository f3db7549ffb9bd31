/*
 * Gives typed access to the single Captcha view in the content_huakyz layout, kept in captCha. The
 * inflate overloads create the view tree from that layout, and bind wraps an existing one. All of
 * them end in a ViewDataBinding helper called with R.layout.content_huakyz, and
 * ContentHuakyzBindingImpl fills the field through the protected constructor.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luozm.captcha.Captcha;
import com.norrerel.cocolife.R;

public abstract class ContentHuakyzBinding extends ViewDataBinding {
  @NonNull
  public final Captcha captCha;

  protected ContentHuakyzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Captcha captCha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captCha = captCha;
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true; otherwise root just supplies
   * layout parameters.
   */
  @NonNull
  public static ContentHuakyzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHuakyzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentHuakyzBinding>inflateInternal(inflater, R.layout.content_huakyz, root, attachToRoot, component);
  }

  @NonNull
  public static ContentHuakyzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHuakyzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentHuakyzBinding>inflateInternal(inflater, R.layout.content_huakyz, null, false, component);
  }

  public static ContentHuakyzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Older form taking an untyped component. The cast holds only if the view came from
   * content_huakyz.
   */
  @Deprecated
  public static ContentHuakyzBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentHuakyzBinding)bind(component, view, R.layout.content_huakyz);
  }
}
