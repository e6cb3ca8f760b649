/*
 * Holds typed references to the fourteen views of the voucher details layout. These are an action
 * bar, eight text views, two linear layouts, two frame layouts and a recycler view. Static
 * factories produce an instance either by inflating that layout or by attaching to an already
 * inflated root. The overloads without a component fetch DataBindingUtil's default one and forward
 * to the overloads that take it. Those hand the layout id to ViewDataBinding's inflateInternal or
 * bind and cast the result to this type. The fields are final and set once in the constructor, so
 * callers read them directly after creation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so instances come from a subclass that fills the view fields; each factory's cast
 * throws ClassCastException if the object built for this layout is of another type.
 */
public abstract class FragmentVoucherUserDetailsBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final TextView bmCashcouponScope;

    @NonNull
    public final TextView bmCashcouponTime;

    @NonNull
    public final TextView bmCashcouponTitle;

    @NonNull
    public final TextView bmCashcouponType;

    @NonNull
    public final LinearLayout linearVoucher;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTrumpetUse;

    @NonNull
    public final TextView voucherNumber;

    @NonNull
    public final TextView voucherNumberType;

    @NonNull
    public final LinearLayout voucherUseType;

    @NonNull
    public final FrameLayout voucherUseTypeCard;

    @NonNull
    public final TextView voucherUseTypeContent;

    @NonNull
    public final FrameLayout voucherUseTypeMore;

    /**
     * Takes views the caller has already located and stores each in the field of the same name, in
     * parameter order. _localFieldCount goes to ViewDataBinding unchanged, and
     * FragmentVoucherUserDetailsBindingImpl passes 0.
     */
    public FragmentVoucherUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SyvimexActionBar actionBar
        , TextView bmCashcouponScope
        , TextView bmCashcouponTime
        , TextView bmCashcouponTitle
        , TextView bmCashcouponType
        , LinearLayout linearVoucher
        , RecyclerView recyclerView
        , TextView tvTrumpetUse
        , TextView voucherNumber
        , TextView voucherNumberType
        , LinearLayout voucherUseType
        , FrameLayout voucherUseTypeCard
        , TextView voucherUseTypeContent
        , FrameLayout voucherUseTypeMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bmCashcouponScope = bmCashcouponScope;
        this.bmCashcouponTime = bmCashcouponTime;
        this.bmCashcouponTitle = bmCashcouponTitle;
        this.bmCashcouponType = bmCashcouponType;
        this.linearVoucher = linearVoucher;
        this.recyclerView = recyclerView;
        this.tvTrumpetUse = tvTrumpetUse;
        this.voucherNumber = voucherNumber;
        this.voucherNumberType = voucherNumberType;
        this.voucherUseType = voucherUseType;
        this.voucherUseTypeCard = voucherUseTypeCard;
        this.voucherUseTypeContent = voucherUseTypeContent;
        this.voucherUseTypeMore = voucherUseTypeMore;
    }

@NonNull
public static FragmentVoucherUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, component) with the default component, so the view is created with
    // no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static FragmentVoucherUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentVoucherUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, attach flag and the voucher details layout id all reach inflateInternal together; the
    // component may be null.
    return (FragmentVoucherUserDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voucher_user_details, root, attachToRoot, component);
}

@NonNull
@Deprecated
public static FragmentVoucherUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned root view has no parent until
    // the caller adds it.
    return (FragmentVoucherUserDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voucher_user_details, null, false, component);
}

public static FragmentVoucherUserDetailsBinding bind(@NonNull View view) {
    // For a view that already holds this layout, binds with the default component instead of
    // inflating again.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static FragmentVoucherUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with the component first and the layout id last, then casts.
    return (FragmentVoucherUserDetailsBinding)bind(component, view, R.layout.fragment_voucher_user_details);
}
}
