/*
 * Declares the data-binding contract for the view_user_info layout: six non-null view references,
 * a bindable ClickHandler, and static factories that inflate or bind that layout. All inflate and
 * bind overloads end in ViewDataBinding's inflateInternal or bind with R.layout.view_user_info.
 * When no component is passed, the default component is used. The concrete subclass implements
 * setClickHandler to store the handler and schedule a rebind, and getClickHandler just returns the
 * field.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

public abstract class ViewUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvHeadIconAudit;
    @NonNull
    public final ImageView ivHeadIcon;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final ImageView ivHeadIconAuditMask;
    @NonNull
    public final TextView tvUserNickAudit;
    /**
     * The subclass reads this to build the click listener attached to ivHeadIcon.
     */
    @Bindable
    public ClickHandler mClickHandler;

    /**
     * Views are stored exactly as passed, so callers must follow this parameter order. The
     * subclass passes 0 local fields because nothing observable is bound.
     */
    public ViewUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cvHeadIconAudit, ImageView ivHeadIcon, TextView tvNickName, TextView tvUsername,
                                  ImageView ivHeadIconAuditMask, TextView tvUserNickAudit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvHeadIconAudit = cvHeadIconAudit;
        this.ivHeadIcon = ivHeadIcon;
        this.tvNickName = tvNickName;
        this.tvUsername = tvUsername;
        this.ivHeadIconAuditMask = ivHeadIconAuditMask;
        this.tvUserNickAudit = tvUserNickAudit;
    }

    public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

    @Nullable
    public ClickHandler getClickHandler() {
        return mClickHandler;
    }
    @NonNull
    public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewUserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewUserInfoBinding>inflateInternal(inflater, R.layout.view_user_info, null, false, component);
    }

    @NonNull
    public static ViewUserInfoBinding bind(@NonNull View view) {

        // Binds a view that was already inflated from view_user_info, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding created for the view_user_info layout id is of this
        // type.
        return (ViewUserInfoBinding) bind(component, view, R.layout.view_user_info);
    }
}
