/*
 * Declares the binding for the commodity_head_item layout, which the details head includes as a
 * nested item. It holds typed references to a root RelativeLayout, text views, a progress button
 * and a rounded card image, plus the same two bindable variables as the parent binding. The parent
 * forwards its head observable and view model here through the abstract setters, and static
 * inflate and bind factories resolve the layout by id.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable;
import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.view.BmProgressButton;

public abstract class CommodityHeadItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final BmProgressButton progressButton;
    @NonNull
    public final BmRoundCardImageView cardImage;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Write this through setViewModel so the change is flagged for the next rebind; the parent
     * binding calls that setter, not this field.
     */
    @Bindable
    public CommodityDetailsViewModel mViewModel;
    /**
     * The parent binding sets this through setHeadObservable whenever its own observable changes
     * or it is fully invalidated.
     */
    @Bindable
    public CommodityDetailsHeadObservable mHeadObservable;

    /**
     * Same contract as the parent's constructor: the views are already resolved, and
     * _localFieldCount sizes the table of observed objects.
     */
    public CommodityHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, AppCompatTextView titleText, BmProgressButton progressButton, BmRoundCardImageView cardImage, AppCompatTextView priceText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressButton = progressButton;
        this.cardImage = cardImage;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    @NonNull
    public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component; the caller must attach the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Looked up by the commodity_head_item layout id; component is passed on unchanged, and
        // null means none.
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommodityHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, null, false, component);
    }

    public static CommodityHeadItemBinding bind(@NonNull View view) {
        // The view must be a root inflated from commodity_head_item, because the lookup is by that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommodityHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommodityHeadItemBinding) ViewDataBinding.bind(component, view, R.layout.commodity_head_item);
    }

    /**
     * Gets the viewModel
     *
     * @return viewModel
     */
    @Nullable
    public CommodityDetailsViewModel getViewModel() {
        // Null until the parent binding, or a caller, sets it.
        return mViewModel;
    }

    /**
     * Sets the viewModel
     *
     * @param viewModel viewModel
     */
    public abstract void setViewModel(@Nullable CommodityDetailsViewModel viewModel);

    /**
     * Gets the headObservable
     *
     * @return headObservable
     */
    @Nullable
    public CommodityDetailsHeadObservable getHeadObservable() {
        // Null until set; with a null observable the parent's own views show empty defaults.
        return mHeadObservable;
    }

    /**
     * Sets the headObservable
     *
     * @param headObservable headObservable
     */
    public abstract void setHeadObservable(@Nullable CommodityDetailsHeadObservable headObservable);
}
