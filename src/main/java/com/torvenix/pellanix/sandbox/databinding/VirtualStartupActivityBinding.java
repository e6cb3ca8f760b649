/*
 * Gives typed access to the views of the virtual_startup_activity layout and carries one bindable
 * variable, a SandboxStartVM. Callers get an instance in one of two ways: a static inflate method
 * inflates the layout, or bind wraps a view already inflated from it. Every overload ends in a
 * ViewDataBinding helper keyed by R.layout.virtual_startup_activity. The concrete subclass
 * VirtualStartupActivityBindingImpl finds each view and hands them all to the constructor here.
 * The constructor stores them in final fields, so each field is set once and never changes for the
 * life of the binding.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.vm.SandboxStartVM;

/**
 * Abstract so that the Impl subclass can supply the view-model setter. The public final fields
 * below each hold a view that the Impl found by id in the inflated tree.
 */
public abstract class VirtualStartupActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView appHint;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appNme;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView backIconPin;

  @NonNull
  public final CheckBox cbNetStatus;

  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final RelativeLayout coludRelayout;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final TextView googleServicesDownloadEd;

  @NonNull
  public final ImageView googleUptate;

  @NonNull
  public final LinearLayout installLayout;

  @NonNull
  public final TextView installlocal;

  @NonNull
  public final TextView installlocalClick;

  @NonNull
  public final ImageView ivCloudFeedback;

  @NonNull
  public final ImageView ivCloudShare;

  @NonNull
  public final ImageView ivHeadIconBlurBg;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutModstart;

  @NonNull
  public final LinearLayout linearNeedGoogle;

  @NonNull
  public final LinearLayout llTitleContainerPin;

  /**
   * Root of the layout. The Impl passes bindings[0] here, the slot it reads the root from, and
   * this is the only view whose tag the Impl clears.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView mod64Hint;

  @NonNull
  public final AppCompatTextView modType;

  @NonNull
  public final TextView modifyType;

  @NonNull
  public final TextView modifyType2;

  @NonNull
  public final RelativeLayout relativeGoogleServices;

  @NonNull
  public final RelativeLayout rlStartMode;

  @NonNull
  public final RelativeLayout rlStarup;

  @NonNull
  public final RelativeLayout rlUpdataReport;

  @NonNull
  public final RelativeLayout rllayout;

  @NonNull
  public final RecyclerView rvCloudList;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView shareIconPin;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCloudContent;

  @NonNull
  public final TextView tvCloudHint;

  @NonNull
  public final TextView tvCloudTime;

  @NonNull
  public final TextView tvCloudTitle;

  @NonNull
  public final TextView tvCloudUpload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoogleServices;

  @NonNull
  public final TextView tvGoogleServicesTips;

  @NonNull
  public final TextView tvModifyFeatureText;

  @NonNull
  public final TextView tvModifyFeatureText2;

  @NonNull
  public final TextView tvMyCloud;

  @NonNull
  public final TextView tvMyCloudFile;

  @NonNull
  public final TextView tvPlayerCloud;

  @NonNull
  public final TextView tvSeeAllFile;

  @NonNull
  public final TextView tvStartMode;

  @NonNull
  public final TextView tvStarup;

  @NonNull
  public final TextView tvTitlePin;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final BmDetailProgressNewButton update;

  @NonNull
  public final View viewCloudSplit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTwo;

  /**
   * View model supplied through setSandboxStart and read back by getSandboxStart. It stays null
   * until a caller sets it. The Impl setter stores it without marking anything dirty, so changing
   * it updates no view.
   */
  @Bindable
  protected SandboxStartVM mSandboxStart;

  /**
   * Parameters must keep this exact order. The Impl calls this with views cast from fixed slots of
   * its bindings array, so a reordered or retyped parameter would put the wrong view in a field or
   * throw ClassCastException at construction. _localFieldCount tells the base class how many
   * observable fields to track; the Impl passes 0.
   */
  public VirtualStartupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appHint, ImageView appIcon, TextView appNme, ImageView backIcon,
      ImageView backIconPin, CheckBox cbNetStatus, ConstraintLayout clBtn,
      RelativeLayout coludRelayout, ImageView feedback, TextView googleServicesDownloadEd,
      ImageView googleUptate, LinearLayout installLayout, TextView installlocal,
      TextView installlocalClick, ImageView ivCloudFeedback, ImageView ivCloudShare,
      ImageView ivHeadIconBlurBg, LinearLayout layout, LinearLayout layoutModstart,
      LinearLayout linearNeedGoogle, LinearLayout llTitleContainerPin, RelativeLayout main,
      TextView mod64Hint, AppCompatTextView modType, TextView modifyType, TextView modifyType2,
      RelativeLayout relativeGoogleServices, RelativeLayout rlStartMode, RelativeLayout rlStarup,
      RelativeLayout rlUpdataReport, RelativeLayout rllayout, RecyclerView rvCloudList,
      ImageView shareIcon, ImageView shareIconPin, NestedScrollView slContainer, TextView tvCloud,
      TextView tvCloudContent, TextView tvCloudHint, TextView tvCloudTime, TextView tvCloudTitle,
      TextView tvCloudUpload, TextView tvContent, TextView tvGoogleServices,
      TextView tvGoogleServicesTips, TextView tvModifyFeatureText, TextView tvModifyFeatureText2,
      TextView tvMyCloud, TextView tvMyCloudFile, TextView tvPlayerCloud, TextView tvSeeAllFile,
      TextView tvStartMode, TextView tvStarup, TextView tvTitlePin, TextView tvVersionCode,
      BmDetailProgressNewButton update, View viewCloudSplit, View viewLine, View viewLineTwo) {
    // The base constructor must run first; it takes the component, the root view and the observer
    // count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHint = appHint;
    this.appIcon = appIcon;
    this.appNme = appNme;
    this.backIcon = backIcon;
    this.backIconPin = backIconPin;
    this.cbNetStatus = cbNetStatus;
    this.clBtn = clBtn;
    this.coludRelayout = coludRelayout;
    this.feedback = feedback;
    this.googleServicesDownloadEd = googleServicesDownloadEd;
    this.googleUptate = googleUptate;
    this.installLayout = installLayout;
    this.installlocal = installlocal;
    this.installlocalClick = installlocalClick;
    this.ivCloudFeedback = ivCloudFeedback;
    this.ivCloudShare = ivCloudShare;
    this.ivHeadIconBlurBg = ivHeadIconBlurBg;
    this.layout = layout;
    this.layoutModstart = layoutModstart;
    this.linearNeedGoogle = linearNeedGoogle;
    this.llTitleContainerPin = llTitleContainerPin;
    this.main = main;
    this.mod64Hint = mod64Hint;
    this.modType = modType;
    this.modifyType = modifyType;
    this.modifyType2 = modifyType2;
    this.relativeGoogleServices = relativeGoogleServices;
    this.rlStartMode = rlStartMode;
    this.rlStarup = rlStarup;
    this.rlUpdataReport = rlUpdataReport;
    this.rllayout = rllayout;
    this.rvCloudList = rvCloudList;
    this.shareIcon = shareIcon;
    this.shareIconPin = shareIconPin;
    this.slContainer = slContainer;
    this.tvCloud = tvCloud;
    this.tvCloudContent = tvCloudContent;
    this.tvCloudHint = tvCloudHint;
    this.tvCloudTime = tvCloudTime;
    this.tvCloudTitle = tvCloudTitle;
    this.tvCloudUpload = tvCloudUpload;
    this.tvContent = tvContent;
    this.tvGoogleServices = tvGoogleServices;
    this.tvGoogleServicesTips = tvGoogleServicesTips;
    this.tvModifyFeatureText = tvModifyFeatureText;
    this.tvModifyFeatureText2 = tvModifyFeatureText2;
    this.tvMyCloud = tvMyCloud;
    this.tvMyCloudFile = tvMyCloudFile;
    this.tvPlayerCloud = tvPlayerCloud;
    this.tvSeeAllFile = tvSeeAllFile;
    this.tvStartMode = tvStartMode;
    this.tvStarup = tvStarup;
    this.tvTitlePin = tvTitlePin;
    this.tvVersionCode = tvVersionCode;
    this.update = update;
    this.viewCloudSplit = viewCloudSplit;
    this.viewLine = viewLine;
    this.viewLineTwo = viewLineTwo;
  }

  /**
   * Implemented by the Impl, which only stores the value in mSandboxStart; null is accepted and
   * clears it.
   */
  public abstract void setSandboxStart(@Nullable SandboxStartVM sandboxStart);

  @Nullable
  public SandboxStartVM getSandboxStart() {
    return mSandboxStart;
  }

  @NonNull
  public static VirtualStartupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VirtualStartupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtualStartupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VirtualStartupActivityBinding>inflateInternal(inflater, R.layout.virtual_startup_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VirtualStartupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VirtualStartupActivityBinding>inflateInternal(inflater, R.layout.virtual_startup_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from virtual_startup_activity, for example by setContentView,
   * using the default component.
   */
  public static VirtualStartupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtualStartupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding by layout id and returns a plain
    // ViewDataBinding, hence the cast. The view passed in is expected to be the root of this
    // layout.
    return (VirtualStartupActivityBinding)bind(component, view, R.layout.virtual_startup_activity);
  }
}
