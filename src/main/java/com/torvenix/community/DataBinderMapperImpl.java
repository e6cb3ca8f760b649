package com.torvenix.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.databinding.ActivityCommunityPersonalCenterBindingImpl;
import com.torvenix.community.databinding.ActivityCommunityPersonalDecorationBindingImpl;
import com.torvenix.community.databinding.ActivityCommunityPostDetailsActivityBindingImpl;
import com.torvenix.community.databinding.ActivityCommunitySearchBindingImpl;
import com.torvenix.community.databinding.ActivityCommunitySendPostBindingImpl;
import com.torvenix.community.databinding.ActivityPostReplyDetailsBindingImpl;
import com.torvenix.community.databinding.ActivityPostReportBindingImpl;
import com.torvenix.community.databinding.ActivityReplyReplyDetailsBindingImpl;
import com.torvenix.community.databinding.ActivitySectionDetailsBindingImpl;
import com.torvenix.community.databinding.ActivitySectionInformationBindingImpl;
import com.torvenix.community.databinding.ActivitySimplePostDetailsBindingImpl;
import com.torvenix.community.databinding.DialogCustomBackgroundBindingImpl;
import com.torvenix.community.databinding.DialogCustomWebviewBindingImpl;
import com.torvenix.community.databinding.FragmentBottomSendPostBindingImpl;
import com.torvenix.community.databinding.FragmentCommunityBindingImpl;
import com.torvenix.community.databinding.FragmentCommunityPersonalCenterPublishBindingImpl;
import com.torvenix.community.databinding.FragmentCommunityPersonalCenterResourceBindingImpl;
import com.torvenix.community.databinding.FragmentCommunitySearchTabBindingImpl;
import com.torvenix.community.databinding.FragmentCommunityUserBindingImpl;
import com.torvenix.community.databinding.FragmentPostListBindingImpl;
import com.torvenix.community.databinding.FragmentPostSearchKeyBindingImpl;
import com.torvenix.community.databinding.FragmentPublishCommentListBindingImpl;
import com.torvenix.community.databinding.FragmentPublishPostListBindingImpl;
import com.torvenix.community.databinding.FragmentPublishReplyListBindingImpl;
import com.torvenix.community.databinding.FragmentSrclloRecyclerBindingImpl;
import com.torvenix.community.databinding.IncludeCommunityTitleSendPostBindingImpl;
import com.torvenix.community.databinding.IncludeKeyboardHideLayoutBindingImpl;
import com.torvenix.community.databinding.IncludeKeyboardShowLayoutBindingImpl;
import com.torvenix.community.databinding.IncludeMergePostDetailsBottomBindingImpl;
import com.torvenix.community.databinding.IncludePostDetailsHeadBindingImpl;
import com.torvenix.community.databinding.ItemRecommendPostHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the community module's layout ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMMUNITYPERSONALCENTER = 1;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPERSONALDECORATION = 2;

  private static final int LAYOUT_ACTIVITYCOMMUNITYPOSTDETAILSACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSEARCH = 4;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSENDPOST = 5;

  private static final int LAYOUT_ACTIVITYPOSTREPLYDETAILS = 6;

  private static final int LAYOUT_ACTIVITYPOSTREPORT = 7;

  private static final int LAYOUT_ACTIVITYREPLYREPLYDETAILS = 8;

  private static final int LAYOUT_ACTIVITYSECTIONDETAILS = 9;

  private static final int LAYOUT_ACTIVITYSECTIONINFORMATION = 10;

  private static final int LAYOUT_ACTIVITYSIMPLEPOSTDETAILS = 11;

  private static final int LAYOUT_DIALOGCUSTOMBACKGROUND = 12;

  private static final int LAYOUT_DIALOGCUSTOMWEBVIEW = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMSENDPOST = 14;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 15;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERPUBLISH = 16;

  private static final int LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERRESOURCE = 17;

  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCHTAB = 18;

  private static final int LAYOUT_FRAGMENTCOMMUNITYUSER = 19;

  private static final int LAYOUT_FRAGMENTPOSTLIST = 20;

  private static final int LAYOUT_FRAGMENTPOSTSEARCHKEY = 21;

  private static final int LAYOUT_FRAGMENTPUBLISHCOMMENTLIST = 22;

  private static final int LAYOUT_FRAGMENTPUBLISHPOSTLIST = 23;

  private static final int LAYOUT_FRAGMENTPUBLISHREPLYLIST = 24;

  private static final int LAYOUT_FRAGMENTSRCLLORECYCLER = 25;

  private static final int LAYOUT_INCLUDECOMMUNITYTITLESENDPOST = 26;

  private static final int LAYOUT_INCLUDEKEYBOARDHIDELAYOUT = 27;

  private static final int LAYOUT_INCLUDEKEYBOARDSHOWLAYOUT = 28;

  private static final int LAYOUT_INCLUDEMERGEPOSTDETAILSBOTTOM = 29;

  private static final int LAYOUT_INCLUDEPOSTDETAILSHEAD = 30;

  private static final int LAYOUT_ITEMRECOMMENDPOSTHEAD = 31;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_community_personal_center, LAYOUT_ACTIVITYCOMMUNITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_community_personal_decoration, LAYOUT_ACTIVITYCOMMUNITYPERSONALDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_community_post_details_activity, LAYOUT_ACTIVITYCOMMUNITYPOSTDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_community_search, LAYOUT_ACTIVITYCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_community_send_post, LAYOUT_ACTIVITYCOMMUNITYSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_post_reply_details, LAYOUT_ACTIVITYPOSTREPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_post_report, LAYOUT_ACTIVITYPOSTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_reply_reply_details, LAYOUT_ACTIVITYREPLYREPLYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_section_details, LAYOUT_ACTIVITYSECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_section_information, LAYOUT_ACTIVITYSECTIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.activity_simple_post_details, LAYOUT_ACTIVITYSIMPLEPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.dialog_custom_background, LAYOUT_DIALOGCUSTOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.dialog_custom_webview, LAYOUT_DIALOGCUSTOMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_bottom_send_post, LAYOUT_FRAGMENTBOTTOMSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_community_personal_center_publish, LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_community_personal_center_resource, LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_community_search_tab, LAYOUT_FRAGMENTCOMMUNITYSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_community_user, LAYOUT_FRAGMENTCOMMUNITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_post_list, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_post_search_key, LAYOUT_FRAGMENTPOSTSEARCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_publish_comment_list, LAYOUT_FRAGMENTPUBLISHCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_publish_post_list, LAYOUT_FRAGMENTPUBLISHPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_publish_reply_list, LAYOUT_FRAGMENTPUBLISHREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.fragment_srcllo_recycler, LAYOUT_FRAGMENTSRCLLORECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.include_community_title_send_post, LAYOUT_INCLUDECOMMUNITYTITLESENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.include_keyboard_hide_layout, LAYOUT_INCLUDEKEYBOARDHIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.include_keyboard_show_layout, LAYOUT_INCLUDEKEYBOARDSHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.include_merge_post_details_bottom, LAYOUT_INCLUDEMERGEPOSTDETAILSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.include_post_details_head, LAYOUT_INCLUDEPOSTDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.community.R.layout.item_recommend_post_head, LAYOUT_ITEMRECOMMENDPOSTHEAD);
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
        case  LAYOUT_ACTIVITYCOMMUNITYPERSONALCENTER: {
          if ("layout/activity_community_personal_center_0".equals(tag)) {
            return new ActivityCommunityPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYPERSONALDECORATION: {
          if ("layout/activity_community_personal_decoration_0".equals(tag)) {
            return new ActivityCommunityPersonalDecorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_personal_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYPOSTDETAILSACTIVITY: {
          if ("layout/activity_community_post_details_activity_0".equals(tag)) {
            return new ActivityCommunityPostDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_post_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSEARCH: {
          if ("layout/activity_community_search_0".equals(tag)) {
            return new ActivityCommunitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMUNITYSENDPOST: {
          if ("layout/activity_community_send_post_0".equals(tag)) {
            return new ActivityCommunitySendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_send_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTREPLYDETAILS: {
          if ("layout/activity_post_reply_details_0".equals(tag)) {
            return new ActivityPostReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_reply_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTREPORT: {
          if ("layout/activity_post_report_0".equals(tag)) {
            return new ActivityPostReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLYREPLYDETAILS: {
          if ("layout/activity_reply_reply_details_0".equals(tag)) {
            return new ActivityReplyReplyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_reply_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONDETAILS: {
          if ("layout/activity_section_details_0".equals(tag)) {
            return new ActivitySectionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONINFORMATION: {
          if ("layout/activity_section_information_0".equals(tag)) {
            return new ActivitySectionInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEPOSTDETAILS: {
          if ("layout/activity_simple_post_details_0".equals(tag)) {
            return new ActivitySimplePostDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_post_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMBACKGROUND: {
          if ("layout/dialog_custom_background_0".equals(tag)) {
            return new DialogCustomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMWEBVIEW: {
          if ("layout/dialog_custom_webview_0".equals(tag)) {
            return new DialogCustomWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSENDPOST: {
          if ("layout/fragment_bottom_send_post_0".equals(tag)) {
            return new FragmentBottomSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_send_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERPUBLISH: {
          if ("layout/fragment_community_personal_center_publish_0".equals(tag)) {
            return new FragmentCommunityPersonalCenterPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_personal_center_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYPERSONALCENTERRESOURCE: {
          if ("layout/fragment_community_personal_center_resource_0".equals(tag)) {
            return new FragmentCommunityPersonalCenterResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_personal_center_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYSEARCHTAB: {
          if ("layout/fragment_community_search_tab_0".equals(tag)) {
            return new FragmentCommunitySearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_search_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYUSER: {
          if ("layout/fragment_community_user_0".equals(tag)) {
            return new FragmentCommunityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTLIST: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new FragmentPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTSEARCHKEY: {
          if ("layout/fragment_post_search_key_0".equals(tag)) {
            return new FragmentPostSearchKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_search_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHCOMMENTLIST: {
          if ("layout/fragment_publish_comment_list_0".equals(tag)) {
            return new FragmentPublishCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHPOSTLIST: {
          if ("layout/fragment_publish_post_list_0".equals(tag)) {
            return new FragmentPublishPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_post_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISHREPLYLIST: {
          if ("layout/fragment_publish_reply_list_0".equals(tag)) {
            return new FragmentPublishReplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish_reply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSRCLLORECYCLER: {
          if ("layout/fragment_srcllo_recycler_0".equals(tag)) {
            return new FragmentSrclloRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_srcllo_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMUNITYTITLESENDPOST: {
          if ("layout/include_community_title_send_post_0".equals(tag)) {
            return new IncludeCommunityTitleSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_community_title_send_post is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEKEYBOARDHIDELAYOUT: {
          if ("layout/include_keyboard_hide_layout_0".equals(tag)) {
            return new IncludeKeyboardHideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_hide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEKEYBOARDSHOWLAYOUT: {
          if ("layout/include_keyboard_show_layout_0".equals(tag)) {
            return new IncludeKeyboardShowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_keyboard_show_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMERGEPOSTDETAILSBOTTOM: {
          if ("layout/include_merge_post_details_bottom_0".equals(tag)) {
            return new IncludeMergePostDetailsBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_merge_post_details_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPOSTDETAILSHEAD: {
          if ("layout/include_post_details_head_0".equals(tag)) {
            return new IncludePostDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_post_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDPOSTHEAD: {
          if ("layout/item_recommend_post_head_0".equals(tag)) {
            return new ItemRecommendPostHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_post_head is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/activity_community_personal_center_0", com.torvenix.community.R.layout.activity_community_personal_center);
      sKeys.put("layout/activity_community_personal_decoration_0", com.torvenix.community.R.layout.activity_community_personal_decoration);
      sKeys.put("layout/activity_community_post_details_activity_0", com.torvenix.community.R.layout.activity_community_post_details_activity);
      sKeys.put("layout/activity_community_search_0", com.torvenix.community.R.layout.activity_community_search);
      sKeys.put("layout/activity_community_send_post_0", com.torvenix.community.R.layout.activity_community_send_post);
      sKeys.put("layout/activity_post_reply_details_0", com.torvenix.community.R.layout.activity_post_reply_details);
      sKeys.put("layout/activity_post_report_0", com.torvenix.community.R.layout.activity_post_report);
      sKeys.put("layout/activity_reply_reply_details_0", com.torvenix.community.R.layout.activity_reply_reply_details);
      sKeys.put("layout/activity_section_details_0", com.torvenix.community.R.layout.activity_section_details);
      sKeys.put("layout/activity_section_information_0", com.torvenix.community.R.layout.activity_section_information);
      sKeys.put("layout/activity_simple_post_details_0", com.torvenix.community.R.layout.activity_simple_post_details);
      sKeys.put("layout/dialog_custom_background_0", com.torvenix.community.R.layout.dialog_custom_background);
      sKeys.put("layout/dialog_custom_webview_0", com.torvenix.community.R.layout.dialog_custom_webview);
      sKeys.put("layout/fragment_bottom_send_post_0", com.torvenix.community.R.layout.fragment_bottom_send_post);
      sKeys.put("layout/fragment_community_0", com.torvenix.community.R.layout.fragment_community);
      sKeys.put("layout/fragment_community_personal_center_publish_0", com.torvenix.community.R.layout.fragment_community_personal_center_publish);
      sKeys.put("layout/fragment_community_personal_center_resource_0", com.torvenix.community.R.layout.fragment_community_personal_center_resource);
      sKeys.put("layout/fragment_community_search_tab_0", com.torvenix.community.R.layout.fragment_community_search_tab);
      sKeys.put("layout/fragment_community_user_0", com.torvenix.community.R.layout.fragment_community_user);
      sKeys.put("layout/fragment_post_list_0", com.torvenix.community.R.layout.fragment_post_list);
      sKeys.put("layout/fragment_post_search_key_0", com.torvenix.community.R.layout.fragment_post_search_key);
      sKeys.put("layout/fragment_publish_comment_list_0", com.torvenix.community.R.layout.fragment_publish_comment_list);
      sKeys.put("layout/fragment_publish_post_list_0", com.torvenix.community.R.layout.fragment_publish_post_list);
      sKeys.put("layout/fragment_publish_reply_list_0", com.torvenix.community.R.layout.fragment_publish_reply_list);
      sKeys.put("layout/fragment_srcllo_recycler_0", com.torvenix.community.R.layout.fragment_srcllo_recycler);
      sKeys.put("layout/include_community_title_send_post_0", com.torvenix.community.R.layout.include_community_title_send_post);
      sKeys.put("layout/include_keyboard_hide_layout_0", com.torvenix.community.R.layout.include_keyboard_hide_layout);
      sKeys.put("layout/include_keyboard_show_layout_0", com.torvenix.community.R.layout.include_keyboard_show_layout);
      sKeys.put("layout/include_merge_post_details_bottom_0", com.torvenix.community.R.layout.include_merge_post_details_bottom);
      sKeys.put("layout/include_post_details_head_0", com.torvenix.community.R.layout.include_post_details_head);
      sKeys.put("layout/item_recommend_post_head_0", com.torvenix.community.R.layout.item_recommend_post_head);
    }
  }
}
