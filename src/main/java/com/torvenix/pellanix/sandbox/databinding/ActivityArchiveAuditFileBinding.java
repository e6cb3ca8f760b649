package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * The binding of the layout activity_archive_audit_file: the views ActivityArchiveAuditFileBindingImpl hands to it, in its order.
 */
public abstract class ActivityArchiveAuditFileBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;

    protected ActivityArchiveAuditFileBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
