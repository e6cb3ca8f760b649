/*
 * Binds the three view fields of a ComplaintAdapter row holder (the type label, its check box and
 * the clickable row layout) and clears them again. Construction fails on a missing id or a view of
 * the wrong type. unbind may run once, as a second call finds target already null and throws.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import butterknife.internal.Utils;

public class ComplaintAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ComplaintAdapter.MyViewHolder target;

    @UiThread
    public ComplaintAdapter$MyViewHolder_ViewBinding(ComplaintAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mTvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'mTvComplaintType'", TextView.class);
        // Must be a CheckBox, since ComplaintAdapter stores these boxes by position to keep one of
        // them checked.
        target.mCbComplaint = Utils.findRequiredViewAsType(source, R.id.cb_complaint, "field 'mCbComplaint'", CheckBox.class);
        target.mLayoutComplaint = Utils.findRequiredViewAsType(source, R.id.layout_complaint, "field 'mLayoutComplaint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvComplaintType = null;
        target.mCbComplaint = null;
        target.mLayoutComplaint = null;
    }
}
