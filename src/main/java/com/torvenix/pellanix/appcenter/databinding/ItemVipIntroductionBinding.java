/*
 * Abstract binding for the item_vip_introduction layout that exposes the single-day recharge view
 * and one bindable VipIntroductionTextVo variable. A subclass implements setVipIntroduction to
 * store the value and request a rebind, and getVipIntroduction returns the stored field. Instances
 * are made by inflating the layout or by binding an existing root view, and the default binding
 * component is filled in when none is passed.
 */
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
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

public abstract class ItemVipIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final View singleDayRechargeView;

  /**
   * Null until setVipIntroduction is first called; the subclass reads it each binding pass to fill
   * the column views.
   */
  @Bindable
  public VipIntroductionTextVo mVipIntroduction;

  public ItemVipIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View singleDayRechargeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // singleDayRechargeView is the one view here that the subclass finds by id rather than by tag.
    this.singleDayRechargeView = singleDayRechargeView;
  }

  /**
   * Implementations store the value in mVipIntroduction and mark the binding dirty so the column
   * views are refreshed.
   */
  public abstract void setVipIntroduction(@Nullable VipIntroductionTextVo vipIntroduction);

  @Nullable
  public VipIntroductionTextVo getVipIntroduction() {
    return mVipIntroduction;
  }

  @NonNull
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the item_vip_introduction layout and the given component.
    return ViewDataBinding.<ItemVipIntroductionBinding>inflateInternal(inflater, R.layout.item_vip_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, and the caller must add it to a container.
    return ViewDataBinding.<ItemVipIntroductionBinding>inflateInternal(inflater, R.layout.item_vip_introduction, null, false, component);
  }

  public static ItemVipIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_vip_introduction layout.
    return (ItemVipIntroductionBinding)bind(component, view, R.layout.item_vip_introduction);
  }
}
