/*
 * Holds typed references to the eight views of the real-name authentication dialog (three buttons,
 * a progress bar, a container and three text views) and gives static factories for the
 * dialog_real_authentication layout. Inflate overloads without a parent produce a detached root,
 * and those with a parent honour attachToRoot. bind wraps a view already inflated from the layout.
 * Each path goes through ViewDataBinding with the layout id and casts the result to this type,
 * using DataBindingUtil's default component when none is passed.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogRealAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRealCardId;

  @NonNull
  public final Button btuRealWeChat;

  @NonNull
  public final LinearLayoutCompat llRealContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvRealContent;

  @NonNull
  public final AppCompatTextView tvRealTitle;

  @NonNull
  public final AppCompatTextView tvRealVerification;

  /**
   * The base constructor receives the binding component, the root and the observable-field count;
   * the eight views are then stored in final fields and never reassigned.
   */
  public DialogRealAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnRealCardId, Button btuRealWeChat,
      LinearLayoutCompat llRealContainer, ProgressBar pbLoading,
      AppCompatTextView tvRealContent, AppCompatTextView tvRealTitle,
      AppCompatTextView tvRealVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRealCardId = btnRealCardId;
    this.btuRealWeChat = btuRealWeChat;
    this.llRealContainer = llRealContainer;
    this.pbLoading = pbLoading;
    this.tvRealContent = tvRealContent;
    this.tvRealTitle = tvRealTitle;
    this.tvRealVerification = tvRealVerification;
  }

  @NonNull
  public static DialogRealAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form used by most callers; it passes the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogRealAuthenticationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, null, false, bindingComponent);
  }

  @NonNull
  public static DialogRealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // LayoutInflater ignores attachToRoot when root is null, so pass a parent whenever attachment
    // is wanted.
    return (DialogRealAuthenticationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, root, attachToRoot, bindingComponent);
  }

  public static DialogRealAuthenticationBinding bind(@NonNull View view) {
    // Like the short inflate forms, it supplies the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealAuthenticationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogRealAuthenticationBinding)bind(bindingComponent, view, R.layout.dialog_real_authentication);
  }
}
