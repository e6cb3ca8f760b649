/*
 * Declares the typed view fields and static factory methods for the activity_switch_setting
 * layout, a screen with no bound variables. Concrete construction happens in a subclass. The
 * factories inflate or bind through ViewDataBinding and return whatever instance the data binding
 * framework creates for this layout id. Callers read the twelve public final fields to reach the
 * action bar, toggle, text and divider views directly.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivitySwitchSettingBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final ConstraintLayout clSystemMessagesSetting;

  @NonNull
  public final AppCompatImageButton ibSystemMessagesSetting;

  @NonNull
  public final AppCompatImageView ivDigitalReminder;

  @NonNull
  public final ToggleButton tbMessageDisplaySwitch;

  @NonNull
  public final AppCompatTextView tvDigitalReminder;

  @NonNull
  public final AppCompatTextView tvIntroductionMessagePush;

  @NonNull
  public final AppCompatTextView tvOpenStatus;

  @NonNull
  public final AppCompatTextView tvReminderIntroduction;

  @NonNull
  public final AppCompatTextView tvSystemMessagesSetting;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Each view arrives already cast by the subclass from the slot array built while mapping the
   * layout. _localFieldCount tells the superclass how many observed fields to track, and the
   * subclass passes zero.
   */
  public ActivitySwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, ConstraintLayout clSystemMessagesSetting,
      AppCompatImageButton ibSystemMessagesSetting, AppCompatImageView ivDigitalReminder,
      ToggleButton tbMessageDisplaySwitch, AppCompatTextView tvDigitalReminder,
      AppCompatTextView tvIntroductionMessagePush, AppCompatTextView tvOpenStatus,
      AppCompatTextView tvReminderIntroduction, AppCompatTextView tvSystemMessagesSetting,
      View viewBg, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clSystemMessagesSetting = clSystemMessagesSetting;
    this.ibSystemMessagesSetting = ibSystemMessagesSetting;
    this.ivDigitalReminder = ivDigitalReminder;
    this.tbMessageDisplaySwitch = tbMessageDisplaySwitch;
    this.tvDigitalReminder = tvDigitalReminder;
    this.tvIntroductionMessagePush = tvIntroductionMessagePush;
    this.tvOpenStatus = tvOpenStatus;
    this.tvReminderIntroduction = tvReminderIntroduction;
    this.tvSystemMessagesSetting = tvSystemMessagesSetting;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and no parent, so the view is inflated detached, with
    // root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice while supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, and both pass
    // R.layout.activity_switch_setting so the framework picks this layout's binding class.
    return ViewDataBinding.<ActivitySwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySwitchSettingBinding>inflateInternal(inflater, R.layout.activity_switch_setting, null, false, component);
  }

  public static ActivitySwitchSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the cast assumes the view came from
    // activity_switch_setting.
    return (ActivitySwitchSettingBinding)bind(component, view, R.layout.activity_switch_setting);
  }
}
