/*
 * Declares typed fields for the VIP customer-service dialog, a close icon, a content text and two
 * contact rows, and the static entry points that build them from
 * R.layout.dialog_vip_customer_service. DialogVipCustomerServiceBindingImpl resolves the views and
 * passes them in the constructor's parameter order. Inflate creates the views and the binding
 * together, and bind wraps an existing tree; the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public abstract class DialogVipCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentText;

  /**
   * A LinearLayoutCompat, not a text view, even though the subclass fills it from the
   * tv_qq_contact slot; code treating it as text would not compile against this type.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat qqContactLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat wechatContactLayout;

  /**
   * The subclass supplies the close icon, content text, QQ row and WeChat row in that order, and a
   * new parameter must be added at the matching place in that call.
   */
  public DialogVipCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeIcon,
      androidx.appcompat.widget.AppCompatTextView contentText,
      androidx.appcompat.widget.LinearLayoutCompat qqContactLayout,
      androidx.appcompat.widget.LinearLayoutCompat wechatContactLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.qqContactLayout = qqContactLayout;
    this.wechatContactLayout = wechatContactLayout;
  }

  @NonNull
  public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the view is added to root, and the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; the cast relies on the library
    // mapping this layout id to this type.
    return (DialogVipCustomerServiceBinding)inflateInternal(inflater, R.layout.dialog_vip_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller places the returned root, for example as a dialog's
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no container layout params are applied at inflate time.
    return (DialogVipCustomerServiceBinding)inflateInternal(inflater, R.layout.dialog_vip_customer_service, null, false, component);
  }

  public static DialogVipCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from dialog_vip_customer_service.
    return (DialogVipCustomerServiceBinding)bind(component, view, R.layout.dialog_vip_customer_service);
  }
}
