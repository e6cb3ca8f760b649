/*
 * Holds the bill-details layout's action bar and fifteen text views as final fields, set once
 * through the constructor by a subclass that has already found and cast them. Instances come from
 * inflate, which inflates R.layout.activity_billdetails with an optional parent, or from bind,
 * which wraps an existing view. The shorter overloads fill in the library's default component and
 * delegate. The class declares no bindable variable, so it only gives typed access to the views.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityBilldetailsBinding extends ViewDataBinding {
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final AppCompatTextView actualPaymentText;
    @NonNull
    public final AppCompatTextView actualPaymentValue;
    @NonNull
    public final AppCompatTextView bmCoinText;
    @NonNull
    public final AppCompatTextView bmCoinCardText;
    @NonNull
    public final AppCompatTextView bmCoinCardValue;
    @NonNull
    public final AppCompatTextView bmCoinValue;
    @NonNull
    public final AppCompatTextView createTimeText;
    @NonNull
    public final AppCompatTextView createTimeValue;
    @NonNull
    public final AppCompatTextView orderAmountText;
    @NonNull
    public final AppCompatTextView orderNumberText;
    @NonNull
    public final AppCompatTextView orderNumberValue;
    @NonNull
    public final AppCompatTextView orderStateText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView voucherText;
    @NonNull
    public final AppCompatTextView voucherValue;
    /**
     * Argument order is fixed. The subclass passes casts by position, and since every text
     * argument has the same type, swapping two would still compile but show values in the wrong
     * views.
     */
    public ActivityBilldetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, AppCompatTextView actualPaymentText, AppCompatTextView actualPaymentValue, AppCompatTextView bmCoinText, AppCompatTextView bmCoinCardText, AppCompatTextView bmCoinCardValue, AppCompatTextView bmCoinValue, AppCompatTextView createTimeText, AppCompatTextView createTimeValue, AppCompatTextView orderAmountText, AppCompatTextView orderNumberText, AppCompatTextView orderNumberValue, AppCompatTextView orderStateText, AppCompatTextView titleText, AppCompatTextView voucherText, AppCompatTextView voucherValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actualPaymentText = actualPaymentText;
        this.actualPaymentValue = actualPaymentValue;
        this.bmCoinText = bmCoinText;
        this.bmCoinCardText = bmCoinCardText;
        this.bmCoinCardValue = bmCoinCardValue;
        this.bmCoinValue = bmCoinValue;
        this.createTimeText = createTimeText;
        this.createTimeValue = createTimeValue;
        this.orderAmountText = orderAmountText;
        this.orderNumberText = orderNumberText;
        this.orderNumberValue = orderNumberValue;
        this.orderStateText = orderStateText;
        this.titleText = titleText;
        this.voucherText = voucherText;
        this.voucherValue = voucherValue;
    }

    @NonNull
    public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
        // parent and left unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns what inflateInternal builds for R.layout.activity_billdetails; the cast requires
        // that layout to resolve to a subclass of this type.
        return (ActivityBilldetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billdetails, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBilldetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billdetails, null, false, component);
    }

    public static ActivityBilldetailsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBilldetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBilldetailsBinding)bind(component, view, R.layout.activity_billdetails);
    }
}
