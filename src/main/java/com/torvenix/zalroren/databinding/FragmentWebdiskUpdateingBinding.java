/*
 * Holds typed handles to four views of the fragment_webdisk_updateing layout and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload in ViewDataBinding.bind, so the concrete object and its
 * view lookups come from the library and a subclass constructor. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(); the forms taking a component are marked
 * deprecated. Callers either inflate a fresh tree or wrap one that already exists.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWebdiskUpdateingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibSearchClean;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView webdiskConfigSearch;

  @NonNull
  public final AppCompatEditText webdiskSearch;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the body only stores the views, so the
   * subclass must pass them already found and cast from the inflated tree.
   */
  public FragmentWebdiskUpdateingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ibSearchClean, RecyclerView recyclerView,
      AppCompatTextView webdiskConfigSearch, AppCompatEditText webdiskSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibSearchClean = ibSearchClean;
    this.recyclerView = recyclerView;
    this.webdiskConfigSearch = webdiskConfigSearch;
    this.webdiskSearch = webdiskSearch;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: true adds the inflated layout to root, false lets
   * root only supply layout parameters.
   */
  @NonNull
  public static FragmentWebdiskUpdateingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebdiskUpdateingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebdiskUpdateingBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.fragment_webdisk_updateing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentWebdiskUpdateingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebdiskUpdateingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebdiskUpdateingBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.fragment_webdisk_updateing, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_webdisk_updateing rather than inflating a new one.
   */
  public static FragmentWebdiskUpdateingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebdiskUpdateingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind is cast to this type, since the call is keyed only by the
    // layout id.
    return (FragmentWebdiskUpdateingBinding)bind(component, view, com.torvenix.zalroren.R.layout.fragment_webdisk_updateing);
  }
}
