package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import app.span.ProgressButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

/**
 * Binding for dialog_download_plug_fragment: the plug-in install/update prompt.
 */
public abstract class DialogDownloadPlugFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView briefIntroductionText;

  @NonNull
  public final ProgressButton btnProgress;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView plugTypeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateInfoText;

  protected DialogDownloadPlugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView briefIntroductionText,
      ProgressButton btnProgress,
      TextView cancelText,
      ImageView plugTypeIcon,
      TextView titleText,
      TextView updateInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.briefIntroductionText = briefIntroductionText;
    this.btnProgress = btnProgress;
    this.cancelText = cancelText;
    this.plugTypeIcon = plugTypeIcon;
    this.titleText = titleText;
    this.updateInfoText = updateInfoText;
  }

  @NonNull
  public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadPlugFragmentBinding>inflateInternal(inflater, R.layout.dialog_download_plug_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadPlugFragmentBinding>inflateInternal(inflater, R.layout.dialog_download_plug_fragment, null, false, component);
  }

  public static DialogDownloadPlugFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadPlugFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDownloadPlugFragmentBinding)bind(component, view, R.layout.dialog_download_plug_fragment);
  }
}
