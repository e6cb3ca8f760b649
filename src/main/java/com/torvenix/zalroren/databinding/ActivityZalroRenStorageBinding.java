/*
 * Abstract data-binding type whose inflate and bind paths all use
 * R.layout.activity_up_cloud_storage rather than a layout named after the class. It exposes a
 * SyvimexActionBar, an AppCompatImageView, a MagicIndicator, an AppCompatTextView and a ViewPager
 * as final fields. inflateLayout creates the layout, and bindView wraps an already inflated view.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which are the only ones that name the layout id.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.zalroren.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityZalroRenStorageBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatImageView ivCloud;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView tvCloud;

  @NonNull
  public final ViewPager viewPager;

  public ActivityZalroRenStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatImageView ivCloud,
      MagicIndicator magicIndicator, AppCompatTextView tvCloud, ViewPager viewPager) {
    // _localFieldCount is handed to ViewDataBinding, which sets up that many observable-field
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivCloud = ivCloud;
    this.magicIndicator = magicIndicator;
    this.tvCloud = tvCloud;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityZalroRenStorageBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with a null parent and attachToRoot
    // false, so the root is not attached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZalroRenStorageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZalroRenStorageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_up_cloud_storage and returns the binding generated for
    // that layout, typed as this class.
    return ViewDataBinding.<ActivityZalroRenStorageBinding>inflateInternal(inflater, R.layout.activity_up_cloud_storage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityZalroRenStorageBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZalroRenStorageBinding>inflateInternal(inflater, R.layout.activity_up_cloud_storage, null, false, component);
  }

  public static ActivityZalroRenStorageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZalroRenStorageBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind yields a general ViewDataBinding for the view and activity_up_cloud_storage, and the
    // cast narrows it to this type.
    return (ActivityZalroRenStorageBinding)bind(component, view, R.layout.activity_up_cloud_storage);
  }
}
