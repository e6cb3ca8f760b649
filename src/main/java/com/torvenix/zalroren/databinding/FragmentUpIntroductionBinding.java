/*
 * Base binding for fragment_up_introduction, covering twenty-one views under a NestedScrollView
 * root. Most are AppCompatTextViews, and the rest include a button, several linear layouts, a
 * horizontal scroller, a RecyclerView, an ExpandableTextView, a MyTextView and a plain TextView.
 * Each view is a final field assigned once in the constructor from arguments that the concrete
 * subclass resolves, so callers read views directly instead of looking them up. The static inflate
 * and bind methods all reach the layout through ViewDataBinding and fill in the default binding
 * component when none is given.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.basecommons.view.MyTextView;
import com.torvenix.zalroren.R;

public abstract class FragmentUpIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final HorizontalScrollView hsvScreenshot;

  @NonNull
  public final LinearLayoutCompat llReport;

  @NonNull
  public final LinearLayoutCompat llSameResources;

  /**
   * llScreenshot is a plain LinearLayout, unlike the LinearLayoutCompat rows, so code that treats
   * the rows alike must not cast it to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout llScreenshot;

  @NonNull
  public final LinearLayoutCompat llUpdateHistory;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * rootView is the layout's root itself, a NestedScrollView, rather than a child, and the
   * subclass fills it from slot 0.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as the basecommons MyTextView rather than AppCompatTextView, so its own API is reachable
   * without a cast.
   */
  @NonNull
  public final MyTextView tvCharacteristic;

  @NonNull
  public final AppCompatTextView tvGameTime;

  @NonNull
  public final AppCompatTextView tvGameVersion;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReminder;

  @NonNull
  public final AppCompatTextView tvSameResources;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  @NonNull
  public final AppCompatTextView tvSeeMoreHistoryVersion;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvUpTitle;

  /**
   * Typed as ExpandableTextView from its library, so that library's methods are reachable without
   * a cast.
   */
  @NonNull
  public final ExpandableTextView tvUpdateIntroduction;

  /**
   * Unlike the neighbouring text fields, this one is a plain TextView.
   */
  @NonNull
  public final TextView viewAllReminder;

  /**
   * Arguments arrive in field declaration order, not layout order. The subclass maps each one from
   * its own slot, so reordering this parameter list would quietly misassign views of the same
   * type, such as the many AppCompatTextViews.
   */
  public FragmentUpIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpdate, HorizontalScrollView hsvScreenshot,
      LinearLayoutCompat llReport, LinearLayoutCompat llSameResources, LinearLayout llScreenshot,
      LinearLayoutCompat llUpdateHistory, RecyclerView recycleView, NestedScrollView rootView,
      MyTextView tvCharacteristic, AppCompatTextView tvGameTime, AppCompatTextView tvGameVersion,
      AppCompatTextView tvPermissionDescription, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvReminder, AppCompatTextView tvSameResources, AppCompatTextView tvSeeMore,
      AppCompatTextView tvSeeMoreHistoryVersion, AppCompatTextView tvSource,
      AppCompatTextView tvUpTitle, ExpandableTextView tvUpdateIntroduction,
      TextView viewAllReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.hsvScreenshot = hsvScreenshot;
    this.llReport = llReport;
    this.llSameResources = llSameResources;
    this.llScreenshot = llScreenshot;
    this.llUpdateHistory = llUpdateHistory;
    this.recycleView = recycleView;
    this.rootView = rootView;
    this.tvCharacteristic = tvCharacteristic;
    this.tvGameTime = tvGameTime;
    this.tvGameVersion = tvGameVersion;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReminder = tvReminder;
    this.tvSameResources = tvSameResources;
    this.tvSeeMore = tvSeeMore;
    this.tvSeeMoreHistoryVersion = tvSeeMoreHistoryVersion;
    this.tvSource = tvSource;
    this.tvUpTitle = tvUpTitle;
    this.tvUpdateIntroduction = tvUpdateIntroduction;
    this.viewAllReminder = viewAllReminder;
  }

  @NonNull
  public static FragmentUpIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpIntroductionBinding>inflateInternal(inflater, R.layout.fragment_up_introduction, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentUpIntroductionBinding>inflateInternal(inflater, R.layout.fragment_up_introduction, null, false, component);
  }

  public static FragmentUpIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for the fragment_up_introduction id.
    return (FragmentUpIntroductionBinding)bind(component, view, R.layout.fragment_up_introduction);
  }
}
