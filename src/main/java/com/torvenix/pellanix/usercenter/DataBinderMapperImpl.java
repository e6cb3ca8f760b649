/*
 * Maps the data-binding layouts listed here to their binding classes and back again. Three tables
 * work together. INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small local constant.
 * getDataBinder switches on that constant and builds the matching binding, but only once the root
 * view's tag equals the expected "layout/<name>_0" string. InnerLayoutIdLookup turns such a tag
 * string back into the resource id, InnerBrLookup gives names for binding variable ids, and
 * collectDependencies returns four further mappers from other packages. Each static table is
 * filled once, when its class is first initialized, before any lookup can read it.
 */
package com.torvenix.pellanix.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.databinding.ActivityAboutUsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAchievementValueDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAddWithdrawalAccountBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAllAchievementBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAllCardBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAllCashCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAllVouchersBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityAuthenticationMsgBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityBeanDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityBindTelBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityCardDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityCashCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityCouponPackageBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityDeveloperBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityDownloadSettingBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityEarnBeansCenterBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityEnableAtVerifyBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityFindpasswordByTelBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityIgnoredBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityIncomeDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityInputuserinfoForFindpwdBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityInvitingFriendsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityLeadingTheWayBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityLoginBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityMessageCenterBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityMessageSubListBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityMyAssetsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenter1BindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityNewVipUserCenterBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityPrivacySettingBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRealNameAntiAddictionBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRealNameBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateApplySubmitBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRebateGiftCodeBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRechargeBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByTelBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRegisterByUsernameBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityResetPasswordBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityRevenueExpenditureBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivitySetAccountPwBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivitySetTiktokBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivitySettingBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivitySwitchSettingBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityTransactionDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityUpdateUserInfoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityUseRecordsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityUserinfoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityVerificationLoginBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityVoucherDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalAccountManageBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalRecordsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.AdapterSmallRecyclingBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogActivityApplicationBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogBmUserRankBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogCustomAvatarBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogFragmentSliderVerifyBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogGiftCdkBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogHeadIconSelectorBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogRewardDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogSignSuccessfullyPopBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogTiktokFollowGuideBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.DialogUserSignSuccessBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentAchievementValueBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentSyvimexBeanListBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentCanUsedBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentContactInfoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentEightGateCoinsDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentExpiredBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentGameExclusiveCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentHaveExhaustedBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentMessageListBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentMessageReplayLikeBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentMessageSysSublistBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentMineBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentMyHeadInfoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentPlatformCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentRebateApplyBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentRebateApplyRecordBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentSelectReceivingAccountBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateNicknameBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdatePasswordBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateSexBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateTelBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateUsernameBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdatetwoTelBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.FragmentVoucherUserDetailsBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.HeadVipDayBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemAchievementWayBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemActivityRebateBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemGameExclusiveCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemGiftCdkContentBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemGiftCdkHeadBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemNewVipPrivilegeNameBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemPlatforCouponBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemReplyAndLikeHeadViewBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemRewardDetailsContentBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemRewardDetailsHeadBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ItemUserInfoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.LayoutVipCenterHeadBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.RecycleItemRebateApplyBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.SingleGameApplicationBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.TaskCenterHeadBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.TaskWatchVideoBindingImpl;
import com.torvenix.pellanix.usercenter.databinding.ViewUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract of the androidx data-binding library. To keep a layout
 * bindable, four entries must agree: a LAYOUT_ constant that is unique and positive, its put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and its tag string in
 * InnerLayoutIdLookup. A missing put makes getDataBinder return null for that layout's id. A
 * missing case makes a correctly tagged view fall out of the switch to null. A missing tag entry
 * makes getLayoutId return 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout numbers run from 1 through 108 with no gaps and no repeats. The value 0 is
   * never used, because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0
   * as "not a layout of this mapper".
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The constants follow the alphabetical order of the layout names. The put calls, the switch
   * cases and the tag table keep the same order. This order only helps a reader: every lookup goes
   * by value, so reordering the lines would change no result, but renumbering a constant must keep
   * it unique and above 0.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 2;

  public static final int LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS = 3;

  public static final int LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT = 4;

  public static final int LAYOUT_ACTIVITYALLACHIEVEMENT = 5;

  public static final int LAYOUT_ACTIVITYALLCARD = 6;

  public static final int LAYOUT_ACTIVITYALLCASHCOUPON = 7;

  public static final int LAYOUT_ACTIVITYALLVOUCHERS = 8;

  public static final int LAYOUT_ACTIVITYAUTHENTICATIONMSG = 9;

  public static final int LAYOUT_ACTIVITYBEANDETAILS = 10;

  public static final int LAYOUT_ACTIVITYBINDTEL = 11;

  public static final int LAYOUT_ACTIVITYCARDDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCASHCOUPON = 13;

  public static final int LAYOUT_ACTIVITYCOUPONPACKAGE = 14;

  public static final int LAYOUT_ACTIVITYDEVELOPER = 15;

  public static final int LAYOUT_ACTIVITYDOWNLOADSETTING = 16;

  public static final int LAYOUT_ACTIVITYEARNBEANSCENTER = 17;

  public static final int LAYOUT_ACTIVITYENABLEATVERIFY = 18;

  public static final int LAYOUT_ACTIVITYFINDPASSWORDBYTEL = 19;

  public static final int LAYOUT_ACTIVITYIGNORED = 20;

  public static final int LAYOUT_ACTIVITYINCOMEDETAILS = 21;

  public static final int LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD = 22;

  public static final int LAYOUT_ACTIVITYINVITINGFRIENDS = 23;

  public static final int LAYOUT_ACTIVITYLEADINGTHEWAY = 24;

  /**
   * The worked example used further down starts here. R.layout.activity_login maps to 25 in the
   * lookup table, 25 selects this layout's case in getDataBinder, and that case needs the tag
   * "layout/activity_login_0".
   */
  public static final int LAYOUT_ACTIVITYLOGIN = 25;

  public static final int LAYOUT_ACTIVITYMESSAGECENTER = 26;

  public static final int LAYOUT_ACTIVITYMESSAGESUBLIST = 27;

  public static final int LAYOUT_ACTIVITYMYASSETS = 28;

  public static final int LAYOUT_ACTIVITYMYEIGHTGATECOIN = 29;

  /**
   * This constant and the next one stand for two different layouts. Their tag strings differ only
   * by the "1" before "_0", and because getDataBinder matches tags exactly, neither layout's tag
   * is accepted by the other's case.
   */
  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER = 30;

  /**
   * This constant is paired with R.layout.activity_new_vip_user_center1 and with
   * ActivityNewVipUserCenter1BindingImpl. Its value 31 directly follows the 30 of the layout
   * without the suffix.
   */
  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER1 = 31;

  public static final int LAYOUT_ACTIVITYPRIVACYSETTING = 32;

  public static final int LAYOUT_ACTIVITYREALNAME = 33;

  public static final int LAYOUT_ACTIVITYREALNAMEANTIADDICTION = 34;

  public static final int LAYOUT_ACTIVITYREBATE = 35;

  public static final int LAYOUT_ACTIVITYREBATEAPPLYSUBMIT = 36;

  public static final int LAYOUT_ACTIVITYREBATEGIFTCODE = 37;

  public static final int LAYOUT_ACTIVITYRECHARGE = 38;

  public static final int LAYOUT_ACTIVITYREGISTERBYTEL = 39;

  public static final int LAYOUT_ACTIVITYREGISTERBYUSERNAME = 40;

  public static final int LAYOUT_ACTIVITYRESETPASSWORD = 41;

  public static final int LAYOUT_ACTIVITYREVENUEEXPENDITURE = 42;

  public static final int LAYOUT_ACTIVITYSETACCOUNTPW = 43;

  public static final int LAYOUT_ACTIVITYSETTIKTOK = 44;

  public static final int LAYOUT_ACTIVITYSETTING = 45;

  public static final int LAYOUT_ACTIVITYSWITCHSETTING = 46;

  public static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 47;

  public static final int LAYOUT_ACTIVITYUPDATEUSERINFO = 48;

  public static final int LAYOUT_ACTIVITYUSERECORDS = 49;

  public static final int LAYOUT_ACTIVITYUSERINFO = 50;

  public static final int LAYOUT_ACTIVITYVERIFICATIONLOGIN = 51;

  public static final int LAYOUT_ACTIVITYVOUCHERDETAILS = 52;

  public static final int LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE = 53;

  public static final int LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS = 54;

  /**
   * The activity_ layouts take the numbers 1 through 55. This is the last of them, and the next
   * number goes to the only adapter_ layout.
   */
  public static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 55;

  /**
   * The only layout with the adapter_ prefix. It sits at 56, between the activity block and the
   * dialog block.
   */
  public static final int LAYOUT_ADAPTERSMALLRECYCLING = 56;

  /**
   * The dialog_ layouts take 57 through 66. There are ten of them, ending with
   * LAYOUT_DIALOGUSERSIGNSUCCESS.
   */
  public static final int LAYOUT_DIALOGACTIVITYAPPLICATION = 57;

  public static final int LAYOUT_DIALOGBMUSERRANK = 58;

  public static final int LAYOUT_DIALOGCUSTOMAVATAR = 59;

  public static final int LAYOUT_DIALOGFRAGMENTSLIDERVERIFY = 60;

  public static final int LAYOUT_DIALOGGIFTCDK = 61;

  public static final int LAYOUT_DIALOGHEADICONSELECTOR = 62;

  public static final int LAYOUT_DIALOGREWARDDETAILS = 63;

  public static final int LAYOUT_DIALOGSIGNSUCCESSFULLYPOP = 64;

  public static final int LAYOUT_DIALOGTIKTOKFOLLOWGUIDE = 65;

  public static final int LAYOUT_DIALOGUSERSIGNSUCCESS = 66;

  /**
   * The fragment_ layouts take 67 through 90, twenty-four numbers, ending with
   * LAYOUT_FRAGMENTVOUCHERUSERDETAILS.
   */
  public static final int LAYOUT_FRAGMENTACHIEVEMENTVALUE = 67;

  /**
   * The constant name stands as written. In every table this constant is tied to
   * R.layout.fragment_syvimex_bean_list, its case expects the tag
   * "layout/fragment_syvimex_bean_list_0", and it builds FragmentSyvimexBeanListBindingImpl. The
   * link between the name and that layout exists only through those entries.
   */
  public static final int LAYOUT_FRAGMENTBAMENBEANLIST = 68;

  public static final int LAYOUT_FRAGMENTCANUSED = 69;

  public static final int LAYOUT_FRAGMENTCONTACTINFO = 70;

  public static final int LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS = 71;

  public static final int LAYOUT_FRAGMENTEXPIRED = 72;

  public static final int LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON = 73;

  public static final int LAYOUT_FRAGMENTHAVEEXHAUSTED = 74;

  public static final int LAYOUT_FRAGMENTMESSAGELIST = 75;

  public static final int LAYOUT_FRAGMENTMESSAGEREPLAYLIKE = 76;

  public static final int LAYOUT_FRAGMENTMESSAGESYSSUBLIST = 77;

  public static final int LAYOUT_FRAGMENTMINE = 78;

  public static final int LAYOUT_FRAGMENTMYHEADINFO = 79;

  public static final int LAYOUT_FRAGMENTPLATFORMCOUPON = 80;

  public static final int LAYOUT_FRAGMENTREBATEAPPLY = 81;

  public static final int LAYOUT_FRAGMENTREBATEAPPLYRECORD = 82;

  public static final int LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT = 83;

  public static final int LAYOUT_FRAGMENTUPDATENICKNAME = 84;

  public static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 85;

  public static final int LAYOUT_FRAGMENTUPDATESEX = 86;

  public static final int LAYOUT_FRAGMENTUPDATETEL = 87;

  public static final int LAYOUT_FRAGMENTUPDATEUSERNAME = 88;

  public static final int LAYOUT_FRAGMENTUPDATETWOTEL = 89;

  /**
   * This is the last fragment_ layout. From 91 on, the numbers go to layouts with the head_,
   * item_, layout_, recycle_, single_, task_ and view_ prefixes.
   */
  public static final int LAYOUT_FRAGMENTVOUCHERUSERDETAILS = 90;

  public static final int LAYOUT_HEADVIPDAY = 91;

  public static final int LAYOUT_ITEMACHIEVEMENTWAY = 92;

  public static final int LAYOUT_ITEMACTIVITYREBATE = 93;

  public static final int LAYOUT_ITEMGAMEEXCLUSIVECOUPON = 94;

  public static final int LAYOUT_ITEMGIFTCDKCONTENT = 95;

  public static final int LAYOUT_ITEMGIFTCDKHEAD = 96;

  public static final int LAYOUT_ITEMNEWVIPPRIVILEGENAME = 97;

  /**
   * Paired with R.layout.item_platfor_coupon and ItemPlatforCouponBindingImpl, spelled as they
   * stand in the resources and classes. Any rename must change the tag string
   * "layout/item_platfor_coupon_0" in both places where it appears.
   */
  public static final int LAYOUT_ITEMPLATFORCOUPON = 98;

  public static final int LAYOUT_ITEMREPLYANDLIKEHEADVIEW = 99;

  public static final int LAYOUT_ITEMREWARDDETAILSCONTENT = 100;

  public static final int LAYOUT_ITEMREWARDDETAILSHEAD = 101;

  public static final int LAYOUT_ITEMUSERINFO = 102;

  public static final int LAYOUT_LAYOUTVIPCENTERHEAD = 103;

  public static final int LAYOUT_RECYCLEITEMREBATEAPPLY = 104;

  public static final int LAYOUT_SINGLEGAMEAPPLICATION = 105;

  public static final int LAYOUT_TASKCENTERHEAD = 106;

  public static final int LAYOUT_TASKWATCHVIDEO = 107;

  /**
   * The highest local number, 108. It equals the entry count, and 108 is also the starting
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_VIEWUSERINFO = 108;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a get over 108 entries takes about seven
   * comparisons and boxes nothing. The constructor argument only sets the starting capacity, and
   * the array still grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

  static {
    // The static block runs once, when DataBinderMapperImpl is initialized. Both getDataBinder
    // methods are instance methods, so every put has finished before either one can read the
    // table. Distinct layouts have distinct resource ids, so no put here overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_and_safe, LAYOUT_ACTIVITYACCOUNTANDSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement_value_details, LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_withdrawal_account, LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_achievement, LAYOUT_ACTIVITYALLACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_card, LAYOUT_ACTIVITYALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_cash_coupon, LAYOUT_ACTIVITYALLCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_vouchers, LAYOUT_ACTIVITYALLVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_msg, LAYOUT_ACTIVITYAUTHENTICATIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bean_details, LAYOUT_ACTIVITYBEANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_tel, LAYOUT_ACTIVITYBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_coupon, LAYOUT_ACTIVITYCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_package, LAYOUT_ACTIVITYCOUPONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_setting, LAYOUT_ACTIVITYDOWNLOADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earn_beans_center, LAYOUT_ACTIVITYEARNBEANSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_at_verify, LAYOUT_ACTIVITYENABLEATVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_findpassword_by_tel, LAYOUT_ACTIVITYFINDPASSWORDBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ignored, LAYOUT_ACTIVITYIGNORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_details, LAYOUT_ACTIVITYINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inputuserinfo_for_findpwd, LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inviting_friends, LAYOUT_ACTIVITYINVITINGFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leading_the_way, LAYOUT_ACTIVITYLEADINGTHEWAY);
    // This put links R.layout.activity_login to 25. Removing it would make getDataBinder return
    // null for the login layout even when the view's tag is correct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sub_list, LAYOUT_ACTIVITYMESSAGESUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_eight_gate_coin, LAYOUT_ACTIVITYMYEIGHTGATECOIN);
    // The two VIP user center layouts are put one after the other with consecutive values 30 and
    // 31. Swapping their values would send each layout's id to the other's case, where the tag
    // would no longer match and the method would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center, LAYOUT_ACTIVITYNEWVIPUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center1, LAYOUT_ACTIVITYNEWVIPUSERCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_anti_addiction, LAYOUT_ACTIVITYREALNAMEANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_apply_submit, LAYOUT_ACTIVITYREBATEAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_gift_code, LAYOUT_ACTIVITYREBATEGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_tel, LAYOUT_ACTIVITYREGISTERBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_username, LAYOUT_ACTIVITYREGISTERBYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_expenditure, LAYOUT_ACTIVITYREVENUEEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_account_pw, LAYOUT_ACTIVITYSETACCOUNTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_tiktok, LAYOUT_ACTIVITYSETTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_setting, LAYOUT_ACTIVITYSWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_info, LAYOUT_ACTIVITYUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_records, LAYOUT_ACTIVITYUSERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_login, LAYOUT_ACTIVITYVERIFICATIONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_details, LAYOUT_ACTIVITYVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_account_manage, LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_eight_gate_coins, LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_records, LAYOUT_ACTIVITYWITHDRAWALRECORDS);
    // This put begins the non-activity layouts. Putting in key order is not required, because
    // SparseIntArray inserts each key at its sorted position whatever order the puts run in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_small_recycling, LAYOUT_ADAPTERSMALLRECYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_application, LAYOUT_DIALOGACTIVITYAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bm_user_rank, LAYOUT_DIALOGBMUSERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_avatar, LAYOUT_DIALOGCUSTOMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_slider_verify, LAYOUT_DIALOGFRAGMENTSLIDERVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_cdk, LAYOUT_DIALOGGIFTCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_head_icon_selector, LAYOUT_DIALOGHEADICONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_details, LAYOUT_DIALOGREWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_successfully_pop, LAYOUT_DIALOGSIGNSUCCESSFULLYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tiktok_follow_guide, LAYOUT_DIALOGTIKTOKFOLLOWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_success, LAYOUT_DIALOGUSERSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_value, LAYOUT_FRAGMENTACHIEVEMENTVALUE);
    // R.layout.fragment_syvimex_bean_list maps to LAYOUT_FRAGMENTBAMENBEANLIST, which is 68. That
    // is the case that builds FragmentSyvimexBeanListBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_syvimex_bean_list, LAYOUT_FRAGMENTBAMENBEANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_can_used, LAYOUT_FRAGMENTCANUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_info, LAYOUT_FRAGMENTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eight_gate_coins_details, LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired, LAYOUT_FRAGMENTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_exclusive_coupon, LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_exhausted, LAYOUT_FRAGMENTHAVEEXHAUSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_replay_like, LAYOUT_FRAGMENTMESSAGEREPLAYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_sys_sublist, LAYOUT_FRAGMENTMESSAGESYSSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_head_info, LAYOUT_FRAGMENTMYHEADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_coupon, LAYOUT_FRAGMENTPLATFORMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply, LAYOUT_FRAGMENTREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply_record, LAYOUT_FRAGMENTREBATEAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_receiving_account, LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_nickname, LAYOUT_FRAGMENTUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_sex, LAYOUT_FRAGMENTUPDATESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_tel, LAYOUT_FRAGMENTUPDATETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_username, LAYOUT_FRAGMENTUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updatetwo_tel, LAYOUT_FRAGMENTUPDATETWOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_user_details, LAYOUT_FRAGMENTVOUCHERUSERDETAILS);
    // This is the first of the eighteen layouts outside the activity, adapter, dialog and fragment
    // groups. Their numbers run from 91 to 108.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_vip_day, LAYOUT_HEADVIPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_way, LAYOUT_ITEMACHIEVEMENTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_rebate, LAYOUT_ITEMACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_exclusive_coupon, LAYOUT_ITEMGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_content, LAYOUT_ITEMGIFTCDKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_head, LAYOUT_ITEMGIFTCDKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_vip_privilege_name, LAYOUT_ITEMNEWVIPPRIVILEGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_platfor_coupon, LAYOUT_ITEMPLATFORCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_and_like_head_view, LAYOUT_ITEMREPLYANDLIKEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_content, LAYOUT_ITEMREWARDDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_head, LAYOUT_ITEMREWARDDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_center_head, LAYOUT_LAYOUTVIPCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_rebate_apply, LAYOUT_RECYCLEITEMREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_game_application, LAYOUT_SINGLEGAMEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_head, LAYOUT_TASKCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_watch_video, LAYOUT_TASKWATCHVIDEO);
    // The last put, giving 108 entries in all. When the block ends, every LAYOUT_ constant is
    // reachable from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info, LAYOUT_VIEWUSERINFO);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is first turned
   * into a local constant, and an unknown id returns null. For a known id, the root view's tag
   * must be non-null and equal to that layout's exact tag string, or the method throws. Example:
   * layoutId = R.layout.activity_login gives 25. The LAYOUT_ACTIVITYLOGIN case then runs, and with
   * the tag "layout/activity_login_0" it returns new ActivityLoginBindingImpl(component, view). A
   * new binding is built on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key, such as a layout id from another package or from a layout that has no
    // binding, gives 0. That is why no constant may use 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 108, so this test amounts to "the id was found". A found
    // id always goes through the tag check before any binding is built.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in. A null view throws NullPointerException here, but
      // only after the id has been found; for an unknown id the view is never touched.
      final Object tag = view.getTag();
      // A missing tag is thrown as a plain RuntimeException, while a wrong tag further down is
      // thrown as IllegalArgumentException. A caller that catches only IllegalArgumentException
      // will still see the missing-tag case propagate.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its string literal to the tag with equals, so a tag that is not a
      // String, or the tag of a different layout, never matches. For example,
      // "layout/activity_setting_0" arriving with the id of activity_about_us fails and throws.
      // Every case either returns or throws, so none falls through into the next.
      switch(localizedLayoutId) {
        // Local id 1. The binding class receives the same component and root view that were passed
        // in. The mapper keeps no reference to what it returns, so each call yields a separate
        // instance.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Concatenating the tag into the message calls its toString, so the thrown text shows
          // whatever object was actually attached to the view next to the expected layout name.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTANDSAFE: {
          if ("layout/activity_account_and_safe_0".equals(tag)) {
            return new ActivityAccountAndSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS: {
          if ("layout/activity_achievement_value_details_0".equals(tag)) {
            return new ActivityAchievementValueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement_value_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT: {
          if ("layout/activity_add_withdrawal_account_0".equals(tag)) {
            return new ActivityAddWithdrawalAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_withdrawal_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLACHIEVEMENT: {
          if ("layout/activity_all_achievement_0".equals(tag)) {
            return new ActivityAllAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCARD: {
          if ("layout/activity_all_card_0".equals(tag)) {
            return new ActivityAllCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCASHCOUPON: {
          if ("layout/activity_all_cash_coupon_0".equals(tag)) {
            return new ActivityAllCashCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLVOUCHERS: {
          if ("layout/activity_all_vouchers_0".equals(tag)) {
            return new ActivityAllVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONMSG: {
          if ("layout/activity_authentication_msg_0".equals(tag)) {
            return new ActivityAuthenticationMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEANDETAILS: {
          if ("layout/activity_bean_details_0".equals(tag)) {
            return new ActivityBeanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bean_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTEL: {
          if ("layout/activity_bind_tel_0".equals(tag)) {
            return new ActivityBindTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          if ("layout/activity_card_details_0".equals(tag)) {
            return new ActivityCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOUPON: {
          if ("layout/activity_cash_coupon_0".equals(tag)) {
            return new ActivityCashCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPACKAGE: {
          if ("layout/activity_coupon_package_0".equals(tag)) {
            return new ActivityCouponPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADSETTING: {
          if ("layout/activity_download_setting_0".equals(tag)) {
            return new ActivityDownloadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNBEANSCENTER: {
          if ("layout/activity_earn_beans_center_0".equals(tag)) {
            return new ActivityEarnBeansCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earn_beans_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENABLEATVERIFY: {
          if ("layout/activity_enable_at_verify_0".equals(tag)) {
            return new ActivityEnableAtVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_at_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORDBYTEL: {
          if ("layout/activity_findpassword_by_tel_0".equals(tag)) {
            return new ActivityFindpasswordByTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpassword_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIGNORED: {
          if ("layout/activity_ignored_0".equals(tag)) {
            return new ActivityIgnoredBindingImpl(component, view);
          }
          // Handled like every other layout. It needs the tag "layout/activity_ignored_0" and
          // builds ActivityIgnoredBindingImpl.
          throw new IllegalArgumentException("The tag for activity_ignored is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAILS: {
          if ("layout/activity_income_details_0".equals(tag)) {
            return new ActivityIncomeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD: {
          if ("layout/activity_inputuserinfo_for_findpwd_0".equals(tag)) {
            return new ActivityInputuserinfoForFindpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inputuserinfo_for_findpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITINGFRIENDS: {
          if ("layout/activity_inviting_friends_0".equals(tag)) {
            return new ActivityInvitingFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inviting_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADINGTHEWAY: {
          if ("layout/activity_leading_the_way_0".equals(tag)) {
            return new ActivityLeadingTheWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leading_the_way is invalid. Received: " + tag);
        }
        // The worked example reaches this point. With 25 from the lookup and the tag
        // "layout/activity_login_0", the method returns a new ActivityLoginBindingImpl. With the
        // tag "layout/activity_login_1" it throws IllegalArgumentException instead, because the
        // match is on the exact string.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESUBLIST: {
          if ("layout/activity_message_sub_list_0".equals(tag)) {
            return new ActivityMessageSubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_my_assets_0".equals(tag)) {
            return new ActivityMyAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEIGHTGATECOIN: {
          if ("layout/activity_my_eight_gate_coin_0".equals(tag)) {
            return new ActivityMyEightGateCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_eight_gate_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER: {
          if ("layout/activity_new_vip_user_center_0".equals(tag)) {
            return new ActivityNewVipUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center is invalid. Received: " + tag);
        }
        // The "1" variant. The tag "layout/activity_new_vip_user_center_0" arriving with this id
        // fails the equals test and throws, even though it is a valid tag for the neighbouring
        // layout.
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER1: {
          if ("layout/activity_new_vip_user_center1_0".equals(tag)) {
            return new ActivityNewVipUserCenter1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEANTIADDICTION: {
          if ("layout/activity_real_name_anti_addiction_0".equals(tag)) {
            return new ActivityRealNameAntiAddictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_anti_addiction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return new ActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEAPPLYSUBMIT: {
          if ("layout/activity_rebate_apply_submit_0".equals(tag)) {
            return new ActivityRebateApplySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEGIFTCODE: {
          if ("layout/activity_rebate_gift_code_0".equals(tag)) {
            return new ActivityRebateGiftCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYTEL: {
          if ("layout/activity_register_by_tel_0".equals(tag)) {
            return new ActivityRegisterByTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYUSERNAME: {
          if ("layout/activity_register_by_username_0".equals(tag)) {
            return new ActivityRegisterByUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVENUEEXPENDITURE: {
          if ("layout/activity_revenue_expenditure_0".equals(tag)) {
            return new ActivityRevenueExpenditureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revenue_expenditure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETACCOUNTPW: {
          if ("layout/activity_set_account_pw_0".equals(tag)) {
            return new ActivitySetAccountPwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_account_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTIKTOK: {
          if ("layout/activity_set_tiktok_0".equals(tag)) {
            return new ActivitySetTiktokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_tiktok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHSETTING: {
          if ("layout/activity_switch_setting_0".equals(tag)) {
            return new ActivitySwitchSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new ActivityTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
          if ("layout/activity_update_user_info_0".equals(tag)) {
            return new ActivityUpdateUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERECORDS: {
          if ("layout/activity_use_records_0".equals(tag)) {
            return new ActivityUseRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONLOGIN: {
          if ("layout/activity_verification_login_0".equals(tag)) {
            return new ActivityVerificationLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERDETAILS: {
          if ("layout/activity_voucher_details_0".equals(tag)) {
            return new ActivityVoucherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE: {
          if ("layout/activity_withdrawal_account_manage_0".equals(tag)) {
            return new ActivityWithdrawalAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS: {
          if ("layout/activity_withdrawal_eight_gate_coins_0".equals(tag)) {
            return new ActivityWithdrawalEightGateCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_eight_gate_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORDS: {
          if ("layout/activity_withdrawal_records_0".equals(tag)) {
            return new ActivityWithdrawalRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
        }
        // The adapter layout uses the same single-view path as the screens. Its tag must be
        // "layout/adapter_small_recycling_0", or the call fails.
        case  LAYOUT_ADAPTERSMALLRECYCLING: {
          if ("layout/adapter_small_recycling_0".equals(tag)) {
            return new AdapterSmallRecyclingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_small_recycling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITYAPPLICATION: {
          if ("layout/dialog_activity_application_0".equals(tag)) {
            return new DialogActivityApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBMUSERRANK: {
          if ("layout/dialog_bm_user_rank_0".equals(tag)) {
            return new DialogBmUserRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bm_user_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMAVATAR: {
          if ("layout/dialog_custom_avatar_0".equals(tag)) {
            return new DialogCustomAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSLIDERVERIFY: {
          if ("layout/dialog_fragment_slider_verify_0".equals(tag)) {
            return new DialogFragmentSliderVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_slider_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTCDK: {
          if ("layout/dialog_gift_cdk_0".equals(tag)) {
            return new DialogGiftCdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_cdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEADICONSELECTOR: {
          if ("layout/dialog_head_icon_selector_0".equals(tag)) {
            return new DialogHeadIconSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_head_icon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDDETAILS: {
          if ("layout/dialog_reward_details_0".equals(tag)) {
            return new DialogRewardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESSFULLYPOP: {
          if ("layout/dialog_sign_successfully_pop_0".equals(tag)) {
            return new DialogSignSuccessfullyPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_successfully_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIKTOKFOLLOWGUIDE: {
          if ("layout/dialog_tiktok_follow_guide_0".equals(tag)) {
            return new DialogTiktokFollowGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tiktok_follow_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNSUCCESS: {
          if ("layout/dialog_user_sign_success_0".equals(tag)) {
            return new DialogUserSignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTVALUE: {
          if ("layout/fragment_achievement_value_0".equals(tag)) {
            return new FragmentAchievementValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_value is invalid. Received: " + tag);
        }
        // Selected by LAYOUT_FRAGMENTBAMENBEANLIST, which is 68. It builds
        // FragmentSyvimexBeanListBindingImpl, and the tag it expects is named after the layout
        // file, not after the constant.
        case  LAYOUT_FRAGMENTBAMENBEANLIST: {
          if ("layout/fragment_syvimex_bean_list_0".equals(tag)) {
            return new FragmentSyvimexBeanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_syvimex_bean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANUSED: {
          if ("layout/fragment_can_used_0".equals(tag)) {
            return new FragmentCanUsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_can_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINFO: {
          if ("layout/fragment_contact_info_0".equals(tag)) {
            return new FragmentContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS: {
          if ("layout/fragment_eight_gate_coins_details_0".equals(tag)) {
            return new FragmentEightGateCoinsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eight_gate_coins_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIRED: {
          if ("layout/fragment_expired_0".equals(tag)) {
            return new FragmentExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON: {
          if ("layout/fragment_game_exclusive_coupon_0".equals(tag)) {
            return new FragmentGameExclusiveCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEEXHAUSTED: {
          if ("layout/fragment_have_exhausted_0".equals(tag)) {
            return new FragmentHaveExhaustedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_exhausted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEREPLAYLIKE: {
          if ("layout/fragment_message_replay_like_0".equals(tag)) {
            return new FragmentMessageReplayLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_replay_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESYSSUBLIST: {
          if ("layout/fragment_message_sys_sublist_0".equals(tag)) {
            return new FragmentMessageSysSublistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_sys_sublist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHEADINFO: {
          if ("layout/fragment_my_head_info_0".equals(tag)) {
            return new FragmentMyHeadInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_head_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATFORMCOUPON: {
          if ("layout/fragment_platform_coupon_0".equals(tag)) {
            return new FragmentPlatformCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_platform_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLY: {
          if ("layout/fragment_rebate_apply_0".equals(tag)) {
            return new FragmentRebateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLYRECORD: {
          if ("layout/fragment_rebate_apply_record_0".equals(tag)) {
            return new FragmentRebateApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT: {
          if ("layout/fragment_select_receiving_account_0".equals(tag)) {
            return new FragmentSelectReceivingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_receiving_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATENICKNAME: {
          if ("layout/fragment_update_nickname_0".equals(tag)) {
            return new FragmentUpdateNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new FragmentUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATESEX: {
          if ("layout/fragment_update_sex_0".equals(tag)) {
            return new FragmentUpdateSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETEL: {
          if ("layout/fragment_update_tel_0".equals(tag)) {
            return new FragmentUpdateTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEUSERNAME: {
          if ("layout/fragment_update_username_0".equals(tag)) {
            return new FragmentUpdateUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETWOTEL: {
          if ("layout/fragment_updatetwo_tel_0".equals(tag)) {
            return new FragmentUpdatetwoTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updatetwo_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERUSERDETAILS: {
          if ("layout/fragment_voucher_user_details_0".equals(tag)) {
            return new FragmentVoucherUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_user_details is invalid. Received: " + tag);
        }
        // This case begins the group for numbers 91 to 108. Apart from their names, these layouts
        // take the same path as the others: tag check, then a new binding.
        case  LAYOUT_HEADVIPDAY: {
          if ("layout/head_vip_day_0".equals(tag)) {
            return new HeadVipDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_vip_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENTWAY: {
          if ("layout/item_achievement_way_0".equals(tag)) {
            return new ItemAchievementWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYREBATE: {
          if ("layout/item_activity_rebate_0".equals(tag)) {
            return new ItemActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEEXCLUSIVECOUPON: {
          if ("layout/item_game_exclusive_coupon_0".equals(tag)) {
            return new ItemGameExclusiveCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKCONTENT: {
          if ("layout/item_gift_cdk_content_0".equals(tag)) {
            return new ItemGiftCdkContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKHEAD: {
          if ("layout/item_gift_cdk_head_0".equals(tag)) {
            return new ItemGiftCdkHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWVIPPRIVILEGENAME: {
          if ("layout/item_new_vip_privilege_name_0".equals(tag)) {
            return new ItemNewVipPrivilegeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_vip_privilege_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATFORCOUPON: {
          if ("layout/item_platfor_coupon_0".equals(tag)) {
            return new ItemPlatforCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_platfor_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYANDLIKEHEADVIEW: {
          if ("layout/item_reply_and_like_head_view_0".equals(tag)) {
            return new ItemReplyAndLikeHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_and_like_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSCONTENT: {
          if ("layout/item_reward_details_content_0".equals(tag)) {
            return new ItemRewardDetailsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSHEAD: {
          if ("layout/item_reward_details_head_0".equals(tag)) {
            return new ItemRewardDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFO: {
          if ("layout/item_user_info_0".equals(tag)) {
            return new ItemUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCENTERHEAD: {
          if ("layout/layout_vip_center_head_0".equals(tag)) {
            return new LayoutVipCenterHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMREBATEAPPLY: {
          if ("layout/recycle_item_rebate_apply_0".equals(tag)) {
            return new RecycleItemRebateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEGAMEAPPLICATION: {
          if ("layout/single_game_application_0".equals(tag)) {
            return new SingleGameApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_game_application is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCENTERHEAD: {
          if ("layout/task_center_head_0".equals(tag)) {
            return new TaskCenterHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKWATCHVIDEO: {
          if ("layout/task_watch_video_0".equals(tag)) {
            return new TaskWatchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_watch_video is invalid. Received: " + tag);
        }
        // The last case, for local id 108. After it the switch ends, so a found id whose constant
        // had no case here would leave the switch and reach the final return.
        case  LAYOUT_VIEWUSERINFO: {
          if ("layout/view_user_info_0".equals(tag)) {
            return new ViewUserInfoBindingImpl(component, view);
          }
          // A mismatched tag for view_user_info ends here with IllegalArgumentException, and no
          // binding is built.
          throw new IllegalArgumentException("The tag for view_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the switch
    // has no case for the local id. A found layout with a missing or wrong tag never gets here,
    // because it throws first.
    return null;
  }

  /**
   * The overload for layouts whose root is several views, given as an array. It reads the tag only
   * from the first element, and like the single-view overload it throws when that tag is missing
   * for a found id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when at least
    // one element exists. A null element at index 0 would still throw NullPointerException once
    // the id is found.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown id leaves the tag unread and
    // goes straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag takes part in the check. Tags on views[1] onward are never read
      // here.
      final Object tag = views[0].getTag();
      // The tag rule is the same as for a single root: a null tag on the first view throws
      // RuntimeException for any id found in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Returned on every path that neither returns early for a null or empty array nor throws at
    // the tag check.
    return null;
  }

  /**
   * Turns a tag string back into its resource id. For example, "layout/activity_login_0" gives
   * R.layout.activity_login, which getDataBinder then maps to 25. Matching is exact and
   * case-sensitive, so "layout/activity_login_1" and "Layout/activity_login_0" both give 0. That
   * is the same "not found" value INTERNAL_LAYOUT_ID_LOOKUP.get gives for an unknown id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, without touching the map. This matches the result for an unknown
    // tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys, from here or from any other code, initializes
    // that class and runs its static block once. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag yields 0 and cannot raise
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id by looking it up in InnerBrLookup. For example, 22
   * gives "loginVM" and 46 gives "viewModel". SparseArray.get returns null for a missing key, so
   * any id outside 0 through 49, such as 50 or -1, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding four mappers from other packages in the order they
   * are added. The capacity of 4 matches the four adds, so filling the list needs no resize.
   * Because each call creates new mapper instances, no two calls share list or mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The mapper of the androidx base adapters library is added first, so it sits at index 0 of
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    // A mapper from a package that shares this one's com.torvenix.pellanix prefix. Like the others
    // it is created with its no-argument constructor.
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * A name table for binding variable ids 0 through 49, one string per id with no gaps. It is
   * first initialized when sKeys is first read, for example by convertBrIdToString. Its contents
   * never depend on the layout tables above.
   */
  public static class InnerBrLookup {
    /**
     * The starting capacity of 50 matches the fifty entries put below. Keys arrive in ascending
     * order, so each put lands after the existing keys and no earlier entries shift.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 holds "_all". This is the one name here that is not written like the other,
      // field-style names.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bean");
      sKeys.put(3, "bmbCount");
      sKeys.put(4, "bmdCount");
      sKeys.put(5, "cardCount");
      sKeys.put(6, "cardRedpointVisible");
      sKeys.put(7, "etContact");
      sKeys.put(8, "etRoleId");
      sKeys.put(9, "etRoleName");
      sKeys.put(10, "etRoleReward");
      sKeys.put(11, "etServiceName");
      sKeys.put(12, "flag");
      sKeys.put(13, "gameInfo");
      sKeys.put(14, "handler");
      sKeys.put(15, "headPageImgUrl");
      sKeys.put(16, "inviting");
      sKeys.put(17, "invitingIntroduce");
      sKeys.put(18, "item");
      sKeys.put(19, "ivSignSuccessVisible");
      sKeys.put(20, "linearDateVisible");
      sKeys.put(21, "linearVideoVisible");
      // Ids 22 and 23 are the first two names in this table that end in "VM"; the third is 45.
      sKeys.put(22, "loginVM");
      sKeys.put(23, "mineHeadVM");
      sKeys.put(24, "rebateApplySubmit");
      sKeys.put(25, "rebateInformation");
      sKeys.put(26, "roleIdContainerVisible");
      sKeys.put(27, "roleIdDividerLineVisible");
      sKeys.put(28, "settingRedpointVisible");
      sKeys.put(29, "springSkinVisible");
      sKeys.put(30, "taskContinuousSign");
      sKeys.put(31, "taskSignImmediately");
      sKeys.put(32, "time");
      sKeys.put(33, "tvAmount");
      sKeys.put(34, "tvBmdCount");
      sKeys.put(35, "tvFrequency");
      sKeys.put(36, "tvGameName");
      sKeys.put(37, "tvPointNumThree");
      sKeys.put(38, "tvPointNumTwo");
      sKeys.put(39, "tvPointNumTwoVisible");
      sKeys.put(40, "tvSubAccountName");
      sKeys.put(41, "tvTime");
      sKeys.put(42, "tvToday");
      sKeys.put(43, "txtInvitingCount");
      sKeys.put(44, "txtInvitingMoney");
      sKeys.put(45, "userInfoVM");
      // Id 46, "viewModel", is one of the last four entries. The table ends at 49, so 50 is the
      // first id with no name.
      sKeys.put(46, "viewModel");
      sKeys.put(47, "vipImg");
      sKeys.put(48, "vipImgVisible");
      sKeys.put(49, "vipRedpointVisible");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder. Each key is exactly the string literal one of
   * its cases compares against, and each value is that layout's resource id. As a result,
   * getDataBinder(component, view, getLayoutId(tag)) builds a binding for any correctly tagged
   * root view of these layouts, and changing a tag in one place without the other breaks that
   * round trip.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 108 is only the starting capacity. HashMap resizes as needed, so the mapping holds however
     * many keys are put.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // The first tag entry. Like every key here, it is "layout/" followed by the layout name and
      // "_0", the form getDataBinder checks.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_and_safe_0", R.layout.activity_account_and_safe);
      sKeys.put("layout/activity_achievement_value_details_0", R.layout.activity_achievement_value_details);
      sKeys.put("layout/activity_add_withdrawal_account_0", R.layout.activity_add_withdrawal_account);
      sKeys.put("layout/activity_all_achievement_0", R.layout.activity_all_achievement);
      sKeys.put("layout/activity_all_card_0", R.layout.activity_all_card);
      sKeys.put("layout/activity_all_cash_coupon_0", R.layout.activity_all_cash_coupon);
      sKeys.put("layout/activity_all_vouchers_0", R.layout.activity_all_vouchers);
      sKeys.put("layout/activity_authentication_msg_0", R.layout.activity_authentication_msg);
      sKeys.put("layout/activity_bean_details_0", R.layout.activity_bean_details);
      sKeys.put("layout/activity_bind_tel_0", R.layout.activity_bind_tel);
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_cash_coupon_0", R.layout.activity_cash_coupon);
      sKeys.put("layout/activity_coupon_package_0", R.layout.activity_coupon_package);
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/activity_download_setting_0", R.layout.activity_download_setting);
      sKeys.put("layout/activity_earn_beans_center_0", R.layout.activity_earn_beans_center);
      sKeys.put("layout/activity_enable_at_verify_0", R.layout.activity_enable_at_verify);
      sKeys.put("layout/activity_findpassword_by_tel_0", R.layout.activity_findpassword_by_tel);
      sKeys.put("layout/activity_ignored_0", R.layout.activity_ignored);
      sKeys.put("layout/activity_income_details_0", R.layout.activity_income_details);
      sKeys.put("layout/activity_inputuserinfo_for_findpwd_0", R.layout.activity_inputuserinfo_for_findpwd);
      sKeys.put("layout/activity_inviting_friends_0", R.layout.activity_inviting_friends);
      sKeys.put("layout/activity_leading_the_way_0", R.layout.activity_leading_the_way);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_sub_list_0", R.layout.activity_message_sub_list);
      sKeys.put("layout/activity_my_assets_0", R.layout.activity_my_assets);
      sKeys.put("layout/activity_my_eight_gate_coin_0", R.layout.activity_my_eight_gate_coin);
      sKeys.put("layout/activity_new_vip_user_center_0", R.layout.activity_new_vip_user_center);
      // Keeps the "1" inside the key. "layout/activity_new_vip_user_center_0" one line above is a
      // different key, so each VIP layout resolves to its own resource id.
      sKeys.put("layout/activity_new_vip_user_center1_0", R.layout.activity_new_vip_user_center1);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_anti_addiction_0", R.layout.activity_real_name_anti_addiction);
      sKeys.put("layout/activity_rebate_0", R.layout.activity_rebate);
      sKeys.put("layout/activity_rebate_apply_submit_0", R.layout.activity_rebate_apply_submit);
      sKeys.put("layout/activity_rebate_gift_code_0", R.layout.activity_rebate_gift_code);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_register_by_tel_0", R.layout.activity_register_by_tel);
      sKeys.put("layout/activity_register_by_username_0", R.layout.activity_register_by_username);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_revenue_expenditure_0", R.layout.activity_revenue_expenditure);
      sKeys.put("layout/activity_set_account_pw_0", R.layout.activity_set_account_pw);
      sKeys.put("layout/activity_set_tiktok_0", R.layout.activity_set_tiktok);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_switch_setting_0", R.layout.activity_switch_setting);
      sKeys.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
      sKeys.put("layout/activity_update_user_info_0", R.layout.activity_update_user_info);
      sKeys.put("layout/activity_use_records_0", R.layout.activity_use_records);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_verification_login_0", R.layout.activity_verification_login);
      sKeys.put("layout/activity_voucher_details_0", R.layout.activity_voucher_details);
      sKeys.put("layout/activity_withdrawal_account_manage_0", R.layout.activity_withdrawal_account_manage);
      sKeys.put("layout/activity_withdrawal_eight_gate_coins_0", R.layout.activity_withdrawal_eight_gate_coins);
      sKeys.put("layout/activity_withdrawal_records_0", R.layout.activity_withdrawal_records);
      sKeys.put("layout/adapter_small_recycling_0", R.layout.adapter_small_recycling);
      sKeys.put("layout/dialog_activity_application_0", R.layout.dialog_activity_application);
      sKeys.put("layout/dialog_bm_user_rank_0", R.layout.dialog_bm_user_rank);
      sKeys.put("layout/dialog_custom_avatar_0", R.layout.dialog_custom_avatar);
      sKeys.put("layout/dialog_fragment_slider_verify_0", R.layout.dialog_fragment_slider_verify);
      sKeys.put("layout/dialog_gift_cdk_0", R.layout.dialog_gift_cdk);
      sKeys.put("layout/dialog_head_icon_selector_0", R.layout.dialog_head_icon_selector);
      sKeys.put("layout/dialog_reward_details_0", R.layout.dialog_reward_details);
      sKeys.put("layout/dialog_sign_successfully_pop_0", R.layout.dialog_sign_successfully_pop);
      sKeys.put("layout/dialog_tiktok_follow_guide_0", R.layout.dialog_tiktok_follow_guide);
      sKeys.put("layout/dialog_user_sign_success_0", R.layout.dialog_user_sign_success);
      sKeys.put("layout/fragment_achievement_value_0", R.layout.fragment_achievement_value);
      // The tag for R.layout.fragment_syvimex_bean_list. It matches the string that
      // LAYOUT_FRAGMENTBAMENBEANLIST's case tests in getDataBinder.
      sKeys.put("layout/fragment_syvimex_bean_list_0", R.layout.fragment_syvimex_bean_list);
      sKeys.put("layout/fragment_can_used_0", R.layout.fragment_can_used);
      sKeys.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      sKeys.put("layout/fragment_eight_gate_coins_details_0", R.layout.fragment_eight_gate_coins_details);
      sKeys.put("layout/fragment_expired_0", R.layout.fragment_expired);
      sKeys.put("layout/fragment_game_exclusive_coupon_0", R.layout.fragment_game_exclusive_coupon);
      sKeys.put("layout/fragment_have_exhausted_0", R.layout.fragment_have_exhausted);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_message_replay_like_0", R.layout.fragment_message_replay_like);
      sKeys.put("layout/fragment_message_sys_sublist_0", R.layout.fragment_message_sys_sublist);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_head_info_0", R.layout.fragment_my_head_info);
      sKeys.put("layout/fragment_platform_coupon_0", R.layout.fragment_platform_coupon);
      sKeys.put("layout/fragment_rebate_apply_0", R.layout.fragment_rebate_apply);
      sKeys.put("layout/fragment_rebate_apply_record_0", R.layout.fragment_rebate_apply_record);
      sKeys.put("layout/fragment_select_receiving_account_0", R.layout.fragment_select_receiving_account);
      sKeys.put("layout/fragment_update_nickname_0", R.layout.fragment_update_nickname);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_update_sex_0", R.layout.fragment_update_sex);
      sKeys.put("layout/fragment_update_tel_0", R.layout.fragment_update_tel);
      sKeys.put("layout/fragment_update_username_0", R.layout.fragment_update_username);
      sKeys.put("layout/fragment_updatetwo_tel_0", R.layout.fragment_updatetwo_tel);
      sKeys.put("layout/fragment_voucher_user_details_0", R.layout.fragment_voucher_user_details);
      sKeys.put("layout/head_vip_day_0", R.layout.head_vip_day);
      sKeys.put("layout/item_achievement_way_0", R.layout.item_achievement_way);
      sKeys.put("layout/item_activity_rebate_0", R.layout.item_activity_rebate);
      sKeys.put("layout/item_game_exclusive_coupon_0", R.layout.item_game_exclusive_coupon);
      sKeys.put("layout/item_gift_cdk_content_0", R.layout.item_gift_cdk_content);
      sKeys.put("layout/item_gift_cdk_head_0", R.layout.item_gift_cdk_head);
      sKeys.put("layout/item_new_vip_privilege_name_0", R.layout.item_new_vip_privilege_name);
      // This key keeps the layout's own spelling, "item_platfor_coupon". Changing it here alone
      // would make getLayoutId return 0 for the tag that getDataBinder still accepts.
      sKeys.put("layout/item_platfor_coupon_0", R.layout.item_platfor_coupon);
      sKeys.put("layout/item_reply_and_like_head_view_0", R.layout.item_reply_and_like_head_view);
      sKeys.put("layout/item_reward_details_content_0", R.layout.item_reward_details_content);
      sKeys.put("layout/item_reward_details_head_0", R.layout.item_reward_details_head);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/layout_vip_center_head_0", R.layout.layout_vip_center_head);
      sKeys.put("layout/recycle_item_rebate_apply_0", R.layout.recycle_item_rebate_apply);
      sKeys.put("layout/single_game_application_0", R.layout.single_game_application);
      sKeys.put("layout/task_center_head_0", R.layout.task_center_head);
      sKeys.put("layout/task_watch_video_0", R.layout.task_watch_video);
      // The last of 108 tag entries, one per LAYOUT_ constant. Every string checked in the
      // single-view switch has a matching key in this map.
      sKeys.put("layout/view_user_info_0", R.layout.view_user_info);
    }
  }
}
