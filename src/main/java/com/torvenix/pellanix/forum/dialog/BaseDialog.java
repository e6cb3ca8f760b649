/*
 * Dialog base class that applies the BMDialog style theme and caches the context and its Resources
 * for subclasses. contentView starts null, and nothing here assigns it.
 */
package com.torvenix.pellanix.forum.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.torvenix.pellanix.basecommons.R;

public class BaseDialog extends Dialog {

    protected Context mContext;

    protected Resources mResource;

    protected View contentView;

    public BaseDialog(Context context) {
        super(context,R.style.BMDialog);
        mContext = context;
        mResource = mContext.getResources();
    }
}
