/*
 * Declares the four view fields and the SandboxInstallVM variable for the
 * activity_install_mod_progress layout, plus the static entry points that inflate or bind it. The
 * overloads without a component fill in DataBindingUtil's default one. Every inflate ends in
 * inflateInternal and every bind in bind, each with R.layout.activity_install_mod_progress. A
 * concrete subclass supplies setSandboxInstall and the view lookup.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.vm.SandboxInstallVM;

public abstract class ActivityInstallModProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Backing field for getSandboxInstall. Only the subclass's setSandboxInstall writes it, so it
   * stays null until that setter runs.
   */
  @Bindable
  protected SandboxInstallVM mSandboxInstall;

  /**
   * The subclass passes the views already looked up, and argument order decides which view lands
   * in which field. tvAppName and tvProgress share a type, so swapping them still compiles but
   * binds the wrong views.
   */
  public ActivityInstallModProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, ProgressBar progressBar, TextView tvAppName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvProgress = tvProgress;
  }

  public abstract void setSandboxInstall(@Nullable SandboxInstallVM sandboxInstall);

  @Nullable
  public SandboxInstallVM getSandboxInstall() {
    return mSandboxInstall;
  }

  @NonNull
  public static ActivityInstallModProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstallModProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallModProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallModProgressBinding>inflateInternal(inflater, R.layout.activity_install_mod_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityInstallModProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallModProgressBinding>inflateInternal(inflater, R.layout.activity_install_mod_progress, null, false, component);
  }

  public static ActivityInstallModProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstallModProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the view tree is this layout.
    return (ActivityInstallModProgressBinding)bind(component, view, R.layout.activity_install_mod_progress);
  }
}
