/*
 * Data-binding holder for the app details layout. It exposes final references to its views: an
 * action bar, a collapsing app bar inside a custom coordinator layout, a header view, a video
 * view, a tab indicator paired with a view pager, and nested bindings for the included sections.
 * One bindable AppDetailVM field links the layout to its view model, and a concrete subclass must
 * implement the abstract setter for it. The static factories inflate activity_app_details or bind
 * an existing view. The variants using the default component forward to the ones that take a
 * component.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAppDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BmCoordinatorLayout coordinatorLayout;

  /**
   * Included layouts are held as their own binding objects, so a view inside the bottom section is
   * reached through this field, not directly on this holder. The same holds for the other Include
   * fields.
   */
  @NonNull
  public final IncludeAppDetailBottomBinding bottomBinding;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppDetailsHeaderView headerView;

  @NonNull
  public final IncludeDetailModificationCharacteristicsBinding modificationBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IncludeAppDetailInternalDescriptionBinding internalDescriptionBinding;

  @NonNull
  public final LinearLayout layoutFifth;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final RelativeLayout layoutRelativeFirst;

  @NonNull
  public final RelativeLayout layoutRelativeSecond;

  @NonNull
  public final IncludeAppDetailRecommendBinding recommendBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewEighth;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final IncludeDetailWelfareTaskBinding welfareTaskBinding;

  @NonNull
  public final BmVideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a view model is stored here. getAppDetailVM only returns this field and does no
   * lookup of its own.
   */
  @Bindable
  public AppDetailVM mAppDetailVM;

  /**
   * The parameter order differs from the order the fields are declared in, and each argument is
   * assigned by name. A subclass must pass views in this exact order; for example, the fourth
   * argument becomes headerView and the third becomes viewPager. Swapping two arguments of the
   * same type, such as the TextViews or LinearLayouts, would still compile but would wire the
   * wrong views.
   */
  public ActivityAppDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, SyvimexActionBar actionBar, ViewPager viewPager,
      AppDetailsHeaderView headerView, MagicIndicator magicIndicator, CardView cardView,
      IncludeDetailModificationCharacteristicsBinding modificationBinding,
      BmCoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, BmVideoView videoView,
      IncludeAppDetailInternalDescriptionBinding internalDescriptionBinding, ImageView imageView,
      LinearLayout layoutMain, LinearLayout layoutSecond, LinearLayout layoutThird,
      LinearLayout layoutFourth, LinearLayout layoutFifth, TextView titleView,
      IncludeAppDetailRecommendBinding recommendBinding, RelativeLayout layoutRelativeFirst,
      IncludeAppDetailBottomBinding bottomBinding, RelativeLayout layoutRelativeSecond,
      IncludeDetailWelfareTaskBinding welfareTaskBinding, CollapsingToolbarLayout collapsingToolbar,
      TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
      TextView textViewFourth, TextView textViewFifth, TextView textViewSixth,
      TextView textViewSeventh, TextView textViewEighth, View dividerView
  ) {
    // The local field count goes unchanged to ViewDataBinding, which uses it to size its
    // observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cardView = cardView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomBinding = bottomBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.dividerView = dividerView;
    this.headerView = headerView;
    this.modificationBinding = modificationBinding;
    this.imageView = imageView;
    this.internalDescriptionBinding = internalDescriptionBinding;
    this.layoutFifth = layoutFifth;
    this.layoutFourth = layoutFourth;
    this.layoutMain = layoutMain;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutRelativeFirst = layoutRelativeFirst;
    this.layoutRelativeSecond = layoutRelativeSecond;
    this.recommendBinding = recommendBinding;
    this.magicIndicator = magicIndicator;
    this.rootLayout = rootLayout;
    this.textViewEighth = textViewEighth;
    this.textViewFifth = textViewFifth;
    this.textViewFirst = textViewFirst;
    this.textViewFourth = textViewFourth;
    this.textViewSecond = textViewSecond;
    this.textViewSeventh = textViewSeventh;
    this.textViewSixth = textViewSixth;
    this.textViewThird = textViewThird;
    this.titleView = titleView;
    this.welfareTaskBinding = welfareTaskBinding;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAppDetailsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root view.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppDetailsBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params and the root stays
    // detached.
    return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast assumes inflateInternal builds the binding class registered for
    // activity_app_details.
    return (ActivityAppDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAppDetailsBinding inflateLayoutWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // This is the same cast as the parentless variant, with parent and attachToParent passed
    // through to inflateInternal unchanged.
    return (ActivityAppDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_details, parent, attachToParent, bindingComponent);
  }

  public static ActivityAppDetailsBinding bindView(@NonNull View view) {
    // The view must be the root of an activity_app_details layout for the lookup to return this
    // binding type.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind picks the binding class from the layout id. Passing a view from another
    // layout breaks the cast to this type.
    return (ActivityAppDetailsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_app_details);
  }

  @Nullable
  public AppDetailVM getAppDetailVM() {
    // This returns whatever the setter last stored, or null before the first call.
    return mAppDetailVM;
  }

  /**
   * Abstract here. A concrete subclass stores the model in mAppDetailVM and triggers any rebind,
   * so getAppDetailVM only sees what that subclass writes.
   */
  public abstract void setAppDetailVM(@Nullable AppDetailVM appDetailVM);
}
