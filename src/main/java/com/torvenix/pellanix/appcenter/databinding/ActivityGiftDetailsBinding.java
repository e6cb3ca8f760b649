/*
 * Gives typed access to the thirty id-tagged views of activity_gift_details, plus a bindable
 * GiftDetailsVM slot. The views include layouts, text views, a scroll view, a RecyclerView, an
 * image view and a plain divider view. The subclass locates the views and feeds them into the
 * constructor. It also decides what setVm does, while getVm only reads the vm field. Static
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_gift_details.
 * Static bind overloads end in the base bind with that same id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.GiftDetailsVM;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityGiftDetailsBinding extends ViewDataBinding {
  @Bindable
  public GiftDetailsVM vm;

  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatTextView appGiftCode;

  @NonNull
  public final AppCompatTextView appGiftCodeTwo;

  @NonNull
  public final AppCompatTextView appGiftCopy;

  @NonNull
  public final AppCompatTextView appGiftCopyTwo;

  @NonNull
  public final AppCompatTextView giftDescMore;

  @NonNull
  public final LinearLayoutCompat giftDetailsLayout;

  @NonNull
  public final LinearLayoutCompat giftInfoLayout;

  @NonNull
  public final LinearLayoutCompat giftInfoTwoLayout;

  @NonNull
  public final AppCompatTextView giftMustSee;

  @NonNull
  public final AppCompatTextView giftReceive;

  @NonNull
  public final LinearLayoutCompat giftReceiveLayout;

  @NonNull
  public final AppCompatTextView giftValidate;

  @NonNull
  public final AppCompatImageView iconPulse;

  @NonNull
  public final AppCompatTextView introduce;

  @NonNull
  public final AppCompatTextView itemGiftCount;

  @NonNull
  public final LinearLayoutCompat ordinaryGiftLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final LinearLayoutCompat requirementLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat switchTrumpetLayout;

  @NonNull
  public final AppCompatTextView titleCount;

  @NonNull
  public final AppCompatTextView titleDesc;

  @NonNull
  public final AppCompatTextView titleIntroduce;

  @NonNull
  public final AppCompatTextView titleValidate;

  @NonNull
  public final AppCompatTextView trumpetName;

  @NonNull
  public final AppCompatTextView trumpetStatus;

  @NonNull
  public final AppCompatTextView trumpetSwitch;

  @NonNull
  public final AppCompatTextView unclaimedGift;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order differs from field order, so callers must pass views in exactly this sequence.
   * Many parameters share the type AppCompatTextView, for example appGiftCode and appGiftCodeTwo,
   * so swapping two of them still compiles but puts each view in the other's field.
   */
  public ActivityGiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AppCompatTextView itemGiftCount,
      AppCompatImageView iconPulse, LinearLayoutCompat giftDetailsLayout,
      LinearLayoutCompat giftReceiveLayout, LinearLayoutCompat ordinaryGiftLayout,
      LinearLayoutCompat requirementLayout, LinearLayoutCompat giftInfoLayout,
      LinearLayoutCompat giftInfoTwoLayout, LinearLayoutCompat switchTrumpetLayout,
      NestedScrollView nestedView, RecyclerView recyclerView, AppCompatTextView titleCount,
      AppCompatTextView titleDesc, AppCompatTextView titleIntroduce, AppCompatTextView titleValidate,
      AppCompatTextView appGiftCode, AppCompatTextView appGiftCodeTwo,
      AppCompatTextView appGiftCopy, AppCompatTextView appGiftCopyTwo,
      AppCompatTextView giftDescMore, AppCompatTextView giftMustSee,
      AppCompatTextView giftReceive, AppCompatTextView giftValidate,
      AppCompatTextView trumpetName, AppCompatTextView trumpetStatus,
      AppCompatTextView trumpetSwitch, AppCompatTextView unclaimedGift,
      AppCompatTextView introduce, View viewLine) {
    // The base class keeps the component and root; every field below is assigned once here and
    // never reassigned, since all are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appGiftCode = appGiftCode;
    this.appGiftCodeTwo = appGiftCodeTwo;
    this.appGiftCopy = appGiftCopy;
    this.appGiftCopyTwo = appGiftCopyTwo;
    this.giftDescMore = giftDescMore;
    this.giftDetailsLayout = giftDetailsLayout;
    this.giftInfoLayout = giftInfoLayout;
    this.giftInfoTwoLayout = giftInfoTwoLayout;
    this.giftMustSee = giftMustSee;
    this.giftReceive = giftReceive;
    this.giftReceiveLayout = giftReceiveLayout;
    this.giftValidate = giftValidate;
    this.iconPulse = iconPulse;
    this.introduce = introduce;
    this.itemGiftCount = itemGiftCount;
    this.ordinaryGiftLayout = ordinaryGiftLayout;
    this.nestedView = nestedView;
    this.requirementLayout = requirementLayout;
    this.recyclerView = recyclerView;
    this.switchTrumpetLayout = switchTrumpetLayout;
    this.titleCount = titleCount;
    this.titleDesc = titleDesc;
    this.titleIntroduce = titleIntroduce;
    this.titleValidate = titleValidate;
    this.trumpetName = trumpetName;
    this.trumpetStatus = trumpetStatus;
    this.trumpetSwitch = trumpetSwitch;
    this.unclaimedGift = unclaimedGift;
    this.viewLine = viewLine;
  }

  /**
   * Abstract so the concrete binding chooses whether setting a view model also triggers a refresh
   * of the views.
   */
  public abstract void setVm(@Nullable GiftDetailsVM vm);

  @Nullable
  public GiftDetailsVM getVm() {
    return vm;
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is inflated detached and its layout
    // params from the layout are not applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent at once; otherwise parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id selects the concrete binding class; the cast narrows the base result to this
    // type.
    return (ActivityGiftDetailsBinding)androidx.databinding.ViewDataBinding.<ActivityGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_details, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGiftDetailsBinding)androidx.databinding.ViewDataBinding.<ActivityGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_gift_details, null, false, component);
  }

  public static ActivityGiftDetailsBinding bind(@NonNull View view) {
    // Binds an existing view tree; the view must be the root of activity_gift_details, or the cast
    // in the two-argument overload fails.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGiftDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGiftDetailsBinding)bind(component, view, R.layout.activity_gift_details);
  }
}
