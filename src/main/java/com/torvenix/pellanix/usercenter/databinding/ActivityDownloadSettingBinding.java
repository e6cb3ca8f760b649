/*
 * Holds typed references to the views of the activity_download_setting layout together with one
 * bindable ClickHandler, and offers static factories that inflate that layout or wrap an existing
 * view of it. Callers set the handler through the abstract setHandler, whose implementation
 * schedules a rebind that attaches the handler to the three toggle buttons. getHandler only reads
 * the stored field.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.handler.ClickHandler;

public abstract class ActivityDownloadSettingBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final ToggleButton toggleButtonA;

  @NonNull
  public final ToggleButton toggleButtonB;

  @NonNull
  public final ToggleButton toggleButtonC;

  @NonNull
  public final AppCompatTextView tvBmUpdate;

  /**
   * Written by the subclass's setHandler; assigning it directly skips the dirty bit and the
   * rebind, so the buttons keep their old listener.
   */
  @Bindable
  public ClickHandler handler;

  /**
   * The subclass fills toggleButtonA, B and C from slots 1, 2 and 3 of its array, in this
   * parameter order.
   */
  public ActivityDownloadSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, ToggleButton toggleButtonA,
      ToggleButton toggleButtonB, ToggleButton toggleButtonC, AppCompatTextView tvBmUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.toggleButtonA = toggleButtonA;
    this.toggleButtonB = toggleButtonB;
    this.toggleButtonC = toggleButtonC;
    this.tvBmUpdate = tvBmUpdate;
  }

  /**
   * Implementations store the handler, set its dirty bit and request a rebind; a null handler is
   * accepted and leads to null listeners being passed to the buttons on the next pass.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    return handler;
  }

  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_download_setting; root supplies layout parameters and receives
    // the tree only when attachToRoot is true.
    return ViewDataBinding.<ActivityDownloadSettingBinding>inflateInternal(inflater, R.layout.activity_download_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadSettingBinding>inflateInternal(inflater, R.layout.activity_download_setting, null, false, component);
  }

  public static ActivityDownloadSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_download_setting.
    return (ActivityDownloadSettingBinding)bind(component, view, R.layout.activity_download_setting);
  }
}
