/*
 * Gives typed access to the activity_one_yuan_bought layout: an action bar, an app-info item, a
 * progress button, hint texts, a column line image, a parent LinearLayout, and two included
 * sub-layouts exposed as their own bindings, ItemOneYuanVipGiftBinding and
 * LayoutOneYuanBoughtFailBinding. The inflate overloads inflate that layout by resource id through
 * ViewDataBinding.inflateInternal, and bind wraps an existing root. In either case the subclass
 * collects the views and nested bindings, and the constructor stores them once in final fields.
 * Through vipGiftItem and boughtFailLayout a caller reaches the views inside each included layout.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

public abstract class ActivityOneYuanBoughtBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final BmAppInfoItemView appInfoItem;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView columnLine;

  @NonNull
  public final TextView boughtHint;

  @NonNull
  public final TextView cdkHint;

  @NonNull
  public final TextView useHint;

  @NonNull
  public final BmDetailProgressNewButton progressButton;

  /**
   * A nested binding, not a view; its views are reached through its own fields or its getRoot().
   */
  @NonNull
  public final ItemOneYuanVipGiftBinding vipGiftItem;

  @NonNull
  public final LayoutOneYuanBoughtFailBinding boughtFailLayout;

  /**
   * Constructor parameter order differs from field order, with progressButton third and
   * vipGiftItem before columnLine; the Impl passes its arguments in this parameter order.
   */
  public ActivityOneYuanBoughtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar,
      BmDetailProgressNewButton progressButton, BmAppInfoItemView appInfoItem,
      ItemOneYuanVipGiftBinding vipGiftItem, ImageView columnLine, LinearLayout parentLayout,
      LayoutOneYuanBoughtFailBinding boughtFailLayout, TextView boughtHint, TextView cdkHint,
      TextView useHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.progressButton = progressButton;
    this.appInfoItem = appInfoItem;
    this.vipGiftItem = vipGiftItem;
    this.columnLine = columnLine;
    this.parentLayout = parentLayout;
    this.boughtFailLayout = boughtFailLayout;
    this.boughtHint = boughtHint;
    this.cdkHint = cdkHint;
    this.useHint = useHint;
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating also builds both nested bindings, because the subclass maps the included layouts
    // in the same pass.
    return ViewDataBinding.<ActivityOneYuanBoughtBinding>inflateInternal(inflater, R.layout.activity_one_yuan_bought, null, false, component);
  }

  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneYuanBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneYuanBoughtBinding>inflateInternal(inflater, R.layout.activity_one_yuan_bought, root, attachToRoot, component);
  }

  public static ActivityOneYuanBoughtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneYuanBoughtBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_one_yuan_bought for the cast to hold.
    return (ActivityOneYuanBoughtBinding)bind(component, view, R.layout.activity_one_yuan_bought);
  }
}
