/*
 * Typed holder for the dialog_activity_application layout. Its fields give direct access to a
 * form's input fields, titles, layouts and icons, and one bindable GameCharacterInformationBean is
 * the only data variable. The inflate and bind factories create or attach the layout and return
 * the concrete subclass. setCharacterInformation is abstract so that subclass can mark itself
 * dirty when the bean is replaced. A rebind in that subclass then copies the bean's role name,
 * role id, service name and contact into the four EditText fields.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean;

public abstract class DialogActivityApplicationBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText roleIdInput;

  @NonNull
  public final EditText roleNameInput;

  @NonNull
  public final EditText serviceNameInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView roleNameQuestionIcon;

  @NonNull
  public final RelativeLayout fillBlankLayout;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final RelativeLayout roleIdLayout;

  @NonNull
  public final RelativeLayout roleNameLayout;

  @NonNull
  public final RelativeLayout serviceNameLayout;

  @NonNull
  public final TextView fillBlankText;

  @NonNull
  public final TextView fillBlankTitle;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView roleIdTitle;

  @NonNull
  public final TextView roleNameRemark;

  @NonNull
  public final TextView roleNameTitle;

  @NonNull
  public final TextView serviceNameRemark;

  @NonNull
  public final TextView serviceNameTitle;

  @NonNull
  public final View roleIdDivider;

  /**
   * Read by getCharacterInformation and assigned by the subclass setter. It is null until a bean
   * is set.
   */
  @Bindable
  public GameCharacterInformationBean mCharacterInformation;

  /**
   * Stores twenty-one views that follow the three base arguments, in the order the subclass passes
   * them. Many parameters share a type, so two swapped arguments would compile and put a view in
   * the wrong field.
   */
  public DialogActivityApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText contactInput, EditText roleIdInput, EditText roleNameInput,
      EditText serviceNameInput, ImageView closeIcon, ImageView roleNameQuestionIcon,
      RelativeLayout fillBlankLayout, RelativeLayout contactLayout, RelativeLayout roleIdLayout,
      RelativeLayout roleNameLayout, RelativeLayout serviceNameLayout, TextView fillBlankText,
      TextView fillBlankTitle, TextView contactTitle, TextView roleIdTitle,
      TextView roleNameRemark, TextView roleNameTitle, TextView serviceNameRemark,
      TextView serviceNameTitle, View roleIdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contactInput = contactInput;
    this.roleIdInput = roleIdInput;
    this.roleNameInput = roleNameInput;
    this.serviceNameInput = serviceNameInput;
    this.closeIcon = closeIcon;
    this.roleNameQuestionIcon = roleNameQuestionIcon;
    this.fillBlankLayout = fillBlankLayout;
    this.contactLayout = contactLayout;
    this.roleIdLayout = roleIdLayout;
    this.roleNameLayout = roleNameLayout;
    this.serviceNameLayout = serviceNameLayout;
    this.fillBlankText = fillBlankText;
    this.fillBlankTitle = fillBlankTitle;
    this.contactTitle = contactTitle;
    this.roleIdTitle = roleIdTitle;
    this.roleNameRemark = roleNameRemark;
    this.roleNameTitle = roleNameTitle;
    this.serviceNameRemark = serviceNameRemark;
    this.serviceNameTitle = serviceNameTitle;
    this.roleIdDivider = roleIdDivider;
  }

  /**
   * The implementation stores the bean, flags it dirty and requests a rebind, so the inputs
   * refresh on the next pass rather than at once.
   */
  public abstract void setCharacterInformation(@Nullable GameCharacterInformationBean characterInformation);

  @Nullable
  public GameCharacterInformationBean getCharacterInformation() {
    // Returns the last bean set, which may be null. Reading it does not start a rebind.
    return mCharacterInformation;
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not added to any view group.
    return ViewDataBinding.<DialogActivityApplicationBinding>inflateInternal(inflater, R.layout.dialog_activity_application, null, false, component);
  }

  @NonNull
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogActivityApplicationBinding>inflateInternal(inflater, R.layout.dialog_activity_application, root, attachToRoot, component);
  }

  public static DialogActivityApplicationBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActivityApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_activity_application.
    return (DialogActivityApplicationBinding)bind(component, view, R.layout.dialog_activity_application);
  }
}
