/*
 * Binding type for the include_app_detail_recommend layout, giving its root LinearLayout and
 * single recommendation text view as final fields. The static bind and inflate overloads all
 * funnel into ViewDataBinding.bind or inflateInternal with this layout id. The overloads that lack
 * a component argument supply DataBindingUtil's default.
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

public abstract class IncludeAppDetailRecommendBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView recommendText;

    /**
     * Only one text view is held; the int is ViewDataBinding's observed-field count, which the
     * shown subclass sets to 0.
     */
    public IncludeAppDetailRecommendBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.root = linearLayout;
        this.recommendText = textView;
    }

    public static IncludeAppDetailRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeAppDetailRecommendBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up a binding for an existing view of this layout rather than inflating one; the
        // cast expects a binding of this type.
        return (IncludeAppDetailRecommendBinding) ViewDataBinding.bind(obj, view, R.layout.include_app_detail_recommend);
    }

    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (IncludeAppDetailRecommendBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_recommend, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and false attach leave the new root detached, so the caller must add it to
        // a hierarchy.
        return (IncludeAppDetailRecommendBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_app_detail_recommend, null, false, obj);
    }
}
