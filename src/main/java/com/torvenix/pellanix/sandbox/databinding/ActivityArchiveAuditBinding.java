package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * The binding of the layout activity_archive_audit: the views ActivityArchiveAuditBindingImpl hands to it, in its order.
 */
public abstract class ActivityArchiveAuditBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final FrameLayout flAppList;
    @NonNull public final EditText idIbIncludeViewSearchInputKey;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvVagueSearch;

    protected ActivityArchiveAuditBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, FrameLayout flAppList, EditText idIbIncludeViewSearchInputKey, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RecyclerView rvVagueSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.flAppList = flAppList;
        this.idIbIncludeViewSearchInputKey = idIbIncludeViewSearchInputKey;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rvVagueSearch = rvVagueSearch;
    }
}
