/*
 * Exposes typed handles to the views of the share_come_name layout under its RelativeLayout root:
 * two LinearLayouts, a CircleImageView, an ExpandableTextView, a RotateTextView and three
 * TextViews. A subclass finds these views and passes them through the single constructor. The
 * static inflate and bind factories route to ViewDataBinding with R.layout.share_come_name, and
 * the overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShareComeNameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lowerReasonLayout;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RotateTextView rewardNumberView;

    @NonNull
    public final ExpandableTextView featuresText;

    @NonNull
    public final TextView reminderText;

    @NonNull
    public final TextView lowerReasonText;

    @NonNull
    public final CircleImageView userIcon;

    @NonNull
    public final TextView userNameText;

    /**
     * Arguments are positional and several share a type (two LinearLayouts, three TextViews). A
     * swapped order still compiles but wires the wrong views, so the subclass's casts must follow
     * this exact order.
     */
    public ShareComeNameBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, RotateTextView rotateTextView, ExpandableTextView expandableTextView, TextView textView, TextView textView2, CircleImageView circleImageView, TextView textView3) {
        super(obj, view, i);
        this.lowerReasonLayout = linearLayout;
        this.userInfoLayout = linearLayout2;
        this.rootLayout = relativeLayout;
        this.rewardNumberView = rotateTextView;
        this.featuresText = expandableTextView;
        this.reminderText = textView;
        this.lowerReasonText = textView2;
        this.userIcon = circleImageView;
        this.userNameText = textView3;
    }

    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and no attach: the returned root has no parent and no layout params from a
        // container.
        return (ShareComeNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.share_come_name, null, false, obj);
    }

    public static ShareComeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareComeNameBinding bind(@NonNull View view, @Nullable Object obj) {
        // Reuses an existing view inflated from share_come_name instead of inflating one. The view
        // is expected to be that layout's root.
        return (ShareComeNameBinding) ViewDataBinding.bind(obj, view, R.layout.share_come_name);
    }

    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Passing true for the flag attaches the root to viewGroup during inflation, so the caller
        // must not add it again.
        return (ShareComeNameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.share_come_name, viewGroup, z, obj);
    }
}
