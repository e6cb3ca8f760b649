/*
 * Exposes the views of the item_game_search layout as typed, final fields, and offers static ways
 * to either inflate that layout or bind to a copy of it that already exists. Each non-deprecated
 * factory passes DataBindingUtil's default component to a deprecated twin. That twin hands the
 * layout id to a ViewDataBinding helper and casts the returned binding to this type. The
 * constructor only stores the views it is given; a subclass must find them in the hierarchy first.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public abstract class ItemGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final BmDetailProgressNewButton bpbItemDown;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final BmAppInfoItemView itemView;

  @NonNull
  public final LinearLayout linearActivity;

  @NonNull
  public final LinearLayout linearHistory;

  @NonNull
  public final LinearLayout llHistoryVersion;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvEasyPlay;

  @NonNull
  public final TextView tvHistoricalVersionNumber;

  @NonNull
  public final TextView tvRetract;

  @NonNull
  public final TextView tvVoucher;

  @NonNull
  public final TextView tvWeeklyGameActivities;

  @NonNull
  public final View viewLine;

  /**
   * The parameters after _localFieldCount follow field-name order, not layout order, so a caller
   * must pass each view in its matching slot. Each view is stored once and never reassigned.
   */
  public ItemGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmDetailProgressNewButton bpbItemDown, LinearLayout downloadLayout, BmAppInfoItemView itemView,
      LinearLayout linearActivity, LinearLayout linearHistory, LinearLayout llHistoryVersion,
      RecyclerView recycleView, TextView tvCircle, TextView tvEasyPlay,
      TextView tvHistoricalVersionNumber, TextView tvRetract, TextView tvVoucher,
      TextView tvWeeklyGameActivities, View viewLine) {
    // The super call must run before the fields are set. _localFieldCount is the number of
    // observable fields this binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bpbItemDown = bpbItemDown;
    this.downloadLayout = downloadLayout;
    this.itemView = itemView;
    this.linearActivity = linearActivity;
    this.linearHistory = linearHistory;
    this.llHistoryVersion = llHistoryVersion;
    this.recycleView = recycleView;
    this.tvCircle = tvCircle;
    this.tvEasyPlay = tvEasyPlay;
    this.tvHistoricalVersionNumber = tvHistoricalVersionNumber;
    this.tvRetract = tvRetract;
    this.tvVoucher = tvVoucher;
    this.tvWeeklyGameActivities = tvWeeklyGameActivities;
    this.viewLine = viewLine;
  }

  public static ItemGameSearchBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSearchBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_game_search hierarchy.
    return (ItemGameSearchBinding) bind(component, view, R.layout.item_game_search);
  }

  @NonNull
  public static ItemGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGameSearchBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameSearchBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent at once. When it is false,
    // parent only supplies layout parameters for the root.
    return (ItemGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_search, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGameSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, and its layout_ attributes
    // are not resolved against any parent.
    return (ItemGameSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_search, null, false, component);
  }
}
