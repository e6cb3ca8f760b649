package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The binding of dialog_sandbox_description: the sandbox update / description dialog.
 */
public abstract class DialogSandboxDescriptionBinding extends ViewDataBinding {
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvVersionTitle;
    @NonNull public final TextView tvUpdateContent;
    @NonNull public final TextView tvIKnow;

    protected DialogSandboxDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvVersionTitle, TextView tvUpdateContent, TextView tvIKnow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvVersionTitle = tvVersionTitle;
        this.tvUpdateContent = tvUpdateContent;
        this.tvIKnow = tvIKnow;
    }
}
