/*
 * Declares the typed view fields for the dialog_show_tip layout: an action bar, two LinearLayouts,
 * a RelativeLayout, a button, two images and eight text views. It also declares the static methods
 * that create the binding. Inflate overloads end in inflateInternal with this layout id, and
 * bindView overloads end in bind on an existing view, using the default component when none is
 * passed. The subclass locates the fifteen views and supplies them to the constructor.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class DialogShowTipBinding extends ViewDataBinding {
    @NonNull
    public final SyvimexActionBar actionBar;
    @NonNull
    public final LinearLayout checkboxLayout;
    @NonNull
    public final LinearLayout contentlayout;
    @NonNull
    public final RelativeLayout dialogBar;
    @NonNull
    public final Button dialogBtn;
    @NonNull
    public final TextView dialogCheckTv;
    @NonNull
    public final ImageView dialogImg;
    @NonNull
    public final TextView dialogIntro;
    @NonNull
    public final TextView dialogNotes;
    @NonNull
    public final ImageView dialogSelect;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView dialogTvFour;
    @NonNull
    public final TextView dialogTvOne;
    @NonNull
    public final TextView dialogTvThree;
    @NonNull
    public final TextView dialogTvTwo;

    /**
     * Parameters are in alphabetical field order, so the numbered texts arrive as four, one,
     * three, two; the subclass must pass views in this same order.
     */
    public DialogShowTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SyvimexActionBar actionBar
        , LinearLayout checkboxLayout
        , LinearLayout contentlayout
        , RelativeLayout dialogBar
        , Button dialogBtn
        , TextView dialogCheckTv
        , ImageView dialogImg
        , TextView dialogIntro
        , TextView dialogNotes
        , ImageView dialogSelect
        , TextView dialogTitle
        , TextView dialogTvFour
        , TextView dialogTvOne
        , TextView dialogTvThree
        , TextView dialogTvTwo
    ) {
        // Several parameters share the TextView or ImageView type, so the compiler cannot catch
        // swapped arguments; each field simply keeps what it is given.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.checkboxLayout = checkboxLayout;
        this.contentlayout = contentlayout;
        this.dialogBar = dialogBar;
        this.dialogBtn = dialogBtn;
        this.dialogCheckTv = dialogCheckTv;
        this.dialogImg = dialogImg;
        this.dialogIntro = dialogIntro;
        this.dialogNotes = dialogNotes;
        this.dialogSelect = dialogSelect;
        this.dialogTitle = dialogTitle;
        this.dialogTvFour = dialogTvFour;
        this.dialogTvOne = dialogTvOne;
        this.dialogTvThree = dialogTvThree;
        this.dialogTvTwo = dialogTvTwo;
    }
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach the inflated root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, always with
        // R.layout.dialog_show_tip.
        return (DialogShowTipBinding)inflateInternal(inflater, R.layout.dialog_show_tip, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogShowTipBinding)inflateInternal(inflater, R.layout.dialog_show_tip, null, false, component);
    }
    public static DialogShowTipBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogShowTipBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from dialog_show_tip.
        return (DialogShowTipBinding)bind(component, view, R.layout.dialog_show_tip);
    }
}
