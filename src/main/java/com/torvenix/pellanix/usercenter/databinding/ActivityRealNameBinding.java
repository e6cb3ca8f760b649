/*
 * Declares the typed views and the bindable RealNameVM for the real-name form layout: a submit
 * button, four text inputs, an action bar, a container and two labels. A concrete subclass must
 * supply all nine views through the constructor and implement setVm; getVm returns the stored
 * field. The static inflate and bind overloads all resolve to R.layout.activity_real_name. Those
 * without a component argument use DataBindingUtil's default one.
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

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.RealNameVM;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText editText1;
    @NonNull
    public final android.widget.EditText editText2;
    @NonNull
    public final android.widget.EditText editText3;
    @NonNull
    public final android.widget.EditText editText4;
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull
    public final android.widget.LinearLayout layoutContainer;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    // variables
    @Bindable
    public RealNameVM vm;

    /**
     * Views are assigned in parameter order without checks, so the subclass's casts must line up
     * with these nine parameters.
     */
    public ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.EditText editText1
        , android.widget.EditText editText2
        , android.widget.EditText editText3
        , android.widget.EditText editText4
        , com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar
        , android.widget.LinearLayout layoutContainer
        , android.widget.TextView textView1
        , android.widget.TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.actionBar = actionBar;
        this.layoutContainer = layoutContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    /**
     * Abstract so each implementation controls which dirty bits and notifications a new vm
     * triggers.
     */
    public abstract void setVm(@Nullable RealNameVM vm);
    @Nullable
    public RealNameVM getVm() {
        return vm;
    }

    /**
     * A convenience form: no parent, not attached, default component.
     */
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate; the result is typed to this
        // binding.
        return ViewDataBinding.<ActivityRealNameBinding>inflateInternal(
            inflater, R.layout.activity_real_name, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ActivityRealNameBinding)ViewDataBinding
            .<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name,
                    null, false, bindingComponent));
    }

    /**
     * The view must already be an inflated activity_real_name root; the default component is
     * filled in.
     */
    public static ActivityRealNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityRealNameBinding)bind(bindingComponent, view, R.layout.activity_real_name);
    }
}
