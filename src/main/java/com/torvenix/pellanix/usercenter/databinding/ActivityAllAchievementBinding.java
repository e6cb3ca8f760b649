/*
 * Gives typed access to the action bar, the list and the pull-to-refresh container of the
 * activity_all_achievement layout, so callers do not have to look those views up by id. An
 * instance comes either from one of the inflate overloads, which inflate the layout, or from bind,
 * which wraps a view that has already been inflated. Every path ends in a ViewDataBinding helper
 * that is given R.layout.activity_all_achievement and uses it to pick the concrete subclass. The
 * layout has no variables, so the type holds only view fields and factory methods.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAllAchievementBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes in the views it has already located. The fields are final, so they stay
   * tied to the one view tree that was inflated.
   */
  public ActivityAllAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAllAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the four-argument overload matters only when a
    // different component must be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllAchievementBinding>inflateInternal(inflater, R.layout.activity_all_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    // The caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllAchievementBinding>inflateInternal(inflater, R.layout.activity_all_achievement, null, false, component);
  }

  public static ActivityAllAchievementBinding bind(@NonNull View view) {
    // The view must come from activity_all_achievement, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllAchievementBinding)bind(component, view, R.layout.activity_all_achievement);
  }
}
