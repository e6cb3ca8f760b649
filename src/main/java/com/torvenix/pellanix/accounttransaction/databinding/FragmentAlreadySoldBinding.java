/*
 * Declares the views and view-model slot for the sold-items screen: a RecyclerView, a
 * SmartRefreshLayout, and two text views whose contents come from an AlreadySoldViewModel. The
 * concrete subclass implements setViewModel, which stores the model into mViewModel and triggers a
 * rebind; getViewModel just returns that field. Static factories inflate
 * R.layout.fragment_already_sold or bind an existing tree. The short overloads fill in the default
 * binding component.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.AlreadySoldViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAlreadySoldBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  public AlreadySoldViewModel mViewModel;

  /**
   * The two text views are stored here, but their contents are written later by the subclass's
   * executeBindings, not by this constructor.
   */
  public FragmentAlreadySoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views update on
   * the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable AlreadySoldViewModel viewModel);

  @Nullable
  public AlreadySoldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlreadySoldBinding inflateView(@NonNull LayoutInflater inflater) {
    // Creates a detached root with the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadySoldBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlreadySoldBinding>inflateInternal(inflater, R.layout.fragment_already_sold, null, false, component);
  }

  @NonNull
  public static FragmentAlreadySoldBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root is also added to root. With false, root is used only for
    // layout parameters.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadySoldBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlreadySoldBinding>inflateInternal(inflater, R.layout.fragment_already_sold, root, attachToRoot, component);
  }

  public static FragmentAlreadySoldBinding bindView(@NonNull View root) {
    // Binds an existing tree without inflating; the view model still has to be set afterwards for
    // the text views to show values.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlreadySoldBinding bindView(@NonNull View root,
      @Nullable Object component) {
    return (FragmentAlreadySoldBinding)bind(component, root, R.layout.fragment_already_sold);
  }
}
