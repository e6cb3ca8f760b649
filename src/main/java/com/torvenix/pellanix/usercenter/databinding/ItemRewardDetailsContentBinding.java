/*
 * Abstract binding for item_reward_details_content. It keeps the three TextViews for amount,
 * user-chosen reward and reward text, plus one bindable RewardDetailsSection variable that
 * getSection reads back. The subclass implements setSection to store the section and schedule a
 * rebind that fills the texts. Static inflate and bind overloads add the default
 * DataBindingComponent and forward to the ones that use this layout's id.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;
import com.torvenix.pellanix.usercenter.R;

public abstract class ItemRewardDetailsContentBinding extends ViewDataBinding {

    @Bindable
    public RewardDetailsSection mSection;

    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvUserChooseReward;
    @NonNull
    public final TextView tvRewardText;


    /**
     * Views are passed in already cast, and subclasses must supply them in this order: tvAmount,
     * tvUserChooseReward, tvRewardText.
     */
    public ItemRewardDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount, TextView tvUserChooseReward, TextView tvRewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
        this.tvUserChooseReward = tvUserChooseReward;
        this.tvRewardText = tvRewardText;
    }

    public abstract void setSection(@Nullable RewardDetailsSection section);

    @Nullable
    public RewardDetailsSection getSection() {
        return mSection;
    }

    @NonNull
    public static ItemRewardDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRewardDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRewardDetailsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRewardDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with the layout id fixed.
        return ViewDataBinding.<ItemRewardDetailsContentBinding>inflateInternal(inflater, R.layout.item_reward_details_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRewardDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRewardDetailsContentBinding>inflateInternal(inflater, R.layout.item_reward_details_content, null, false, component);
    }

    @Deprecated
    public static ItemRewardDetailsContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRewardDetailsContentBinding)bind(component, view, R.layout.item_reward_details_content);
    }
}
