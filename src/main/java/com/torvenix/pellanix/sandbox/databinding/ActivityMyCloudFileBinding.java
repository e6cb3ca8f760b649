package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * The binding of activity_my_cloud_file: the user's own cloud saves of a game, with upload, delete and select-all.
 */
public abstract class ActivityMyCloudFileBinding extends ViewDataBinding {
    @NonNull public final SyvimexActionBar actionBar;
    @NonNull public final TextView tvCloudMaxNum;
    @NonNull public final RecyclerView rvMyCloudFile;
    @NonNull public final TextView tvUploadFile;
    @NonNull public final TextView tvDeleteFile;
    @NonNull public final TextView tvSeleteAll;

    protected ActivityMyCloudFileBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, TextView tvCloudMaxNum, RecyclerView rvMyCloudFile, TextView tvUploadFile, TextView tvDeleteFile, TextView tvSeleteAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tvCloudMaxNum = tvCloudMaxNum;
        this.rvMyCloudFile = rvMyCloudFile;
        this.tvUploadFile = tvUploadFile;
        this.tvDeleteFile = tvDeleteFile;
        this.tvSeleteAll = tvSeleteAll;
    }
}
