/*
 * Turns a layout id plus its root view's tag into a binding object, and a tag back into a layout
 * id. Any other layout, and any layout passed as several views, gives null or 0.
 */
package me.goldze.mvvmhabit;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.databinding.ActivityContainerBindingImpl;

/**
 * Binding mapper of the framework module: its one bound layout, activity_container.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITYCONTAINER = "layout/activity_container_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.activity_container) {
      return null;
    }
    final Object tag = view.getTag();
    // A root without a tag cannot be matched, so this throws instead of returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_ACTIVITYCONTAINER.equals(tag)) {
      return new ActivityContainerBindingImpl(component, view);
    }
    // A tag other than the expected one also throws, with the received tag in the message.
    throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags give 0.
    return TAG_ACTIVITYCONTAINER.equals(tag) ? R.layout.activity_container : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered; any other id gets null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
