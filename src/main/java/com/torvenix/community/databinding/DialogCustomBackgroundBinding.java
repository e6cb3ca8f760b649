/*
 * Holds typed references to four views of the dialog_custom_background layout. It creates them
 * either by inflating that layout or by binding to a root that was already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_custom_background, and
 * both bind overloads end in the base bind with the same layout id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class DialogCustomBackgroundBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available on it
     * without a cast.
     */
    @NonNull
    public final View dialogClose;

    @NonNull
    public final LinearLayout uploadHeadLayout;

    @NonNull
    public final RelativeLayout regulationsLayout;

    @NonNull
    public final TextView pictureUploadLimit;

    /**
     * DialogCustomBackgroundBindingImpl calls this with views cast from its bindings array, in
     * this parameter order; each field is then final.
     */
    public DialogCustomBackgroundBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View dialogClose, LinearLayout uploadHeadLayout,
        RelativeLayout regulationsLayout, TextView pictureUploadLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogClose = dialogClose;
        this.uploadHeadLayout = uploadHeadLayout;
        this.regulationsLayout = regulationsLayout;
        this.pictureUploadLimit = pictureUploadLimit;
    }

    @NonNull
    public static DialogCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached because no parent is given; this delegates to the
        // (inflater, component) overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot, adding the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The common inflate path; the returned binding already holds all four view references.
        return ViewDataBinding.<DialogCustomBackgroundBinding>inflateInternal(inflater, R.layout.dialog_custom_background, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false, so the caller must place the returned root
        // itself.
        return ViewDataBinding.<DialogCustomBackgroundBinding>inflateInternal(inflater, R.layout.dialog_custom_background, null, false, component);
    }

    public static DialogCustomBackgroundBinding bind(@NonNull View view) {
        // Wraps an existing root of this layout without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCustomBackgroundBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id passed here is what the cast relies on.
        return (DialogCustomBackgroundBinding)bind(component, view, R.layout.dialog_custom_background);
    }
}
