/*
 * Declares the base binding for the rebate-apply screen, made of an included single-game
 * application binding, a list and a refresh container, built from the fragment_rebate_apply
 * layout. The inflate and bind overloads without a component fall back to the default component.
 * They delegate to the deprecated variants, which call into the data binding library.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRebateApplyBinding extends ViewDataBinding {

    /**
     * This field holds the included layout's own binding, not a plain view. The subclass registers
     * it as contained, so its bindings run together with this one.
     */
    @NonNull
    public final SingleGameApplicationBinding singleGameApplication;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The subclass passes in the already mapped views, including the included binding.
     */
    public FragmentRebateApplyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SingleGameApplicationBinding singleGameApplication, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleGameApplication = singleGameApplication;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return FragmentRebateApplyBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRebateApplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRebateApplyBinding>inflateInternal(inflater, R.layout.fragment_rebate_apply, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRebateApplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return FragmentRebateApplyBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRebateApplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the new view to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentRebateApplyBinding>inflateInternal(inflater, R.layout.fragment_rebate_apply, root, attachToRoot, bindingComponent);
    }
    public static FragmentRebateApplyBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRebateApplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view under the fragment_rebate_apply layout id and casts it
        // to this type.
        return (FragmentRebateApplyBinding)bind(bindingComponent, view, R.layout.fragment_rebate_apply);
    }
}
