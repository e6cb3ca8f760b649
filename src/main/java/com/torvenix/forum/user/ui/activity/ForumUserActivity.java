/*
 * Shows a forum user's profile page: a collapsing header with avatar, frame, title icons and
 * counters, and a three-tab pager of release, like and reply lists. initView reads the target user
 * id from the intent, builds the pager and tab strip, wires click handlers, then asks the
 * presenter for user info. The presenter answers through onUserInfoLoaded and onFollowResult,
 * which fill the header and keep userData current. The follow, coin and praise handlers read
 * userData, which stays null until the first load. An empty viewed id, or one equal to the
 * logged-in user's id, is treated as the owner's own page, which shows draft and pending-publish
 * entries and hides follow controls.
 */
package com.torvenix.forum.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.util3.ConfigUtils;
import com.torvenix.pellanix.data.manager.UserInfoManager;
import app.core.video.mvp.contract.AppOpenHelper;
import app.common.ui.util.StatusBarHelper;
import app.common.base.ui.tracking.PageTracker;
import com.torvenix.pellanix.basecommons.utils.AppInfoUtils;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.common.ImageLoader;
import com.app.base.utils.common.TitleIconUtils;
import app.common.ToastUtils;
import com.app.forum.common.ui.widget.adapter.TitleFragmentPagerAdapter;
import com.app.forum.event.UserFollowEvent;
import com.app.forum.user.info.contract.ForumUserContract;
import com.app.forum.user.info.presenter.ForumUserPresenter;
import com.app.forum.user.like.ui.fragment.ForumUserLikeFragment;
import com.app.forum.user.release.ui.fragment.ForumUserReleaseFragment;
import com.app.forum.user.reply.ui.fragment.ForumUserReplyFragment;
import com.app.forum.utils.ForumConstants;
import com.app.forum.utils.TextCheckUtils;
import com.app.video.db.VideoDbManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.forum.user.earnings.ui.activity.EarningsActivity;
import com.torvenix.gamevideo.bean.VideoUploadBean;
import com.torvenix.gamevideo.db.VideoUploadBeanDao;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity;
import com.torvenix.gamevideo.mvp.view.activity.MyFansActivity;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.greenrobot.eventbus.EventBus;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Registered under this path so other modules can open the page through ARouter by path instead of
 * by class.
 */
