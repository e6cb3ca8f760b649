package com.huantansheng.easyphotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * Base binding for activity_custom_photos (the picker screen of CustomPhotosActivity): an action
 * bar and the photo grid, with no variables.
 */
public abstract class ActivityCustomPhotosBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityCustomPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCustomPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCustomPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCustomPhotosBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_photos, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCustomPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCustomPhotosBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_photos, root, attachToRoot, component);
    }

    public static ActivityCustomPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomPhotosBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCustomPhotosBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_custom_photos);
    }
}
