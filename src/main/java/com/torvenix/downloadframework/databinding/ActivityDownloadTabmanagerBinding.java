/*
 * Typed binding for the activity_download_tabmanager layout that exposes its action bar, tab
 * indicator and view pager as final fields. Each inflate and bind overload that takes no component
 * passes DataBindingUtil.getDefaultComponent() to the overload that does. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which resolve the concrete
 * class through DataBinderMapperImpl and return ActivityDownloadTabmanagerBindingImpl. The
 * subclass finds the views and passes them to this constructor.
 */
package com.torvenix.downloadframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.downloadframework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityDownloadTabmanagerBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores views the subclass has already found in the hierarchy; _localFieldCount is the number
   * of observable fields tracked, and the Impl passes 0.
   */
  public ActivityDownloadTabmanagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast holds because the mapper returns ActivityDownloadTabmanagerBindingImpl for this
    // layout id.
    return (ActivityDownloadTabmanagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_download_tabmanager, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTabmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityDownloadTabmanagerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_download_tabmanager, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds to a view that is already inflated; its tag must be
   * "layout/activity_download_tabmanager_0", or the mapper throws.
   */
  public static ActivityDownloadTabmanagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadTabmanagerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id picks the mapper's case.
    return (ActivityDownloadTabmanagerBinding) ViewDataBinding.bind(_bindingComponent, view,
        R.layout.activity_download_tabmanager);
  }
}
