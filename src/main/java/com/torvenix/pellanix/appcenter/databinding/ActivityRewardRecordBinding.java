/*
 * Exposes the activity_reward_record layout's action bar, RecyclerView and SmartRefreshLayout as
 * typed final fields. The static inflate and bind overloads all reach ViewDataBinding with that
 * layout id. A concrete subclass then passes the views it finds to the constructor. The class
 * declares no binding variables, so it only hands out view references.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRewardRecordBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SyvimexActionBar actionBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass takes this from slot 2 (R.id.refreshLayout) and recyclerView from slot 3
     * (R.id.recyclerView).
     */
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameter order is actionBar, recyclerView, refreshLayout, which differs from their slot
     * order in the subclass.
     */
    public ActivityRewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @androidx.annotation.NonNull
    public static ActivityRewardRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent: null root and attachToRoot false, through the component
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityRewardRecordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Supply the intended parent so its layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityRewardRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The inflate paths that take a parent end in inflateInternal with
        // R.layout.activity_reward_record.
        return ViewDataBinding.<ActivityRewardRecordBinding>inflateInternal(inflater,
                R.layout.activity_reward_record, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityRewardRecordBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as the overload above, with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityRewardRecordBinding>inflateInternal(inflater,
                R.layout.activity_reward_record, null, false, component);
    }

    public static ActivityRewardRecordBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardRecordBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds under the fixed layout id and casts the result to this class.
        return (ActivityRewardRecordBinding)bind(component, view, R.layout.activity_reward_record);
    }
}
