/*
 * Declares the typed holder for the user information layout. The constructor stores twenty view
 * references, and the class carries two bindable variables, a view model and a click handler,
 * whose setters the Impl subclass must provide. The static inflate and bind overloads create or
 * attach an instance by layout id, filling in the default binding component when the caller gives
 * none. The getters return the fields as last set, so they are null until a setter or setVariable
 * call has run.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;
import com.torvenix.pellanix.usercenter.vm.UserInfoVM;

import app.handler.ClickHandler;

/**
 * 用户信息页面
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountSafeIcon;

    @NonNull
    public final androidx.cardview.widget.CardView headIconAuditCard;

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final ImageView headIconView;

    @NonNull
    public final RelativeLayout itemRowOne;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final UserInfoItem itemOne;

    @NonNull
    public final UserInfoItem itemTwo;

    @NonNull
    public final UserInfoItem itemThree;

    @NonNull
    public final UserInfoItem itemFour;

    @NonNull
    public final ImageView headIconAuditMask;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final RelativeLayout rowSix;

    @NonNull
    public final TextView authStatusText;

    @NonNull
    public final TextView contactAccountText;

    @NonNull
    public final TextView userPhoneText;

    @NonNull
    public final TextView weChatStatusText;

    /**
     * Holds the view model passed to setViewModel; it is null until one is set.
     */
    @Bindable
    public UserInfoVM mViewModel;

    /**
     * Holds the handler passed to setClickHandler; the Impl subclass wraps it in a single listener
     * that it installs on the clickable rows and items.
     */
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * Each parameter is stored in the field of the same name. A subclass must pass views whose
     * types match, since the fields are final and never reassigned.
     */
    public ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView accountSafeIcon, androidx.cardview.widget.CardView headIconAuditCard,
            SyvimexActionBar actionBar, ImageView headIconView, RelativeLayout itemRowOne,
            LinearLayout itemContainer, UserInfoItem itemOne, UserInfoItem itemTwo,
            UserInfoItem itemThree, UserInfoItem itemFour, ImageView headIconAuditMask,
            RelativeLayout rowTwo, RelativeLayout rowThree, RelativeLayout rowFour,
            RelativeLayout rowFive, RelativeLayout rowSix, TextView authStatusText,
            TextView contactAccountText, TextView userPhoneText, TextView weChatStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSafeIcon = accountSafeIcon;
        this.headIconAuditCard = headIconAuditCard;
        this.actionBar = actionBar;
        this.headIconView = headIconView;
        this.itemRowOne = itemRowOne;
        this.itemContainer = itemContainer;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.headIconAuditMask = headIconAuditMask;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.authStatusText = authStatusText;
        this.contactAccountText = contactAccountText;
        this.userPhoneText = userPhoneText;
        this.weChatStatusText = weChatStatusText;
    }

    /**
     * Abstract so the subclass decides what a change triggers; the getter below only reads the
     * field.
     */
    public abstract void setViewModel(@Nullable UserInfoVM viewModel);

    @Nullable
    public UserInfoVM getViewModel() {
        return mViewModel;
    }
    /**
     * Implemented by the subclass to store the handler and schedule the rebind that installs the
     * click listener.
     */
    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }
    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates activity_userinfo and, when attachToRoot is true, adds it to root; with a null
        // root, layout params from a parent are not applied.
        return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater,
                R.layout.activity_userinfo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns a detached view tree, so the caller must attach the binding's root itself.
        return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
    }

    public static ActivityUserinfoBinding bind(@NonNull View view) {
        // Delegates with the default component, the same value the inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of an activity_userinfo layout.
        return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
    }
}
