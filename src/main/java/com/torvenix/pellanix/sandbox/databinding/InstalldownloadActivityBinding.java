package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * The binding of installdownload_activity: the install-download page (no views the code looks up).
 */
public abstract class InstalldownloadActivityBinding extends ViewDataBinding {

    protected InstalldownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
