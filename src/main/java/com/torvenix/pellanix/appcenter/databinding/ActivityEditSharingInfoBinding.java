/*
 * Holds typed references to the views of the activity_edit_sharing_info layout: an action bar,
 * three text inputs, two images and a multi-photo picker. Callers get an instance from the static
 * factories, which either inflate the layout or bind a view tree that already exists. The
 * non-deprecated factories pass the default binding component on to the deprecated ones, which do
 * the work through ViewDataBinding.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

/**
 * Abstract, so every instance comes from a subclass that supplies the rebind logic; callers need
 * only the public final view fields and the static factories.
 */
public abstract class ActivityEditSharingInfoBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final EditText appNameEdit;

    @NonNull
    public final EditText introductionEdit;

    @NonNull
    public final EditText modificationEdit;

    @NonNull
    public final ImageView appIconImage;

    @NonNull
    public final ImageView editIconImage;

    @NonNull
    public final MultiPickResultView photoPicker;

    /**
     * The first three arguments go straight to ViewDataBinding and each view is stored as given,
     * so a subclass must pass views in this parameter order, not in the order their ids appear in
     * the layout.
     */
    public ActivityEditSharingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, EditText appNameEdit, EditText introductionEdit, EditText modificationEdit, ImageView appIconImage, ImageView editIconImage, MultiPickResultView photoPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.appNameEdit = appNameEdit;
        this.introductionEdit = introductionEdit;
        this.modificationEdit = modificationEdit;
        this.appIconImage = appIconImage;
        this.editIconImage = editIconImage;
        this.photoPicker = photoPicker;
    }

    @NonNull
    public static ActivityEditSharingInfoBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must still put getRoot()
        // into a view hierarchy itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditSharingInfoBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, the inflated tree joins parent during
        // inflation; with a null parent nothing is attached.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditSharingInfoBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditSharingInfoBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEditSharingInfoBinding>inflateInternal( inflater, R.layout.activity_edit_sharing_info, null, false, component);
    }

    @Deprecated
    public static ActivityEditSharingInfoBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind resolves the binding from the layout id, and the cast assumes the view tree was
        // inflated from activity_edit_sharing_info.
        return (ActivityEditSharingInfoBinding)bind(component, view, R.layout.activity_edit_sharing_info);
    }

    @Deprecated
    @NonNull
    public static ActivityEditSharingInfoBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEditSharingInfoBinding>inflateInternal( inflater, R.layout.activity_edit_sharing_info, parent, attachToParent, component);
    }
}
