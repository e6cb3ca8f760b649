package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

/**
 * Base type for the recharge rebate row; the Impl subclass fills the view fields and renders
 * mRebateGrade into them.
 */
public abstract class ItemRechargeRebateBinding extends ViewDataBinding {
    @NonNull
    public final View weekendDivider;
    @NonNull
    public final TextView dailyRebateRate;
    @NonNull
    public final TextView festivalRebateRate;
    @NonNull
    public final View singleDayRechargeNumber;
    @NonNull
    public final TextView rechargeAmount;
    @NonNull
    public final TextView weekendRebateRate;
    @NonNull
    public final View festivalDivider;
    /**
     * Set only through setRebateGrade in the subclass, which also schedules the rebind; assigning
     * the field directly leaves the views stale.
     */
    @Bindable
    public RechargeRebateGradeEntity mRebateGrade;

    /**
     * Argument order differs from the field declaration order, and the subclass passes views by
     * position, so both lists must match.
     */
    public ItemRechargeRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dailyRebateRate, TextView festivalRebateRate, TextView rechargeAmount, TextView weekendRebateRate, View weekendDivider, View singleDayRechargeNumber, View festivalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyRebateRate = dailyRebateRate;
        this.festivalRebateRate = festivalRebateRate;
        this.rechargeAmount = rechargeAmount;
        this.weekendRebateRate = weekendRebateRate;
        this.weekendDivider = weekendDivider;
        this.singleDayRechargeNumber = singleDayRechargeNumber;
        this.festivalDivider = festivalDivider;
    }

    public abstract void setRebateGrade(@Nullable RechargeRebateGradeEntity rebateGrade);

    @Nullable
    public RechargeRebateGradeEntity getRebateGrade() {
        return mRebateGrade;
    }

    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so any custom binding adapters registered
        // there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRechargeRebateBinding>inflateInternal(inflater, R.layout.item_recharge_rebate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the root view to a
        // parent itself.
        return ViewDataBinding.<ItemRechargeRebateBinding>inflateInternal(inflater, R.layout.item_recharge_rebate, null, false, component);
    }

    public static ItemRechargeRebateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeRebateBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from item_recharge_rebate.
        return (ItemRechargeRebateBinding) ViewDataBinding.bind(component, view, R.layout.item_recharge_rebate);
    }
}
