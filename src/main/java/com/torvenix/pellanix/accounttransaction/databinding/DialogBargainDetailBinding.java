/*
 * Declares the typed view fields for the dialog_bargain_detail layout (a close image, a content
 * layout and a recycler) and the static entry points that create the binding. Each inflate
 * overload ends in inflateInternal with that layout id, using the default component when none is
 * given. Each bindView overload ends in bind on an already inflated view. The concrete subclass
 * fills the fields from the views it finds.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogBargainDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RecyclerView rvBargain;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views are stored
     * exactly as passed in.
     */
    public DialogBargainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , LinearLayout layoutContent
        , RecyclerView rvBargain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.rvBargain = rvBargain;
    }
    @NonNull
    public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload with no parent, which creates the root detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogBargainDetailBinding)inflateInternal(inflater, R.layout.dialog_bargain_detail, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is created detached and takes no layout params from a
        // container.
        return (DialogBargainDetailBinding)inflateInternal(inflater, R.layout.dialog_bargain_detail, null, false, component);
    }
    public static DialogBargainDetailBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBargainDetailBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast assumes bind returns this
        // binding type.
        return (DialogBargainDetailBinding)bind(component, view, R.layout.dialog_bargain_detail);
    }
}
