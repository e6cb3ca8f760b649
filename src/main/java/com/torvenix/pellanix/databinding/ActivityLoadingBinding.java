/*
 * Holds typed, final references to the views of the activity_loading layout: a custom root frame,
 * a container frame, an image, logos, a time row and footer texts. Static factories inflate that
 * layout or bind an existing view tree to it, using the default binding component when none is
 * passed. The superclass returns the concrete binding, which is cast to this type. The class adds
 * no state beyond these views.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView advOpenTimeTv;

  @NonNull
  public final SimpleDraweeView ivAdvOpen;

  @NonNull
  public final ImageView ivBottomLogo;

  @NonNull
  public final ImageView ivCenterLogo;

  @NonNull
  public final LinearLayout layoutAdvBottom;

  @NonNull
  public final LinearLayout layoutAdvCenter;

  @NonNull
  public final LinearLayout linearTime;

  /**
   * This is the root view itself, which the concrete binding fills from slot 0; its type is a
   * custom frame rather than a plain FrameLayout.
   */
  @NonNull
  public final GrayFrameLayout rootLayout;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvFilingNumber;

  /**
   * Stores each view once. The argument order must match this list, because several arguments
   * share a type and a swap between them would compile without error.
   */
  public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advOpenTimeTv, SimpleDraweeView ivAdvOpen, ImageView ivBottomLogo,
      ImageView ivCenterLogo, LinearLayout layoutAdvBottom, LinearLayout layoutAdvCenter,
      LinearLayout linearTime, GrayFrameLayout rootLayout, FrameLayout splashContainer,
      TextView tvCopyright, TextView tvFilingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advOpenTimeTv = advOpenTimeTv;
    this.ivAdvOpen = ivAdvOpen;
    this.ivBottomLogo = ivBottomLogo;
    this.ivCenterLogo = ivCenterLogo;
    this.layoutAdvBottom = layoutAdvBottom;
    this.layoutAdvCenter = layoutAdvCenter;
    this.linearTime = linearTime;
    this.rootLayout = rootLayout;
    this.splashContainer = splashContainer;
    this.tvCopyright = tvCopyright;
    this.tvFilingNumber = tvFilingNumber;
  }

  @NonNull
  public static ActivityLoadingBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the root gets no container layout
    // params.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, then casts the result to this type.
    return (ActivityLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bindView(@NonNull View view) {
    // Binds a view tree that was inflated elsewhere from this same layout, using the default
    // component.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
