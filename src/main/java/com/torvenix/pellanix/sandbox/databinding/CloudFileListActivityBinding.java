package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of the layout cloud_file_list_activity: the views CloudFileListActivityBindingImpl hands to it, in its order.
 */
public abstract class CloudFileListActivityBinding extends ViewDataBinding {
    @NonNull public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull public final com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton btDownAndStart;
    @NonNull public final android.widget.LinearLayout llBottomContainer;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerViewCloud;
    @NonNull public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull public final android.widget.TextView tvApkDown;
    @NonNull public final android.widget.TextView tvTips;

    protected CloudFileListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton btDownAndStart, android.widget.LinearLayout llBottomContainer, androidx.recyclerview.widget.RecyclerView recyclerViewCloud, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView tvApkDown, android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btDownAndStart = btDownAndStart;
        this.llBottomContainer = llBottomContainer;
        this.recyclerViewCloud = recyclerViewCloud;
        this.refreshLayout = refreshLayout;
        this.tvApkDown = tvApkDown;
        this.tvTips = tvTips;
    }
}
