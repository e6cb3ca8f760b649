/*
 * Typed binding for the activity_reward_record_new layout that exposes five child views as final
 * fields: an action bar, a text view, a LinearLayout, a RecyclerView and a SmartRefreshLayout. The
 * constructor only stores the views it is handed, so which view lands in which field is decided by
 * the caller, the Impl subclass reading from a mapped bindings array. Every static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. They use DataBindingUtil's default component unless one is passed.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRewardRecordNewBinding extends ViewDataBinding {

  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatTextView allTv;

  @NonNull
  public final LinearLayout postSendGifsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters arrive in field-name order, not in layout order, so a caller must match each
   * argument to its field by type and id rather than by position in the view tree.
   */
  public ActivityRewardRecordNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatTextView allTv,
      LinearLayout postSendGifsLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.allTv = allTv;
    this.postSendGifsLayout = postSendGifsLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityRewardRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null parent and attachToRoot false, the parent only supplies layout params; with
   * true, the inflated root is added to it.
   */
  @NonNull
  public static ActivityRewardRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_reward_record_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRewardRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_reward_record_new, null, false, bindingComponent);
  }

  public static ActivityRewardRecordNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardRecordNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRewardRecordNewBinding)ViewDataBinding.bind(bindingComponent, view, com.torvenix.pellanix.basecommons.R.layout.activity_reward_record_new);
  }
}
