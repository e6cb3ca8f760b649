/*
 * Holds references to the twelve views of the activity_super_value layout and provides the static
 * entry points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The layout-specific subclass maps the inflated views and hands them to the
 * constructor, which only stores them.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because the layout-specific subclass supplies the binding pass; callers keep this type
 * and reach each view through its final field.
 */
public abstract class ActivitySuperValueBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final LinearLayoutCompat gameChoiceLayout;

  @NonNull
  public final AppCompatTextView gameChoices;

  @NonNull
  public final AppCompatImageView gameClean;

  @NonNull
  public final RecyclerView intervalRecycler;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final AppCompatTextView purchaseRecord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView ruleDesc;

  @NonNull
  public final AppCompatTextView sortTv;

  /**
   * The subclass passes the views positionally from its mapped array, so reordering these
   * parameters would silently swap fields of the same type, such as the two RecyclerViews or the
   * four AppCompatTextViews.
   */
  public ActivitySuperValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AppCompatImageView banner, LinearLayoutCompat gameChoiceLayout,
      AppCompatTextView gameChoices, AppCompatImageView gameClean, RecyclerView intervalRecycler,
      View mask, AppCompatTextView purchaseRecord, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView ruleDesc, AppCompatTextView sortTv) {
    // _localFieldCount sizes the observer slots the base class keeps; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.banner = banner;
    this.gameChoiceLayout = gameChoiceLayout;
    this.gameChoices = gameChoices;
    this.gameClean = gameClean;
    this.intervalRecycler = intervalRecycler;
    this.mask = mask;
    this.purchaseRecord = purchaseRecord;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ruleDesc = ruleDesc;
    this.sortTv = sortTv;
  }

  @NonNull
  public static ActivitySuperValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from a parent are
    // not applied and the caller must add the returned root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuperValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, null, false, component);
  }

  @NonNull
  public static ActivitySuperValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to root; a non-null root also
    // supplies the layout params used for the inflated root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuperValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuperValueBinding>inflateInternal(inflater, R.layout.activity_super_value, root, attachToParent, component);
  }

  public static ActivitySuperValueBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_super_value; the cast in the overload below
    // relies on the base bind returning a binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuperValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuperValueBinding)bind(component, view, R.layout.activity_super_value);
  }
}
