package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the activity_vip_gift_details layout.
 */
public abstract class ActivityVipGiftDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar a;

  @NonNull
  public final android.widget.LinearLayout f;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView q;

  @NonNull
  public final android.widget.LinearLayout d;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView b;

  protected ActivityVipGiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar a, android.widget.LinearLayout f, android.widget.TextView p, android.widget.TextView h, android.widget.TextView m, android.widget.TextView g, android.widget.TextView c, android.widget.TextView j, android.widget.TextView n, android.widget.TextView i, android.widget.TextView q, android.widget.LinearLayout d, android.widget.TextView k, android.widget.TextView l, android.widget.TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.f = f;
    this.p = p;
    this.h = h;
    this.m = m;
    this.g = g;
    this.c = c;
    this.j = j;
    this.n = n;
    this.i = i;
    this.q = q;
    this.d = d;
    this.k = k;
    this.l = l;
    this.b = b;
  }

  @NonNull
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_vip_gift_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_vip_gift_details, null, false, component);
  }

  public static ActivityVipGiftDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipGiftDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipGiftDetailsBinding)bind(component, view, R.layout.activity_vip_gift_details);
  }
}
