/*
 * Holds typed references to nine views of the sign success popup layout: two LinearLayout or
 * RelativeLayout containers at the top, six TextViews, and a footer RelativeLayout. It also offers
 * static factories that inflate that layout or wrap a root that is already inflated. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass the layout id to ViewDataBinding, which builds the concrete subclass. Every view
 * field is final and is assigned once in the constructor, so it is ready to read as soon as a
 * factory returns.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogSignSuccessfullyPopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Six TextView parameters run in sequence, from titleText to noteText. Because the compiler
   * accepts them in any order, a caller must pass each view in exactly this position, or the text
   * fields will point at the wrong views.
   */
  public DialogSignSuccessfullyPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout, RelativeLayout badgeLayout,
      TextView titleText, TextView subtitleText, TextView pointsText, TextView dayText,
      TextView bonusText, TextView noteText, RelativeLayout footerLayout) {
    // The field count passed here is how many observed fields the base class sets up tracking for.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.badgeLayout = badgeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.dayText = dayText;
    this.bonusText = bonusText;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static DialogSignSuccessfullyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSignSuccessfullyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The root is therefore detached, and its
    // layout_ attributes are not resolved against a container.
    return ViewDataBinding.<DialogSignSuccessfullyPopBinding>inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, null, false, component);
  }

  @NonNull
  public static DialogSignSuccessfullyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogSignSuccessfullyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is non-null, its layout parameters size the root. The root is added to parent
    // only when attachToParent is true.
    return ViewDataBinding.<DialogSignSuccessfullyPopBinding>inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, parent, attachToParent, component);
  }

  public static DialogSignSuccessfullyPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogSignSuccessfullyPopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The library chooses the concrete class from the
    // layout id, and the cast narrows its result to this abstract type.
    return (DialogSignSuccessfullyPopBinding)bind(component, view, R.layout.dialog_sign_successfully_pop);
  }
}
