/*
 * Holds typed references to the views of the activity_developer layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The inflate overloads
 * without a component fetch the default binding component and forward to the overloads that take
 * one, which pass the layout id to ViewDataBinding.inflateInternal. bind does the same through the
 * base class's bind. No bindable variables are declared, so callers use the view fields directly
 * once the binding exists.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SwitchCompat swCapture;

  @NonNull
  public final SwitchCompat swLog;

  @NonNull
  public final SwitchCompat swResetCo;

  @NonNull
  public final SwitchCompat swResetClose;

  @NonNull
  public final SwitchCompat swResetOpen;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * The argument order is a contract with the subclass, which casts its slot array into these
   * parameters one by one; swapping two same-typed switches here would wire the wrong widget to a
   * field without any cast error.
   */
  public ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, Button btnCommit, AppCompatEditText etInput, RecyclerView rvHistory,
      SwitchCompat swCapture, SwitchCompat swLog, SwitchCompat swResetCo, SwitchCompat swResetClose,
      SwitchCompat swResetOpen, TextView tvAppInfo, TextView tvHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnCommit = btnCommit;
    this.etInput = etInput;
    this.rvHistory = rvHistory;
    this.swCapture = swCapture;
    this.swLog = swLog;
    this.swResetCo = swResetCo;
    this.swResetClose = swResetClose;
    this.swResetOpen = swResetOpen;
    this.tvAppInfo = tvAppInfo;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The nullable root supplies layout parameters and receives the inflated tree only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, component);
  }

  public static ActivityDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_developer; the base method resolves the binding
    // for that layout id.
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
