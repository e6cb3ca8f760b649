package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The binding of include_item_bmd_exchange: one localisation product paid in beans.
 */
public abstract class IncludeItemBmdExchangeBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView tvRedemptionTimes;
    @NonNull public final AppCompatTextView tvConsumeBmdNumber;
    @NonNull public final AppCompatTextView tvOriginalPrice;

    protected IncludeItemBmdExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvRedemptionTimes, AppCompatTextView tvConsumeBmdNumber, AppCompatTextView tvOriginalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRedemptionTimes = tvRedemptionTimes;
        this.tvConsumeBmdNumber = tvConsumeBmdNumber;
        this.tvOriginalPrice = tvOriginalPrice;
    }
}
