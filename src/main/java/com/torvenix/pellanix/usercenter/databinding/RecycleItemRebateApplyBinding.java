/*
 * Abstract binding for the recycle_item_rebate_apply layout. It exposes five typed view references
 * and a bindable ApplicableActivitiesBean. Its static bind and inflate factories pass the layout
 * id to the ViewDataBinding machinery, which constructs the concrete subclass. The short overloads
 * supply DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component explicitly. Setting the bean is left abstract, so the subclass decides how a new bean
 * reaches the views.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean;

public abstract class RecycleItemRebateApplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView batchApplyView;
    @NonNull
    public final BmRoundCardImageView roundCardImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameSuffixText;
    @NonNull
    public final TextView masterNameText;
    @Bindable
    public ApplicableActivitiesBean mBean;

    /**
     * Subclasses pass the views in this parameter order, not in field declaration order. Swapping
     * two of the TextView arguments still compiles but wires the wrong view to each field.
     */
    public RecycleItemRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, BmRoundCardImageView roundCardImage, RecyclerView recyclerView, TextView batchApplyView, TextView nameSuffixText, TextView masterNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundCardImage = roundCardImage;
        this.recyclerView = recyclerView;
        this.batchApplyView = batchApplyView;
        this.nameSuffixText = nameSuffixText;
        this.masterNameText = masterNameText;
    }

    public static RecycleItemRebateApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemRebateApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding picks the binding class registered for recycle_item_rebate_apply. The
        // cast therefore assumes the view was inflated from that layout.
        return (RecycleItemRebateApplyBinding) bind(component, view, R.layout.recycle_item_rebate_apply);
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecycleItemRebateApplyBinding) inflateInternal(inflater, R.layout.recycle_item_rebate_apply, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so no container supplies layout params for the
        // item root. The three-argument overload passes a parent for that.
        return (RecycleItemRebateApplyBinding) inflateInternal(inflater, R.layout.recycle_item_rebate_apply, null, false, component);
    }

    @Nullable
    public ApplicableActivitiesBean getBean() {
        // Returns the value last given to setBean, or null if setBean has not been called.
        return mBean;
    }

    public abstract void setBean(@Nullable ApplicableActivitiesBean bean);
}
