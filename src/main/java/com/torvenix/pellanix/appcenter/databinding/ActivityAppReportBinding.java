/*
 * Declares the views of the app report layout and static factories that inflate
 * activity_app_report or bind an existing view of it. The views cover an action bar, a reason
 * input inside its layout, a contact label and input, a screenshot icon and list, counter and hint
 * texts, cancel and submit texts, and a divider. Each overload without a component fills in
 * DataBindingUtil's default one and forwards to the Object-component overload, which works through
 * inflateInternal or bind. The fields are final and are set once by the constructor from views an
 * implementing subclass supplies.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityAppReportBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatEditText contactInput;

  @NonNull
  public final AppCompatTextView contactLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatEditText reasonInput;

  @NonNull
  public final LinearLayoutCompat reasonLayout;

  @NonNull
  public final RecyclerView screenshotList;

  @NonNull
  public final AppCompatImageView screenshotIcon;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * The parameter order is not the field order. A subclass must pass the action bar, reason input,
   * reason layout, contact input, contact label, screenshot icon, submit text, hint text,
   * screenshot list, counter text, cancel text and then the divider. Swapping two views of the
   * same type compiles but wires the wrong view to a field.
   */
  public ActivityAppReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AppCompatEditText reasonInput, LinearLayoutCompat reasonLayout,
      AppCompatEditText contactInput, AppCompatTextView contactLabel,
      AppCompatImageView screenshotIcon, AppCompatTextView submitText, AppCompatTextView hintText,
      RecyclerView screenshotList, AppCompatTextView counterText, AppCompatTextView cancelText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.reasonInput = reasonInput;
    this.reasonLayout = reasonLayout;
    this.contactInput = contactInput;
    this.contactLabel = contactLabel;
    this.screenshotIcon = screenshotIcon;
    this.submitText = submitText;
    this.hintText = hintText;
    this.screenshotList = screenshotList;
    this.counterText = counterText;
    this.cancelText = cancelText;
    this.divider = divider;
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the caller adds the returned root to the screen.
    return ViewDataBinding.<ActivityAppReportBinding>inflateInternal(inflater, R.layout.activity_app_report, null, false, component);
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root right away. When it is false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppReportBinding>inflateInternal(inflater, R.layout.activity_app_report, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_app_report, using the default component.
   */
  public static ActivityAppReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAppReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's binding is looked up for the activity_app_report layout id and cast to this type.
    return (ActivityAppReportBinding)bind(component, view, R.layout.activity_app_report);
  }
}
