/*
 * Exposes the four views of the activity_authentication_msg layout as typed final fields and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Every factory ends in the base class's inflateInternal or bind with this
 * layout's resource id, and the concrete subclass that comes back fills the fields in its
 * constructor. The layout declares no bindable variables, so the binding serves only as a typed
 * view lookup.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityAuthenticationMsgBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final TextView ivAuthenticationRecord;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userNumberText;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observed slots
   * the base class tracks, which is 0 for this layout.
   */
  public ActivityAuthenticationMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, TextView ivAuthenticationRecord, TextView userNameText,
      TextView userNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivAuthenticationRecord = ivAuthenticationRecord;
    this.userNameText = userNameText;
    this.userNumberText = userNumberText;
  }

  @NonNull
  public static ActivityAuthenticationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was ever set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityAuthenticationMsgBinding>inflateInternal(inflater, R.layout.activity_authentication_msg, null, false, component);
  }

  @NonNull
  public static ActivityAuthenticationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthenticationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the inflated tree is added to root; the binding's
    // root is still the layout's own top view.
    return ViewDataBinding.<ActivityAuthenticationMsgBinding>inflateInternal(inflater, R.layout.activity_authentication_msg, root, attachToRoot, component);
  }

  public static ActivityAuthenticationMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_authentication_msg for the cast
    // to hold.
    return (ActivityAuthenticationMsgBinding)bind(component, view, R.layout.activity_authentication_msg);
  }
}
