package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the item_gift_cdk_head layout: the group name (text) that GiftCdkAdapter sets.
 */
public abstract class ItemGiftCdkHeadBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  public ItemGiftCdkHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftCdkHeadBinding>inflateInternal(inflater, R.layout.item_gift_cdk_head, null, false, component);
  }

  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftCdkHeadBinding>inflateInternal(inflater, R.layout.item_gift_cdk_head, root, attachToRoot, component);
  }

  public static ItemGiftCdkHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftCdkHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGiftCdkHeadBinding)bind(component, view, R.layout.item_gift_cdk_head);
  }
}
