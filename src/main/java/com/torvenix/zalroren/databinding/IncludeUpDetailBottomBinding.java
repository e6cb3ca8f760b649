/*
 * Holds typed handles to the include_up_detail_bottom layout: a comment button, two progress
 * buttons, a speed-mode row and the root RelativeLayout. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach
 * ViewDataBinding.bind, so the view lookups are done by the library and the subclass constructor.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(); the
 * ones taking a component are deprecated. Because rootLayout is declared here, this type exposes
 * the root as well as the inner views.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

public abstract class IncludeUpDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDetailsBottomComment;

  @NonNull
  public final AppDetailProgressButton btnDownloadLocal;

  @NonNull
  public final AppDetailProgressButton btnDownloadMod;

  @NonNull
  public final LinearLayoutCompat llSpeedMode;

  /**
   * Unlike the other handles the root is stored in this base type, so the subclass hands it
   * through the constructor instead of keeping a field of its own.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stores the five views exactly as given, with no lookups or checks; the subclass must pass them
   * in this parameter order.
   */
  public IncludeUpDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDetailsBottomComment, AppDetailProgressButton btnDownloadLocal,
      AppDetailProgressButton btnDownloadMod, LinearLayoutCompat llSpeedMode,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailsBottomComment = btnDetailsBottomComment;
    this.btnDownloadLocal = btnDownloadLocal;
    this.btnDownloadMod = btnDownloadMod;
    this.llSpeedMode = llSpeedMode;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the layout to root, false uses root only for
   * layout parameters.
   */
  @NonNull
  public static IncludeUpDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeUpDetailBottomBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_detail_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with attachToRoot false, so the caller attaches the returned
   * view.
   */
  @NonNull
  public static IncludeUpDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUpDetailBottomBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_detail_bottom, null, false, component);
  }

  /**
   * Wraps an existing view inflated from include_up_detail_bottom instead of inflating anew.
   */
  public static IncludeUpDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, matched by the layout id passed in.
    return (IncludeUpDetailBottomBinding)bind(component, view, com.torvenix.zalroren.R.layout.include_up_detail_bottom);
  }
}
