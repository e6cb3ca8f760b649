package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding of fragment_purchased_trumpet: the purchase totals and the refreshable list of bought trumpets. It declares no variables.
 */
public abstract class FragmentPurchasedTrumpetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvChildCount;
    @NonNull
    public final android.widget.TextView tvExpenses;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentPurchasedTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvChildCount, android.widget.TextView tvExpenses, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChildCount = tvChildCount;
        this.tvExpenses = tvExpenses;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentPurchasedTrumpetBinding>inflateInternal(inflater, R.layout.fragment_purchased_trumpet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPurchasedTrumpetBinding bind(@NonNull View view) {
        return ((FragmentPurchasedTrumpetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_purchased_trumpet));
    }
}
