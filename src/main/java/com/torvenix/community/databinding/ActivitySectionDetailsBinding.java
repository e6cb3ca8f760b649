/*
 * Holds typed references to the views of the activity_section_details layout, plus the
 * SectionDetailsVM variable, so an activity can reach each view without lookups. The concrete
 * subclass finds the views and passes them through the constructor. It also implements
 * setViewModel, which stores the value in mViewModel for getViewModel to read back. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or in the inherited bind with
 * R.layout.activity_section_details. When no component is given, they use DataBindingUtil's
 * default component.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.community.R;
import com.torvenix.community.vm.SectionDetailsVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Callers get instances from inflate or bind, which return the layout's concrete subclass typed as
 * this class.
 */
public abstract class ActivitySectionDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flContainerHeadBg;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibMessage;

  @NonNull
  public final AppCompatImageButton ibPost;

  @NonNull
  public final AppCompatImageButton ibSearch;

  @NonNull
  public final AppCompatImageView ivColumnHeadBg;

  @NonNull
  public final AppCompatImageView ivChangeBg;

  @NonNull
  public final AppCompatImageButton ibMore;

  @NonNull
  public final AppCompatImageView ivGameDetails;

  /**
   * Filled from the view with id iv_moderator_icon_first. The second, third and fourth fields come
   * from the matching iv_moderator_icon ids.
   */
  @NonNull
  public final AppCompatImageView ivModeratorFirst;

  @NonNull
  public final AppCompatImageView ivModeratorFourth;

  @NonNull
  public final AppCompatImageView ivModeratorSecond;

  @NonNull
  public final AppCompatImageView ivModeratorThird;

  @NonNull
  public final AppCompatImageView ivMoreModerator;

  @NonNull
  public final LinearLayoutCompat llModerator;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlExamine;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final AppCompatTextView tbColumnName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvSectionName;

  @NonNull
  public final AppCompatTextView tvAppDetail;

  @NonNull
  public final AppCompatTextView tvMessageUnreadCount;

  @NonNull
  public final AppCompatTextView tvPostCount;

  /**
   * Typed as a plain TextView and filled from id tv_number_pending_audits.
   */
  @NonNull
  public final TextView tvPendingAudits;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind. Assigning this public field directly changes what getViewModel returns but schedules
   * no rebind, so the click listeners stay pointed at the earlier view model until another pass
   * runs.
   */
  @Bindable
  public SectionDetailsVM mViewModel;

  /**
   * Receives views the subclass has already located, in exactly this parameter order. Two
   * parameters of the same type swapped at the call site would still compile but attach the wrong
   * view to a field. _localFieldCount is the number of observable fields the base class tracks.
   */
  public ActivitySectionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flContainerHeadBg,
      AppCompatImageButton ibBack, AppCompatImageButton ibMessage, AppCompatImageButton ibPost,
      AppCompatImageButton ibSearch, AppCompatImageView ivColumnHeadBg,
      AppCompatImageView ivChangeBg, AppCompatImageButton ibMore, AppCompatImageView ivGameDetails,
      AppCompatImageView ivModeratorFirst, AppCompatImageView ivModeratorFourth,
      AppCompatImageView ivModeratorSecond, AppCompatImageView ivModeratorThird,
      AppCompatImageView ivMoreModerator, LinearLayoutCompat llModerator,
      MagicIndicator magicIndicator, RelativeLayout rlExamine, RelativeLayout rlMessage,
      AppCompatTextView tbColumnName, Toolbar toolBar, AppCompatTextView tvSectionName,
      AppCompatTextView tvAppDetail, AppCompatTextView tvMessageUnreadCount,
      AppCompatTextView tvPostCount, TextView tvPendingAudits, AppCompatTextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flContainerHeadBg = flContainerHeadBg;
    this.ibBack = ibBack;
    this.ibMessage = ibMessage;
    this.ibPost = ibPost;
    this.ibSearch = ibSearch;
    this.ivColumnHeadBg = ivColumnHeadBg;
    this.ivChangeBg = ivChangeBg;
    this.ibMore = ibMore;
    this.ivGameDetails = ivGameDetails;
    this.ivModeratorFirst = ivModeratorFirst;
    this.ivModeratorFourth = ivModeratorFourth;
    this.ivModeratorSecond = ivModeratorSecond;
    this.ivModeratorThird = ivModeratorThird;
    this.ivMoreModerator = ivMoreModerator;
    this.llModerator = llModerator;
    this.magicIndicator = magicIndicator;
    this.rlExamine = rlExamine;
    this.rlMessage = rlMessage;
    this.tbColumnName = tbColumnName;
    this.toolBar = toolBar;
    this.tvSectionName = tvSectionName;
    this.tvAppDetail = tvAppDetail;
    this.tvMessageUnreadCount = tvMessageUnreadCount;
    this.tvPostCount = tvPostCount;
    this.tvPendingAudits = tvPendingAudits;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the value and schedules a rebind. A null view model is accepted; the next
   * binding pass then hands null listeners to the clickable views.
   */
  public abstract void setViewModel(@Nullable SectionDetailsVM viewModel);

  @Nullable
  public SectionDetailsVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view goes into an existing ViewGroup.
   */
  @NonNull
  public static ActivitySectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether the
   * inflated layout is added to it.
   */
  @NonNull
  public static ActivitySectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly. The next overload differs only by
   * fixing root to null and attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ActivitySectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySectionDetailsBinding>inflateInternal(inflater, R.layout.activity_section_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySectionDetailsBinding>inflateInternal(inflater, R.layout.activity_section_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the next method assumes the view really
   * came from activity_section_details.
   */
  public static ActivitySectionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySectionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class for this layout.
    return (ActivitySectionDetailsBinding)bind(component, view, R.layout.activity_section_details);
  }
}
