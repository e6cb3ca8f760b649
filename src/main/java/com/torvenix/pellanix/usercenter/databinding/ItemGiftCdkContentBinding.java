package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection;
import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the item_gift_cdk_content layout: the copy button and the gift-code row (section) that GiftCdkAdapter reads.
 */
public abstract class ItemGiftCdkContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopy;

  @Bindable
  protected GiftCdkSection mSection;

  public ItemGiftCdkContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopy = tvCopy;
  }

  public abstract void setSection(@Nullable GiftCdkSection section);

  @Nullable
  public GiftCdkSection getSection() {
    return mSection;
  }

  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGiftCdkContentBinding>inflateInternal(inflater, R.layout.item_gift_cdk_content, null, false, component);
  }

  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftCdkContentBinding>inflateInternal(inflater, R.layout.item_gift_cdk_content, root, attachToRoot, component);
  }

  public static ItemGiftCdkContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftCdkContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGiftCdkContentBinding)bind(component, view, R.layout.item_gift_cdk_content);
  }
}
