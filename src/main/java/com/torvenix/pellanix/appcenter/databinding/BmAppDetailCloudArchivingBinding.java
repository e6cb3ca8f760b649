/*
 * Gives typed access to four views of the bm_app_detail_cloud_archiving layout: a ConstraintLayout
 * root and the title, content and look TextViews. Instances come only from the static inflate and
 * bind methods, which route to ViewDataBinding and resolve the concrete class for this layout.
 * Overloads that lack a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * constructor parameters follow field order, not the order of the views in the layout, so a
 * subclass must match its arguments by name.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class BmAppDetailCloudArchivingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCloudArchivingContent;

  @NonNull
  public final TextView tvCloudArchivingLook;

  @NonNull
  public final TextView tvCloudArchivingTitle;

  public BmAppDetailCloudArchivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvCloudArchivingContent,
      TextView tvCloudArchivingLook, TextView tvCloudArchivingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCloudArchivingContent = tvCloudArchivingContent;
    this.tvCloudArchivingLook = tvCloudArchivingLook;
    this.tvCloudArchivingTitle = tvCloudArchivingTitle;
  }

  @NonNull
  public static BmAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BmAppDetailCloudArchivingBinding>inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, null, false, component);
  }

  @NonNull
  public static BmAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmAppDetailCloudArchivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmAppDetailCloudArchivingBinding>inflateInternal(inflater, R.layout.bm_app_detail_cloud_archiving, root, attachToRoot, component);
  }

  public static BmAppDetailCloudArchivingBinding bind(@NonNull View view) {
    // Wraps a root already inflated from this layout instead of inflating one; the view must be
    // that layout's root for the lookup to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmAppDetailCloudArchivingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BmAppDetailCloudArchivingBinding)bind(component, view, R.layout.bm_app_detail_cloud_archiving);
  }
}
