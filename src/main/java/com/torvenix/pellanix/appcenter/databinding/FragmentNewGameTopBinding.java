/*
 * Declares the binding type for the fragment_new_game_top layout, holding its RecyclerView and
 * SmartRefreshLayout in final fields that a subclass constructor supplies. The inflate overloads
 * create a fresh view tree, and the bind overloads wrap one that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to a
 * component-taking overload. All of them resolve through ViewDataBinding with
 * R.layout.fragment_new_game_top and cast the result to this type.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewGameTopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view arguments are stored without checks. Their order (recycler, then refresh layout) must
   * match what the subclass passes.
   */
  public FragmentNewGameTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent. With false, parent is used only for layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_game_top through the given component; the
    // cast matches the type bound to that layout.
    return (FragmentNewGameTopBinding)ViewDataBinding.<FragmentNewGameTopBinding>inflateInternal(inflater, R.layout.fragment_new_game_top, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with parent fixed to null and attachToParent fixed to false.
    return (FragmentNewGameTopBinding)ViewDataBinding.<FragmentNewGameTopBinding>inflateInternal(inflater, R.layout.fragment_new_game_top, null, false, component);
  }

  public static FragmentNewGameTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_new_game_top, because the layout id passed here selects the
    // binding class.
    return (FragmentNewGameTopBinding)bind(component, view, R.layout.fragment_new_game_top);
  }
}
