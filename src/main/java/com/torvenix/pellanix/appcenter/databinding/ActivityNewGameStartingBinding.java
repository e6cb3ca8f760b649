/*
 * Holds typed references to the views of the activity_new_game_starting layout: a back icon and
 * its container, a title bar and its text, and a refresh layout wrapping a list. The static
 * inflate and bind methods all reach ViewDataBinding, either inflating the layout by its resource
 * id or wrapping a view tree already inflated from it. The concrete subclass finds the views and
 * passes them to the constructor, which stores each in one final field for the life of the
 * binding.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewGameStartingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order differs from field order, with relativeTitle before rlBack; both are
   * RelativeLayouts, so callers must pass each view in its parameter position, because a swap
   * would still compile.
   */
  public ActivityNewGameStartingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout relativeTitle, RelativeLayout rlBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBack = rlBack;
    this.relativeTitle = relativeTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNewGameStartingBinding inflate(@NonNull LayoutInflater inflater) {
    // Both one-argument paths end in inflateInternal with no parent and no attachment, so the
    // caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGameStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGameStartingBinding>inflateInternal(inflater, R.layout.activity_new_game_starting, null, false, component);
  }

  @NonNull
  public static ActivityNewGameStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGameStartingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGameStartingBinding>inflateInternal(inflater, R.layout.activity_new_game_starting, root, attachToRoot, component);
  }

  public static ActivityNewGameStartingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGameStartingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, and the result is cast to this type, so
    // the view must be the root of activity_new_game_starting.
    return (ActivityNewGameStartingBinding)bind(component, view, R.layout.activity_new_game_starting);
  }
}
