package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding of item_archive_details: one more shared save on the save details page.
 */
public abstract class ItemArchiveDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivAccountHead;
    @NonNull public final TextView tvAccountName;
    @NonNull public final TextView tvFileName;
    @NonNull public final TextView tvFileContent;

    protected ItemArchiveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAccountHead, TextView tvAccountName, TextView tvFileName, TextView tvFileContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAccountHead = ivAccountHead;
        this.tvAccountName = tvAccountName;
        this.tvFileName = tvFileName;
        this.tvFileContent = tvFileContent;
    }
}
