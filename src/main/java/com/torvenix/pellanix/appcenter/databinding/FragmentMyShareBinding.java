/*
 * Holds the share fragment's RecyclerView, SmartRefreshLayout and drafts TextView as final fields,
 * and provides static factories for the fragment_my_share layout. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent and forward. The overloads that take a component
 * call ViewDataBinding.inflateInternal or bind with the fixed layout id and return the result
 * typed as this class.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView shareDraftsView;

  /**
   * The subclass resolves all three views from its bindings array and passes them here once.
   */
  public FragmentMyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView shareDraftsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shareDraftsView = shareDraftsView;
  }

  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller is responsible for adding the returned root to the view tree.
    return ViewDataBinding.<FragmentMyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, null, false, component);
  }

  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout params for the root. attachToRoot decides whether the root is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument form, so all of them inflate
    // fragment_my_share.
    return ViewDataBinding.<FragmentMyShareBinding>inflateInternal(inflater, R.layout.fragment_my_share, root, attachToRoot, component);
  }

  public static FragmentMyShareBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_my_share.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is an instance of this class.
    return (FragmentMyShareBinding)bind(component, view, R.layout.fragment_my_share);
  }
}
