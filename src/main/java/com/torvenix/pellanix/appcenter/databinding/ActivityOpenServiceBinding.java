/*
 * Exposes the views of the activity_open_service layout as typed final fields: a MagicIndicator,
 * the SyvimexActionBar and a ViewPager. Callers get an instance through the static inflate or bind
 * methods. Each of these ends in ViewDataBinding with the fixed R.layout.activity_open_service id.
 * A concrete subclass such as ActivityOpenServiceBindingImpl looks up the views in the inflated
 * tree and fills the fields. The class declares no binding variables, so an instance only holds
 * view references.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOpenServiceBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final MagicIndicator magicIndicator;
    @androidx.annotation.NonNull
    public final SyvimexActionBar actionBar;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    public ActivityOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MagicIndicator magicIndicator, SyvimexActionBar actionBar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.actionBar = actionBar;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public static ActivityOpenServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent: the component overload passes a null root and attachToRoot
        // false, so no parent layout params are applied to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityOpenServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. Pass the intended parent as root so its
        // layout params apply, and set attachToRoot true only if the view should be added to that
        // parent right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityOpenServiceBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The inflate paths that take a parent end here, and inflateInternal inflates the fixed
        // activity_open_service layout.
        return ViewDataBinding.<ActivityOpenServiceBinding>inflateInternal(inflater,
                R.layout.activity_open_service, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityOpenServiceBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as the overload above, with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityOpenServiceBinding>inflateInternal(inflater,
                R.layout.activity_open_service, null, false, component);
    }

    public static ActivityOpenServiceBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenServiceBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds under the fixed layout id and casts the result to this class.
        return (ActivityOpenServiceBinding)bind(component, view, R.layout.activity_open_service);
    }
}
