package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the fragment_app_details_tail layout: the details tab of a game (plugins, open servers,
 * screenshots, tags, activities, rebates, versions, product information, support and contacts).
 */
public abstract class FragmentAppDetailsTailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView abnormalGuessYouLike;

  @NonNull
  public final android.widget.TextView abnormalWelfareContent;

  @NonNull
  public final android.widget.TextView abnormalWelfareTitle;

  @NonNull
  public final android.widget.TextView activityBulletinTitle;

  @NonNull
  public final android.widget.ImageButton appDetailReport;

  @NonNull
  public final android.widget.TextView applyForRebate;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppDetailOpenService;

  @NonNull
  public final com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailCloudArchivingBinding cloudArchivingBinding;

  @NonNull
  public final android.widget.TextView contactServiceTitle;

  @NonNull
  public final android.widget.HorizontalScrollView hsvAppDetailImgContainer;

  @NonNull
  public final android.widget.HorizontalScrollView hsvAppDetailOpenService;

  @NonNull
  public final android.widget.ImageView ivAbnormalWelfareBg;

  @NonNull
  public final android.widget.ImageView ivMoreTag;

  @NonNull
  public final android.widget.ImageView ivOpenServerReminder;

  @NonNull
  public final android.widget.TextView latestEditionContent;

  @NonNull
  public final android.view.View lineAppDetailOpenService;

  @NonNull
  public final android.widget.LinearLayout linearActivityBulletinContent;

  @NonNull
  public final android.widget.LinearLayout linearCard;

  @NonNull
  public final android.widget.LinearLayout linearCommunicationGroup;

  @NonNull
  public final android.widget.LinearLayout linearConnector;

  @NonNull
  public final android.widget.LinearLayout linearContactQq;

  @NonNull
  public final android.widget.LinearLayout linearDoubleOpening;

  @NonNull
  public final android.widget.LinearLayout linearFormRebate;

  @NonNull
  public final android.widget.LinearLayout linearGamePermissions;

  @NonNull
  public final android.widget.LinearLayout linearGameSpeedChange;

  @NonNull
  public final android.widget.LinearLayout linearGoogleServices;

  @NonNull
  public final android.widget.LinearLayout linearGuessYouLike;

  @NonNull
  public final android.widget.LinearLayout linearOpenService;

  @NonNull
  public final android.widget.LinearLayout linearPlayerArchive;

  @NonNull
  public final android.widget.LinearLayout linearRebatePaperwork;

  @NonNull
  public final android.widget.LinearLayout linearRecorder;

  @NonNull
  public final android.widget.LinearLayout linearSandboxSpeed;

  @NonNull
  public final android.widget.LinearLayout linearSandboxStart;

  @NonNull
  public final android.widget.LinearLayout linearScript;

  @NonNull
  public final android.widget.LinearLayout linearSingleServerOpening;

  @NonNull
  public final android.widget.LinearLayout linearSmallWindow;

  @NonNull
  public final android.widget.LinearLayout linearSupportType;

  @NonNull
  public final android.widget.LinearLayout linearTag;

  @NonNull
  public final android.widget.LinearLayout linearTravelBenefits;

  @NonNull
  public final android.widget.LinearLayout llAppDetailImgContainer;

  @NonNull
  public final android.widget.LinearLayout llAppDetailOpenService;

  @NonNull
  public final android.widget.LinearLayout llCommunity;

  @NonNull
  public final android.widget.LinearLayout llGamePlugContent;

  @NonNull
  public final android.widget.HorizontalScrollView llGamePlugTitle;

  @NonNull
  public final android.widget.LinearLayout llPlugIntroduction;

  @NonNull
  public final android.widget.LinearLayout footerView;

  @NonNull
  public final android.widget.TextView productBriefContent;

  @NonNull
  public final android.widget.TextView productBriefTitle;

  @NonNull
  public final android.widget.TextView productInformationContent;

  @NonNull
  public final android.widget.TextView productInformationTitle;

  @NonNull
  public final android.widget.TextView recentUpdatesTitle;

  @NonNull
  public final android.widget.RelativeLayout relativeAbnormalWelfare;

  @NonNull
  public final android.widget.RelativeLayout relativeActivityBulletin;

  @NonNull
  public final android.widget.RelativeLayout relativeContactService;

  @NonNull
  public final android.widget.RelativeLayout relativeGuessYouLike;

  @NonNull
  public final android.widget.RelativeLayout relativeProductBrie;

  @NonNull
  public final android.widget.RelativeLayout relativeProductInformation;

  @NonNull
  public final android.widget.RelativeLayout relativeRecentUpdates;

  @NonNull
  public final android.widget.RelativeLayout relativeReminder;

  @NonNull
  public final android.widget.RelativeLayout relativeRevaluationRebate;

  @NonNull
  public final android.widget.RelativeLayout relativeTravelBenefits;

  @NonNull
  public final android.widget.TextView revaluationRebateContent;

  @NonNull
  public final android.widget.TextView revaluationRebateTitle;

  @NonNull
  public final android.widget.TextView revaluationRebateTitleOld;

  @NonNull
  public final android.widget.RelativeLayout rlAppDetailAutoRebate;

  @NonNull
  public final android.widget.RelativeLayout rlAppDetailDoubleRecharge;

  @NonNull
  public final android.widget.RelativeLayout rlVipForm;

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView rvRebate;

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView rvVip;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentView;

  @NonNull
  public final android.widget.TextView travelBenefitsTitle;

  @NonNull
  public final android.widget.TextView tvActivityRebate;

  @NonNull
  public final android.widget.TextView tvAgeAppropriate;

  @NonNull
  public final com.torvenix.pellanix.basecommons.weight.FlowLineLayout tvAppDetailTagRlt;

  @NonNull
  public final android.widget.TextView tvApplicationPermissions;

  @NonNull
  public final android.widget.TextView tvApplyRebate;

  @NonNull
  public final android.widget.TextView tvCloudStorage;

  @NonNull
  public final android.widget.TextView tvCommunicationGroup;

  @NonNull
  public final android.widget.TextView tvConnector;

  @NonNull
  public final android.widget.TextView tvConnectorContent;

  @NonNull
  public final android.widget.TextView tvConnectorTitle;

  @NonNull
  public final android.widget.TextView tvDailyRebate;

  @NonNull
  public final android.widget.TextView tvDeveloper;

  @NonNull
  public final android.widget.TextView tvDoubleOpening;

  @NonNull
  public final android.widget.TextView tvDoubleOpeningContent;

  @NonNull
  public final android.widget.TextView tvDoubleOpeningTitle;

  @NonNull
  public final android.widget.TextView tvDoubleRechargeNum;

  @NonNull
  public final android.widget.TextView tvDoubleRechargeTitle;

  @NonNull
  public final android.widget.TextView tvFilingCode;

  @NonNull
  public final android.widget.TextView tvGameSpeed;

  @NonNull
  public final android.widget.TextView tvGameSpeedContent;

  @NonNull
  public final android.widget.TextView tvGameSpeedTitle;

  @NonNull
  public final android.widget.TextView tvGoToSection;

  @NonNull
  public final android.widget.TextView tvGoogle;

  @NonNull
  public final android.widget.TextView tvGoogleServicesContent;

  @NonNull
  public final android.widget.TextView tvGoogleServicesTitle;

  @NonNull
  public final android.widget.TextView tvHistoricalActivities;

  @NonNull
  public final android.widget.TextView tvHolidayRebate;

  @NonNull
  public final android.widget.TextView tvLatestEdition;

  @NonNull
  public final android.widget.TextView tvModStart;

  @NonNull
  public final android.widget.TextView tvMoneySavingCard;

  @NonNull
  public final android.widget.TextView tvOpenServerInfo;

  @NonNull
  public final android.widget.TextView tvOpenServiceExplain;

  @NonNull
  public final android.widget.TextView tvOpenServiceState;

  @NonNull
  public final android.widget.TextView tvPlayerArchiveContent;

  @NonNull
  public final android.widget.TextView tvPlayerArchiveTitle;

  @NonNull
  public final android.widget.TextView tvPlugIntroduction;

  @NonNull
  public final android.widget.TextView tvPrivacyPolicy;

  @NonNull
  public final android.widget.TextView tvRebateCurrency;

  @NonNull
  public final android.widget.TextView tvRebateDistributionMethod;

  @NonNull
  public final android.widget.TextView tvRecorder;

  @NonNull
  public final android.widget.TextView tvRecorderContent;

  @NonNull
  public final android.widget.TextView tvRecorderTitle;

  @NonNull
  public final android.widget.TextView tvReminder;

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.MyTextView tvReminderContent;

  @NonNull
  public final android.widget.TextView tvSandboxCloud;

  @NonNull
  public final android.widget.TextView tvSandboxGoogle;

  @NonNull
  public final android.widget.TextView tvSandboxSpeed;

  @NonNull
  public final android.widget.TextView tvSandboxSpeedContent;

  @NonNull
  public final android.widget.TextView tvSandboxSpeedTitle;

  @NonNull
  public final android.widget.TextView tvSandboxStart;

  @NonNull
  public final android.widget.TextView tvSandboxStartContent;

  @NonNull
  public final android.widget.TextView tvSandboxStartTitle;

  @NonNull
  public final android.widget.TextView tvScript;

  @NonNull
  public final android.widget.TextView tvScriptCondition;

  @NonNull
  public final android.widget.TextView tvScriptContent;

  @NonNull
  public final android.widget.TextView tvScriptTitle;

  @NonNull
  public final android.widget.TextView tvServiceOpeningInformation;

  @NonNull
  public final android.widget.TextView tvServiceQq;

  @NonNull
  public final android.widget.TextView tvSingleDayRecharge;

  @NonNull
  public final android.widget.TextView tvSixtyFourBit;

  @NonNull
  public final android.widget.TextView tvSmallWindow;

  @NonNull
  public final android.widget.TextView tvSmallWindowContent;

  @NonNull
  public final android.widget.TextView tvSmallWindowTitle;

  @NonNull
  public final android.widget.TextView tvTalkOverCount;

  @NonNull
  public final android.widget.TextView tvTravelConditionsIn;

  @NonNull
  public final android.widget.TextView tvTravelConditionsOut;

  @NonNull
  public final android.widget.TextView tvTravelConditionsSuccess;

  @NonNull
  public final android.widget.TextView tvTravelStatus;

  @NonNull
  public final android.widget.TextView tvWeekendRebate;

  @NonNull
  public final android.widget.TextView tvWeeklyMonthlyCard;

  @NonNull
  public final android.view.View viewAbnormalWelfare;

  @NonNull
  public final android.widget.TextView viewAllBrief;

  @NonNull
  public final android.widget.TextView viewAllBulletin;

  @NonNull
  public final android.widget.TextView viewAllBulletinTwo;

  @NonNull
  public final android.widget.TextView viewAllEdition;

  @NonNull
  public final android.widget.TextView viewAllRebate;

  @NonNull
  public final android.widget.TextView viewAllReminder;

  @NonNull
  public final android.widget.TextView viewAllWelfare;

  @NonNull
  public final android.view.View viewDailyRebate;

  @NonNull
  public final android.view.View viewRecentUpdates;

  @NonNull
  public final android.view.View viewRedDot;

  @NonNull
  public final android.view.View viewSingleDayRecharge;

  @NonNull
  public final android.view.View viewVipPrice;

  @NonNull
  public final android.view.View viewWeekendRebate;

  @NonNull
  public final android.widget.TextView vipPriceTitle;

  @androidx.databinding.Bindable
  protected com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM mVm;

  public abstract void setVm(@Nullable com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM vm);

  @Nullable
  public com.torvenix.pellanix.appcenter.vm.view.AppDetailsTailVM getVm() {
    return mVm;
  }

  protected FragmentAppDetailsTailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView abnormalGuessYouLike
      , android.widget.TextView abnormalWelfareContent
      , android.widget.TextView abnormalWelfareTitle
      , android.widget.TextView activityBulletinTitle
      , android.widget.ImageButton appDetailReport
      , android.widget.TextView applyForRebate
      , androidx.constraintlayout.widget.ConstraintLayout clAppDetailOpenService
      , com.torvenix.pellanix.appcenter.databinding.IncludeAppDetailCloudArchivingBinding cloudArchivingBinding
      , android.widget.TextView contactServiceTitle
      , android.widget.HorizontalScrollView hsvAppDetailImgContainer
      , android.widget.HorizontalScrollView hsvAppDetailOpenService
      , android.widget.ImageView ivAbnormalWelfareBg
      , android.widget.ImageView ivMoreTag
      , android.widget.ImageView ivOpenServerReminder
      , android.widget.TextView latestEditionContent
      , android.view.View lineAppDetailOpenService
      , android.widget.LinearLayout linearActivityBulletinContent
      , android.widget.LinearLayout linearCard
      , android.widget.LinearLayout linearCommunicationGroup
      , android.widget.LinearLayout linearConnector
      , android.widget.LinearLayout linearContactQq
      , android.widget.LinearLayout linearDoubleOpening
      , android.widget.LinearLayout linearFormRebate
      , android.widget.LinearLayout linearGamePermissions
      , android.widget.LinearLayout linearGameSpeedChange
      , android.widget.LinearLayout linearGoogleServices
      , android.widget.LinearLayout linearGuessYouLike
      , android.widget.LinearLayout linearOpenService
      , android.widget.LinearLayout linearPlayerArchive
      , android.widget.LinearLayout linearRebatePaperwork
      , android.widget.LinearLayout linearRecorder
      , android.widget.LinearLayout linearSandboxSpeed
      , android.widget.LinearLayout linearSandboxStart
      , android.widget.LinearLayout linearScript
      , android.widget.LinearLayout linearSingleServerOpening
      , android.widget.LinearLayout linearSmallWindow
      , android.widget.LinearLayout linearSupportType
      , android.widget.LinearLayout linearTag
      , android.widget.LinearLayout linearTravelBenefits
      , android.widget.LinearLayout llAppDetailImgContainer
      , android.widget.LinearLayout llAppDetailOpenService
      , android.widget.LinearLayout llCommunity
      , android.widget.LinearLayout llGamePlugContent
      , android.widget.HorizontalScrollView llGamePlugTitle
      , android.widget.LinearLayout llPlugIntroduction
      , android.widget.LinearLayout footerView
      , android.widget.TextView productBriefContent
      , android.widget.TextView productBriefTitle
      , android.widget.TextView productInformationContent
      , android.widget.TextView productInformationTitle
      , android.widget.TextView recentUpdatesTitle
      , android.widget.RelativeLayout relativeAbnormalWelfare
      , android.widget.RelativeLayout relativeActivityBulletin
      , android.widget.RelativeLayout relativeContactService
      , android.widget.RelativeLayout relativeGuessYouLike
      , android.widget.RelativeLayout relativeProductBrie
      , android.widget.RelativeLayout relativeProductInformation
      , android.widget.RelativeLayout relativeRecentUpdates
      , android.widget.RelativeLayout relativeReminder
      , android.widget.RelativeLayout relativeRevaluationRebate
      , android.widget.RelativeLayout relativeTravelBenefits
      , android.widget.TextView revaluationRebateContent
      , android.widget.TextView revaluationRebateTitle
      , android.widget.TextView revaluationRebateTitleOld
      , android.widget.RelativeLayout rlAppDetailAutoRebate
      , android.widget.RelativeLayout rlAppDetailDoubleRecharge
      , android.widget.RelativeLayout rlVipForm
      , com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView rvRebate
      , com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView rvVip
      , androidx.core.widget.NestedScrollView contentView
      , android.widget.TextView travelBenefitsTitle
      , android.widget.TextView tvActivityRebate
      , android.widget.TextView tvAgeAppropriate
      , com.torvenix.pellanix.basecommons.weight.FlowLineLayout tvAppDetailTagRlt
      , android.widget.TextView tvApplicationPermissions
      , android.widget.TextView tvApplyRebate
      , android.widget.TextView tvCloudStorage
      , android.widget.TextView tvCommunicationGroup
      , android.widget.TextView tvConnector
      , android.widget.TextView tvConnectorContent
      , android.widget.TextView tvConnectorTitle
      , android.widget.TextView tvDailyRebate
      , android.widget.TextView tvDeveloper
      , android.widget.TextView tvDoubleOpening
      , android.widget.TextView tvDoubleOpeningContent
      , android.widget.TextView tvDoubleOpeningTitle
      , android.widget.TextView tvDoubleRechargeNum
      , android.widget.TextView tvDoubleRechargeTitle
      , android.widget.TextView tvFilingCode
      , android.widget.TextView tvGameSpeed
      , android.widget.TextView tvGameSpeedContent
      , android.widget.TextView tvGameSpeedTitle
      , android.widget.TextView tvGoToSection
      , android.widget.TextView tvGoogle
      , android.widget.TextView tvGoogleServicesContent
      , android.widget.TextView tvGoogleServicesTitle
      , android.widget.TextView tvHistoricalActivities
      , android.widget.TextView tvHolidayRebate
      , android.widget.TextView tvLatestEdition
      , android.widget.TextView tvModStart
      , android.widget.TextView tvMoneySavingCard
      , android.widget.TextView tvOpenServerInfo
      , android.widget.TextView tvOpenServiceExplain
      , android.widget.TextView tvOpenServiceState
      , android.widget.TextView tvPlayerArchiveContent
      , android.widget.TextView tvPlayerArchiveTitle
      , android.widget.TextView tvPlugIntroduction
      , android.widget.TextView tvPrivacyPolicy
      , android.widget.TextView tvRebateCurrency
      , android.widget.TextView tvRebateDistributionMethod
      , android.widget.TextView tvRecorder
      , android.widget.TextView tvRecorderContent
      , android.widget.TextView tvRecorderTitle
      , android.widget.TextView tvReminder
      , com.torvenix.pellanix.basecommons.view.MyTextView tvReminderContent
      , android.widget.TextView tvSandboxCloud
      , android.widget.TextView tvSandboxGoogle
      , android.widget.TextView tvSandboxSpeed
      , android.widget.TextView tvSandboxSpeedContent
      , android.widget.TextView tvSandboxSpeedTitle
      , android.widget.TextView tvSandboxStart
      , android.widget.TextView tvSandboxStartContent
      , android.widget.TextView tvSandboxStartTitle
      , android.widget.TextView tvScript
      , android.widget.TextView tvScriptCondition
      , android.widget.TextView tvScriptContent
      , android.widget.TextView tvScriptTitle
      , android.widget.TextView tvServiceOpeningInformation
      , android.widget.TextView tvServiceQq
      , android.widget.TextView tvSingleDayRecharge
      , android.widget.TextView tvSixtyFourBit
      , android.widget.TextView tvSmallWindow
      , android.widget.TextView tvSmallWindowContent
      , android.widget.TextView tvSmallWindowTitle
      , android.widget.TextView tvTalkOverCount
      , android.widget.TextView tvTravelConditionsIn
      , android.widget.TextView tvTravelConditionsOut
      , android.widget.TextView tvTravelConditionsSuccess
      , android.widget.TextView tvTravelStatus
      , android.widget.TextView tvWeekendRebate
      , android.widget.TextView tvWeeklyMonthlyCard
      , android.view.View viewAbnormalWelfare
      , android.widget.TextView viewAllBrief
      , android.widget.TextView viewAllBulletin
      , android.widget.TextView viewAllBulletinTwo
      , android.widget.TextView viewAllEdition
      , android.widget.TextView viewAllRebate
      , android.widget.TextView viewAllReminder
      , android.widget.TextView viewAllWelfare
      , android.view.View viewDailyRebate
      , android.view.View viewRecentUpdates
      , android.view.View viewRedDot
      , android.view.View viewSingleDayRecharge
      , android.view.View viewVipPrice
      , android.view.View viewWeekendRebate
      , android.widget.TextView vipPriceTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalGuessYouLike = abnormalGuessYouLike;
    this.abnormalWelfareContent = abnormalWelfareContent;
    this.abnormalWelfareTitle = abnormalWelfareTitle;
    this.activityBulletinTitle = activityBulletinTitle;
    this.appDetailReport = appDetailReport;
    this.applyForRebate = applyForRebate;
    this.clAppDetailOpenService = clAppDetailOpenService;
    this.cloudArchivingBinding = cloudArchivingBinding;
    this.contactServiceTitle = contactServiceTitle;
    this.hsvAppDetailImgContainer = hsvAppDetailImgContainer;
    this.hsvAppDetailOpenService = hsvAppDetailOpenService;
    this.ivAbnormalWelfareBg = ivAbnormalWelfareBg;
    this.ivMoreTag = ivMoreTag;
    this.ivOpenServerReminder = ivOpenServerReminder;
    this.latestEditionContent = latestEditionContent;
    this.lineAppDetailOpenService = lineAppDetailOpenService;
    this.linearActivityBulletinContent = linearActivityBulletinContent;
    this.linearCard = linearCard;
    this.linearCommunicationGroup = linearCommunicationGroup;
    this.linearConnector = linearConnector;
    this.linearContactQq = linearContactQq;
    this.linearDoubleOpening = linearDoubleOpening;
    this.linearFormRebate = linearFormRebate;
    this.linearGamePermissions = linearGamePermissions;
    this.linearGameSpeedChange = linearGameSpeedChange;
    this.linearGoogleServices = linearGoogleServices;
    this.linearGuessYouLike = linearGuessYouLike;
    this.linearOpenService = linearOpenService;
    this.linearPlayerArchive = linearPlayerArchive;
    this.linearRebatePaperwork = linearRebatePaperwork;
    this.linearRecorder = linearRecorder;
    this.linearSandboxSpeed = linearSandboxSpeed;
    this.linearSandboxStart = linearSandboxStart;
    this.linearScript = linearScript;
    this.linearSingleServerOpening = linearSingleServerOpening;
    this.linearSmallWindow = linearSmallWindow;
    this.linearSupportType = linearSupportType;
    this.linearTag = linearTag;
    this.linearTravelBenefits = linearTravelBenefits;
    this.llAppDetailImgContainer = llAppDetailImgContainer;
    this.llAppDetailOpenService = llAppDetailOpenService;
    this.llCommunity = llCommunity;
    this.llGamePlugContent = llGamePlugContent;
    this.llGamePlugTitle = llGamePlugTitle;
    this.llPlugIntroduction = llPlugIntroduction;
    this.footerView = footerView;
    this.productBriefContent = productBriefContent;
    this.productBriefTitle = productBriefTitle;
    this.productInformationContent = productInformationContent;
    this.productInformationTitle = productInformationTitle;
    this.recentUpdatesTitle = recentUpdatesTitle;
    this.relativeAbnormalWelfare = relativeAbnormalWelfare;
    this.relativeActivityBulletin = relativeActivityBulletin;
    this.relativeContactService = relativeContactService;
    this.relativeGuessYouLike = relativeGuessYouLike;
    this.relativeProductBrie = relativeProductBrie;
    this.relativeProductInformation = relativeProductInformation;
    this.relativeRecentUpdates = relativeRecentUpdates;
    this.relativeReminder = relativeReminder;
    this.relativeRevaluationRebate = relativeRevaluationRebate;
    this.relativeTravelBenefits = relativeTravelBenefits;
    this.revaluationRebateContent = revaluationRebateContent;
    this.revaluationRebateTitle = revaluationRebateTitle;
    this.revaluationRebateTitleOld = revaluationRebateTitleOld;
    this.rlAppDetailAutoRebate = rlAppDetailAutoRebate;
    this.rlAppDetailDoubleRecharge = rlAppDetailDoubleRecharge;
    this.rlVipForm = rlVipForm;
    this.rvRebate = rvRebate;
    this.rvVip = rvVip;
    this.contentView = contentView;
    this.travelBenefitsTitle = travelBenefitsTitle;
    this.tvActivityRebate = tvActivityRebate;
    this.tvAgeAppropriate = tvAgeAppropriate;
    this.tvAppDetailTagRlt = tvAppDetailTagRlt;
    this.tvApplicationPermissions = tvApplicationPermissions;
    this.tvApplyRebate = tvApplyRebate;
    this.tvCloudStorage = tvCloudStorage;
    this.tvCommunicationGroup = tvCommunicationGroup;
    this.tvConnector = tvConnector;
    this.tvConnectorContent = tvConnectorContent;
    this.tvConnectorTitle = tvConnectorTitle;
    this.tvDailyRebate = tvDailyRebate;
    this.tvDeveloper = tvDeveloper;
    this.tvDoubleOpening = tvDoubleOpening;
    this.tvDoubleOpeningContent = tvDoubleOpeningContent;
    this.tvDoubleOpeningTitle = tvDoubleOpeningTitle;
    this.tvDoubleRechargeNum = tvDoubleRechargeNum;
    this.tvDoubleRechargeTitle = tvDoubleRechargeTitle;
    this.tvFilingCode = tvFilingCode;
    this.tvGameSpeed = tvGameSpeed;
    this.tvGameSpeedContent = tvGameSpeedContent;
    this.tvGameSpeedTitle = tvGameSpeedTitle;
    this.tvGoToSection = tvGoToSection;
    this.tvGoogle = tvGoogle;
    this.tvGoogleServicesContent = tvGoogleServicesContent;
    this.tvGoogleServicesTitle = tvGoogleServicesTitle;
    this.tvHistoricalActivities = tvHistoricalActivities;
    this.tvHolidayRebate = tvHolidayRebate;
    this.tvLatestEdition = tvLatestEdition;
    this.tvModStart = tvModStart;
    this.tvMoneySavingCard = tvMoneySavingCard;
    this.tvOpenServerInfo = tvOpenServerInfo;
    this.tvOpenServiceExplain = tvOpenServiceExplain;
    this.tvOpenServiceState = tvOpenServiceState;
    this.tvPlayerArchiveContent = tvPlayerArchiveContent;
    this.tvPlayerArchiveTitle = tvPlayerArchiveTitle;
    this.tvPlugIntroduction = tvPlugIntroduction;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRebateCurrency = tvRebateCurrency;
    this.tvRebateDistributionMethod = tvRebateDistributionMethod;
    this.tvRecorder = tvRecorder;
    this.tvRecorderContent = tvRecorderContent;
    this.tvRecorderTitle = tvRecorderTitle;
    this.tvReminder = tvReminder;
    this.tvReminderContent = tvReminderContent;
    this.tvSandboxCloud = tvSandboxCloud;
    this.tvSandboxGoogle = tvSandboxGoogle;
    this.tvSandboxSpeed = tvSandboxSpeed;
    this.tvSandboxSpeedContent = tvSandboxSpeedContent;
    this.tvSandboxSpeedTitle = tvSandboxSpeedTitle;
    this.tvSandboxStart = tvSandboxStart;
    this.tvSandboxStartContent = tvSandboxStartContent;
    this.tvSandboxStartTitle = tvSandboxStartTitle;
    this.tvScript = tvScript;
    this.tvScriptCondition = tvScriptCondition;
    this.tvScriptContent = tvScriptContent;
    this.tvScriptTitle = tvScriptTitle;
    this.tvServiceOpeningInformation = tvServiceOpeningInformation;
    this.tvServiceQq = tvServiceQq;
    this.tvSingleDayRecharge = tvSingleDayRecharge;
    this.tvSixtyFourBit = tvSixtyFourBit;
    this.tvSmallWindow = tvSmallWindow;
    this.tvSmallWindowContent = tvSmallWindowContent;
    this.tvSmallWindowTitle = tvSmallWindowTitle;
    this.tvTalkOverCount = tvTalkOverCount;
    this.tvTravelConditionsIn = tvTravelConditionsIn;
    this.tvTravelConditionsOut = tvTravelConditionsOut;
    this.tvTravelConditionsSuccess = tvTravelConditionsSuccess;
    this.tvTravelStatus = tvTravelStatus;
    this.tvWeekendRebate = tvWeekendRebate;
    this.tvWeeklyMonthlyCard = tvWeeklyMonthlyCard;
    this.viewAbnormalWelfare = viewAbnormalWelfare;
    this.viewAllBrief = viewAllBrief;
    this.viewAllBulletin = viewAllBulletin;
    this.viewAllBulletinTwo = viewAllBulletinTwo;
    this.viewAllEdition = viewAllEdition;
    this.viewAllRebate = viewAllRebate;
    this.viewAllReminder = viewAllReminder;
    this.viewAllWelfare = viewAllWelfare;
    this.viewDailyRebate = viewDailyRebate;
    this.viewRecentUpdates = viewRecentUpdates;
    this.viewRedDot = viewRedDot;
    this.viewSingleDayRecharge = viewSingleDayRecharge;
    this.viewVipPrice = viewVipPrice;
    this.viewWeekendRebate = viewWeekendRebate;
    this.vipPriceTitle = vipPriceTitle;
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAppDetailsTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailsTailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppDetailsTailBinding)bind(component, view, R.layout.fragment_app_details_tail);
  }
}
