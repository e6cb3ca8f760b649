/*
 * Declares the typed view fields for the dialog_price_drop_reminder layout (a close image, a goods
 * recycler, a confirm text and a price-drop count text) and the static methods that create the
 * binding. Inflate overloads end in inflateInternal with this layout id, and bindView overloads
 * end in bind on an existing view. Both use the default component unless one is passed. The
 * subclass supplies the actual views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogPriceDropReminderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView lvGoodsContent;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvPriceDropCount;

    /**
     * Parameters follow field order, not the order of the views in the layout; the subclass maps
     * its slots onto them.
     */
    public DialogPriceDropReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , RecyclerView lvGoodsContent
        , TextView tvConfirm
        , TextView tvPriceDropCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.lvGoodsContent = lvGoodsContent;
        this.tvConfirm = tvConfirm;
        this.tvPriceDropCount = tvPriceDropCount;
    }
    @NonNull
    public static DialogPriceDropReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPriceDropReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added to root;
        // otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPriceDropReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPriceDropReminderBinding)inflateInternal(inflater, R.layout.dialog_price_drop_reminder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogPriceDropReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogPriceDropReminderBinding)inflateInternal(inflater, R.layout.dialog_price_drop_reminder, null, false, component);
    }
    public static DialogPriceDropReminderBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPriceDropReminderBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (DialogPriceDropReminderBinding)bind(component, view, R.layout.dialog_price_drop_reminder);
    }
}
