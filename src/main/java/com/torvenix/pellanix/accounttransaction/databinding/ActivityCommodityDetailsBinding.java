/*
 * Declares the typed binding for the activity_commodity_details layout: it holds eight views and a
 * bindable CommodityDetailsViewModel, and leaves setViewModel to a concrete subclass. The static
 * inflate and bind methods are the ways to get an instance. Each of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and the
 * result is cast to this type. The overloads that take no component fill in DataBindingUtil's
 * default component.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * Abstract because setViewModel and the binding logic are supplied by a generated subclass;
 * callers use this type.
 */
public abstract class ActivityCommodityDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final View divider;
    /**
     * Read back by getViewModel and written by the subclass's setViewModel; it is null until a
     * view model is set.
     */
    @Bindable
    public CommodityDetailsViewModel mViewModel;

    public ActivityCommodityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, SyvimexActionBar actionBar, AppCompatTextView priceText, AppCompatTextView nameText, AppCompatTextView statusText, View divider) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.actionBar = actionBar;
        this.priceText = priceText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable CommodityDetailsViewModel viewModel);

    @Nullable
    public CommodityDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so the result matches the four-argument overload with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always passes a null parent and false, so the layout's own root is returned unattached.
        return (ActivityCommodityDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_commodity_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommodityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCommodityDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_commodity_details, root, attachToRoot, component);
    }

    public static ActivityCommodityDetailsBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from activity_commodity_details, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommodityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCommodityDetailsBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_commodity_details);
    }
}
