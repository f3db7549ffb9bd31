/*
 * Abstract binding for the fragment_recreation_item4 layout that exposes a Button, an ImageButton
 * and a plain View as final fields. Each static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with that layout id. When no component is given, they
 * fill in DataBindingUtil's default component. A subclass supplies the field values through the
 * protected constructor.
 */
package com.norrerel.cocolife.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentRecreationItem4Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnCountdown;
    @NonNull
    public final android.widget.ImageButton ibShare;
    @NonNull
    public final android.view.View view;
    /**
     * Fields are set once here and never change. The subclass passes views already cast from its
     * binding array, and _localFieldCount tells the base class how many observable fields to
     * track.
     */
    protected FragmentRecreationItem4Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnCountdown
        , android.widget.ImageButton ibShare
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCountdown = btnCountdown;
        this.ibShare = ibShare;
        this.view = view;
    }
    @NonNull
    public static FragmentRecreationItem4Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecreationItem4Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. Otherwise LayoutInflater
        // uses root only to build layout parameters, and a null root gives none.
        return androidx.databinding.ViewDataBinding.<FragmentRecreationItem4Binding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_recreation_item4, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecreationItem4Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Takes the two-argument path below, which inflates without any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRecreationItem4Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passing null and false yields a detached view tree that has no parent-derived layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<FragmentRecreationItem4Binding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_recreation_item4, null, false, component);
    }
    public static FragmentRecreationItem4Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecreationItem4Binding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // Wraps a view already inflated from this layout. The base call's result is cast to this
        // type.
        return (FragmentRecreationItem4Binding)bind(component, view, com.norrerel.cocolife.R.layout.fragment_recreation_item4);
    }
}
