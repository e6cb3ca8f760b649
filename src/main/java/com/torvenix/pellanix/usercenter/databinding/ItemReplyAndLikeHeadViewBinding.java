/*
 * Abstract binding for item_reply_and_like_head_view. It holds the reply and like containers,
 * their red-point image and count views, and one bindable ClickHandler variable. The subclass
 * implements setItem, so a stored handler is attached to the clickable containers on the next
 * bind, while getItem just reads mItem back. The static inflate and bind overloads add the default
 * DataBindingComponent and forward to the versions that use this layout's id.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

public abstract class ItemReplyAndLikeHeadViewBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setItem. When it is null, the containers receive a null click
     * listener on the next bind.
     */
    @Bindable
    public ClickHandler mItem;

    @NonNull
    public final RelativeLayout likeLayout;
    @NonNull
    public final ImageView ivLikeRedPoint;
    @NonNull
    public final ImageView ivReplyRedPoint;
    @NonNull
    public final RelativeLayout replyLayout;
    @NonNull
    public final TextView tvLikeRedPointNum;
    @NonNull
    public final TextView tvReplyRedPointNum;


    /**
     * The parameter order differs from the field order: the two image views come first and
     * replyLayout precedes likeLayout. Subclasses must pass views in exactly this sequence.
     */
    public ItemReplyAndLikeHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLikeRedPoint, ImageView ivReplyRedPoint, RelativeLayout replyLayout, RelativeLayout likeLayout, TextView tvLikeRedPointNum, TextView tvReplyRedPointNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLikeRedPoint = ivLikeRedPoint;
        this.ivReplyRedPoint = ivReplyRedPoint;
        this.replyLayout = replyLayout;
        this.likeLayout = likeLayout;
        this.tvLikeRedPointNum = tvLikeRedPointNum;
        this.tvReplyRedPointNum = tvReplyRedPointNum;
    }

    /**
     * The shown implementation stores the handler, marks it dirty and requests a rebind. Listeners
     * change only when executeBindings later runs.
     */
    public abstract void setItem(@Nullable ClickHandler item);

    @Nullable
    public ClickHandler getItem() {
        return mItem;
    }

    @NonNull
    public static ItemReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemReplyAndLikeHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with this layout's id fixed.
        return ViewDataBinding.<ItemReplyAndLikeHeadViewBinding>inflateInternal(inflater, R.layout.item_reply_and_like_head_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReplyAndLikeHeadViewBinding>inflateInternal(inflater, R.layout.item_reply_and_like_head_view, null, false, component);
    }

    @Deprecated
    public static ItemReplyAndLikeHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemReplyAndLikeHeadViewBinding)bind(component, view, R.layout.item_reply_and_like_head_view);
    }
}
