/*
 * Abstract binding for the fragment_repository layout that exposes an ImageButton, a TextView, a
 * TabLayout and three RecyclerViews as final fields. The static inflate and bind methods send the
 * layout id and either a given or the default DataBindingUtil component into ViewDataBinding. The
 * base class then builds the concrete subclass, which fills the fields through the protected
 * constructor.
 */
package com.norrerel.cocolife.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentRepositoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibBack;
    /**
     * One of three RecyclerView fields. All three share a type, so the subclass's argument order
     * alone decides which view each one holds.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvListRelease;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvListVoucher;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final android.widget.TextView tvCount;
    /**
     * Each parameter is copied into the same-named field. Because rvList, rvListRelease and
     * rvListVoucher share a type, a swapped argument would still compile but would bind the wrong
     * list.
     */
    protected FragmentRepositoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton ibBack
        , androidx.recyclerview.widget.RecyclerView rvList
        , androidx.recyclerview.widget.RecyclerView rvListRelease
        , androidx.recyclerview.widget.RecyclerView rvListVoucher
        , com.google.android.material.tabs.TabLayout tablayout
        , android.widget.TextView tvCount
    ) {
        // The base class constructor runs before any field is stored, receiving the root view and
        // the observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.rvList = rvList;
        this.rvListRelease = rvListRelease;
        this.rvListVoucher = rvListVoucher;
        this.tablayout = tablayout;
        this.tvCount = tvCount;
    }
    @NonNull
    public static FragmentRepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the inflated tree under root. false leaves it detached, using
        // root only for layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentRepositoryBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_repository, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent by way of the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRepositoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes null and false, so the caller has to place the resulting view in a container.
        return androidx.databinding.ViewDataBinding.<FragmentRepositoryBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_repository, null, false, component);
    }
    public static FragmentRepositoryBinding bind(@NonNull android.view.View view) {
        // Uses the default component to wrap an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRepositoryBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding looks up the binding for a fragment_repository view, and the result is
        // cast to this type.
        return (FragmentRepositoryBinding)bind(component, view, com.norrerel.cocolife.R.layout.fragment_repository);
    }
}
