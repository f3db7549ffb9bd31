/*
 * Data binding class for the activity_container layout, giving typed access to its root
 * RelativeLayout. Each inflate and bind overload without a component passes DataBindingUtil's
 * default component to the matching deprecated overload. That overload inflates or binds
 * R.layout.activity_container, and the concrete binding does the rest.
 */
package me.goldze.mvvmhabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.R;

public abstract class ActivityContainerBinding extends ViewDataBinding {
    /**
     * The layout's root RelativeLayout, set once in the constructor and never reassigned.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    protected ActivityContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout rlContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer = rlContainer;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root view.
        return ViewDataBinding.<ActivityContainerBinding>inflateInternal(inflater, R.layout.activity_container, null, false, component);
    }

    public static ActivityContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view for R.layout.activity_container and casts the generic binding
        // back to this type.
        return (ActivityContainerBinding)bind(component, view, R.layout.activity_container);
    }
}
