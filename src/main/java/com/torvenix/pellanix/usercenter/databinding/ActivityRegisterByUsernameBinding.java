/*
 * Exposes typed handles to the views of the username registration layout,
 * R.layout.activity_register_by_username, and declares no bindable variable. Static factories
 * either inflate the layout through ViewDataBinding.inflateInternal or attach to an existing view
 * through bind. In both cases the library produces the concrete subclass, which supplies all
 * fourteen views to the constructor so each final field is set once. Username and password each
 * come as an input, a TextInputLayout container and an error TextView.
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
 * Abstract base; the subclass supplies the id-to-field mapping and the rebind cycle.
 */
public abstract class ActivityRegisterByUsernameBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * A CheckBox taken from cb_password_toggle; the phone registration binding uses a different id,
   * cb_toggle, for its field of the same name.
   */
  @NonNull
  public final CheckBox passwordToggle;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * Taken from et_inputUsername; its container is usernameContainer and its error text is
   * usernameErrText.
   */
  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputLayout usernameContainer;

  @NonNull
  public final TextView privacyAgreementText;

  /**
   * Mapped from tv_register.
   */
  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView passwordErrText;

  @NonNull
  public final TextView usernameErrText;

  /**
   * Mapped from tv_useTel.
   */
  @NonNull
  public final TextView useTelText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * The fourteen view arguments are assigned in parameter order, grouped by widget type; the
   * subclass must pass them in exactly this sequence.
   */
  public ActivityRegisterByUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, Button nextStepButton,
      CheckBox agreementCheckBox, CheckBox passwordToggle, TextInputEditText passwordInput,
      TextInputEditText usernameInput, TextInputLayout passwordContainer,
      TextInputLayout usernameContainer, TextView privacyAgreementText, TextView registerText,
      TextView passwordErrText, TextView usernameErrText, TextView useTelText,
      TextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.nextStepButton = nextStepButton;
    this.agreementCheckBox = agreementCheckBox;
    this.passwordToggle = passwordToggle;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.passwordContainer = passwordContainer;
    this.usernameContainer = usernameContainer;
    this.privacyAgreementText = privacyAgreementText;
    this.registerText = registerText;
    this.passwordErrText = passwordErrText;
    this.usernameErrText = usernameErrText;
    this.useTelText = useTelText;
    this.userAgreementText = userAgreementText;
  }

  /**
   * Goes through the two-argument overload, so the layout is inflated with a null root and is not
   * attached.
   */
  @NonNull
  public static ActivityRegisterByUsernameBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityRegisterByUsernameBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new views are added to root; with false root is used only for
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterByUsernameBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterByUsernameBinding>inflateInternal(inflater, R.layout.activity_register_by_username, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterByUsernameBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterByUsernameBinding>inflateInternal(inflater, R.layout.activity_register_by_username, null, false, component);
  }

  /**
   * Uses the default component.
   */
  public static ActivityRegisterByUsernameBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.activity_register_by_username, because the result of bind is
   * cast to this type.
   */
  @Deprecated
  public static ActivityRegisterByUsernameBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegisterByUsernameBinding)bind(component, view, R.layout.activity_register_by_username);
  }
}
