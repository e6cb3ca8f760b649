/*
 * Typed binding for the bm_fragment_download_manager layout, whose only exposed view is a
 * RecyclerView. Each inflate and bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the overload that does. Those overloads hand the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the mapper returns
 * BmFragmentDownloadManagerBindingImpl, which finds the list and calls the constructor here.
 */
package com.torvenix.downloadframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

public abstract class BmFragmentDownloadManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the list the subclass has already found; the Impl passes 0 observable fields.
   */
  public BmFragmentDownloadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast holds because the mapper returns BmFragmentDownloadManagerBindingImpl for this
    // layout id.
    return (BmFragmentDownloadManagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bm_fragment_download_manager, null, false, _bindingComponent);
  }

  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmFragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (BmFragmentDownloadManagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bm_fragment_download_manager, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds to an inflated view whose tag must be "layout/bm_fragment_download_manager_0", or the
   * mapper throws.
   */
  public static BmFragmentDownloadManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmFragmentDownloadManagerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (BmFragmentDownloadManagerBinding) ViewDataBinding.bind(_bindingComponent, view,
        R.layout.bm_fragment_download_manager);
  }
}
