/*
 * Holds the progress bar, a RelativeLayout and five text views of the
 * dialog_real_authentication_post layout, along with factories for that layout. Inflate overloads
 * end in ViewDataBinding.inflateInternal with the layout id, and bind overloads end in the base
 * bind. Each casts the result to this type, and overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent(). The views reach the constructor already looked up and are
 * kept in final fields.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogRealAuthenticationPostBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  /**
   * _localFieldCount goes to the base class for observable-field tracking; the seven views are
   * stored once, by parameter position.
   */
  public DialogRealAuthenticationPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RelativeLayout relativeLayout,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: it supplies the default component and reaches the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return (DialogRealAuthenticationPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, null, false, bindingComponent);
  }

  @NonNull
  public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealAuthenticationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null parent, attachToRoot true adds the root to it; false only borrows its layout
    // params.
    return (DialogRealAuthenticationPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, root, attachToRoot, bindingComponent);
  }

  public static DialogRealAuthenticationPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealAuthenticationPostBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from dialog_real_authentication_post for the binding
    // returned by the base bind to be this type.
    return (DialogRealAuthenticationPostBinding)bind(bindingComponent, view, R.layout.dialog_real_authentication_post);
  }
}
