package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding of activity_inviting_friends: the invitation head image, counts, rules, invite button and the list of invited friends. It declares no variables.
 */
public abstract class ActivityInvitingFriendsBinding extends ViewDataBinding {
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvInvitedCount;
    @NonNull
    public final android.widget.TextView tvRewardedCount;
    @NonNull
    public final android.widget.TextView tvSummary;
    @NonNull
    public final android.widget.TextView btnInvite;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActivityInvitingFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.ImageView ivHead, android.widget.TextView tvInvitedCount, android.widget.TextView tvRewardedCount, android.widget.TextView tvSummary, android.widget.TextView btnInvite, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.ivHead = ivHead;
        this.tvInvitedCount = tvInvitedCount;
        this.tvRewardedCount = tvRewardedCount;
        this.tvSummary = tvSummary;
        this.btnInvite = btnInvite;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitingFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvitingFriendsBinding>inflateInternal(inflater, R.layout.activity_inviting_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitingFriendsBinding bind(@NonNull View view) {
        return ((ActivityInvitingFriendsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inviting_friends));
    }
}
