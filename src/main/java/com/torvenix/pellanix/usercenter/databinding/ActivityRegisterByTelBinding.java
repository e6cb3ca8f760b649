/*
 * Exposes typed handles to the views of the phone-number registration layout,
 * R.layout.activity_register_by_tel, and declares no bindable variable. The static factories
 * either inflate that layout through ViewDataBinding.inflateInternal or attach to an already
 * inflated view through bind. In both cases the library builds the concrete subclass, which passes
 * all sixteen views to the constructor so each final field is set once. The layout pairs each text
 * input with a TextInputLayout container and a separate error TextView.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract base; the subclass maps view ids to these fields and runs the rebind cycle.
 */
public abstract class ActivityRegisterByTelBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * A CheckBox, not a button; the subclass takes it from the view with id cb_toggle.
   */
  @NonNull
  public final CheckBox passwordToggle;

  /**
   * Taken from et_inputIdentifyingCode; its container is identifyingCodeContainer and its error
   * text is identifyingCodeErrText.
   */
  @NonNull
  public final TextInputEditText identifyingCodeInput;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Taken from et_inputTel; unlike the other two inputs it has no TextInputLayout field here, only
   * telErrText.
   */
  @NonNull
  public final TextInputEditText telInput;

  @NonNull
  public final TextInputLayout identifyingCodeContainer;

  @NonNull
  public final TextInputLayout passwordContainer;

  /**
   * Mapped from tv_getIdentifyingCode, a TextView rather than a Button.
   */
  @NonNull
  public final TextView getIdentifyingCodeText;

  @NonNull
  public final TextView privacyAgreementText;

  @NonNull
  public final TextView identifyingCodeErrText;

  @NonNull
  public final TextView passwordErrText;

  @NonNull
  public final TextView telErrText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Mapped from tv_username.
   */
  @NonNull
  public final TextView usernameText;

  /**
   * The sixteen view arguments are assigned in parameter order, which groups them by widget type
   * rather than by screen position, so a caller must match this order exactly.
   */
  public ActivityRegisterByTelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, Button nextStepButton,
      CheckBox agreementCheckBox, CheckBox passwordToggle, TextInputEditText identifyingCodeInput,
      TextInputEditText passwordInput, TextInputEditText telInput,
      TextInputLayout identifyingCodeContainer, TextInputLayout passwordContainer,
      TextView getIdentifyingCodeText, TextView privacyAgreementText,
      TextView identifyingCodeErrText, TextView passwordErrText, TextView telErrText,
      TextView userAgreementText, TextView usernameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.nextStepButton = nextStepButton;
    this.agreementCheckBox = agreementCheckBox;
    this.passwordToggle = passwordToggle;
    this.identifyingCodeInput = identifyingCodeInput;
    this.passwordInput = passwordInput;
    this.telInput = telInput;
    this.identifyingCodeContainer = identifyingCodeContainer;
    this.passwordContainer = passwordContainer;
    this.getIdentifyingCodeText = getIdentifyingCodeText;
    this.privacyAgreementText = privacyAgreementText;
    this.identifyingCodeErrText = identifyingCodeErrText;
    this.passwordErrText = passwordErrText;
    this.telErrText = telErrText;
    this.userAgreementText = userAgreementText;
    this.usernameText = usernameText;
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null root and attachToRoot
   * false, so the result is detached.
   */
  @NonNull
  public static ActivityRegisterByTelBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityRegisterByTelBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterByTelBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterByTelBinding>inflateInternal(inflater, R.layout.activity_register_by_tel, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterByTelBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterByTelBinding>inflateInternal(inflater, R.layout.activity_register_by_tel, null, false, component);
  }

  /**
   * The view must have been inflated from R.layout.activity_register_by_tel, because the result of
   * bind is cast to this type.
   */
  public static ActivityRegisterByTelBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterByTelBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterByTelBinding)bind(component, view, R.layout.activity_register_by_tel);
  }
}
