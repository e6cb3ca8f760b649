/*
 * Declares the view fields and entry points for the activity_new_vip_user_center1 layout. The
 * inflate overloads and bind resolve that layout resource and return a binding whose final fields
 * already point at its views, including the nested header binding. The bound VipCenterVM is held
 * in mVm; getVm reads it and a subclass implements setVm.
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

public abstract class ActivityNewVipUserCenter1Binding extends ViewDataBinding {

    @NonNull
    public final Button buttonBecomeVip;
    /**
     * Binding of the included header layout; the implementing class forwards the view model,
     * invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutVipCenterHeadBinding headBinding;
    @NonNull
    public final ConstraintLayout vipDayLayout;
    @Bindable
    public VipCenterVM mVm;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView achievementPrivilegeList;
    @NonNull
    public final RecyclerView achievementWayList;
    @NonNull
    public final RecyclerView vipPrivilegeList;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout vipDayTopLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView seeActivityText;
    @NonNull
    public final TextView tagNameText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView vipContentText;
    @NonNull
    public final TextView vipTagText;

    /**
     * _localFieldCount sizes the table of observed fields that the subclass indexes in
     * onFieldChange, and the subclass passes 1. The view arguments are stored exactly as given,
     * and their order differs from the field declaration order.
     */
    public ActivityNewVipUserCenter1Binding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonBecomeVip, LayoutVipCenterHeadBinding headBinding, ConstraintLayout vipDayLayout, ImageView backImage, NestedScrollView nestedScrollView, RecyclerView achievementPrivilegeList, RecyclerView achievementWayList, RecyclerView vipPrivilegeList, RelativeLayout titleBarLayout, RelativeLayout vipDayTopLayout, TextView contentText, TextView seeActivityText, TextView tagNameText, TextView headerText, TextView titleText, TextView vipContentText, TextView vipTagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBecomeVip = buttonBecomeVip;
        this.headBinding = headBinding;
        this.vipDayLayout = vipDayLayout;
        this.backImage = backImage;
        this.nestedScrollView = nestedScrollView;
        this.achievementPrivilegeList = achievementPrivilegeList;
        this.achievementWayList = achievementWayList;
        this.vipPrivilegeList = vipPrivilegeList;
        this.titleBarLayout = titleBarLayout;
        this.vipDayTopLayout = vipDayTopLayout;
        this.contentText = contentText;
        this.seeActivityText = seeActivityText;
        this.tagNameText = tagNameText;
        this.headerText = headerText;
        this.titleText = titleText;
        this.vipContentText = vipContentText;
        this.vipTagText = vipTagText;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params to the inflated view.
     */
    @NonNull
    public static ActivityNewVipUserCenter1Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied.
     */
    @NonNull
    public static ActivityNewVipUserCenter1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate variants that take an explicit component inflate
     * R.layout.activity_new_vip_user_center1, and the other overloads route to them.
     */
    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityNewVipUserCenter1Binding>inflateInternal(inflater, R.layout.activity_new_vip_user_center1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenter1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityNewVipUserCenter1Binding>inflateInternal(inflater, R.layout.activity_new_vip_user_center1, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static ActivityNewVipUserCenter1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The layout id tells the library which binding to build, and the result is cast to this type.
     */
    @Deprecated
    public static ActivityNewVipUserCenter1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewVipUserCenter1Binding)bind(component, view, R.layout.activity_new_vip_user_center1);
    }

    @Nullable
    public VipCenterVM getVm() {
        return this.mVm;
    }
    /**
     * Implementations store the model and mark the view model as dirty for the next rebind.
     */
    public abstract void setVm(@Nullable VipCenterVM vm);
}
