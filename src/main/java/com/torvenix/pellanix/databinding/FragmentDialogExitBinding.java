/*
 * Declares the typed binding for R.layout.fragment_dialog_exit: seven view fields, which the
 * constructor fills once, plus static factories that either inflate the layout or bind an already
 * inflated view. Each factory without a component argument forwards to its deprecated overload
 * with DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding.inflateInternal
 * or bind with this layout id and cast the result back to this abstract type. The constructor
 * passes _localFieldCount from the subclass straight to ViewDataBinding.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.R;

public abstract class FragmentDialogExitBinding extends ViewDataBinding {

    @NonNull public final SimpleDraweeView adImage;
    @NonNull public final TextView cancelText;

    @NonNull public final TextView exitText;

    @NonNull public final TextView exitTitle;

    @NonNull public final TextView kefuQqText;

    @NonNull public final TextView officialUserText;

    @NonNull public final TextView officialWeixinText;

    /**
     * Arguments are stored as given. The subclass decides which inflated view goes into which
     * field, so this parameter order is the contract it must follow.
     */
    public FragmentDialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView adImage, TextView cancelText, TextView exitText, TextView exitTitle, TextView kefuQqText, TextView officialUserText, TextView officialWeixinText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.cancelText = cancelText;
        this.exitText = exitText;
        this.exitTitle = exitTitle;
        this.kefuQqText = kefuQqText;
        this.officialUserText = officialUserText;
        this.officialWeixinText = officialWeixinText;
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds the returned root view
     * wherever it needs it.
     */
    @NonNull
    public static FragmentDialogExitBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogExitBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // attachToRoot is fixed at false because there is no parent to attach to.
        return (FragmentDialogExitBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_exit, null, false, bindingComponent);
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to root at once.
     * Otherwise root, if given, only supplies layout params.
     */
    @NonNull
    public static FragmentDialogExitBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogExitBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDialogExitBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_exit, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from R.layout.fragment_dialog_exit. The cast in the overload
     * below throws ClassCastException if bind returns a binding of another class.
     */
    public static FragmentDialogExitBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogExitBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDialogExitBinding)bind(bindingComponent, view, R.layout.fragment_dialog_exit);
    }
}
