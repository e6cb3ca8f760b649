/*
 * Declares a typed binding for R.layout.fragment_home_common_indicator. It has five final view
 * fields, among them a MagicIndicator and a ViewPager, which the constructor sets once, plus
 * static factories. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this
 * abstract type, and the concrete subclass chosen there fills the fields. Nothing here links
 * magicIndicator to fragmentPager, so the caller has to pair them.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeCommonIndicatorBinding extends ViewDataBinding {

    @NonNull public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar titleBar;

    @NonNull public final View bottomLine;

    @NonNull public final MagicIndicator magicIndicator;

    @NonNull public final View statusBarFix;

    @NonNull public final ViewPager fragmentPager;

    /**
     * Stores the views as passed. bottomLine and statusBarFix are both plain View, so a caller
     * that swaps them still compiles.
     */
    public FragmentHomeCommonIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar titleBar, View bottomLine, MagicIndicator magicIndicator, View statusBarFix, ViewPager fragmentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.bottomLine = bottomLine;
        this.magicIndicator = magicIndicator;
        this.statusBarFix = statusBarFix;
        this.fragmentPager = fragmentPager;
    }

    /**
     * Inflates detached: no parent, and attachToRoot is false.
     */
    @NonNull
    public static FragmentHomeCommonIndicatorBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeCommonIndicatorBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_home_common_indicator, null, false, bindingComponent);
    }

    /**
     * When attachToRoot is true and root is non-null, the new view is added to root immediately.
     * Otherwise root, if given, only supplies layout params.
     */
    @NonNull
    public static FragmentHomeCommonIndicatorBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeCommonIndicatorBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeCommonIndicatorBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_home_common_indicator, root, attachToRoot, bindingComponent);
    }

    /**
     * For a view already inflated from this layout. The cast in the overload below throws
     * ClassCastException if bind returns a binding of another class.
     */
    public static FragmentHomeCommonIndicatorBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCommonIndicatorBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeCommonIndicatorBinding) bind(bindingComponent, view, R.layout.fragment_home_common_indicator);
    }
}
