/*
 * Declares typed view references for the activity_set_tiktok layout, plus the static factories
 * that inflate or bind it. The fields are grouped by type in the constructor: an action bar, two
 * AppCompatButtons, three AppCompatImageViews, four AppCompatTextViews and four plain Views. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the inherited
 * bind, both with this layout ID. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivitySetTiktokBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatButton bindNowButton;

  @NonNull
  public final AppCompatButton interestButton;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView progressOneImage;

  @NonNull
  public final AppCompatImageView progressTwoImage;

  @NonNull
  public final AppCompatTextView bindingTiktokText;

  @NonNull
  public final AppCompatTextView interestBmText;

  @NonNull
  public final AppCompatTextView interestProgressText;

  @NonNull
  public final AppCompatTextView interestProgressNumText;

  /**
   * Typed only as View, so viewBg and the three View fields after it give access to View methods
   * alone; a subclass must cast them to reach anything more specific.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBindingTiktokBg;

  @NonNull
  public final View viewInterestBmTiktokBg;

  @NonNull
  public final View viewLine;

  /**
   * All fourteen views are positional, grouped by type rather than by where they sit in the
   * layout, so a subclass passing arguments in a different order would put views in the wrong
   * fields. _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivitySetTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AppCompatButton bindNowButton, AppCompatButton interestButton,
      AppCompatImageView bannerImage, AppCompatImageView progressOneImage,
      AppCompatImageView progressTwoImage, AppCompatTextView bindingTiktokText,
      AppCompatTextView interestBmText, AppCompatTextView interestProgressText,
      AppCompatTextView interestProgressNumText, View viewBg, View viewBindingTiktokBg,
      View viewInterestBmTiktokBg, View viewLine) {
    // The superclass call must come first; the final fields are assigned afterwards, once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bindNowButton = bindNowButton;
    this.interestButton = interestButton;
    this.bannerImage = bannerImage;
    this.progressOneImage = progressOneImage;
    this.progressTwoImage = progressTwoImage;
    this.bindingTiktokText = bindingTiktokText;
    this.interestBmText = interestBmText;
    this.interestProgressText = interestProgressText;
    this.interestProgressNumText = interestProgressNumText;
    this.viewBg = viewBg;
    this.viewBindingTiktokBg = viewBindingTiktokBg;
    this.viewInterestBmTiktokBg = viewInterestBmTiktokBg;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with a null parent and attachToRoot false, so the caller adds the root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the inflation work is in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySetTiktokBinding>inflateInternal(inflater, R.layout.activity_set_tiktok, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent, so no layout parameters are taken from a
    // container.
    return ViewDataBinding.<ActivitySetTiktokBinding>inflateInternal(inflater, R.layout.activity_set_tiktok, null, false, component);
  }

  public static ActivitySetTiktokBinding bind(@NonNull View view) {
    // Expects view to be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetTiktokBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the binding found for view is of another class.
    return (ActivitySetTiktokBinding)bind(component, view, R.layout.activity_set_tiktok);
  }
}
