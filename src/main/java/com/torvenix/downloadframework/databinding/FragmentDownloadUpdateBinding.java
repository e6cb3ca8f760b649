/*
 * Holds typed references to the ignore Button, the empty-state view and the RecyclerView of the
 * fragment_download_update layout. Static factories either inflate that layout or bind a view that
 * is already inflated. Overloads without a component argument forward to their deprecated twins
 * using DataBindingUtil.getDefaultComponent(). Those twins give the layout id to ViewDataBinding,
 * which creates the concrete binding.
 */
package com.torvenix.downloadframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.downloadframework.R;

public abstract class FragmentDownloadUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Each field is filled once from views the caller has already located, in the order button,
   * empty view, list.
   */
  public FragmentDownloadUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ignoreButton, View emptyView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ignoreButton = ignoreButton;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root comes back detached, and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<FragmentDownloadUpdateBinding>inflateInternal(inflater, R.layout.fragment_download_update, null, false, component);
  }

  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadUpdateBinding>inflateInternal(inflater, R.layout.fragment_download_update, root, attachToParent, component);
  }

  public static FragmentDownloadUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_download_update, since the binding
    // is looked up by that layout id.
    return (FragmentDownloadUpdateBinding)bind(component, view, R.layout.fragment_download_update);
  }
}
