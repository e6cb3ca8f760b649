/*
 * Declares the 21 view fields of the activity_mod_download_install_start layout and the static
 * entry points that inflate or bind it. It has no bindable variable or setter, so a subclass only
 * looks up the views and passes them to the constructor. The overloads without a component fill in
 * DataBindingUtil's default one, which may be null. Every inflate ends in inflateInternal and
 * every bind in bind, each given R.layout.activity_mod_download_install_start.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.widget.DanmuLayout;

/** @noinspection deprecation*/
public abstract class ActivityModDownloadInstallStartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adBottomHor;

  @NonNull
  public final RelativeLayout adContainerHor;

  @NonNull
  public final RelativeLayout adContainerVer;

  @NonNull
  public final ConstraintLayout adLayoutHor;

  @NonNull
  public final ConstraintLayout adLayoutVer;

  @NonNull
  public final AppCompatImageView adLeftVer;

  @NonNull
  public final AppCompatImageView adRightVer;

  @NonNull
  public final AppCompatImageView adTopHor;

  @NonNull
  public final TextView gameDownload;

  @NonNull
  public final LinearLayout gameHint;

  @NonNull
  public final ImageView gameloadHintClear;

  @NonNull
  public final ImageView ivAgeAppropriate;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final DanmuLayout layoutDanmu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View statusBarFix;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBgLoad;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewFlipper vfHeadlines;

  /**
   * Parameters follow the field names alphabetically, and many share a type: four
   * AppCompatImageViews, four TextViews, three ImageViews, and two each of RelativeLayout,
   * ConstraintLayout and LinearLayout. Passing two same-typed views in swapped order still
   * compiles but binds each field to the wrong view, so the order must match exactly.
   */
  public ActivityModDownloadInstallStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView adBottomHor, RelativeLayout adContainerHor,
      RelativeLayout adContainerVer, ConstraintLayout adLayoutHor, ConstraintLayout adLayoutVer,
      AppCompatImageView adLeftVer, AppCompatImageView adRightVer, AppCompatImageView adTopHor,
      TextView gameDownload, LinearLayout gameHint, ImageView gameloadHintClear,
      ImageView ivAgeAppropriate, ImageView ivAppIcon, LinearLayout layoutContent,
      DanmuLayout layoutDanmu, ProgressBar progressBar, View statusBarFix, TextView tvAppName,
      TextView tvBgLoad, TextView tvProgress, ViewFlipper vfHeadlines) {
    // _localFieldCount is passed straight through; the base class uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBottomHor = adBottomHor;
    this.adContainerHor = adContainerHor;
    this.adContainerVer = adContainerVer;
    this.adLayoutHor = adLayoutHor;
    this.adLayoutVer = adLayoutVer;
    this.adLeftVer = adLeftVer;
    this.adRightVer = adRightVer;
    this.adTopHor = adTopHor;
    this.gameDownload = gameDownload;
    this.gameHint = gameHint;
    this.gameloadHintClear = gameloadHintClear;
    this.ivAgeAppropriate = ivAgeAppropriate;
    this.ivAppIcon = ivAppIcon;
    this.layoutContent = layoutContent;
    this.layoutDanmu = layoutDanmu;
    this.progressBar = progressBar;
    this.statusBarFix = statusBarFix;
    this.tvAppName = tvAppName;
    this.tvBgLoad = tvBgLoad;
    this.tvProgress = tvProgress;
    this.vfHeadlines = vfHeadlines;
  }

  @NonNull
  public static ActivityModDownloadInstallStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModDownloadInstallStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModDownloadInstallStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with root null it gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityModDownloadInstallStartBinding>inflateInternal(inflater, R.layout.activity_mod_download_install_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModDownloadInstallStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityModDownloadInstallStartBinding>inflateInternal(inflater, R.layout.activity_mod_download_install_start, null, false, component);
  }

  public static ActivityModDownloadInstallStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModDownloadInstallStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that is already inflated. The layout id tells the library which binding to
    // build, and the cast assumes the tree is this layout.
    return (ActivityModDownloadInstallStartBinding)bind(component, view, R.layout.activity_mod_download_install_start);
  }
}
