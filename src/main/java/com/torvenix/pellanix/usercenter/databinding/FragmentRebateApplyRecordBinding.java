/*
 * Holds typed references to the refresh layout and list of the rebate apply record layout, plus a
 * bindable view model slot whose setter is left to a subclass. Each static factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_rebate_apply_record. When the
 * caller gives no binding component, the default one is filled in, and the result is cast to this
 * type.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRebateApplyRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView; // 列表
    @NonNull
    public final SmartRefreshLayout refreshLayout; // 下拉刷新

    /**
     * Written by the subclass's setViewModel and read by getViewModel; it is null until a model is
     * set.
     */
    @Bindable
    public RebateApplyRecordViewModel viewModel;

    /**
     * Receives the views already located in the inflated layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public FragmentRebateApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable RebateApplyRecordViewModel viewModel);

    @Nullable
    public RebateApplyRecordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Wraps a root that is already inflated, using the default binding component fetched on each
     * call.
     */
    public static FragmentRebateApplyRecordBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRebateApplyRecordBinding bindViewWithComponent(@NonNull View root, @Nullable Object component) {
        return (FragmentRebateApplyRecordBinding)ViewDataBinding.bind(component, root, R.layout.fragment_rebate_apply_record);
    }

    @NonNull
    public static FragmentRebateApplyRecordBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRebateApplyRecordBinding inflateViewWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRebateApplyRecordBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentRebateApplyRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_apply_record, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRebateApplyRecordBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Follows the same path as the parent variant, with parent null and attachToParent false.
        return (FragmentRebateApplyRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_apply_record, null, false, component);
    }
}
