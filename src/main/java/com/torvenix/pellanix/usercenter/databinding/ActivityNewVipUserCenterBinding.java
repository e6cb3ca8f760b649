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
 * field, the included header as headBinding, and the bound VipCenterVM.
 */
public abstract class ActivityNewVipUserCenterBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button button;
    @NonNull
    public final LayoutVipCenterHeadBinding headBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    /**
     * Set only through setVm in the implementation. It may be null.
     */
    @Bindable
    public VipCenterVM mVm;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView privilegeRecyclerView;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout vipDayLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView seeActivityText;
    @NonNull
    public final TextView vipTagText;
    @NonNull
    public final TextView vipContentText;
    @NonNull
    public final TextView buttonText;

    /**
     * Argument order must match the slot casts in the implementation. _localFieldCount is the
     * number of observed fields.
     */
    public ActivityNewVipUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button button, LayoutVipCenterHeadBinding headBinding, ConstraintLayout rootLayout, ImageView imageView, NestedScrollView nestedScrollView, RecyclerView privilegeRecyclerView, RelativeLayout titleBarLayout, RelativeLayout vipDayLayout, TextView titleText, TextView contentText, TextView tagText, TextView seeActivityText, TextView vipTagText, TextView vipContentText, TextView buttonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
        this.headBinding = headBinding;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.nestedScrollView = nestedScrollView;
        this.privilegeRecyclerView = privilegeRecyclerView;
        this.titleBarLayout = titleBarLayout;
        this.vipDayLayout = vipDayLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.tagText = tagText;
        this.seeActivityText = seeActivityText;
        this.vipTagText = vipTagText;
        this.vipContentText = vipContentText;
        this.buttonText = buttonText;
    }

    @NonNull
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ActivityNewVipUserCenterBinding>inflateInternal(inflater, R.layout.activity_new_vip_user_center, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewVipUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root element's layout_ attributes have no parent to
        // apply to.
        return ViewDataBinding.<ActivityNewVipUserCenterBinding>inflateInternal(inflater, R.layout.activity_new_vip_user_center, null, false, component);
    }

    public static ActivityNewVipUserCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityNewVipUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_new_vip_user_center layout, and the layout id
        // selects the implementation.
        return (ActivityNewVipUserCenterBinding)bind(component, view, R.layout.activity_new_vip_user_center);
    }

    @Nullable
    public VipCenterVM getVm() {
        return this.mVm;
    }
    /**
     * Implementations store the view model, mark it dirty and schedule a rebind.
     */
    public abstract void setVm(@Nullable VipCenterVM vm);
}
