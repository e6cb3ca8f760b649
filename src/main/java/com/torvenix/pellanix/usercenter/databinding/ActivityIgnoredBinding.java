package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding of activity_ignored: ignored rebate activities: action bar, the single-game batch panel and the refreshable list of apps. It declares no variables.
 */
public abstract class ActivityIgnoredBinding extends ViewDataBinding {
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull
    public final com.torvenix.pellanix.usercenter.databinding.SingleGameApplicationBinding includeSingleGame;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected ActivityIgnoredBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, com.torvenix.pellanix.usercenter.databinding.SingleGameApplicationBinding includeSingleGame, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.includeSingleGame = includeSingleGame;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ActivityIgnoredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIgnoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityIgnoredBinding>inflateInternal(inflater, R.layout.activity_ignored, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIgnoredBinding bind(@NonNull View view) {
        return ((ActivityIgnoredBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ignored));
    }
}
