package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.R;

/**
 * Binding for R.layout.dialog_new_vip_customer_service: the header (b) with its title (j), the text (e), the
 * goods list (d), the QQ and WeChat contact block (c: open h and k, copy f and g), the reward button (i) and
 * the close button (a).
 */
public abstract class DialogNewVipCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final RelativeLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  public DialogNewVipCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      RelativeLayout b,
      LinearLayout c,
      RecyclerView d,
      TextView e,
      TextView f,
      TextView g,
      TextView h,
      TextView i,
      TextView j,
      TextView k) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
  }

  @NonNull
  public static DialogNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, null, false, component);
  }

  public static DialogNewVipCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewVipCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewVipCustomerServiceBinding)bind(component, view, R.layout.dialog_new_vip_customer_service);
  }
}
