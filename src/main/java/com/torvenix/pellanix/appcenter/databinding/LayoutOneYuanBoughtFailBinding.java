/*
 * Gives typed access to the single text view of the layout_one_yuan_bought_fail layout and exposes
 * static inflate and bind entry points for it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id, and the concrete subclass supplies
 * the located view through the constructor.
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

import com.torvenix.pellanix.appcenter.R;

public abstract class LayoutOneYuanBoughtFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBoughtFailBmb;

  public LayoutOneYuanBoughtFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBoughtFailBmb) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so the reference stays valid for the life of the
    // binding.
    this.tvBoughtFailBmb = tvBoughtFailBmb;
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout params. With true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOneYuanBoughtFailBinding>inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOneYuanBoughtFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root receives no container layout params.
    return ViewDataBinding.<LayoutOneYuanBoughtFailBinding>inflateInternal(inflater, R.layout.layout_one_yuan_bought_fail, null, false, component);
  }

  public static LayoutOneYuanBoughtFailBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the lookup is keyed by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOneYuanBoughtFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutOneYuanBoughtFailBinding)bind(component, view, R.layout.layout_one_yuan_bought_fail);
  }
}
