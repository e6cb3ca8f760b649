/*
 * Gives typed access to the views of the include_app_detail_bottom layout, which holds several
 * progress buttons, plain buttons, LinearLayout groups, a FrameLayout, three TextViews and a
 * RelativeLayout root. It also holds one bindable AppDetailVM variable. An instance comes from
 * bind, for an inflated tree, or from inflate, and each overload reaches ViewDataBinding's bind or
 * inflateInternal with this layout id. When no component is given, the overloads use
 * DataBindingUtil's default component. The subclass finds the views, and the constructor stores
 * them in final fields. setAppDetailVM is left abstract so that the subclass decides how storing
 * the variable interacts with its rebinding.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

public abstract class IncludeAppDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppDetailProgressButton appDetailBottomDown;

  @NonNull
  public final AppDetailProgressButton acceleratedEditionButton;

  @NonNull
  public final Button appointmentButton;

  @NonNull
  public final Button bottomCommentButton;

  @NonNull
  public final AppDetailProgressButton localDownloadButton;

  @NonNull
  public final AppDetailProgressButton modDownloadButton;

  @NonNull
  public final AppDetailProgressButton officialEditionButton;

  @NonNull
  public final Button playingButton;

  @NonNull
  public final AppDetailProgressButton scriptEditionButton;

  @NonNull
  public final FrameLayout tryCloudContainer;

  @NonNull
  public final LinearLayout bottomDownLayout;

  @NonNull
  public final LinearLayout downloadingModeLayout;

  @NonNull
  public final LinearLayout speedModeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView addShortcutText;

  @NonNull
  public final TextView detailCollectionText;

  @NonNull
  public final TextView detailShareText;

  /**
   * Holds the last value given to setAppDetailVM and stays null until one is set; it is public, so
   * code that writes it directly bypasses the setter.
   */
  @Bindable
  public AppDetailVM mAppDetailVM;

  /**
   * Receives all seventeen views already located in the tree and passes the local field count
   * unchanged to ViewDataBinding.
   */
  public IncludeAppDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppDetailProgressButton appDetailBottomDown,
      AppDetailProgressButton acceleratedEditionButton, Button appointmentButton,
      Button bottomCommentButton, AppDetailProgressButton localDownloadButton,
      AppDetailProgressButton modDownloadButton, AppDetailProgressButton officialEditionButton,
      Button playingButton, AppDetailProgressButton scriptEditionButton,
      FrameLayout tryCloudContainer, LinearLayout bottomDownLayout,
      LinearLayout downloadingModeLayout, LinearLayout speedModeLayout,
      RelativeLayout rootLayout, TextView addShortcutText, TextView detailCollectionText,
      TextView detailShareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDetailBottomDown = appDetailBottomDown;
    this.acceleratedEditionButton = acceleratedEditionButton;
    this.appointmentButton = appointmentButton;
    this.bottomCommentButton = bottomCommentButton;
    this.localDownloadButton = localDownloadButton;
    this.modDownloadButton = modDownloadButton;
    this.officialEditionButton = officialEditionButton;
    this.playingButton = playingButton;
    this.scriptEditionButton = scriptEditionButton;
    this.tryCloudContainer = tryCloudContainer;
    this.bottomDownLayout = bottomDownLayout;
    this.downloadingModeLayout = downloadingModeLayout;
    this.speedModeLayout = speedModeLayout;
    this.rootLayout = rootLayout;
    this.addShortcutText = addShortcutText;
    this.detailCollectionText = detailCollectionText;
    this.detailShareText = detailShareText;
  }

  /**
   * Implemented by the subclass, which is also reached through setVariable with the appDetailVM
   * id.
   */
  public abstract void setAppDetailVM(@Nullable AppDetailVM appDetailVM);

  @Nullable
  public AppDetailVM getAppDetailVM() {
    return mAppDetailVM;
  }

  /**
   * The view must be the root of this layout; the default component may be null.
   */
  public static IncludeAppDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link IncludeAppDetailBottomBinding#bind(View)}
   */
  @Deprecated
  public static IncludeAppDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows the general result to this type.
    return (IncludeAppDetailBottomBinding)bind(component, view, R.layout.include_app_detail_bottom);
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container before it is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent gives the root its layout parameters, and attachToParent decides whether the root
    // is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link IncludeAppDetailBottomBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All the inflate overloads end here or in the no-parent variant below, so both use the same
    // layout id.
    return (IncludeAppDetailBottomBinding)inflateInternal(inflater, R.layout.include_app_detail_bottom, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link IncludeAppDetailBottomBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeAppDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking overload with a null parent and attachToParent false.
    return (IncludeAppDetailBottomBinding)inflateInternal(inflater, R.layout.include_app_detail_bottom, null, false, component);
  }
}
