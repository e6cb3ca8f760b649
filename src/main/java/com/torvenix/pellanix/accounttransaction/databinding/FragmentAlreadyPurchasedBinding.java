/*
 * Gives typed access to a MagicIndicator and a NoHorizontalViewPager in the
 * fragment_already_purchased layout. Static factories inflate that layout or bind an existing view
 * tree to it. The non-deprecated factories pick DataBindingUtil.getDefaultComponent() and forward
 * to overloads that call ViewDataBinding, which returns the concrete subclass for this layout.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAlreadyPurchasedBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NoHorizontalViewPager viewPager;

  /**
   * The pager comes before the indicator in the parameter list, the reverse of the field
   * declaration order, and the subclass passes them in that order.
   */
  public FragmentAlreadyPurchasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoHorizontalViewPager viewPager, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static FragmentAlreadyPurchasedBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadyPurchasedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, null, false, component);
  }

  @NonNull
  public static FragmentAlreadyPurchasedBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the root is also
    // added to it.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlreadyPurchasedBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlreadyPurchasedBinding>inflateInternal(inflater, R.layout.fragment_already_purchased, root, attachToRoot, component);
  }

  public static FragmentAlreadyPurchasedBinding bindView(@NonNull View root) {
    // Binds views already inflated from fragment_already_purchased without creating new ones.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlreadyPurchasedBinding bindView(@NonNull View root,
      @Nullable Object component) {
    return (FragmentAlreadyPurchasedBinding)bind(component, root, R.layout.fragment_already_purchased);
  }
}
