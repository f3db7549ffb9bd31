/*
 * Abstract binding for the fragment_reset_pwd layout that exposes a Button, three EditText inputs,
 * an ImageButton, a LinearLayout, a RelativeLayout and a TextView as final fields. Every static
 * inflate or bind overload resolves to a ViewDataBinding call with that layout id. When the caller
 * passes no component, the default DataBindingUtil component is used. The matching concrete
 * subclass supplies the views through the protected constructor, after which the references never
 * change.
 */
package com.norrerel.cocolife.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentResetPwdBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnResetPwd;
    /**
     * This and the next two fields are all EditText, so which input each one holds depends only on
     * constructor argument position.
     */
    @NonNull
    public final android.widget.EditText etAuthCode;
    @NonNull
    public final android.widget.EditText etPasswordWithRegist;
    @NonNull
    public final android.widget.EditText etPhoneWithRegist;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView tvGetAuthCode;
    /**
     * The parameters are stored in declaration order. Swapping two same-typed EditText arguments
     * would compile, but would leave each field pointing at the other input.
     */
    protected FragmentResetPwdBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnResetPwd
        , android.widget.EditText etAuthCode
        , android.widget.EditText etPasswordWithRegist
        , android.widget.EditText etPhoneWithRegist
        , android.widget.ImageButton ibBack
        , android.widget.LinearLayout llContainer
        , android.widget.RelativeLayout rlTop
        , android.widget.TextView tvGetAuthCode
    ) {
        // The base class is set up with the root and field count before the view references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPwd = btnResetPwd;
        this.etAuthCode = etAuthCode;
        this.etPasswordWithRegist = etPasswordWithRegist;
        this.etPhoneWithRegist = etPhoneWithRegist;
        this.ibBack = ibBack;
        this.llContainer = llContainer;
        this.rlTop = rlTop;
        this.tvGetAuthCode = tvGetAuthCode;
    }
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component while keeping the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // When attachToRoot is true, the tree is added under root. When false, root only supplies
        // layout parameters and may be null.
        return androidx.databinding.ViewDataBinding.<FragmentResetPwdBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_reset_pwd, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Null root and false attach return a detached tree for the caller to add to a container.
        return androidx.databinding.ViewDataBinding.<FragmentResetPwdBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_reset_pwd, null, false, component);
    }
    public static FragmentResetPwdBinding bind(@NonNull android.view.View view) {
        // Uses the default component to wrap an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentResetPwdBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding returns the binding for a view inflated from fragment_reset_pwd, and the
        // result is cast to this type.
        return (FragmentResetPwdBinding)bind(component, view, com.norrerel.cocolife.R.layout.fragment_reset_pwd);
    }
}
