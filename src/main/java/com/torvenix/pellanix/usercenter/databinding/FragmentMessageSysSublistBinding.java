package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the fragment_message_sys_sublist layout (no screen reads its views through the binding).
 */
public abstract class FragmentMessageSysSublistBinding extends ViewDataBinding {
  public FragmentMessageSysSublistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMessageSysSublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageSysSublistBinding>inflateInternal(inflater, R.layout.fragment_message_sys_sublist, null, false, component);
  }

  @NonNull
  public static FragmentMessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageSysSublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageSysSublistBinding>inflateInternal(inflater, R.layout.fragment_message_sys_sublist, root, attachToRoot, component);
  }

  public static FragmentMessageSysSublistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSysSublistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageSysSublistBinding)bind(component, view, R.layout.fragment_message_sys_sublist);
  }
}
