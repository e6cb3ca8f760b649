/*
 * Declares the typed binding for R.layout.item_vip_upgrade_reward: two AppCompatTextViews and two
 * plain Views, which the constructor sets once, plus a bindable AwardBean slot. The AwardBean
 * setter is abstract, so storing a bean and refreshing the views is left to a subclass, while
 * getAwardBean only reads mAwardBean. Static factories inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view, using
 * DataBindingUtil.getDefaultComponent() unless a component is given. They cast the result to this
 * type.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.bean.AwardBean;

public abstract class ItemVipUpgradeRewardBinding extends ViewDataBinding {

    @NonNull public final AppCompatTextView rewardTitleText;

    @NonNull public final AppCompatTextView rewardValueText;

    @NonNull public final View leftDivider;

    @NonNull public final View rightDivider;

    @Bindable public AwardBean mAwardBean;

    public ItemVipUpgradeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView rewardTitleText, AppCompatTextView rewardValueText, View leftDivider, View rightDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardTitleText = rewardTitleText;
        this.rewardValueText = rewardValueText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    public abstract void setAwardBean(@Nullable AwardBean awardBean);

    /**
     * Returns the field directly; it is null until something assigns it.
     */
    @Nullable public AwardBean getAwardBean() { return mAwardBean; }

    /**
     * Inflates with no parent and attachToRoot false, so the caller adds the root to its own
     * container.
     */
    @NonNull
    public static ItemVipUpgradeRewardBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipUpgradeRewardBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemVipUpgradeRewardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_vip_upgrade_reward, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, root only supplies layout params for the new root view, and the
     * view is not added to it.
     */
    @NonNull
    public static ItemVipUpgradeRewardBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipUpgradeRewardBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemVipUpgradeRewardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_vip_upgrade_reward, root, attachToRoot, bindingComponent);
    }

    /**
     * The cast below throws ClassCastException if bind returns a binding of another class.
     */
    public static ItemVipUpgradeRewardBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipUpgradeRewardBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemVipUpgradeRewardBinding)bind(bindingComponent, view, R.layout.item_vip_upgrade_reward);
    }
}
