/*
 * Declares the typed view holder for fragment_app_details_comment: a SmartRefreshLayout, a
 * RecyclerView and an ImageView, with no bindable variables. Each static factory passes this
 * layout resource to the library's inflateInternal or bind and casts the result to this type. The
 * forms without a component argument use DataBindingUtil's default component. The subclass
 * supplies the views by slot number through the constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAppDetailsCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFloatingTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The three views are stored in parameter order. The subclass reads them from mapped slots 3, 2
   * and 1 respectively, so reordering parameters here requires reordering the casts there.
   */
  public FragmentAppDetailsCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFloatingTop, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFloatingTop = ivFloatingTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentAppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailsCommentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentAppDetailsCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAppDetailsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets its layout params apply to the root; attachToRoot decides whether the
    // view is also added to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailsCommentBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentAppDetailsCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_comment, root, attachToRoot, bindingComponent);
  }

  public static FragmentAppDetailsCommentBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_app_details_comment; the returned binding is cast to
    // this type.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailsCommentBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAppDetailsCommentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_comment);
  }
}
