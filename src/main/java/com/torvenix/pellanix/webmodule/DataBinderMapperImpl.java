package com.torvenix.pellanix.webmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.webmodule.databinding.ActivityBmWebviewBindingImpl;
import com.torvenix.pellanix.webmodule.databinding.FragmentBmWebViewBindingImpl;
import com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the web module's layout ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBMWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTBMWEBVIEW = 2;

  private static final int LAYOUT_WEBVIEWMULTWINDOW = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.webmodule.R.layout.activity_bm_webview, LAYOUT_ACTIVITYBMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.webmodule.R.layout.fragment_bm_web_view, LAYOUT_FRAGMENTBMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.pellanix.webmodule.R.layout.webview_mult_window, LAYOUT_WEBVIEWMULTWINDOW);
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
        case  LAYOUT_ACTIVITYBMWEBVIEW: {
          if ("layout/activity_bm_webview_0".equals(tag)) {
            return new ActivityBmWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMWEBVIEW: {
          if ("layout/fragment_bm_web_view_0".equals(tag)) {
            return new FragmentBmWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bm_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWMULTWINDOW: {
          if ("layout/webview_mult_window_0".equals(tag)) {
            return new WebviewMultWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_mult_window is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_bm_webview_0", com.torvenix.pellanix.webmodule.R.layout.activity_bm_webview);
      sKeys.put("layout/fragment_bm_web_view_0", com.torvenix.pellanix.webmodule.R.layout.fragment_bm_web_view);
      sKeys.put("layout/webview_mult_window_0", com.torvenix.pellanix.webmodule.R.layout.webview_mult_window);
    }
  }
}
