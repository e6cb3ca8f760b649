/*
 * Declares the typed view holder for fragment_app_details_gift_tab. It holds a CardView and three
 * LinearLayout rows (ordinary, recharge and VIP), each with a name TextView and a count TextView.
 * It also has two plain Views, a my-gift TextView, the myGiftRedPoint ImageView and a FrameLayout.
 * A bindable AppDetailsGiftTabVM is readable through a getter, and its setter must be supplied by
 * the subclass. Every static inflate or bind variant routes to the library with this layout
 * resource and casts the result, using the default binding component unless one is passed.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsGiftTabVM;

public abstract class FragmentAppDetailsGiftTabBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewGift;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearOrdinaryGift;

  @NonNull
  public final LinearLayout linearRechargeGift;

  @NonNull
  public final LinearLayout linearVipGift;

  @NonNull
  public final ImageView myGiftRedPoint;

  @NonNull
  public final TextView tvMyGift;

  @NonNull
  public final TextView tvOrdinaryGift;

  @NonNull
  public final TextView tvOrdinaryGiftCount;

  @NonNull
  public final TextView tvRechargeGift;

  @NonNull
  public final TextView tvRechargeGiftCount;

  @NonNull
  public final TextView tvVipGift;

  @NonNull
  public final TextView tvVipGiftCount;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  /**
   * Stays null until setAppDetailsGiftTabVM runs. The subclass's setVariable calls that setter for
   * the BR2.appDetailsGiftTabVM id.
   */
  @Bindable
  public AppDetailsGiftTabVM appDetailsGiftTabVM;

  public FragmentAppDetailsGiftTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewGift, FrameLayout frameLayout,
      LinearLayout linearOrdinaryGift, LinearLayout linearRechargeGift,
      LinearLayout linearVipGift, ImageView myGiftRedPoint, TextView tvMyGift,
      TextView tvOrdinaryGift, TextView tvOrdinaryGiftCount, TextView tvRechargeGift,
      TextView tvRechargeGiftCount, TextView tvVipGift, TextView tvVipGiftCount, View viewLineOne,
      View viewLineTwo) {
    // _localFieldCount goes to the base class before any view field is assigned, because super
    // must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewGift = cardViewGift;
    this.frameLayout = frameLayout;
    this.linearOrdinaryGift = linearOrdinaryGift;
    this.linearRechargeGift = linearRechargeGift;
    this.linearVipGift = linearVipGift;
    this.myGiftRedPoint = myGiftRedPoint;
    this.tvMyGift = tvMyGift;
    this.tvOrdinaryGift = tvOrdinaryGift;
    this.tvOrdinaryGiftCount = tvOrdinaryGiftCount;
    this.tvRechargeGift = tvRechargeGift;
    this.tvRechargeGiftCount = tvRechargeGiftCount;
    this.tvVipGift = tvVipGift;
    this.tvVipGiftCount = tvVipGiftCount;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  public abstract void setAppDetailsGiftTabVM(@Nullable AppDetailsGiftTabVM appDetailsGiftTabVM);

  @Nullable
  public AppDetailsGiftTabVM getAppDetailsGiftTabVM() {
    return appDetailsGiftTabVM;
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (FragmentAppDetailsGiftTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets its layout params apply to the root; attachToRoot decides whether the
    // view is also added to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentAppDetailsGiftTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, root, attachToRoot, bindingComponent);
  }

  public static FragmentAppDetailsGiftTabBinding bind(@NonNull View view) {
    // Casts whatever binding the library returns for this view. That assumes the view was inflated
    // from fragment_app_details_gift_tab.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailsGiftTabBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAppDetailsGiftTabBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_details_gift_tab);
  }
}
