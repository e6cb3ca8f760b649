/*
 * Maps this module's data-binding layouts to their generated binding classes, and answers the name
 * and tag lookups that the data binding library asks a mapper for. A layout resource id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag against the one string expected for that layout before it builds the
 * binding. getLayoutId runs the reverse path, from tag string to layout id, through
 * LayoutTagHolder, and convertBrIdToString reads names from BrIdHolder; collectDependencies lists
 * the mappers of other modules, which cover layouts this one does not.
 */
package com.torvenix.pellanix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.databinding.ActivityGameExchangeCodeBindingImpl;
import com.torvenix.pellanix.databinding.ActivityGameFreeBindingImpl;
import com.torvenix.pellanix.databinding.ActivityLoadingBindingImpl;
import com.torvenix.pellanix.databinding.ActivityMainBindingImpl;
import com.torvenix.pellanix.databinding.ActivityNativeWebviewBindingImpl;
import com.torvenix.pellanix.databinding.AdapterNewVipCustomerServiceBindingImpl;
import com.torvenix.pellanix.databinding.DialogBmAssistantBindingImpl;
import com.torvenix.pellanix.databinding.DialogHighQualityCommentRewardBindingImpl;
import com.torvenix.pellanix.databinding.DialogNewRecurringUserBindingImpl;
import com.torvenix.pellanix.databinding.DialogNewVipCustomerServiceBindingImpl;
import com.torvenix.pellanix.databinding.DialogNewerExpireWelfareBindingImpl;
import com.torvenix.pellanix.databinding.DialogNewerWelfareBindingImpl;
import com.torvenix.pellanix.databinding.DialogPostCommentBindingImpl;
import com.torvenix.pellanix.databinding.DialogPrivacyPolicyBindingImpl;
import com.torvenix.pellanix.databinding.DialogVipCustomerServiceBindingImpl;
import com.torvenix.pellanix.databinding.DialogVipUpgradeBindingImpl;
import com.torvenix.pellanix.databinding.FragmentDialogExitBindingImpl;
import com.torvenix.pellanix.databinding.FragmentHomeCommonIndicatorBindingImpl;
import com.torvenix.pellanix.databinding.IncludeGameExchangeCodeInfoBindingImpl;
import com.torvenix.pellanix.databinding.ItemVipUpgradeRewardBindingImpl;

