/*
 * Binds the rebate activity item layout. Its four views, an action button, a selection image and
 * two text views, are held in final fields. Two bindable variables, a selection flag and a
 * GameActivityBean, are held in mSelected and mActivity. The getters read those fields directly,
 * while the setters are left abstract for the concrete class, which records a dirty bit and
 * requests a rebind. Static factories inflate item_activity_rebate or bind to an existing root,
 * and the overloads without a component pass DataBindingUtil's default component on.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean;

/**
 * Abstract because both setters must be supplied by a subclass that also turns variable changes
 * into view updates.
 */
public abstract class ItemActivityRebateBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ImageView ivPaySelect;

    @NonNull
    public final TextView tvClosingDate;

    @NonNull
    public final TextView tvActivityName;

    /**
     * Null until set; the boxed Boolean lets a null selection be stored.
     */
    @Bindable
    public Boolean mSelected;

    /**
     * Supplies the activity name and application end time shown by the item; may be null.
     */
    @Bindable
    public GameActivityBean mActivity;

    /**
     * Stores the located views in parameter order; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public ItemActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAction
        , ImageView ivPaySelect
        , TextView tvClosingDate
        , TextView tvActivityName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivPaySelect = ivPaySelect;
        this.tvClosingDate = tvClosingDate;
        this.tvActivityName = tvActivityName;
    }

//getters and abstract setters

    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
/**
 * Returns the stored value as is, which may be null even though ItemActivityRebateBindingImpl
 * treats null as false when binding.
 */
@Nullable
public java.lang.Boolean getSelected() {
    return mSelected;
}
    /**
     * ItemActivityRebateBindingImpl stores the given reference directly, so getActivity returns
     * that same bean.
     */
    public abstract void setActivity(@Nullable com.torvenix.pellanix.welfarecenter.bean.GameActivityBean Activity);
@Nullable
public com.torvenix.pellanix.welfarecenter.bean.GameActivityBean getActivity() {
    return mActivity;
}
@NonNull
public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemActivityRebateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_rebate, root, attachToRoot, component);
}

@NonNull
@Deprecated
public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with root null and attachToRoot false.
    return (ItemActivityRebateBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_rebate, null, false, component);
}

public static ItemActivityRebateBinding bind(@NonNull View view) {
    // Wraps an existing root of this layout with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static ItemActivityRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for the item_activity_rebate layout id.
    return (ItemActivityRebateBinding)bind(component, view, R.layout.item_activity_rebate);
}
}
