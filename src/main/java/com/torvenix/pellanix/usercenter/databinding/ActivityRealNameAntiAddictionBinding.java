/*
 * Declares the typed views and the bindable RealNameAntiAddictionVM for the anti-addiction
 * real-name layout, along with the factories that create a binding for it. The concrete subclass
 * passes the seven views up through the constructor and implements setVm, which getVm mirrors by
 * returning the stored field. The inflate overloads funnel into inflateInternal for
 * R.layout.activity_real_name_anti_addiction. The bind overloads attach to a view that is already
 * inflated.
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

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.RealNameAntiAddictionVM;

public abstract class ActivityRealNameAntiAddictionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final TextView tvCertificationTips;
    @NonNull
    public final TextView tvUserIdCard;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvAuthHint;
    @NonNull
    public final TextView tvWaiting;
    // variables
    @Bindable
    public RealNameAntiAddictionVM vm;

    /**
     * Each argument is stored unchanged; _localFieldCount tells the base class how many observable
     * fields the subclass watches.
     */
    public ActivityRealNameAntiAddictionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SyvimexActionBar actionBar
        , android.widget.Button actionButton
        , TextView tvCertificationTips
        , TextView tvUserIdCard
        , TextView tvUserName
        , TextView tvAuthHint
        , TextView tvWaiting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.actionButton = actionButton;
        this.tvCertificationTips = tvCertificationTips;
        this.tvUserIdCard = tvUserIdCard;
        this.tvUserName = tvUserName;
        this.tvAuthHint = tvAuthHint;
        this.tvWaiting = tvWaiting;
    }
    /**
     * Implementations decide which dirty bits a new vm sets before a rebind is requested.
     */
    public abstract void setVm(@Nullable RealNameAntiAddictionVM vm);
    @Nullable
    public RealNameAntiAddictionVM getVm() {
        return vm;
    }

    /**
     * Creates a detached inflation with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityRealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Both four-argument and two-argument forms pass the same layout id; only the parent
        // handling differs.
        return ViewDataBinding.<ActivityRealNameAntiAddictionBinding>inflateInternal(
            inflater, R.layout.activity_real_name_anti_addiction, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ActivityRealNameAntiAddictionBinding)ViewDataBinding
            .<ActivityRealNameAntiAddictionBinding>inflateInternal(inflater, R.layout.activity_real_name_anti_addiction,
                    null, false, bindingComponent));
    }

    /**
     * The view must come from activity_real_name_anti_addiction, or the binding lookup does not
     * match this class.
     */
    public static ActivityRealNameAntiAddictionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameAntiAddictionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRealNameAntiAddictionBinding)bind(bindingComponent, view, R.layout.activity_real_name_anti_addiction);
    }
}
