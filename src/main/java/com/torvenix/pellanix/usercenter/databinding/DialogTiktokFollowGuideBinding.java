package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the dialog_tiktok_follow_guide layout: the views its callers read.
 */
public abstract class DialogTiktokFollowGuideBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGoTiktok;

  public DialogTiktokFollowGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ImageView ivClose, TextView tvGoTiktok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
    this.tvGoTiktok = tvGoTiktok;
  }

  @NonNull
  public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTiktokFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_tiktok_follow_guide, null, false, component);
  }

  @NonNull
  public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTiktokFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_tiktok_follow_guide, root, attachToRoot, component);
  }

  public static DialogTiktokFollowGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTiktokFollowGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTiktokFollowGuideBinding)bind(component, view, R.layout.dialog_tiktok_follow_guide);
  }
}
