package com.torvenix.zalroren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.databinding.ActivityGameCollectionBindingImpl;
import com.torvenix.zalroren.databinding.ActivityMyWebdiskBindingImpl;
import com.torvenix.zalroren.databinding.ActivitySameResourcesBindingImpl;
import com.torvenix.zalroren.databinding.ActivityUpResourceDetailsBindingImpl;
import com.torvenix.zalroren.databinding.ActivityUpResourceZoneBindingImpl;
import com.torvenix.zalroren.databinding.ActivityUpUserResourceBindingImpl;
import com.torvenix.zalroren.databinding.ApplicationPickerLayoutBindingImpl;
import com.torvenix.zalroren.databinding.ActivityZalroRenStorageBindingImpl;
import com.torvenix.zalroren.databinding.FragmentGameCollectionBindingImpl;
import com.torvenix.zalroren.databinding.FragmentRecommendCommonBindingImpl;
import com.torvenix.zalroren.databinding.FragmentSearchTabBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpCollectionBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpIntroductionBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpRecommendBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpResourceBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpSearchKeyBindingImpl;
import com.torvenix.zalroren.databinding.FragmentUpUserBindingImpl;
import com.torvenix.zalroren.databinding.FragmentWebdiskSearchBindingImpl;
import com.torvenix.zalroren.databinding.FragmentWebdiskUpdateingBindingImpl;
import com.torvenix.zalroren.databinding.IncludeUpDetailBottomBindingImpl;
import com.torvenix.zalroren.databinding.IncludeUpGameInfoBindingImpl;
import com.torvenix.zalroren.databinding.IncludeUpResourceOperateBindingImpl;
import com.torvenix.zalroren.databinding.IncludeUpUserInfoBindingImpl;
import com.torvenix.zalroren.databinding.MainPickerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the resource-zone module's layout ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGAMECOLLECTION = 1;

  private static final int LAYOUT_ACTIVITYMYWEBDISK = 2;

  private static final int LAYOUT_ACTIVITYSAMERESOURCES = 3;

  private static final int LAYOUT_ACTIVITYUPCLOUDSTORAGE = 4;

  private static final int LAYOUT_ACTIVITYUPRESOURCEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYUPRESOURCEZONE = 6;

  private static final int LAYOUT_FRAGMENTGAMECOLLECTION = 7;

  private static final int LAYOUT_FRAGMENTRECOMMENDCOMMON = 8;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 9;

  private static final int LAYOUT_FRAGMENTUPCOLLECTION = 10;

  private static final int LAYOUT_FRAGMENTUPINTRODUCTION = 11;

  private static final int LAYOUT_FRAGMENTUPRECOMMEND = 12;

  private static final int LAYOUT_FRAGMENTUPRESOURCE = 13;

  private static final int LAYOUT_FRAGMENTUPSEARCHKEY = 14;

  private static final int LAYOUT_FRAGMENTUPUSER = 15;

  private static final int LAYOUT_FRAGMENTWEBDISKSEARCH = 16;

  private static final int LAYOUT_FRAGMENTWEBDISKUPDATEING = 17;

  private static final int LAYOUT_INCLUDEUPDETAILBOTTOM = 18;

  private static final int LAYOUT_INCLUDEUPGAMEINFO = 19;

  private static final int LAYOUT_INCLUDEUPRESOURCEOPERATE = 20;

  private static final int LAYOUT_INCLUDEUPUSERINFO = 21;

  private static final int LAYOUT_MAINPICKERLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYUPUSERRESOURCE = 23;

  private static final int LAYOUT_APPLICATIONPICKERLAYOUT = 24;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_game_collection, LAYOUT_ACTIVITYGAMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_my_webdisk, LAYOUT_ACTIVITYMYWEBDISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_same_resources, LAYOUT_ACTIVITYSAMERESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_up_cloud_storage, LAYOUT_ACTIVITYUPCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_up_resource_details, LAYOUT_ACTIVITYUPRESOURCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_up_resource_zone, LAYOUT_ACTIVITYUPRESOURCEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_game_collection, LAYOUT_FRAGMENTGAMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_recommend_common, LAYOUT_FRAGMENTRECOMMENDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_collection, LAYOUT_FRAGMENTUPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_introduction, LAYOUT_FRAGMENTUPINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_recommend, LAYOUT_FRAGMENTUPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_resource, LAYOUT_FRAGMENTUPRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_search_key, LAYOUT_FRAGMENTUPSEARCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_up_user, LAYOUT_FRAGMENTUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_webdisk_search, LAYOUT_FRAGMENTWEBDISKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.fragment_webdisk_updateing, LAYOUT_FRAGMENTWEBDISKUPDATEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.include_up_detail_bottom, LAYOUT_INCLUDEUPDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.include_up_game_info, LAYOUT_INCLUDEUPGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.include_up_resource_operate, LAYOUT_INCLUDEUPRESOURCEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.include_up_user_info, LAYOUT_INCLUDEUPUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.main_picker_layout, LAYOUT_MAINPICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.activity_up_user_resource, LAYOUT_ACTIVITYUPUSERRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.zalroren.R.layout.application_picker_layout, LAYOUT_APPLICATIONPICKERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMECOLLECTION: {
          if ("layout/activity_game_collection_0".equals(tag)) {
            return new ActivityGameCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWEBDISK: {
          if ("layout/activity_my_webdisk_0".equals(tag)) {
            return new ActivityMyWebdiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_webdisk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMERESOURCES: {
          if ("layout/activity_same_resources_0".equals(tag)) {
            return new ActivitySameResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_same_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPCLOUDSTORAGE: {
          if ("layout/activity_up_cloud_storage_0".equals(tag)) {
            return new ActivityZalroRenStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_cloud_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPRESOURCEDETAILS: {
          if ("layout/activity_up_resource_details_0".equals(tag)) {
            return new ActivityUpResourceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_resource_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPRESOURCEZONE: {
          if ("layout/activity_up_resource_zone_0".equals(tag)) {
            return new ActivityUpResourceZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_resource_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECOLLECTION: {
          if ("layout/fragment_game_collection_0".equals(tag)) {
            return new FragmentGameCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDCOMMON: {
          if ("layout/fragment_recommend_common_0".equals(tag)) {
            return new FragmentRecommendCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new FragmentSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOLLECTION: {
          if ("layout/fragment_up_collection_0".equals(tag)) {
            return new FragmentUpCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPINTRODUCTION: {
          if ("layout/fragment_up_introduction_0".equals(tag)) {
            return new FragmentUpIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPRECOMMEND: {
          if ("layout/fragment_up_recommend_0".equals(tag)) {
            return new FragmentUpRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPRESOURCE: {
          if ("layout/fragment_up_resource_0".equals(tag)) {
            return new FragmentUpResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPSEARCHKEY: {
          if ("layout/fragment_up_search_key_0".equals(tag)) {
            return new FragmentUpSearchKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_search_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPUSER: {
          if ("layout/fragment_up_user_0".equals(tag)) {
            return new FragmentUpUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_up_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBDISKSEARCH: {
          if ("layout/fragment_webdisk_search_0".equals(tag)) {
            return new FragmentWebdiskSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webdisk_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBDISKUPDATEING: {
          if ("layout/fragment_webdisk_updateing_0".equals(tag)) {
            return new FragmentWebdiskUpdateingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webdisk_updateing is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPDETAILBOTTOM: {
          if ("layout/include_up_detail_bottom_0".equals(tag)) {
            return new IncludeUpDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_up_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPGAMEINFO: {
          if ("layout/include_up_game_info_0".equals(tag)) {
            return new IncludeUpGameInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_up_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPRESOURCEOPERATE: {
          if ("layout/include_up_resource_operate_0".equals(tag)) {
            return new IncludeUpResourceOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_up_resource_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUPUSERINFO: {
          if ("layout/include_up_user_info_0".equals(tag)) {
            return new IncludeUpUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_up_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPICKERLAYOUT: {
          if ("layout/main_picker_layout_0".equals(tag)) {
            return new MainPickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPUSERRESOURCE: {
          if ("layout/activity_up_user_resource_0".equals(tag)) {
            return new ActivityUpUserResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_user_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICATIONPICKERLAYOUT: {
          if ("layout/application_picker_layout_0".equals(tag)) {
            return new ApplicationPickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for application_picker_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(120);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "SandboxHome");
      sKeys.put(2, "activity");
      sKeys.put(3, "appCommonVM");
      sKeys.put(4, "appDetailVM");
      sKeys.put(5, "appSearchVM");
      sKeys.put(6, "bean");
      sKeys.put(7, "bmbCount");
      sKeys.put(8, "bmdCount");
      sKeys.put(9, "cardCount");
      sKeys.put(10, "cardRedpointVisible");
      sKeys.put(11, "data");
      sKeys.put(12, "endTime");
      sKeys.put(13, "etContact");
      sKeys.put(14, "etRoleId");
      sKeys.put(15, "etRoleName");
      sKeys.put(16, "etRoleReward");
      sKeys.put(17, "etServiceName");
      sKeys.put(18, "flag");
      sKeys.put(19, "gameInfo");
      sKeys.put(20, "handler");
      sKeys.put(21, "head");
      sKeys.put(22, "headPageImgUrl");
      sKeys.put(23, "inviting");
      sKeys.put(24, "invitingIntroduce");
      sKeys.put(25, "item");
      sKeys.put(26, "ivSignSuccessVisible");
      sKeys.put(27, "linearDateVisible");
      sKeys.put(28, "linearVideoVisible");
      sKeys.put(29, "loginVM");
      sKeys.put(30, "mineHeadVM");
      sKeys.put(31, "rebateApplySubmit");
      sKeys.put(32, "rebateInformation");
      sKeys.put(33, "roleIdContainerVisible");
      sKeys.put(34, "roleIdDividerLineVisible");
      sKeys.put(35, "sandboxInstall");
      sKeys.put(36, "sandboxStart");
      sKeys.put(37, "settingRedpointVisible");
      sKeys.put(38, "springSkinVisible");
      sKeys.put(39, "taskContinuousSign");
      sKeys.put(40, "taskSignImmediately");
      sKeys.put(41, "time");
      sKeys.put(42, "treasureHeaderModel");
      sKeys.put(43, "trumpet");
      sKeys.put(44, "tvAmount");
      sKeys.put(45, "tvBmdCount");
      sKeys.put(46, "tvFrequency");
      sKeys.put(47, "tvGameName");
      sKeys.put(48, "tvPointNumThree");
      sKeys.put(49, "tvPointNumTwo");
      sKeys.put(50, "tvPointNumTwoVisible");
      sKeys.put(51, "tvSubAccountName");
      sKeys.put(52, "tvTime");
      sKeys.put(53, "tvToday");
      sKeys.put(54, "txtInvitingCount");
      sKeys.put(55, "txtInvitingMoney");
      sKeys.put(56, "userInfoVM");
      sKeys.put(57, "viewModel");
      sKeys.put(58, "vipImg");
      sKeys.put(59, "vipImgVisible");
      sKeys.put(60, "vipRedpointVisible");
      sKeys.put(61, "vm");
      sKeys.put(62, "webViewVM");
      sKeys.put(63, "accountId");
      sKeys.put(64, "accountIndex");
      sKeys.put(65, "accountInfo");
      sKeys.put(66, "accountName");
      sKeys.put(67, "actionText");
      sKeys.put(68, "amount");
      sKeys.put(69, "appDetailsGiftTabVM");
      sKeys.put(70, "appExclusives");
      sKeys.put(71, "applyDate");
      sKeys.put(72, "characterInformation");
      sKeys.put(73, "childUsersBean");
      sKeys.put(74, "click");
      sKeys.put(75, "clickHandler");
      sKeys.put(76, "contactPhone");
      sKeys.put(77, "couponPackageVM");
      sKeys.put(78, "endTimeText");
      sKeys.put(79, "ended");
      sKeys.put(80, "gameCode");
      sKeys.put(81, "gameIndex");
      sKeys.put(82, "gameName");
      sKeys.put(83, "handlerClick");
      sKeys.put(84, "hd");
      sKeys.put(85, "headObservable");
      sKeys.put(86, "hintText");
      sKeys.put(87, "invitedCount");
      sKeys.put(88, "listener");
      sKeys.put(89, "loadingVisible");
      sKeys.put(90, "mUserInfoEntity");
      sKeys.put(91, "observable");
      sKeys.put(92, "primaryText");
      sKeys.put(93, "progressText");
      sKeys.put(94, "rebateGrade");
      sKeys.put(95, "rewardSpan");
      sKeys.put(96, "rewardText");
      sKeys.put(97, "rewardedCount");
      sKeys.put(98, "roleName");
      sKeys.put(99, "ruleVisible");
      sKeys.put(100, "searchVm");
      sKeys.put(101, "section");
      sKeys.put(102, "selected");
      sKeys.put(103, "serverName");
      sKeys.put(104, "shareLink");
      sKeys.put(105, "signButtonText");
      sKeys.put(106, "signEnabled");
      sKeys.put(107, "signedVisible");
      sKeys.put(108, "streakText");
      sKeys.put(109, "summarySpan");
      sKeys.put(110, "takeTreasure");
      sKeys.put(111, "taskListVisible");
      sKeys.put(112, "text");
      sKeys.put(113, "treasureBean");
      sKeys.put(114, "treasureDetail");
      sKeys.put(115, "tvCountDown");
      sKeys.put(116, "viewModal");
      sKeys.put(117, "vipIntroduction");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_game_collection_0", com.torvenix.zalroren.R.layout.activity_game_collection);
      sKeys.put("layout/activity_my_webdisk_0", com.torvenix.zalroren.R.layout.activity_my_webdisk);
      sKeys.put("layout/activity_same_resources_0", com.torvenix.zalroren.R.layout.activity_same_resources);
      sKeys.put("layout/activity_up_cloud_storage_0", com.torvenix.zalroren.R.layout.activity_up_cloud_storage);
      sKeys.put("layout/activity_up_resource_details_0", com.torvenix.zalroren.R.layout.activity_up_resource_details);
      sKeys.put("layout/activity_up_resource_zone_0", com.torvenix.zalroren.R.layout.activity_up_resource_zone);
      sKeys.put("layout/fragment_game_collection_0", com.torvenix.zalroren.R.layout.fragment_game_collection);
      sKeys.put("layout/fragment_recommend_common_0", com.torvenix.zalroren.R.layout.fragment_recommend_common);
      sKeys.put("layout/fragment_search_tab_0", com.torvenix.zalroren.R.layout.fragment_search_tab);
      sKeys.put("layout/fragment_up_collection_0", com.torvenix.zalroren.R.layout.fragment_up_collection);
      sKeys.put("layout/fragment_up_introduction_0", com.torvenix.zalroren.R.layout.fragment_up_introduction);
      sKeys.put("layout/fragment_up_recommend_0", com.torvenix.zalroren.R.layout.fragment_up_recommend);
      sKeys.put("layout/fragment_up_resource_0", com.torvenix.zalroren.R.layout.fragment_up_resource);
      sKeys.put("layout/fragment_up_search_key_0", com.torvenix.zalroren.R.layout.fragment_up_search_key);
      sKeys.put("layout/fragment_up_user_0", com.torvenix.zalroren.R.layout.fragment_up_user);
      sKeys.put("layout/fragment_webdisk_search_0", com.torvenix.zalroren.R.layout.fragment_webdisk_search);
      sKeys.put("layout/fragment_webdisk_updateing_0", com.torvenix.zalroren.R.layout.fragment_webdisk_updateing);
      sKeys.put("layout/include_up_detail_bottom_0", com.torvenix.zalroren.R.layout.include_up_detail_bottom);
      sKeys.put("layout/include_up_game_info_0", com.torvenix.zalroren.R.layout.include_up_game_info);
      sKeys.put("layout/include_up_resource_operate_0", com.torvenix.zalroren.R.layout.include_up_resource_operate);
      sKeys.put("layout/include_up_user_info_0", com.torvenix.zalroren.R.layout.include_up_user_info);
      sKeys.put("layout/main_picker_layout_0", com.torvenix.zalroren.R.layout.main_picker_layout);
      sKeys.put("layout/activity_up_user_resource_0", com.torvenix.zalroren.R.layout.activity_up_user_resource);
      sKeys.put("layout/application_picker_layout_0", com.torvenix.zalroren.R.layout.application_picker_layout);
    }
  }
}
