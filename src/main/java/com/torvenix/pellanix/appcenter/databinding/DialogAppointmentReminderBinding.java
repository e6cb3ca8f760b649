/*
 * Holds typed references to the views of the appointment reminder dialog layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call that receives
 * R.layout.dialog_appointment_reminder. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. The seven public final fields are filled only
 * through the constructor, so callers read them directly as soon as a factory returns.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.CenterCheckBox;

public abstract class DialogAppointmentReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final LinearLayoutCompat wifiDownloadLayout;

  @NonNull
  public final LinearLayoutCompat noBindWeixinLayout;

  @NonNull
  public final LinearLayoutCompat weixinBingLayout;

  @NonNull
  public final CenterCheckBox weixinCheckBox;

  @NonNull
  public final CenterCheckBox wifiCheckBox;

  /**
   * The parameters come in a different order from the field declarations, and a subclass passes
   * its views by position. Reordering them here therefore needs the same change at every call
   * site. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DialogAppointmentReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelText, AppCompatTextView confirmText, LinearLayoutCompat wifiDownloadLayout,
      LinearLayoutCompat noBindWeixinLayout, LinearLayoutCompat weixinBingLayout, CenterCheckBox weixinCheckBox,
      CenterCheckBox wifiCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.wifiDownloadLayout = wifiDownloadLayout;
    this.noBindWeixinLayout = noBindWeixinLayout;
    this.weixinBingLayout = weixinBingLayout;
    this.weixinCheckBox = weixinCheckBox;
    this.wifiCheckBox = wifiCheckBox;
  }

  @NonNull
  public static DialogAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and creates the layout with no parent, as the overload
    // below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to anything.
    // The caller must place it in a dialog or a view hierarchy.
    return ViewDataBinding.<DialogAppointmentReminderBinding>inflateInternal(inflater, R.layout.dialog_appointment_reminder, null, false, component);
  }

  @NonNull
  public static DialogAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same path as above, but it lets the caller supply the parent that the layout params are
    // resolved against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAppointmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<DialogAppointmentReminderBinding>inflateInternal(inflater, R.layout.dialog_appointment_reminder, root, attachToRoot, component);
  }

  public static DialogAppointmentReminderBinding bind(@NonNull View view) {
    // The view must come from the dialog_appointment_reminder layout, because the deprecated
    // overload looks the binding up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAppointmentReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogAppointmentReminderBinding)bind(component, view, R.layout.dialog_appointment_reminder);
  }
}
