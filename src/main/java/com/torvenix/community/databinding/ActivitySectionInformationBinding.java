/*
 * Exposes typed references to the views of the activity_section_information layout, which the
 * concrete subclass locates and passes into the constructor in a fixed order. It declares no
 * binding variables, so code reads and changes these views directly. Every inflate and bind
 * overload routes to ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.activity_section_information. When no component is given, they use DataBindingUtil's
 * default component.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.community.R;

public abstract class ActivitySectionInformationBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clIntroduction;

  /**
   * Filled from the view with id constraint_layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final PLEditText etEditContent;

  @NonNull
  public final FrameLayout flContainerHeadBg;

  /**
   * Filled from id iv_black.
   */
  @NonNull
  public final AppCompatImageView ivBlackBg;

  /**
   * Typed as a plain View and filled from id iv_change_background, which is a different view from
   * the one behind ivChangeBg.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Filled from id iv_change_bg.
   */
  @NonNull
  public final AppCompatImageView ivChangeBg;

  @NonNull
  public final AppCompatImageView ivColumnHeadBg;

  @NonNull
  public final AppCompatImageView ivModeratorRecruitment;

  @NonNull
  public final AppCompatImageView ivSectionIcon;

  @NonNull
  public final LinearLayoutCompat llModerator;

  @NonNull
  public final GradationScrollView netScrollView;

  @NonNull
  public final RecyclerView rlModerator;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvIntroductionContent;

  @NonNull
  public final AppCompatTextView tvModerator;

  @NonNull
  public final AppCompatTextView tvPostCount;

  @NonNull
  public final AppCompatTextView tvSectionIntroduction;

  @NonNull
  public final AppCompatTextView tvSectionName;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  /**
   * The parameter order must match the cast order in the subclass constructor. Many parameters
   * share a type, so a swap would compile but attach the wrong view to a field.
   */
  public ActivitySectionInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHead, ConstraintLayout clIntroduction,
      ConstraintLayout clContent, PLEditText etEditContent, FrameLayout flContainerHeadBg,
      AppCompatImageView ivBlackBg, View viewBackground, AppCompatImageView ivChangeBg,
      AppCompatImageView ivColumnHeadBg, AppCompatImageView ivModeratorRecruitment,
      AppCompatImageView ivSectionIcon, LinearLayoutCompat llModerator,
      GradationScrollView netScrollView, RecyclerView rlModerator, AppCompatTextView tvEdit,
      AppCompatTextView tvIntroductionContent, AppCompatTextView tvModerator,
      AppCompatTextView tvPostCount, AppCompatTextView tvSectionIntroduction,
      AppCompatTextView tvSectionName, AppCompatTextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.clIntroduction = clIntroduction;
    this.clContent = clContent;
    this.etEditContent = etEditContent;
    this.flContainerHeadBg = flContainerHeadBg;
    this.ivBlackBg = ivBlackBg;
    this.viewBackground = viewBackground;
    this.ivChangeBg = ivChangeBg;
    this.ivColumnHeadBg = ivColumnHeadBg;
    this.ivModeratorRecruitment = ivModeratorRecruitment;
    this.ivSectionIcon = ivSectionIcon;
    this.llModerator = llModerator;
    this.netScrollView = netScrollView;
    this.rlModerator = rlModerator;
    this.tvEdit = tvEdit;
    this.tvIntroductionContent = tvIntroductionContent;
    this.tvModerator = tvModerator;
    this.tvPostCount = tvPostCount;
    this.tvSectionIntroduction = tvSectionIntroduction;
    this.tvSectionName = tvSectionName;
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivitySectionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters; with attachToRoot true, the inflated layout is also added
   * to root.
   */
  @NonNull
  public static ActivitySectionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. The next overload fixes root to null and attachToRoot to
   * false.
   */
  @NonNull
  @Deprecated
  public static ActivitySectionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySectionInformationBinding>inflateInternal(inflater, R.layout.activity_section_information, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySectionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySectionInformationBinding>inflateInternal(inflater, R.layout.activity_section_information, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the next method assumes it came from
   * activity_section_information.
   */
  public static ActivitySectionInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySectionInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySectionInformationBinding)bind(component, view, R.layout.activity_section_information);
  }
}