@Route(path = "/forum/ForumUserActivity")
public class ForumUserActivity extends AppOpenHelper
    implements ForumUserContract.View {

  public CollapsingToolbarLayout collapsingToolbar; //可折叠容器
  public Toolbar toolbar; //头部布局
  public AppBarLayout appBar;  //顶部容器
  public ViewPager viewPager;

  public CircleImageView headIcon;//用户头像
  public ImageView headFrame;  //头像框

  public FrameLayout publishLayout; //待发布布局
  public FrameLayout draftLayout; //草稿箱布局
  public LinearLayout labelContainer;

  /**
   * Built in initFragments in the same order as tabTitles, so page index i shows under tab title
   * i.
   */
  public List<Fragment> fragments; //管理模块下的三个fragment的集合

  /**
   * A fixed-size list view over TAB_TITLES; the static array is set at class initialization,
   * before this instance field is built.
   */
  public List<String> tabTitles = Arrays.asList(TAB_TITLES);
  public static final String[] TAB_TITLES = {"发布", "喜欢", "回复"};

  public TextView draftNumText; //草稿数量
  public TextView publishNumText; //待发布数量
  public TextView coinNumText; //金币数量
  public TextView praiseNumText; //赞数量
  public TextView concernsNumText; //关注数量
  public TextView fansNumText; //粉丝数量
  public TextView concernsText; //关注文本
  public TextView fansText; //粉丝文本
  public TextView zanText; //赞文本
  public Button followButton; //关注按钮
  public TextView followTitle; //标题关注按钮

  public ForumUserContract.Presenter presenter; //模块管理presenter
  public CommonNavigator commonNavigator;

  /**
   * Null or empty when no byUserId extra was given, and that case is handled as the logged-in
   * user's own page.
   */
  public String userId;//通过用户主页传过来的用户id
  /**
   * Defaults to 0; onFollowResult posts a GVGzEvent for 300, a UserFollowEvent for 301, and
   * nothing for other values.
   */
  public int jumpSource;//跳转来源
  /**
   * Read from the intent only when jumpSource is 300, and handed back unchanged in the GVGzEvent.
   */
  public int position;
  /**
   * Latest profile from onUserInfoLoaded; onFollowResult updates its follow state in place, so the
   * next tap sends the opposite flag.
   */
  public ForumUserData userData;
  /**
   * Read once in initView before the offset listener is added; the listener uses it for the
   * toolbar top margin and the fade threshold.
   */
  public int statusBarHeight;

  public String getByUserId() {
    return userId;
  }

  @Override
  public String getClassName() {
    return getString(R.string.bm_my_forum_page);
  }

  @Override
  public int layoutId() {
    return R.layout.activity_forum_user;
  }

  @SuppressLint("CheckResult")
  @Override
  public void initView() {
    new PageTracker().record(6);
    draftNumText = findViewById(R.id.tv_forum_user_draft_num);
    publishNumText = findViewById(R.id.tv_forum_user_publish_num);
    coinNumText = findViewById(R.id.tv_forum_user_coin_num);
    praiseNumText = findViewById(R.id.tv_praise_num);
    zanText = findViewById(R.id.tv_zan_text);
    concernsNumText = findViewById(R.id.tv_concerns_num);
    fansText = findViewById(R.id.tv_fans_text);
    fansNumText = findViewById(R.id.tv_fans_num);
    followButton = findViewById(R.id.btn_follow);
    concernsText = findViewById(R.id.tv_concerns_text);
    labelContainer = findViewById(R.id.ll_forum_user_label_container);

    headIcon = findViewById(R.id.civ_forum_user_topic_head_icon);
    headFrame = findViewById(R.id.iv_forum_user_topic_head_frame);

    collapsingToolbar = findViewById(R.id.coll_toolbar_forum_user);
    appBar = findViewById(R.id.appbar_forum_user);
    viewPager = findViewById(R.id.vp_forum_user);
    publishLayout = findViewById(R.id.fl_forum_user_publish);
    followTitle = findViewById(R.id.follow_title);
    // Both entry points are hidden further down when another user's page is shown.
    publishLayout.setOnClickListener(view -> startActivity(new Intent(this, ToBePublishedActivity.class)));
    draftLayout = findViewById(R.id.fl_forum_user_draft);
    draftLayout.setOnClickListener(view -> startActivity(new Intent(this, MyDraftActivity.class)));
    toolbar = findViewById(R.id.toolbar_forum_user);
    toolbar.setNavigationIcon(R.drawable.back_white);

    if (getIntent() != null) {
      userId = getIntent().getStringExtra("byUserId");
      jumpSource = getIntent().getIntExtra("jump_source", 0);
      if (300 == jumpSource) {
        position = getIntent().getIntExtra("position", 0);
      }
    }

    //标题栏返回按钮
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // The back arrow goes through onBackPressed, so it behaves like the system back key.
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    // Created before getUserInfo is called at the end of this method; its results arrive in
    // onUserInfoLoaded and onFollowResult.
    presenter = new ForumUserPresenter(this);

    //初始化三个模块下的母fragment（发布，喜欢，回复）
    initFragments();
    // Must run before the user info request, because onUserInfoLoaded writes counts into the title
    // views this navigator creates.
    initMagicIndicator();
    Map<String, String> params = CommonParamsUtils.INSTANCE.getCommonParams(this);
    // On another user's page, hide owner-only entries and request that user's data by user_id.
    // Otherwise the request carries no user_id, and the header follow title is set GONE, which the
    // offset listener leaves alone.
    if (!TextUtils.isEmpty(userId) && !TextUtils.equals(String.valueOf(UserInfoManager.getInstance().userId), userId)) {
      draftLayout.setVisibility(View.GONE);
      publishLayout.setVisibility(View.GONE);
      params.put("user_id", userId);
    } else {
      followTitle.setVisibility(View.GONE);
    }
    // Channel and version code are added to the request in both cases.
    params.put("channelNumber", AppInfoUtils.getChannel(this));
    params.put("versionNumber", String.valueOf(AppInfoUtils.getVersionCode(this)));
    presenter.getUserInfo(params);

    //关注按钮
    RxView.clicks(followButton)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              Map<String, String> followParams = CommonParamsUtils.INSTANCE.getCommonParams(this);
              followParams.put("by_user_id", userId);
              // follow_state 0 means not following and sends flag 1 (follow). States 1 and 2 send
              // flag 2 (unfollow). A tap before onUserInfoLoaded has run sends nothing.
              if (userData == null) return;
              if (userData.getFollow_state() == 0) {
                followParams.put("flag", "1");
              } else if (userData.getFollow_state() == 1
                  || userData.getFollow_state() == 2) {
                followParams.put("flag", "2");
              }
              // A follow_state outside 0, 1 and 2 reaches this call with no flag entry.
              presenter.follow(followParams);
            });

    // Same flag choice as the follow button, except the userData check comes before the params are
    // built.
    RxView.clicks(followTitle)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              if (userData == null) return;
              Map<String, String> followParams = CommonParamsUtils.INSTANCE.getCommonParams(this);
              followParams.put("by_user_id", userId);
              if (userData.getFollow_state() == 0) {
                followParams.put("flag", "1");
              } else if (userData.getFollow_state() == 1
                  || userData.getFollow_state() == 2) {
                followParams.put("flag", "2");
              }
              presenter.follow(followParams);
            });

    //金币详情
    RxView.clicks(coinNumText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              // Earnings open only when the loaded profile belongs to the logged-in user. Tapping
              // another user's coin count does nothing, and a tap before data loads shows a toast.
              if (userData != null) {
                if (TextUtils.equals(String.valueOf(UserInfoManager.getInstance().userId), userData.getUser_id())) {
                  startActivity(new Intent(this, EarningsActivity.class));
                }
              } else {
                ToastUtils.show(this, "没有用户数据");
              }
            });

    //点赞详情
    RxView.clicks(praiseNumText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              // The own profile gets a "you have collected" toast; others get their nickname in
              // quotes. Both go through formatPraiseCount, so 12345 shows as 1.2w, and a tap
              // before data loads does nothing.
              if (userData != null) {
                if (String.valueOf(UserInfoManager.getInstance().userId).equals(userData.getUser_id())) {
                  ToastUtils.show(this, "您已收集" + formatPraiseCount(userData.getPraise_num()) + "个赞");
                } else {
                  ToastUtils.show(
                      this,
                      "\"" + userData.getUser_nick() + "\"" + "已收集" + formatPraiseCount(userData.getPraise_num()) + "个赞");
                }
              }
            });
    // Repeats the praise-count handler, so tapping the label or the number behaves alike.
    RxView.clicks(zanText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              if (userData != null) {
                if (String.valueOf(UserInfoManager.getInstance().userId).equals(userData.getUser_id())) {
                  ToastUtils.show(this, "您已收集" + formatPraiseCount(userData.getPraise_num()) + "个赞");
                } else {
                  ToastUtils.show(
                      this,
                      "\"" + userData.getUser_nick() + "\"" + "已收集" + formatPraiseCount(userData.getPraise_num()) + "个赞");
                }
              }
            });

    // 关注列表
    RxView.clicks(concernsText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              // userId is passed as it came in, so on the own page with no extra this is null.
              startActivity(
                  new Intent(this, MyAttentionActivity.class).putExtra("userId", userId));
            });
    RxView.clicks(concernsNumText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              startActivity(
                  new Intent(this, MyAttentionActivity.class).putExtra("userId", userId));
            });
    // 粉丝列表
    RxView.clicks(fansText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              startActivity(new Intent(this, MyFansActivity.class).putExtra("userId", userId));
            });
    RxView.clicks(fansNumText)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              startActivity(new Intent(this, MyFansActivity.class).putExtra("userId", userId));
            });
    // 用户称号
    RxView.clicks(labelContainer)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(
            o -> {
              // Opens the dress-up page whichever user's profile is shown.
              RouterUtils.navigate("/forum/DressUpActivity");
            });

    statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
    // 监听appbar的移动
    appBar.addOnOffsetChangedListener(
        new AppBarLayout.OnOffsetChangedListener() {
          @Override
          public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // An offset of 0 means fully expanded. The header follow title is hidden but keeps its
            // space, the status bar turns translucent, and the toolbar sits one status-bar height
            // down on a transparent background.
            if (verticalOffset == 0) {
              // GONE marks the owner's own page and is never overridden by this listener.
              if (followTitle.getVisibility() != View.GONE) {
                followTitle.setVisibility(View.INVISIBLE);
              }
              StatusBarHelper.setTranslucent(ForumUserActivity.this);
              CollapsingToolbarLayout.LayoutParams lps = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
              lps.setMargins(0, statusBarHeight, 0, 0);
              toolbar.setBackgroundColor(
                  ContextCompat.getColor(ForumUserActivity.this, android.R.color.transparent));
            } else {
              if (followTitle.getVisibility() != View.GONE) {
                followTitle.setVisibility(View.VISIBLE);
              }
              // Fade threshold: the app bar height minus six status-bar heights. With height 900
              // and status bar 60, i = 900 - 360 = 540.
              int i = appBarLayout.getHeight() - statusBarHeight * 6;
              // Past the threshold, the status bar and toolbar are fully opaque.
              if (Math.abs(verticalOffset) > i) {
                StatusBarHelper.setStatusBarColor(ForumUserActivity.this, 0, 137, 255, 255);
                toolbar.setBackgroundColor(ContextCompat.getColor(ForumUserActivity.this, R.color.main_color));
              } else if (Math.abs(verticalOffset) <= i) {
                // Alpha grows linearly with the scroll. With i = 540, an offset of -270 gives 270
                // / 540 * 255 = 127.
                int alph = (int) (Math.abs(verticalOffset) / (i * 1.0D) * 255.0D);
                StatusBarHelper.setStatusBarColor(ForumUserActivity.this, 0, 137, 255, alph);
                CollapsingToolbarLayout.LayoutParams lps = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                // The margin scales with the same alpha: 60 * 127 / 255 = 29 px in integer math,
                // reaching the full status-bar height at alpha 255.
                lps.setMargins(0, statusBarHeight * alph / 255, 0, 0);
                // Uses the same RGB as the status bar call, so both fade together.
                toolbar.setBackgroundColor(Color.argb(alph, 0, 137, 255));
              }
            }
          }
        });
  }

  /**
   * Creates the three pages in tabTitles order and hands both lists to TitleFragmentPagerAdapter.
   */
  private void initFragments() {
    fragments = new ArrayList<>();
    fragments.add(ForumUserReleaseFragment.newInstance());
    fragments.add(ForumUserLikeFragment.newInstance());
    fragments.add(ForumUserReplyFragment.newInstance());

    FragmentManager fm = getSupportFragmentManager();
    TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(fm, fragments, tabTitles);
    // A limit of 2 keeps both neighbours of any page alive, so with three pages none is destroyed
    // while switching tabs.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(adapter);
  }

  /**
   * Builds the tab strip with one coloured title per tabTitles entry and a line indicator under
   * the selected one.
   */
  private void initMagicIndicator() {
    MagicIndicator magicIndicator = findViewById(R.id.magic_indicator_forum_user);
    commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(
        new CommonNavigatorAdapter() {
          @Override
          public int getCount() {
            // A null list yields zero tabs instead of failing.
            return tabTitles == null ? 0 : tabTitles.size();
          }

          @Override
          public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#C4C4C4"));
            indicator.setMode(2);
            indicator.setRoundRadius(10);
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setLineHeight(UIUtil.dip2px(context, 3));
            return indicator;
          }

          @Override
          public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText((CharSequence) tabTitles.get(index));
            simplePagerTitleView.setTextSize(16f);
            simplePagerTitleView.setNormalColor(Color.parseColor("#909090"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#323232"));
            // index is the page index, so tapping a title selects the matching page.
            simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
            return simplePagerTitleView;
          }
        });

    // Adjust mode makes the titles share the strip width equally.
    commonNavigator.setAdjustMode(true);
    magicIndicator.setNavigator(commonNavigator);
    // Keeps the indicator in step with pager swipes and page changes.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  /**
   * Handles the reply to presenter.follow and acts only on a success state. Follow versus unfollow
   * is decided from the userData state before the call, not from the reply, so userData must
   * already be loaded.
   */
  @Override
  public void onFollowResult(GVDataObject dataObject) {
    if (null != dataObject
        && TextUtils.equals(ForumConstants.STATE_SUCCESS, dataObject.getState())) {
      // State 0 before the call means a follow was sent. The reply data then gives the new state:
      // 1 shows "已关注" and 2 shows mutual following.
      if (userData.getFollow_state() == 0) {
        ToastUtils.show(this, "关注成功");
        followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));

        // The data is turned into text and parsed, with 0 on failure. A reply other than 1 or 2
        // changes the background but leaves the texts and the stored state unchanged.
        if (ConfigUtils.toInt(String.valueOf(dataObject.getData()), 0) == 1) {
          followButton.setText("已关注");
          followTitle.setText("已关注");
          userData.setFollow_state(1);
        } else if (ConfigUtils.toInt(String.valueOf(dataObject.getData()), 0) == 2) {
          followButton.setText("相互关注");
          followTitle.setText("相互关注");
          userData.setFollow_state(2);
        }
        // Notifies the screen that opened this page. Source 300 gets a GVGzEvent with the list
        // position; 301 gets a UserFollowEvent with the new state.
        if (jumpSource == 300) {
          postFollowEvent(true, userId, position);
        } else if (jumpSource == 301) {
          postUserEvent(userData.getFollow_state(), userId);
        }
      } else if (userData.getFollow_state() == 1
          || userData.getFollow_state() == 2) {
        // Unfollow reply: restore the follow look and state 0, so the next tap sends flag 1.
        ToastUtils.show(this, "取消关注");
        followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
        followButton.setText("+ 关注");
        followTitle.setText("+ 关注");
        userData.setFollow_state(0);
        if (jumpSource == 300) {
          postFollowEvent(false, userId, position);
        } else if (jumpSource == 301) {
          postUserEvent(userData.getFollow_state(), userId);
        }
      }
    }
  }

  /**
   * Fills the header from a loaded profile and stores it in userData. A null result leaves both
   * the screen and userData unchanged.
   */
  @Override
  public void onUserInfoLoaded(ForumUserData dataList) {
    if (dataList != null) {
      userData = dataList;
      // 判断条件 1.英文宽度 2.截取userNick长度
      String rawNickName = dataList.getUser_nick();
      String nickName;
      int jeg;
      // The nickname cap is 14 characters when TextCheckUtils reports English, else 9.
      if (TextCheckUtils.isEnglish(rawNickName)) {
        jeg = 14;
      } else {
        jeg = 9;
      }
      // A name is cut only when it is longer than the cap plus one. A 10-character non-English
      // name stays whole, while an 11-character one becomes its first 9 characters plus "...".
      if (!TextUtils.isEmpty(dataList.getUser_nick())
          && dataList.getUser_nick().length() > (jeg + 1)) {
        nickName = dataList.getUser_nick().substring(0, jeg) + "...";
      } else {
        nickName = rawNickName;
      }
      collapsingToolbar.setTitle(nickName);
      // Drafts are counted from the local database by the logged-in user's id, not by the viewed
      // userId.
      List<VideoUploadBean> mDraftEntities = VideoDbManager.getInstance().getDaoSession().getVideoUploadBeanDao().queryBuilder()
              .where(VideoUploadBeanDao.Properties.IsDraft.eq(true)
                      , VideoUploadBeanDao.Properties.UserId.eq(UserInfoManager.getInstance().userId)
              ).list();
      if (mDraftEntities != null && mDraftEntities.size() > 0) {
        draftNumText.setText(String.valueOf(mDraftEntities.size()));
        draftNumText.setVisibility(View.VISIBLE);
      } else {
        draftNumText.setVisibility(View.GONE);
      }
      // Sets the text again after the visibility choice; with a count of 0 the badge still stays
      // GONE.
      draftNumText.setText(mDraftEntities == null ? String.valueOf(0) : String.valueOf(mDraftEntities.size()));
      coinNumText.setText(String.valueOf(dataList.getDou_num()));
      praiseNumText.setText(formatPraiseCount(userData.getPraise_num()));
      concernsNumText.setText(String.valueOf(dataList.getFollow_num()));
      fansNumText.setText(formatPraiseCount(dataList.getBy_follow_num()));
      // The follow button appears only on another user's page, using the same test as initView.
      if (!TextUtils.isEmpty(userId) && !TextUtils.equals(String.valueOf(UserInfoManager.getInstance().userId), userId)) {
        followButton.setVisibility(View.VISIBLE);
      } else {
        followButton.setVisibility(View.GONE);
      }

      // A state other than 0, 1 or 2 leaves the button and title text as they were.
      if (dataList.getFollow_state() == 0) {
        followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
        followButton.setText("+ 关注");
        followTitle.setText("+ 关注");
      } else if (dataList.getFollow_state() == 1) {
        followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
        followButton.setText("已关注");
        followTitle.setText("已关注");
      } else if (dataList.getFollow_state() == 2) {
        followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
        followButton.setText("相互关注");
        followTitle.setText("相互关注");
      }

      ImageLoader.INSTANCE.loadCircleImage(this, dataList.getUser_head_url(), headIcon);
      // The frame loads only when the profile has one; the avatar loads either way.
      if (dataList.getHead_frame() != null) {
        ImageLoader.INSTANCE.loadImage(this, dataList.getHead_frame().getUrl(),headFrame, -1);
      }
      // Appends one icon view per title to labelContainer without removing views added earlier.
      if (dataList.getTitle_list() != null) {
        List<ForumUserData.TitleListBean> titleListBeans = dataList.getTitle_list();
        for (ForumUserData.TitleListBean titleListBean : titleListBeans) {
          ImageView img = TitleIconUtils.createIconView(this, titleListBean.getUrl());
          labelContainer.addView(img);
        }
      }
      // Adds counts to the tab titles, e.g. "发布(12)". This relies on the title views created in
      // initMagicIndicator.
      setTabTitleSpan("发布" + "(" + dataList.getRelease_num() + ")", 0);
      setTabTitleSpan("喜欢" + "(" + dataList.getLike_num() + ")", 1);
      setTabTitleSpan("回复" + "(" + dataList.getReply_num() + ")", 2);
    }
  }

  /**
   * Gives the first two characters 14dp and the rest 10dp, so "发布(12)" shows "发布" large and "(12)"
   * small. The title needs at least two characters, and the cast relies on the navigator's title
   * views being TextViews.
   */
  public void setTabTitleSpan(String title, int tabIndex) {
    SpannableString spannableString = new SpannableString(title);
    AbsoluteSizeSpan sp_14 = new AbsoluteSizeSpan(14, true); // 设置字体大小
    spannableString.setSpan(sp_14, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    AbsoluteSizeSpan sp_10 = new AbsoluteSizeSpan(10, true); // 设置字体大小
    spannableString.setSpan(sp_10, 2, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    TextView titleView = (TextView) commonNavigator.getPagerTitleView(tabIndex);
    titleView.setText(spannableString);
  }

  /**
   * Posts on the default EventBus. flag true means now following, and position is the value read
   * from the intent.
   */
  public void postFollowEvent(boolean flag, String userId, int position) {
    GVGzEvent gzEvent = new GVGzEvent();
    gzEvent.setGz(flag);
    gzEvent.setUserId(userId);
    gzEvent.setPosition(position);
    EventBus.getDefault().post(gzEvent);
  }

  /**
   * Posts the new follow state (0, 1 or 2) with the viewed user id on the default EventBus.
   */
  public void postUserEvent(int state, String userId) {
    UserFollowEvent userEvent = new UserFollowEvent();
    userEvent.setFollowState(state);
    userEvent.setUserId(userId);
    EventBus.getDefault().post(userEvent);
  }

  /**
   * 保留一个小数点
   */
  public String formatPraiseCount(float praiseCount){
    // Values below 10000 are truncated to a whole number, so 9999.7 gives "9999".
    if (praiseCount < 10000) {
      return String.valueOf((int)(praiseCount));
    }
    // From 10000 up, the value is divided by 10000 and shown with one decimal plus "w", so 15600
    // gives "1.6w". The default locale decides the decimal separator.
    return  String.format("%.1f", (double) (praiseCount / 10000f)) + "w";
  }
}
