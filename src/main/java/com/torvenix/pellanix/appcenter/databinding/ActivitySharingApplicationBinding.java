package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the activity_sharing_application layout: sharing_a_game_installed_on_the_device.
 */
public abstract class ActivitySharingApplicationBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.LinearLayout llChooseApp;

  @NonNull
  public final android.widget.ImageView ivAppIcon;

  @NonNull
  public final android.widget.LinearLayout llAppText;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvAppVersion;

  @NonNull
  public final android.widget.TextView tvChooseApp;

  @NonNull
  public final android.widget.EditText etAppName;

  @NonNull
  public final android.widget.EditText etFeatures;

  @NonNull
  public final android.widget.EditText etIntroduction;

  @NonNull
  public final com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView photoPicker;

  @NonNull
  public final android.widget.LinearLayout llAgreement;

  @NonNull
  public final android.widget.CheckBox cbAgreement;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.LinearLayout llProgress;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView btnRelease;

  protected ActivitySharingApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.ScrollView scrollView, android.widget.LinearLayout content, android.widget.LinearLayout llChooseApp, android.widget.ImageView ivAppIcon, android.widget.LinearLayout llAppText, android.widget.TextView tvAppName, android.widget.TextView tvAppVersion, android.widget.TextView tvChooseApp, android.widget.EditText etAppName, android.widget.EditText etFeatures, android.widget.EditText etIntroduction, com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView photoPicker, android.widget.LinearLayout llAgreement, android.widget.CheckBox cbAgreement, android.widget.TextView tvAgreement, android.widget.LinearLayout llProgress, android.widget.ProgressBar progressBar, android.widget.TextView tvProgress, android.widget.TextView btnRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.scrollView = scrollView;
    this.content = content;
    this.llChooseApp = llChooseApp;
    this.ivAppIcon = ivAppIcon;
    this.llAppText = llAppText;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvChooseApp = tvChooseApp;
    this.etAppName = etAppName;
    this.etFeatures = etFeatures;
    this.etIntroduction = etIntroduction;
    this.photoPicker = photoPicker;
    this.llAgreement = llAgreement;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.btnRelease = btnRelease;
  }

  @NonNull
  public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharingApplicationBinding>inflateInternal(inflater, R.layout.activity_sharing_application, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharingApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySharingApplicationBinding>inflateInternal(inflater, R.layout.activity_sharing_application, null, false, component);
  }

  public static ActivitySharingApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharingApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySharingApplicationBinding)bind(component, view, R.layout.activity_sharing_application);
  }
}
