/*
 * Holds typed, final references to the views of the activity_game_free layout, including a
 * RecyclerView and a frame container. Static factories either inflate that layout or bind a view
 * tree already built from it. Factories without a component argument use the library's default
 * binding component, and the superclass creates the concrete binding that is cast and returned.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityGameFreeBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearActivityGame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActivityRules;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final TextView tvRechargeableCard;

  /**
   * Arguments are stored without checks, so their order must match this parameter list; the class
   * declares no variables.
   */
  public ActivityGameFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, FrameLayout frameLayout, LinearLayout linearActivityGame,
      RecyclerView recyclerView, TextView tvActivityRules, TextView tvDetermine,
      TextView tvRechargeableCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.frameLayout = frameLayout;
    this.linearActivityGame = linearActivityGame;
    this.recyclerView = recyclerView;
    this.tvActivityRules = tvActivityRules;
    this.tvDetermine = tvDetermine;
    this.tvRechargeableCard = tvRechargeableCard;
  }

  @NonNull
  public static ActivityGameFreeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameFreeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameFreeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGameFreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameFreeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which means inflating with no container.
    return (ActivityGameFreeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_free, null, false, component);
  }

  public static ActivityGameFreeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameFreeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view through the superclass, using this layout's id,
    // and then casts it.
    return (ActivityGameFreeBinding)bind(component, view, R.layout.activity_game_free);
  }
}
