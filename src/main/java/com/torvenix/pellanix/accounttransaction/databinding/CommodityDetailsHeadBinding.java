/*
 * Declares the binding for the commodity_details_head layout. It holds typed final references to
 * the layout's views, including a nested CommodityHeadItemBinding for the included item, plus two
 * bindable variables: a view model and a head observable. Static inflate and bind factories
 * resolve the layout through ViewDataBinding, and CommodityDetailsHeadBindingImpl implements the
 * setters that push variable values into the views. Callers inflate or bind first, then set both
 * variables so the next rebind has data to show.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.databinding.CommodityDetailsHeadObservable;
import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.forum.widget.PatternListView;

public abstract class CommodityDetailsHeadBinding extends ViewDataBinding {

    /**
     * Binding for the included item layout. Its views and its own copies of the two variables are
     * reached through it, and the implementation forwards both variables into it on each rebind.
     */
    @NonNull
    public final CommodityHeadItemBinding headItem;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final LinearLayoutCompat infoLayout;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView soldText;
    /**
     * Found by its view id rather than by a binding tag, and no binding expression in the
     * implementation writes to it, so callers fill it themselves.
     */
    @NonNull
    public final PatternListView tagList;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final AppCompatTextView leftActionText;
    @NonNull
    public final AppCompatTextView rightActionText;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView priceHintText;

    /**
     * Write this through setViewModel, not directly: the setter flags the change and requests a
     * rebind, and a plain assignment does neither.
     */
    @Bindable
    public CommodityDetailsViewModel mViewModel;
    /**
     * Write this through setHeadObservable: besides flagging a rebind, the setter moves the change
     * listener from the old observable to the new one.
     */
    @Bindable
    public CommodityDetailsHeadObservable mHeadObservable;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the implementation passes
     * 4, one slot per onFieldChange case. The views arrive already resolved, so this only stores
     * them.
     */
    public CommodityDetailsHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, CommodityHeadItemBinding headItem, AppCompatTextView priceText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descText, LinearLayoutCompat infoLayout, AppCompatTextView statusText, AppCompatTextView soldText, PatternListView tagList, AppCompatTextView tipText, AppCompatTextView leftActionText, AppCompatTextView rightActionText, AppCompatImageButton closeButton, AppCompatTextView nameText, AppCompatTextView countText, AppCompatTextView priceHintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headItem = headItem;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.soldText = soldText;
        this.tagList = tagList;
        this.tipText = tipText;
        this.leftActionText = leftActionText;
        this.rightActionText = rightActionText;
        this.closeButton = closeButton;
        this.nameText = nameText;
        this.countText = countText;
        this.priceHintText = priceHintText;
    }

    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component, so the returned root is
        // detached and the caller must add it to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass a parent so layout params are generated from it; attachToRoot decides whether the
        // new view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflation is looked up by the commodity_details_head layout id, and component is
        // handed on unchanged, so null means no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_details_head, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommodityDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.commodity_details_head, null, false, component);
    }

    public static CommodityDetailsHeadBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; it must come from commodity_details_head, because
        // the lookup is by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommodityDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommodityDetailsHeadBinding) ViewDataBinding.bind(component, view, R.layout.commodity_details_head);
    }

    /**
     * Gets the viewModel
     *
     * @return viewModel
     */
    @Nullable
    public CommodityDetailsViewModel getViewModel() {
        // Null until setViewModel runs, or after it is called with null.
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
        // Null until setHeadObservable runs; the views then show their empty defaults.
        return mHeadObservable;
    }

    /**
     * Sets the headObservable
     *
     * @param headObservable headObservable
     */
    public abstract void setHeadObservable(@Nullable CommodityDetailsHeadObservable headObservable);
}
