/*
 * Gives typed, non-null references to the views of the fragment_app_share_details layout, plus a
 * bindable AppDetailsTailVM slot, so callers reach views without looking them up by id. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When the caller gives no component, DataBindingUtil's default component is
 * used. A concrete subclass finds the views, passes them to the constructor in parameter order and
 * implements setViewModel. getViewModel only reads the field that setter writes.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM;
import com.torvenix.pellanix.basecommons.weight.FlowLayout;

public abstract class FragmentAppShareDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalGuessYouLike;

  @NonNull
  public final ImageButton appDetailReport;

  @NonNull
  public final BmAppDetailCloudArchivingBinding cloudArchiving;

  @NonNull
  public final HorizontalScrollView hsvAppDetailImgContainer;

  @NonNull
  public final ImageView ivMoreTag;

  @NonNull
  public final TextView latestEditionContent;

  @NonNull
  public final LinearLayout linearGuessYouLike;

  @NonNull
  public final LinearLayout linearSupportType;

  @NonNull
  public final LinearLayout linearTag;

  @NonNull
  public final LinearLayout llAppDetailImgContainer;

  @NonNull
  public final TextView productBriefContent;

  @NonNull
  public final TextView productBriefTitle;

  @NonNull
  public final TextView productInformationContent;

  @NonNull
  public final TextView productInformationTitle;

  @NonNull
  public final TextView recentUpdatesTitle;

  @NonNull
  public final RelativeLayout relativeGuessYouLike;

  @NonNull
  public final RelativeLayout relativeProductBrief;

  @NonNull
  public final RelativeLayout relativeProductInformation;

  @NonNull
  public final RelativeLayout relativeRecentUpdates;

  @NonNull
  public final RelativeLayout relativeReward;

  @NonNull
  public final TextView rewardRecordTitle;

  @NonNull
  public final RecyclerView topicTest;

  @NonNull
  public final FlowLayout tvAppDetailTagRlt;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvLatestEdition;

  @NonNull
  public final TextView tvModStart;

  @NonNull
  public final TextView tvRewardMore;

  @NonNull
  public final ImageButton topicRewardButton;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView viewAllBrief;

  @NonNull
  public final TextView viewAllEdition;

  @Bindable
  public AppDetailsTailVM mViewModel;

  /**
   * The views after _localFieldCount arrive in a fixed order and are assigned one by one. Many
   * parameters share a type, such as TextView, so passing two of them in swapped order would still
   * compile but would wire the wrong views. _localFieldCount tells the base class how many
   * observed objects the subclass tracks.
   */
  public FragmentAppShareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormalGuessYouLike, ImageButton appDetailReport,
      BmAppDetailCloudArchivingBinding cloudArchiving, HorizontalScrollView hsvAppDetailImgContainer,
      ImageView ivMoreTag, TextView latestEditionContent, LinearLayout linearGuessYouLike,
      LinearLayout linearSupportType, LinearLayout linearTag, LinearLayout llAppDetailImgContainer,
      TextView productBriefContent, TextView productBriefTitle,
      TextView productInformationContent, TextView productInformationTitle,
      TextView recentUpdatesTitle, RelativeLayout relativeGuessYouLike,
      RelativeLayout relativeProductBrief, RelativeLayout relativeProductInformation,
      RelativeLayout relativeRecentUpdates, RelativeLayout relativeReward,
      TextView rewardRecordTitle, RecyclerView topicTest, FlowLayout tvAppDetailTagRlt,
      TextView tvCloudStorage, TextView tvGoogle, TextView tvLatestEdition, TextView tvModStart,
      TextView tvRewardMore, ImageButton topicRewardButton, TextView txtEdit, TextView viewAllBrief,
      TextView viewAllEdition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalGuessYouLike = abnormalGuessYouLike;
    this.appDetailReport = appDetailReport;
    this.cloudArchiving = cloudArchiving;
    this.hsvAppDetailImgContainer = hsvAppDetailImgContainer;
    this.ivMoreTag = ivMoreTag;
    this.latestEditionContent = latestEditionContent;
    this.linearGuessYouLike = linearGuessYouLike;
    this.linearSupportType = linearSupportType;
    this.linearTag = linearTag;
    this.llAppDetailImgContainer = llAppDetailImgContainer;
    this.productBriefContent = productBriefContent;
    this.productBriefTitle = productBriefTitle;
    this.productInformationContent = productInformationContent;
    this.productInformationTitle = productInformationTitle;
    this.recentUpdatesTitle = recentUpdatesTitle;
    this.relativeGuessYouLike = relativeGuessYouLike;
    this.relativeProductBrief = relativeProductBrief;
    this.relativeProductInformation = relativeProductInformation;
    this.relativeRecentUpdates = relativeRecentUpdates;
    this.relativeReward = relativeReward;
    this.rewardRecordTitle = rewardRecordTitle;
    this.topicTest = topicTest;
    this.tvAppDetailTagRlt = tvAppDetailTagRlt;
    this.tvCloudStorage = tvCloudStorage;
    this.tvGoogle = tvGoogle;
    this.tvLatestEdition = tvLatestEdition;
    this.tvModStart = tvModStart;
    this.tvRewardMore = tvRewardMore;
    this.topicRewardButton = topicRewardButton;
    this.txtEdit = txtEdit;
    this.viewAllBrief = viewAllBrief;
    this.viewAllEdition = viewAllEdition;
  }

  public abstract void setViewModel(@Nullable AppDetailsTailVM viewModel);

  @Nullable
  public AppDetailsTailVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no container layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and no attach, like the one-argument overload; the component is handed to the
   * binding so it can supply binding adapter instances.
   */
  @Deprecated
  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppShareDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_share_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppShareDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_share_details, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_app_share_details instead of inflating a new one.
   */
  public static FragmentAppShareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id resolving to this binding type; the default-component
   * overload above ends here.
   */
  @Deprecated
  public static FragmentAppShareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppShareDetailsBinding)bind(component, view, R.layout.fragment_app_share_details);
  }
}
