/*
 * Holds typed references to the views of the include_app_detail_cloud_archiving layout and offers
 * static entry points that create or attach a binding for it. Every bind and inflate overload ends
 * in a ViewDataBinding call keyed by that layout id. The one-argument and three-argument forms
 * fill in DataBindingUtil's default component. The concrete subclass fills the four view fields
 * through the constructor, so callers reach the root container and three text views as fields.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailCloudArchivingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView lookText;

    @NonNull
    public final TextView titleText;

    /**
     * The int goes straight to ViewDataBinding as its count of observed local fields, and the
     * shown subclass passes 0. The three TextViews arrive in content, look, title order, which
     * differs from the order of their ids in the subclass's map.
     */
    public IncludeAppDetailCloudArchivingBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.contentText = textView;
        this.lookText = textView2;
        this.titleText = textView3;
    }

    public static IncludeAppDetailCloudArchivingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAppDetailCloudArchivingBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view that is already inflated rather than inflating one; the cast expects a
        // binding of this type.
        return (IncludeAppDetailCloudArchivingBinding) ViewDataBinding.bind(obj, view, R.layout.include_app_detail_cloud_archiving);
    }

    @NonNull
    public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (IncludeAppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_cloud_archiving, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and attach false, the new root gets no layout params from a parent and is
        // not added anywhere.
        return (IncludeAppDetailCloudArchivingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_cloud_archiving, null, false, obj);
    }
}
