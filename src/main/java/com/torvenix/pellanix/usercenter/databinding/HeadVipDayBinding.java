/*
 * Exposes the four views of the VIP day header layout, a RelativeLayout and three TextViews, as
 * final fields set once in the constructor. It also provides static factories. The overloads
 * without a component pass DataBindingUtil's default one on to the overloads that take it. Those
 * inflate or bind the head_vip_day layout through ViewDataBinding and cast the result to this
 * type.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract; the view fields are filled by a subclass, and each factory's cast expects the object
 * built for head_vip_day to be of this type.
 */
public abstract class HeadVipDayBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlVipDayTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSeeActivity;

    @NonNull
    public final TextView tvTagName;

    /**
     * Views arrive already located and are stored in parameter order; _localFieldCount is handed
     * to ViewDataBinding untouched.
     */
    public HeadVipDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlVipDayTop
        , TextView tvContent
        , TextView tvSeeActivity
        , TextView tvTagName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlVipDayTop = rlVipDayTop;
        this.tvContent = tvContent;
        this.tvSeeActivity = tvSeeActivity;
        this.tvTagName = tvTagName;
    }

@NonNull
public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeadVipDayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.head_vip_day, root, attachToRoot, component);
}

@NonNull
@Deprecated
public static HeadVipDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root null and attachToRoot false are fixed here, so the caller must add the returned root to
    // a parent itself.
    return (HeadVipDayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.head_vip_day, null, false, component);
}

public static HeadVipDayBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout rather than inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static HeadVipDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Component goes first and the layout id last in ViewDataBinding's bind call.
    return (HeadVipDayBinding)bind(component, view, R.layout.head_vip_day);
}
}
