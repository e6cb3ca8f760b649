/*
 * Abstract binding for the item_platfor_coupon layout. It holds final references to the layout's
 * twelve id-bearing views and supplies static inflate and bind entry points. Each short overload
 * fills in the default DataBindingComponent and forwards to the deprecated overload that takes an
 * explicit component. That overload inflates or binds against this layout's resource id and
 * returns the result typed as this class. The layout declares no variables, so the class adds no
 * bindable state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemPlatforCouponBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final AppCompatImageView ivExpiringSoon;
    @NonNull
    public final ConstraintLayout ivPlatformCouponBg;
    @NonNull
    public final AppCompatImageView ivVoucherType;
    @NonNull
    public final AppCompatTextView tvDenomination;
    @NonNull
    public final AppCompatTextView tvRequirement;
    @NonNull
    public final AppCompatTextView tvScopeApplication;
    @NonNull
    public final AppCompatTextView tvTermValidity;
    @NonNull
    public final LinearLayout voucherUseType;
    @NonNull
    public final FrameLayout voucherUseTypeCard;
    @NonNull
    public final TextView voucherUseTypeContent;
    @NonNull
    public final FrameLayout voucherUseTypeMore;

    public ItemPlatforCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, AppCompatImageView ivExpiringSoon, ConstraintLayout ivPlatformCouponBg, AppCompatImageView ivVoucherType, AppCompatTextView tvDenomination, AppCompatTextView tvRequirement, AppCompatTextView tvScopeApplication, AppCompatTextView tvTermValidity, LinearLayout voucherUseType, FrameLayout voucherUseTypeCard, TextView voucherUseTypeContent, FrameLayout voucherUseTypeMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivExpiringSoon = ivExpiringSoon;
        this.ivPlatformCouponBg = ivPlatformCouponBg;
        this.ivVoucherType = ivVoucherType;
        this.tvDenomination = tvDenomination;
        this.tvRequirement = tvRequirement;
        this.tvScopeApplication = tvScopeApplication;
        this.tvTermValidity = tvTermValidity;
        this.voucherUseType = voucherUseType;
        this.voucherUseTypeCard = voucherUseTypeCard;
        this.voucherUseTypeContent = voucherUseTypeContent;
        this.voucherUseTypeMore = voucherUseTypeMore;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated, and that view must come from item_platfor_coupon.
     */
    public static ItemPlatforCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the layout id fixed, so no caller can choose another
        // layout through this class.
        return ViewDataBinding.<ItemPlatforCouponBinding>inflateInternal(inflater, R.layout.item_platfor_coupon, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPlatforCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPlatforCouponBinding>inflateInternal(inflater, R.layout.item_platfor_coupon, null, false, component);
    }

    @Deprecated
    public static ItemPlatforCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because this layout id resolves to a binding of this type.
        return (ItemPlatforCouponBinding)bind(component, view, R.layout.item_platfor_coupon);
    }
}
