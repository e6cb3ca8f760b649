/*
 * Holds typed, non-null references to the views of the activity_trumpet_recovery layout, plus one
 * bindable TrumpetRecoveryViewModel variable, and offers static inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id. When no component
 * is given, they use DataBindingUtil.getDefaultComponent(). The abstract setViewModel is left to a
 * subclass such as ActivityTrumpetRecoveryBindingImpl, which pushes view model values into these
 * views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityTrumpetRecoveryBinding extends ViewDataBinding {
  
  /**
   * Each view field is final and is assigned once in the constructor, so it points at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final TextView firstActionText;
  
  @NonNull
  public final LinearLayout firstContainer;
  
  @NonNull
  public final SyvimexActionBar actionBar;
  
  @NonNull
  public final LinearLayout secondContainer;
  
  @NonNull
  public final LinearLayout thirdContainer;
  
  @NonNull
  public final LinearLayout fourthContainer;
  
  @NonNull
  public final TextView secondaryText;
  
  @NonNull
  public final TextView tertiaryText;
  
  @NonNull
  public final TextView bmbText;
  
  @NonNull
  public final TextView quaternaryText;
  
  @NonNull
  public final TextView clickableText;
  
  @NonNull
  public final TextView gameIdText;
  
  @NonNull
  public final TextView quinaryText;
  
  @NonNull
  public final TextView closeMakeupText;
  
  @NonNull
  public final TextView senaryText;
  
  @NonNull
  public final TextView jumpPageNextText;
  
  @NonNull
  public final TextView statusText;
  
  /**
   * Change this through setViewModel rather than by direct assignment: the setter also marks the
   * binding dirty and requests a rebind, which a plain write does not.
   */
  @Bindable
  public TrumpetRecoveryViewModel viewModel;
  
  /**
   * The view arguments arrive in this fixed order from the subclass, which casts each one from a
   * slot of the mapped bindings array. _localFieldCount is how many observable slots the binding
   * may watch.
   */
  public ActivityTrumpetRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstActionText, LinearLayout firstContainer, SyvimexActionBar actionBar,
      LinearLayout secondContainer, LinearLayout thirdContainer, LinearLayout fourthContainer,
      TextView secondaryText, TextView tertiaryText, TextView bmbText, TextView quaternaryText,
      TextView clickableText, TextView gameIdText, TextView quinaryText,
      TextView closeMakeupText, TextView senaryText, TextView jumpPageNextText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstActionText = firstActionText;
    this.firstContainer = firstContainer;
    this.actionBar = actionBar;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.bmbText = bmbText;
    this.quaternaryText = quaternaryText;
    this.clickableText = clickableText;
    this.gameIdText = gameIdText;
    this.quinaryText = quinaryText;
    this.closeMakeupText = closeMakeupText;
    this.senaryText = senaryText;
    this.jumpPageNextText = jumpPageNextText;
    this.statusText = statusText;
  }
  
  /**
   * Implementations store the view model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TrumpetRecoveryViewModel viewModel);
  
  /**
   * Returns null until a view model has been set, or after null was set.
   */
  @Nullable
  public TrumpetRecoveryViewModel getViewModel() {
    return viewModel;
  }
  
  @NonNull
  public static ActivityTrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the
   * inflated layout is added to root.
   */
  @NonNull
  @Deprecated
  public static ActivityTrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trumpet_recovery, root, attachToRoot, component);
  }
  
  @NonNull
  public static ActivityTrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityTrumpetRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trumpet_recovery, null, false, component);
  }
  
  public static ActivityTrumpetRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The view must be the root of an inflated activity_trumpet_recovery layout; the result is cast
   * to this type.
   */
  @Deprecated
  public static ActivityTrumpetRecoveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTrumpetRecoveryBinding)bind(component, view, R.layout.activity_trumpet_recovery);
  }
}
