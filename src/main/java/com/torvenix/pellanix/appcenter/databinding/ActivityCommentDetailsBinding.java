/*
 * Exposes typed handles for the activity_comment_details layout: an action bar, a RecyclerView, a
 * SmartRefreshLayout and the nested reply-bar binding. It also holds a CommentDetailsVM variable
 * behind the abstract setter setVm and the getter getVm. Every static inflate overload reaches
 * inflateInternal with the activity_comment_details layout id, and bind casts the library's result
 * for an existing view. The Impl subclass supplies the views and implements setVm.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.vm.appdetails.CommentDetailsVM;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @Bindable
  public CommentDetailsVM mVm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The reply bar is a nested binding with its own pending state, which the Impl subclass keeps in
   * step with this one.
   */
  @NonNull
  public final IncludeCommentReplyBottomBinding includeCommentReplyBottom;

  /**
   * The subclass must pass views in this order. _localFieldCount is the number of observed fields,
   * and the subclass passes 1 for the contained reply-bar binding.
   */
  public ActivityCommentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IncludeCommentReplyBottomBinding includeCommentReplyBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.includeCommentReplyBottom = includeCommentReplyBottom;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and the view is added only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each path inflates activity_comment_details.
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_comment_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentDetailsBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_comment_details, null, false, component);
  }

  public static ActivityCommentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for a view tree the caller already inflated.
    return (ActivityCommentDetailsBinding)bind(component, view, com.torvenix.pellanix.appcenter.R.layout.activity_comment_details);
  }

  /**
   * Implemented in the Impl subclass, which receives this call when setVariable sees the vm id.
   */
  public abstract void setVm(@Nullable CommentDetailsVM vm);

  @Nullable
  public CommentDetailsVM getVm() {
    // Returns the last value passed to setVm, or null if none was set.
    return mVm;
  }
}
