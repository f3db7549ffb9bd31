/*
 * Abstract binding for the fragment_regist layout that holds sixteen final view references: six
 * EditText inputs, a CheckBox, a Button, an ImageButton, an ImageView, three TextViews, two
 * LinearLayouts and a RelativeLayout. Callers reach an instance through the static inflate or bind
 * methods. These pass the layout id and, when none is given, DataBindingUtil's default component
 * to ViewDataBinding. The base class then creates the concrete subclass, which feeds the cast
 * views into the protected constructor.
 */
package com.norrerel.cocolife.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentRegistBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnRegist;
    @NonNull
    public final android.widget.CheckBox cb;
    @NonNull
    public final android.widget.EditText etAuthCode;
    /**
     * This and the next four EditText fields share a type, so only their position in the
     * constructor decides which input each one refers to.
     */
    @NonNull
    public final android.widget.EditText etPasswordWithPay;
    @NonNull
    public final android.widget.EditText etPasswordWithRegist;
    @NonNull
    public final android.widget.EditText etPhoneWithRegist;
    @NonNull
    public final android.widget.EditText etUsernameWithParent;
    @NonNull
    public final android.widget.EditText etUsernameWithReferee;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageView ivHuakyzTip1;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llHuakyzTip;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.TextView tvGetAuthCode;
    @NonNull
    public final android.widget.TextView tvHuakyzTip2;
    /**
     * The parameters are assigned in order to same-named fields. A subclass that swapped two
     * arguments of the same type, such as two EditText views, would still compile but would point
     * each field at the other view.
     */
    protected FragmentRegistBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnRegist
        , android.widget.CheckBox cb
        , android.widget.EditText etAuthCode
        , android.widget.EditText etPasswordWithPay
        , android.widget.EditText etPasswordWithRegist
        , android.widget.EditText etPhoneWithRegist
        , android.widget.EditText etUsernameWithParent
        , android.widget.EditText etUsernameWithReferee
        , android.widget.ImageButton ibBack
        , android.widget.ImageView ivHuakyzTip1
        , android.widget.LinearLayout llContainer
        , android.widget.LinearLayout llHuakyzTip
        , android.widget.RelativeLayout rlTop
        , android.widget.TextView tvAgreement
        , android.widget.TextView tvGetAuthCode
        , android.widget.TextView tvHuakyzTip2
    ) {
        // The base class must be set up with the root and field count before any view is stored,
        // because its constructor runs first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegist = btnRegist;
        this.cb = cb;
        this.etAuthCode = etAuthCode;
        this.etPasswordWithPay = etPasswordWithPay;
        this.etPasswordWithRegist = etPasswordWithRegist;
        this.etPhoneWithRegist = etPhoneWithRegist;
        this.etUsernameWithParent = etUsernameWithParent;
        this.etUsernameWithReferee = etUsernameWithReferee;
        this.ibBack = ibBack;
        this.ivHuakyzTip1 = ivHuakyzTip1;
        this.llContainer = llContainer;
        this.llHuakyzTip = llHuakyzTip;
        this.rlTop = rlTop;
        this.tvAgreement = tvAgreement;
        this.tvGetAuthCode = tvGetAuthCode;
        this.tvHuakyzTip2 = tvHuakyzTip2;
    }
    @NonNull
    public static FragmentRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overload without a component. It supplies the default one and keeps the given root and
        // attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true, the inflated tree is added under root. With false, root only
        // shapes the layout parameters and the tree stays detached.
        return androidx.databinding.ViewDataBinding.<FragmentRegistBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_regist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Null root and false attach produce a tree that the caller must add to a container
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentRegistBinding>inflateInternal(inflater, com.norrerel.cocolife.R.layout.fragment_regist, null, false, component);
    }
    public static FragmentRegistBinding bind(@NonNull android.view.View view) {
        // Supplies the default component when wrapping an existing view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegistBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // Asks ViewDataBinding for the binding of a view built from fragment_regist and casts the
        // result to this type.
        return (FragmentRegistBinding)bind(component, view, com.norrerel.cocolife.R.layout.fragment_regist);
    }
}
