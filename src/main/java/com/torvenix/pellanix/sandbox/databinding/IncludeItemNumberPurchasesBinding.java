package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of include_item_number_purchases: one localisation product paid in coins.
 */
public abstract class IncludeItemNumberPurchasesBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView tvRedemptionTimes;
    @NonNull public final AppCompatTextView tvConsumeBmdNumber;
    @NonNull public final AppCompatTextView tvOriginalPrice;

    protected IncludeItemNumberPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvRedemptionTimes, AppCompatTextView tvConsumeBmdNumber, AppCompatTextView tvOriginalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRedemptionTimes = tvRedemptionTimes;
        this.tvConsumeBmdNumber = tvConsumeBmdNumber;
        this.tvOriginalPrice = tvOriginalPrice;
    }
}
