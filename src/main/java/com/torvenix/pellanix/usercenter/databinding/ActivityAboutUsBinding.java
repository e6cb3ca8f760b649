/*
 * Holds typed references to the views of the activity_about_us layout and offers static factories
 * that either inflate that layout or attach to a view already built from it. The constructor only
 * stores the nine views it is handed, which ActivityAboutUsBindingImpl looks up and passes in.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind, keyed to
 * R.layout.activity_about_us.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

/**
 * 关于我们
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    /**
     * The two UserInfoItem rows come from the Impl's bindings array: aboutHint from slot 8
     * (about_hint) and aboutUser from slot 7 (about_user).
     */
    @NonNull
    public final UserInfoItem aboutHint;
    @NonNull
    public final UserInfoItem aboutUser;
    @NonNull
    public final LinearLayout updateLayout;
    /**
     * topBar is slot 1 (id_taskAboutUs_top_bar) and updateLayout is slot 2
     * (id_other_aboutUs_update) in the Impl's id table.
     */
    @NonNull
    public final SyvimexActionBar topBar;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView filingNumberText;
    @NonNull
    public final TextView versionNameText;
    @NonNull
    public final TextView versionUpdateText;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0
     * because this layout binds no observables.
     */
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, UserInfoItem aboutHint, UserInfoItem aboutUser, LinearLayout updateLayout, SyvimexActionBar topBar, ImageView logoIcon, TextView appNameText, TextView filingNumberText, TextView versionNameText, TextView versionUpdateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutHint = aboutHint;
        this.aboutUser = aboutUser;
        this.updateLayout = updateLayout;
        this.topBar = topBar;
        this.logoIcon = logoIcon;
        this.appNameText = appNameText;
        this.filingNumberText = filingNumberText;
        this.versionNameText = versionNameText;
        this.versionUpdateText = versionUpdateText;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; with attachToRoot false, the root is
        // only used to build layout params for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is not attached anywhere and gets no
        // parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which view tree is built; the other overloads differ only in parent
        // and attach handling.
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // For a view already inflated from activity_about_us, for example by setContentView, this
        // returns the binding for that view instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
    }
}