import app.task.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here has a constant, a lookup entry, a switch case in the single-view
 * getDataBinder and a tag entry in LayoutTagHolder; adding or removing a layout means changing all
 * four together, or lookup and binding disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean that the layout does not belong to this module.
   */
  public static final int LAYOUT_ACTIVITYGAMEEXCHANGECODE = 1;

  public static final int LAYOUT_ACTIVITYGAMEFREE = 2;

  public static final int LAYOUT_ACTIVITYLOADING = 3;

  public static final int LAYOUT_ACTIVITYMAIN = 4;

  public static final int LAYOUT_ACTIVITYNATIVEWEBVIEW = 5;

  public static final int LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE = 6;

  public static final int LAYOUT_DIALOGBMASSISTANT = 7;

  public static final int LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD = 8;

  public static final int LAYOUT_DIALOGNEWRECURRINGUSER = 9;

  public static final int LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE = 10;

  public static final int LAYOUT_DIALOGNEWEREXPIREWELFARE = 11;

  public static final int LAYOUT_DIALOGNEWERWELFARE = 12;

  public static final int LAYOUT_DIALOGPOSTCOMMENT = 13;

  public static final int LAYOUT_DIALOGPRIVACYPOLICY = 14;

  public static final int LAYOUT_DIALOGVIPCUSTOMERSERVICE = 15;

  public static final int LAYOUT_DIALOGVIPUPGRADE = 16;

  public static final int LAYOUT_FRAGMENTDIALOGEXIT = 17;

  public static final int LAYOUT_FRAGMENTHOMECOMMONINDICATOR = 18;

  public static final int LAYOUT_INCLUDEGAMEEXCHANGECODEINFO = 19;

  /**
   * The highest local id, 20, equals the number of layouts and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final int LAYOUT_ITEMVIPUPGRADEREWARD = 20;

  /**
   * Keys are the R.layout resource ids and values are the local constants above; the static block
   * fills it when the class is loaded, and both getDataBinder methods read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each line pairs one layout resource with its local constant; the order of the puts does not
    // matter, since SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_exchange_code, LAYOUT_ACTIVITYGAMEEXCHANGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_free, LAYOUT_ACTIVITYGAMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_webview, LAYOUT_ACTIVITYNATIVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_new_vip_customer_service, LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bm_assistant, LAYOUT_DIALOGBMASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_high_quality_comment_reward, LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_recurring_user, LAYOUT_DIALOGNEWRECURRINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_vip_customer_service, LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_expire_welfare, LAYOUT_DIALOGNEWEREXPIREWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_welfare, LAYOUT_DIALOGNEWERWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_comment, LAYOUT_DIALOGPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_customer_service, LAYOUT_DIALOGVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_upgrade, LAYOUT_DIALOGVIPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit, LAYOUT_FRAGMENTDIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_common_indicator, LAYOUT_FRAGMENTHOMECOMMONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_game_exchange_code_info, LAYOUT_INCLUDEGAMEEXCHANGECODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_upgrade_reward, LAYOUT_ITEMVIPUPGRADEREWARD);
  }

  /**
   * Called with the root view of an inflated layout and that layout's resource id; returns the
   * binding class for that layout, built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is not in the table and yields 0, which skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is built only when the root view carries the expected tag string, and a
      // missing tag is an error for any layout this module knows.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException for a wrong tag,
        // so a missing tag and a wrong tag fail differently.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact equals match on the tag builds that layout's
      // binding on the given view, and any other tag throws with the received value. For example,
      // a view from activity_main maps to local id 4, its tag must equal layout/activity_main_0,
      // and an ActivityMainBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMEEXCHANGECODE: {
          if ("layout/activity_game_exchange_code_0".equals(tag)) {
            return new ActivityGameExchangeCodeBindingImpl(component, view);
          }
          // equals is called on the literal, so a tag of any type, not only a String, is compared
          // without a cast and simply fails to match.
          throw new IllegalArgumentException("The tag for activity_game_exchange_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEFREE: {
          if ("layout/activity_game_free_0".equals(tag)) {
            return new ActivityGameFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEWEBVIEW: {
          if ("layout/activity_native_webview_0".equals(tag)) {
            return new ActivityNativeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE: {
          if ("layout/adapter_new_vip_customer_service_0".equals(tag)) {
            return new AdapterNewVipCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBMASSISTANT: {
          if ("layout/dialog_bm_assistant_0".equals(tag)) {
            return new DialogBmAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bm_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD: {
          if ("layout/dialog_high_quality_comment_reward_0".equals(tag)) {
            return new DialogHighQualityCommentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_high_quality_comment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRECURRINGUSER: {
          if ("layout/dialog_new_recurring_user_0".equals(tag)) {
            return new DialogNewRecurringUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_recurring_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE: {
          if ("layout/dialog_new_vip_customer_service_0".equals(tag)) {
            return new DialogNewVipCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWEREXPIREWELFARE: {
          if ("layout/dialog_newer_expire_welfare_0".equals(tag)) {
            return new DialogNewerExpireWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_expire_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERWELFARE: {
          if ("layout/dialog_newer_welfare_0".equals(tag)) {
            return new DialogNewerWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTCOMMENT: {
          if ("layout/dialog_post_comment_0".equals(tag)) {
            return new DialogPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPCUSTOMERSERVICE: {
          if ("layout/dialog_vip_customer_service_0".equals(tag)) {
            return new DialogVipCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPUPGRADE: {
          if ("layout/dialog_vip_upgrade_0".equals(tag)) {
            return new DialogVipUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEXIT: {
          if ("layout/fragment_dialog_exit_0".equals(tag)) {
            return new FragmentDialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOMMONINDICATOR: {
          if ("layout/fragment_home_common_indicator_0".equals(tag)) {
            return new FragmentHomeCommonIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_common_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGAMEEXCHANGECODEINFO: {
          if ("layout/include_game_exchange_code_info_0".equals(tag)) {
            return new IncludeGameExchangeCodeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_game_exchange_code_info is invalid. Received: " + tag);
        }
        // The last case covers local id 20; a new layout needs a case here as well as its
        // constant, or its id would fall out of the switch and return null.
        case  LAYOUT_ITEMVIPUPGRADEREWARD: {
          if ("layout/item_vip_upgrade_reward_0".equals(tag)) {
            return new ItemVipUpgradeRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_upgrade_reward is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id, which is the result
    // for every id not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // This path never builds a binding: for a known layout it only requires the first view to have
    // a tag, and then returns null just as it does for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag gives 0 at once, because a HashMap would otherwise accept null as a key and look it
   * up.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of the layout lookup: a tag such as layout/dialog_vip_upgrade_0 maps back to
    // R.layout.dialog_vip_upgrade, and any tag not registered in LayoutTagHolder gives 0.
    Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
    // The unboxing is guarded because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Reading BrIdHolder here starts its one-time setup on the first call; SparseArray.get returns
    // null for an id with no name, such as any id above 62.
    return BrIdHolder.brIdNames.get(id);
  }

  /**
   * The returned mappers let layouts owned by other modules be bound, since this class recognises
   * only its own twenty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10: the modules this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Every call creates new mapper instances, one per dependency and eleven in all, so the list
    // grows past its initial capacity.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.accounttransaction.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.appcenter.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.sandbox.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.usercenter.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.community.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    result.add(new com.torvenix.zalroren.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for the binding variable ids 0 to 62, one entry per id, matching the capacity
   * of 63; as a nested class, its table is built only when BrIdHolder is first used.
   */
  public static class BrIdHolder {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(63);

    static {
      // Id 0 is named _all, and the other names follow in ASCII order, which puts SandboxHome
      // before the lower-case names.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "SandboxHome");
      brIdNames.put(2, "activity");
      brIdNames.put(3, "appCommonVM");
      brIdNames.put(4, "appDetailVM");
      brIdNames.put(5, "appSearchVM");
      brIdNames.put(6, "bean");
      brIdNames.put(7, "bmbCount");
      brIdNames.put(8, "bmdCount");
      brIdNames.put(9, "cardCount");
      brIdNames.put(10, "cardRedpointVisible");
      brIdNames.put(11, "data");
      brIdNames.put(12, "endTime");
      brIdNames.put(13, "etContact");
      brIdNames.put(14, "etRoleId");
      brIdNames.put(15, "etRoleName");
      brIdNames.put(16, "etRoleReward");
      brIdNames.put(17, "etServiceName");
      brIdNames.put(18, "flag");
      brIdNames.put(19, "gameInfo");
      brIdNames.put(20, "handler");
      brIdNames.put(21, "head");
      brIdNames.put(22, "headPageImgUrl");
      brIdNames.put(23, "inviting");
      brIdNames.put(24, "invitingIntroduce");
      brIdNames.put(25, "item");
      brIdNames.put(26, "ivSignSuccessVisible");
      brIdNames.put(27, "linearDateVisible");
      brIdNames.put(28, "linearVideoVisible");
      brIdNames.put(29, "loginVM");
      brIdNames.put(30, "mineHeadVM");
      brIdNames.put(31, "rebateApplySubmit");
      brIdNames.put(32, "rebateInformation");
      brIdNames.put(33, "roleIdContainerVisible");
      brIdNames.put(34, "roleIdDividerLineVisible");
      brIdNames.put(35, "sandboxInstall");
      brIdNames.put(36, "sandboxStart");
      brIdNames.put(37, "settingRedpointVisible");
      brIdNames.put(38, "springSkinVisible");
      brIdNames.put(39, "taskContinuousSign");
      brIdNames.put(40, "taskSignImmediately");
      brIdNames.put(41, "time");
      brIdNames.put(42, "treasureHeaderModel");
      brIdNames.put(43, "trumpet");
      brIdNames.put(44, "tvAmount");
      brIdNames.put(45, "tvBmdCount");
      brIdNames.put(46, "tvFrequency");
      brIdNames.put(47, "tvGameName");
      brIdNames.put(48, "tvPointNumThree");
      brIdNames.put(49, "tvPointNumTwo");
      brIdNames.put(50, "tvPointNumTwoVisible");
      brIdNames.put(51, "tvSubAccountName");
      brIdNames.put(52, "tvTime");
      brIdNames.put(53, "tvToday");
      brIdNames.put(54, "txtInvitingCount");
      brIdNames.put(55, "txtInvitingMoney");
      brIdNames.put(56, "userInfoVM");
      brIdNames.put(57, "viewModel");
      brIdNames.put(58, "vipImg");
      brIdNames.put(59, "vipImgVisible");
      brIdNames.put(60, "vipRedpointVisible");
      brIdNames.put(61, "vm");
      brIdNames.put(62, "webViewVM");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId, covering twenty layouts at two per
   * putPair call; like BrIdHolder, it is initialised on first use.
   */
  public static class LayoutTagHolder {
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(20);

    static {
      // each call registers two layout tags with their layout ids
      StringUtils.putPair(R.layout.activity_game_exchange_code, layoutTags, "layout/activity_game_exchange_code_0",
          R.layout.activity_game_free, "layout/activity_game_free_0");
      // The tag strings here must match those checked in getDataBinder exactly, or getLayoutId and
      // getDataBinder disagree about the same view.
      StringUtils.putPair(R.layout.activity_loading, layoutTags, "layout/activity_loading_0", R.layout.activity_main,
          "layout/activity_main_0");
      StringUtils.putPair(R.layout.activity_native_webview, layoutTags, "layout/activity_native_webview_0",
          R.layout.adapter_new_vip_customer_service, "layout/adapter_new_vip_customer_service_0");
      StringUtils.putPair(R.layout.dialog_bm_assistant, layoutTags, "layout/dialog_bm_assistant_0",
          R.layout.dialog_high_quality_comment_reward, "layout/dialog_high_quality_comment_reward_0");
      StringUtils.putPair(R.layout.dialog_new_recurring_user, layoutTags, "layout/dialog_new_recurring_user_0",
          R.layout.dialog_new_vip_customer_service, "layout/dialog_new_vip_customer_service_0");
      StringUtils.putPair(R.layout.dialog_newer_expire_welfare, layoutTags, "layout/dialog_newer_expire_welfare_0",
          R.layout.dialog_newer_welfare, "layout/dialog_newer_welfare_0");
      StringUtils.putPair(R.layout.dialog_post_comment, layoutTags, "layout/dialog_post_comment_0", R.layout.dialog_privacy_policy,
          "layout/dialog_privacy_policy_0");
      StringUtils.putPair(R.layout.dialog_vip_customer_service, layoutTags, "layout/dialog_vip_customer_service_0",
          R.layout.dialog_vip_upgrade, "layout/dialog_vip_upgrade_0");
      StringUtils.putPair(R.layout.fragment_dialog_exit, layoutTags, "layout/fragment_dialog_exit_0",
          R.layout.fragment_home_common_indicator, "layout/fragment_home_common_indicator_0");
      // The final pair closes the list at the same twenty layouts that INTERNAL_LAYOUT_ID_LOOKUP
      // holds.
      StringUtils.putPair(R.layout.include_game_exchange_code_info, layoutTags, "layout/include_game_exchange_code_info_0",
          R.layout.item_vip_upgrade_reward, "layout/item_vip_upgrade_reward_0");
    }
  }
}
