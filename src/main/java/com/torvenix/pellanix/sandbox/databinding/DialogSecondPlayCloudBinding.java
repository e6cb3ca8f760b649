package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding of dialog_second_play_cloud: the dialog offering a shared save before a second-play start.
 */
public abstract class DialogSecondPlayCloudBinding extends ViewDataBinding {
    @NonNull public final TextView tvCloudname;
    @NonNull public final TextView allCloud;
    @NonNull public final TextView cancel;
    @NonNull public final TextView confirm;

    protected DialogSecondPlayCloudBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCloudname, TextView allCloud, TextView cancel, TextView confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCloudname = tvCloudname;
        this.allCloud = allCloud;
        this.cancel = cancel;
        this.confirm = confirm;
    }
}
