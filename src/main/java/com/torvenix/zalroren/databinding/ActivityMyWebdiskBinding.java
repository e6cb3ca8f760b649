/*
 * Abstract data-binding type for the activity_my_webdisk layout that holds eight of its views as
 * final fields, among them ImageViews, an ImageButton, TextViews, a MagicIndicator and a
 * ViewPager. inflateLayout builds the layout, and bindView wraps one that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which are the only ones that name the layout id. A subclass supplies the views through
 * the constructor in the parameter order shown.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.zalroren.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyWebdiskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addUpdate;

  @NonNull
  public final ImageButton ibBack;

  /**
   * ActivityMyWebdiskBindingImpl fills this field from the view with id intent, not from an id
   * that matches its name.
   */
  @NonNull
  public final AppCompatTextView intentText;

  /**
   * Filled from the view with id iv_cloud_storage_homepage in ActivityMyWebdiskBindingImpl.
   */
  @NonNull
  public final ImageView ivCloudStorage;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MagicIndicator webdiskMagic;

  @NonNull
  public final ViewPager webdiskViewPager;

  public ActivityMyWebdiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addUpdate, ImageButton ibBack, AppCompatTextView intentText,
      ImageView ivCloudStorage, TextView tvEdit, TextView tvTitle, MagicIndicator webdiskMagic,
      ViewPager webdiskViewPager) {
    // The subclass passes 0 here because the layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addUpdate = addUpdate;
    this.ibBack = ibBack;
    this.intentText = intentText;
    this.ivCloudStorage = ivCloudStorage;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.webdiskMagic = webdiskMagic;
    this.webdiskViewPager = webdiskViewPager;
  }

  @NonNull
  public static ActivityMyWebdiskBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and attachToRoot false, so
    // the root comes back detached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWebdiskBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebdiskBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation of activity_my_webdisk and returns the matching generated
    // binding, typed as this class.
    return ViewDataBinding.<ActivityMyWebdiskBinding>inflateInternal(inflater, R.layout.activity_my_webdisk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebdiskBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebdiskBinding>inflateInternal(inflater, R.layout.activity_my_webdisk, null, false, component);
  }

  public static ActivityMyWebdiskBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWebdiskBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind returns a general ViewDataBinding for the view and layout id, and the cast narrows it
    // to this type.
    return (ActivityMyWebdiskBinding)bind(component, view, R.layout.activity_my_webdisk);
  }
}
