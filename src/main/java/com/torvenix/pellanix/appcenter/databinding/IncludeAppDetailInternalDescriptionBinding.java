/*
 * Exposes the root LinearLayout and two text views of the include_app_detail_internal_description
 * layout as final fields, with static bind and inflate entry points. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.bind for an existing view, or inflateInternal to build a new hierarchy, both
 * keyed by this layout id and cast to this type.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailInternalDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView measurementText;

    @NonNull
    public final TextView timeText;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields, and the shown
     * subclass passes 0. Measurement comes before time here, although the id map lists time first.
     */
    public IncludeAppDetailInternalDescriptionBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.root = linearLayout;
        this.measurementText = textView;
        this.timeText = textView2;
    }

    public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds a view already inflated from this layout; it does not inflate.
        return (IncludeAppDetailInternalDescriptionBinding) ViewDataBinding.bind(obj, view, R.layout.include_app_detail_internal_description);
    }

    @NonNull
    public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated root is attached to viewGroup; the returned binding is of
        // the same type either way.
        return (IncludeAppDetailInternalDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_internal_description, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (IncludeAppDetailInternalDescriptionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_internal_description, null, false, obj);
    }
}
