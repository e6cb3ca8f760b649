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
 * A row of the VIP centre's privilege list: its type name and line, and a grid of up to twelve privilege slots (field names as its Impl and the ids give them, in the order the Impl passes them).
 */
public abstract class ItemNewVipPrivilegeNameBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View appItemH1;

  @NonNull
  public final android.view.View appItemH10;

  @NonNull
  public final android.view.View appItemH11;

  @NonNull
  public final android.view.View appItemH12;

  @NonNull
  public final android.view.View appItemH2;

  @NonNull
  public final android.view.View appItemH3;

  @NonNull
  public final android.view.View appItemH4;

  @NonNull
  public final android.view.View appItemH5;

  @NonNull
  public final android.view.View appItemH6;

  @NonNull
  public final android.view.View appItemH7;

  @NonNull
  public final android.view.View appItemH8;

  @NonNull
  public final android.view.View appItemH9;

  @NonNull
  public final android.widget.ImageView ivLine;

  @NonNull
  public final android.widget.RelativeLayout llLineAndName;

  @NonNull
  public final androidx.gridlayout.widget.GridLayout gridLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvPrivilegeName;

  public ItemNewVipPrivilegeNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View appItemH1, android.view.View appItemH10, android.view.View appItemH11, android.view.View appItemH12, android.view.View appItemH2, android.view.View appItemH3, android.view.View appItemH4, android.view.View appItemH5, android.view.View appItemH6, android.view.View appItemH7, android.view.View appItemH8, android.view.View appItemH9, android.widget.ImageView ivLine, android.widget.RelativeLayout llLineAndName, androidx.gridlayout.widget.GridLayout gridLayout, android.widget.RelativeLayout rootLayout, android.widget.TextView tvPrivilegeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appItemH1 = appItemH1;
    this.appItemH10 = appItemH10;
    this.appItemH11 = appItemH11;
    this.appItemH12 = appItemH12;
    this.appItemH2 = appItemH2;
    this.appItemH3 = appItemH3;
    this.appItemH4 = appItemH4;
    this.appItemH5 = appItemH5;
    this.appItemH6 = appItemH6;
    this.appItemH7 = appItemH7;
    this.appItemH8 = appItemH8;
    this.appItemH9 = appItemH9;
    this.ivLine = ivLine;
    this.llLineAndName = llLineAndName;
    this.gridLayout = gridLayout;
    this.rootLayout = rootLayout;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @NonNull
  public static ItemNewVipPrivilegeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewVipPrivilegeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewVipPrivilegeNameBinding>inflateInternal(inflater, R.layout.item_new_vip_privilege_name, null, false, component);
  }

  @NonNull
  public static ItemNewVipPrivilegeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewVipPrivilegeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewVipPrivilegeNameBinding>inflateInternal(inflater, R.layout.item_new_vip_privilege_name, root, attachToRoot, component);
  }

  public static ItemNewVipPrivilegeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewVipPrivilegeNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewVipPrivilegeNameBinding)bind(component, view, R.layout.item_new_vip_privilege_name);
  }
}
