/*
 * Declares the typed binding for fragment_message_replay_like. It holds the binding of an included
 * header layout, a RecyclerView inside a SmartRefreshLayout, and a bindable ClickHandler named
 * replyLike. The constructor stores these once. The handler is exposed through a getter and an
 * abstract setter, so a subclass can react when it changes. Static inflate and bind overloads fill
 * in the default component and pass this layout's id to ViewDataBinding.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.handler.ClickHandler;

public abstract class FragmentMessageReplayLikeBinding extends ViewDataBinding {

  /**
   * A nested binding object for the included header, not a plain view, so the header's own fields
   * are reached through it.
   */
  @NonNull
  public final ItemReplyAndLikeHeadViewBinding replyAndLikeHeadBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Public and read by getReplyLike; assigning it directly bypasses setReplyLike and so any rebind
   * the subclass would request.
   */
  @Bindable
  public ClickHandler replyLike;

  public FragmentMessageReplayLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemReplyAndLikeHeadViewBinding replyAndLikeHeadBinding,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyAndLikeHeadBinding = replyAndLikeHeadBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public ClickHandler getReplyLike() {
    return replyLike;
  }

  /**
   * Abstract so the concrete binding can mark the handler dirty and rebind.
   */
  public abstract void setReplyLike(@Nullable ClickHandler replyLike);

  @NonNull
  public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_message_replay_like; root and attachToRoot control only
    // placement.
    return ViewDataBinding.<FragmentMessageReplayLikeBinding>inflateInternal(inflater, R.layout.fragment_message_replay_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageReplayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached.
    return ViewDataBinding.<FragmentMessageReplayLikeBinding>inflateInternal(inflater, R.layout.fragment_message_replay_like, null, false, component);
  }

  public static FragmentMessageReplayLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageReplayLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentMessageReplayLikeBinding)bind(component, view, R.layout.fragment_message_replay_like);
  }
}
