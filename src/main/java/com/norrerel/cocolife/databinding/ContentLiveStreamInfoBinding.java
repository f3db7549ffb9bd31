/*
 * Keeps final references to the buttons and text views of the content_live_stream_info layout, set
 * once in the protected constructor. The inflate overloads build a new tree from that layout, and
 * bind wraps an existing one. Each route reaches a ViewDataBinding helper with
 * R.layout.content_live_stream_info and casts the result to this type.
 */
package com.norrerel.cocolife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.R;

public abstract class ContentLiveStreamInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseLiveStream;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final TextView tvShipml;

  @NonNull
  public final TextView tvYinpml;

  @NonNull
  public final TextView tvZhenl;

  /**
   * _localFieldCount is passed to the base class, and the view arguments are stored unchanged in
   * the matching fields.
   */
  protected ContentLiveStreamInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseLiveStream, ImageButton ibCancel, TextView tvShipml, TextView tvYinpml,
      TextView tvZhenl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLiveStream = btnCloseLiveStream;
    this.ibCancel = ibCancel;
    this.tvShipml = tvShipml;
    this.tvYinpml = tvYinpml;
    this.tvZhenl = tvZhenl;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot true the tree is added
   * to root; with false, only layout parameters are taken from it.
   */
  @NonNull
  public static ContentLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLiveStreamInfoBinding>inflateInternal(inflater, R.layout.content_live_stream_info, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the overload below passes null and false.
   */
  @NonNull
  public static ContentLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentLiveStreamInfoBinding>inflateInternal(inflater, R.layout.content_live_stream_info, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of a content_live_stream_info tree.
   */
  public static ContentLiveStreamInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning a binding made for this layout.
   */
  @Deprecated
  public static ContentLiveStreamInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentLiveStreamInfoBinding)bind(component, view, R.layout.content_live_stream_info);
  }
}
