/*
 * Declares the view handles and the view-model slot for the fragment_small_take_treasure_list
 * layout, along with the static entry points that inflate or bind that layout. Both inflate and
 * bind pass the layout id to ViewDataBinding, which returns the concrete subclass. That subclass
 * implements setViewModel and writes model values into the views. Every view field is final and is
 * filled once in the constructor, so holders of a binding can read them directly. viewModel stays
 * null until it is set.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.TreasureListViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;

public abstract class FragmentSmallTakeTreasureListBinding extends ViewDataBinding {
  @NonNull
  public final RecycleItemTakeTreasureHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final FrameLayout loadSirLayout;

  @NonNull
  public final StickyHeadContainer stickyHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView newTreasureTipsText;

  @NonNull
  public final TextView actionText;

  /**
   * Read by the concrete class during each binding pass. Assign it through setViewModel rather
   * than directly, because only the setter marks the binding dirty and schedules a rebind.
   */
  @Bindable
  public TreasureListViewModel viewModel;

  public FragmentSmallTakeTreasureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecycleItemTakeTreasureHeaderBinding headerBinding,
      LinearLayout layoutSelect, FrameLayout loadSirLayout, StickyHeadContainer stickyHeader,
      RecyclerView recyclerView, TextView titleText, TextView newTreasureTipsText,
      TextView actionText) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes one slot
    // for each observable it watches, which is 4 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.layoutSelect = layoutSelect;
    this.loadSirLayout = loadSirLayout;
    this.stickyHeader = stickyHeader;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.newTreasureTipsText = newTreasureTipsText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable TreasureListViewModel viewModel);

  @Nullable
  public TreasureListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers only choose the parent and whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentSmallTakeTreasureListBinding>inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentSmallTakeTreasureListBinding>inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, null, false, component);
  }

  public static FragmentSmallTakeTreasureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmallTakeTreasureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view has to be the root of
    // fragment_small_take_treasure_list.
    return (FragmentSmallTakeTreasureListBinding)bind(component, view, R.layout.fragment_small_take_treasure_list);
  }
}
