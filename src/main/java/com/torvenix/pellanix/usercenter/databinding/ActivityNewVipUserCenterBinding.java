/*
 * Declares the view fields and entry points for the activity_new_vip_user_center layout, a VIP
 * screen with level and privilege lists, a recharge button and a header included from another
 * layout. Every inflate overload ends in inflateInternal on R.layout.activity_new_vip_user_center,
 * and bind casts the binding the library builds for that same layout id. getVm reads mVm, and a
 * subclass implements setVm.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

/**
 * Base binding for activity_new_vip_user_center. It exposes every view with an id as a final
 * field, the included header as vipHead, and the bound VipCenterVM.
 */
public abstract class ActivityNewVipUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvVipLevels;
    @NonNull
    public final Button btnRecharge;
    /**
     * Typed binding of the included header layout, so its views and its own view model are reached
     * through it rather than through plain view fields.
     */
    @NonNull
    public final LayoutVipCenterHeadBinding vipHead;
    @NonNull
    public final ConstraintLayout vipTagLayout;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public VipCenterVM mVm;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView rvPrivilege;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout layoutVipDay;
    @NonNull
    public final TextView tvTopPrefix;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTopSuffix;
    @NonNull
    public final TextView vipTagText;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvTagSecond;

    /**
     * _localFieldCount sizes the table of observed fields the implementation uses; the views are
     * stored exactly as passed, and the parameter order differs from the field declaration order.
     */
    public ActivityNewVipUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvVipLevels, Button btnRecharge, LayoutVipCenterHeadBinding vipHead, ConstraintLayout vipTagLayout, ImageView imageView, NestedScrollView scrollView, RecyclerView rvPrivilege, RelativeLayout titleBarLayout, RelativeLayout layoutVipDay, TextView tvTopPrefix, TextView contentText, TextView tvTag, TextView tvTopSuffix, TextView vipTagText, TextView tvBottom, TextView tvTagSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVipLevels = rvVipLevels;
        this.btnRecharge = btnRecharge;
        this.vipHead = vipHead;
        this.vipTagLayout = vipTagLayout;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.rvPrivilege = rvPrivilege;
        this.titleBarLayout = titleBarLayout;
        this.layoutVipDay = layoutVipDay;
        this.tvTopPrefix = tvTopPrefix;
        this.contentText = contentText;
        this.tvTag = tvTag;
        this.tvTopSuffix = tvTopSuffix;
        this.vipTagText = vipTagText;
        this.tvBottom = tvBottom;
        this.tvTagSecond = tvTagSecond;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied.
     */
    @NonNull
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate variants that take an explicit component inflate
     * R.layout.activity_new_vip_user_center, and the other overloads route to them.
     */
    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityNewVipUserCenterBinding>inflateInternal(inflater, R.layout.activity_new_vip_user_center, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewVipUserCenterBinding>inflateInternal(inflater, R.layout.activity_new_vip_user_center, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static ActivityNewVipUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The layout id selects the binding to build, and the result is cast to this type.
     */
    @Deprecated
    public static ActivityNewVipUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewVipUserCenterBinding)bind(component, view, R.layout.activity_new_vip_user_center);
    }

    @Nullable
    public VipCenterVM getVm() {
        return this.mVm;
    }
    /**
     * Implementations store the model so getVm returns it and refresh the views that depend on it.
     */
    public abstract void setVm(@Nullable VipCenterVM vm);
}
