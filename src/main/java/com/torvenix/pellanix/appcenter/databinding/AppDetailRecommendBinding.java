/*
 * Gives typed access to the two views of the app_detail_recommend layout, the root LinearLayout
 * and a TextView. Callers either inflate a fresh view tree through one of the inflate overloads or
 * wrap an already inflated root with bind. Both paths hand the layout id to ViewDataBinding, which
 * builds the concrete instance. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class AppDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * The fields are final and set once here from views the caller has already found in the tree, so
   * this class does no lookup of its own.
   */
  public AppDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
  }

  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppDetailRecommendBinding>inflateInternal(inflater, R.layout.app_detail_recommend, null, false, component);
  }

  @NonNull
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppDetailRecommendBinding>inflateInternal(inflater, R.layout.app_detail_recommend, root, attachToRoot, component);
  }

  public static AppDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppDetailRecommendBinding)bind(component, view, R.layout.app_detail_recommend);
  }
}
