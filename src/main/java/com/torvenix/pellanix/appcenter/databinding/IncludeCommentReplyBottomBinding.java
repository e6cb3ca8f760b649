/*
 * Typed view holder for the include_comment_reply_bottom layout: a root ConstraintLayout with an
 * image view and a text view, reached as final fields. Static bind wraps an already inflated view,
 * and the inflate overloads build the layout through ViewDataBinding.inflateInternal. Each short
 * overload fills in DataBindingUtil's default component and calls a deprecated long one, so all
 * paths share the same layout id and cast.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeCommentReplyBottomBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView selectPictureImage;

    @NonNull
    public final AppCompatTextView postCommentsText;

    /**
     * The child parameters arrive in the same order as their slots in the subclass's id map (image
     * 1, text 2). The int is the observed-field count.
     */
    public IncludeCommentReplyBottomBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.selectPictureImage = appCompatImageView;
        this.postCommentsText = appCompatTextView;
    }

    public static IncludeCommentReplyBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCommentReplyBottomBinding bind(@NonNull View view, @Nullable Object obj) {
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.bind(obj, view, R.layout.include_comment_reply_bottom);
    }

    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params for the new root and receives the root only when z is
        // true.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller adds the binding's root
        // view where it is needed.
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, null, false, obj);
    }
}
