package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.R;

/**
 * Binding for R.layout.dialog_newer_expire_welfare: the expiring newcomer welfare's cover image (b), which
 * receives it, and the close button under it (a).
 */
public abstract class DialogNewerExpireWelfareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  public DialogNewerExpireWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      ImageView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static DialogNewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewerExpireWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_expire_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewerExpireWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_expire_welfare, null, false, component);
  }

  public static DialogNewerExpireWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerExpireWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerExpireWelfareBinding)bind(component, view, R.layout.dialog_newer_expire_welfare);
  }
}
