/*
 * Holds typed references to the activity_earn_beans_center layout, including nested bindings for
 * the included task_center_head and task_watch_video layouts, plus two bindable variables: a
 * ClickHandler and an EarnBeansCenterObservable. Static factories inflate that layout or wrap an
 * existing view of it, using the default component unless one is given. The subclass implements
 * the abstract setters, forwarding both variables into the nested bindings and using the
 * observable's visibility flags on each rebind; the getters only return the stored fields.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.EarnBeansCenterObservable;

import app.handler.ClickHandler;

public abstract class ActivityEarnBeansCenterBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final ImageView ivMoreActivity;

  @NonNull
  public final LinearLayout linearComment;

  @NonNull
  public final LinearLayout linearLayoutA;

  @NonNull
  public final LinearLayout linearNovice;

  /**
   * A full binding of the included task_watch_video layout rather than a plain view; the subclass
   * reaches its root through getRoot().
   */
  @NonNull
  public final TaskWatchVideoBinding taskWatchVideo;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding for the included task_center_head layout; the subclass passes it the same
   * handler and observable.
   */
  @NonNull
  public final TaskCenterHeadBinding taskCenterHead;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final RecyclerView recyclerNovice;

  @NonNull
  public final TextView tvEvaluateBenefits;

  /**
   * Set through setHandler so the dirty bit and rebind follow; a direct write is not picked up by
   * the views.
   */
  @Bindable
  public ClickHandler handler;

  /**
   * Same rule as handler; setObservable also registers for the observable's change callbacks.
   */
  @Bindable
  public EarnBeansCenterObservable observable;

  /**
   * Nested bindings and views arrive here in the order the subclass casts its slot array.
   */
  public ActivityEarnBeansCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, ImageView ivMoreActivity,
      LinearLayout linearComment, LinearLayout linearLayoutA, LinearLayout linearNovice,
      TaskWatchVideoBinding taskWatchVideo, NestedScrollView scrollView,
      TaskCenterHeadBinding taskCenterHead, RecyclerView recyclerComment,
      RecyclerView recyclerDate, RecyclerView recyclerNovice, TextView tvEvaluateBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivMoreActivity = ivMoreActivity;
    this.linearComment = linearComment;
    this.linearLayoutA = linearLayoutA;
    this.linearNovice = linearNovice;
    this.taskWatchVideo = taskWatchVideo;
    this.scrollView = scrollView;
    this.taskCenterHead = taskCenterHead;
    this.recyclerComment = recyclerComment;
    this.recyclerDate = recyclerDate;
    this.recyclerNovice = recyclerNovice;
    this.tvEvaluateBenefits = tvEvaluateBenefits;
  }

  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return handler;
  }

  /**
   * A null observable is allowed; the subclass then forwards null into the nested bindings and
   * treats both visibility flags as false.
   */
  public abstract void setObservable(@Nullable EarnBeansCenterObservable observable);

  @Nullable
  public EarnBeansCenterObservable getObservable() {
    return observable;
  }

  @NonNull
  public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_earn_beans_center, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityEarnBeansCenterBinding>inflateInternal(inflater, R.layout.activity_earn_beans_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEarnBeansCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEarnBeansCenterBinding>inflateInternal(inflater, R.layout.activity_earn_beans_center, null, false, component);
  }

  public static ActivityEarnBeansCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEarnBeansCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_earn_beans_center.
    return (ActivityEarnBeansCenterBinding)bind(component, view, R.layout.activity_earn_beans_center);
  }
}
