/*
 * Declares the typed view references and the bindable ClickHandler for the privacy settings
 * layout, plus the static factories that inflate or bind that layout. Subclasses receive the four
 * views through the super call and must implement setVm. Every inflate overload ends in
 * inflateInternal with R.layout.activity_privacy_setting. The overloads without a component fill
 * in DataBindingUtil's default one.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton1;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton2;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton3;
    // variables
    @Bindable
    public ClickHandler vm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * stored exactly as passed, with no null checks.
     */
    public ActivityPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SyvimexActionBar actionBar
        , com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton1
        , com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton2
        , com.torvenix.pellanix.basecommons.view.ToggleButton toggleButton3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.toggleButton1 = toggleButton1;
        this.toggleButton2 = toggleButton2;
        this.toggleButton3 = toggleButton3;
    }
    /**
     * Abstract so the concrete binding can mark its own dirty bits and schedule a rebind along
     * with storing the value.
     */
    public abstract void setVm(@Nullable ClickHandler vm);
    @Nullable
    public ClickHandler getVm() {
        return vm;
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<ActivityPrivacySettingBinding>inflateInternal(
            inflater, R.layout.activity_privacy_setting, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ActivityPrivacySettingBinding)ViewDataBinding
            .<ActivityPrivacySettingBinding>inflateInternal(inflater, R.layout.activity_privacy_setting,
                    null, false, bindingComponent));
    }

    /**
     * The view must be the root of an inflated activity_privacy_setting; the default component is
     * used.
     */
    public static ActivityPrivacySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPrivacySettingBinding)bind(bindingComponent, view, R.layout.activity_privacy_setting);
    }
}
