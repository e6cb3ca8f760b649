/*
 * Holds typed references to the views of the reward_net_work_error layout and offers static
 * factories that either inflate that layout or attach to a copy that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, both keyed on
 * R.layout.reward_net_work_error, and the result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class RewardNetWorkErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView showMessageText;

    @NonNull
    public final TextView retryText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Only stores the views a subclass hands in. The int goes straight to ViewDataBinding as its
     * count of observed local fields.
     */
    public RewardNetWorkErrorBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout) {
        super(obj, view, i);
        this.showMessageText = textView;
        this.retryText = textView2;
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with a null parent and without attaching, so layout params from a container are
        // not applied. Use the ViewGroup overload when they matter.
        return (RewardNetWorkErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reward_net_work_error, null, false, obj);
    }

    public static RewardNetWorkErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardNetWorkErrorBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (RewardNetWorkErrorBinding) ViewDataBinding.bind(obj, view, R.layout.reward_net_work_error);
    }

    @NonNull
    public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RewardNetWorkErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When the flag is true the root is added to viewGroup during inflation, so the caller
        // must not add it again.
        return (RewardNetWorkErrorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reward_net_work_error, viewGroup, z, obj);
    }
}
