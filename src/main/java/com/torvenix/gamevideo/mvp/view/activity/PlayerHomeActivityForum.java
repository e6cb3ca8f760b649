/*
 * Shows one user's short-video home page: a collapsing header with avatar, head frame, praise,
 * following and fan counts and a follow button, above three pager tabs (publish, like, comment)
 * driven by a MagicIndicator. initView reads the intent extras and finds the views, and initData,
 * which needs those views, builds the fragments and tabs, shows zero placeholders, creates the
 * presenter and asks for the user's info. onUserInfoLoaded passes the result to bindUserInfo,
 * which fills the header and replaces the tab titles. Follow clicks go through presenter.follow to
 * onFollowResult, which toggles userBean's follow_state and posts EventBus events chosen by
 * jumpSource. gzEvent applies follow changes for this user that arrive on the bus, including those
 * this activity posts itself.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.gamevideo.bean.TitleInfos;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.PraiseEvent;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.EventTracker;
import app.util3.NetworkUtils;
import app.common.ToastUtils;
import app.core.base.lib.net.DownloadSettings;
import app.forum.core.base.BaseActivity;
import app.common.ui.listener.AppBarStateChangeListener;
import app.common.ui.util.StatusBarHelper;
import app.video.mvp.contract.PlayerHomeContract;
import app.video.mvp.presenter.PlayerHomePresenter;
import app.video.mvp.view.adapter.VideoPagerAdapter;
import app.video.mvp.view.fragment.CommentFragment;
import app.video.mvp.view.fragment.LikeFragment;
import app.video.mvp.view.fragment.PublishFragment;
import app.video.mvp.view.fragment.base.BaseVideoFragment;
import app.video.util.HeaderUtils;
import app.video.util.TitleInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerHomeActivityForum extends BaseActivity implements View.OnClickListener, PlayerHomeContract.HomeView {

    public AppBarLayout appBarLayout;
    public LinearLayout titleLayout;
    public CircleImageView headPhoto;
    public ImageView headFrame;
    /**
     * 关注
     */
    public TextView attentionText;
    /**
     * 粉丝
     */
    public TextView fansText;
    /**
     * 被赞
     */
    public TextView praiseText;
    public CollapsingToolbarLayout collapsingToolbar;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public TextView followButton;
    public RelativeLayout headLayout;
    public Toolbar toolbar;

    /**
     * 跳转的来源 1代表从视频列表跳转 2代表从视频播放页跳转 3代表从点赞 4话题 5用户
     */
    public int jumpSource;

    public PublishFragment publishFragment;
    public LikeFragment likeFragment;
    public CommentFragment commentFragment;
    public VideoPagerAdapter pagerAdapter;
    public List<String> tabTitles;
    public CommonNavigatorAdapter tabAdapter;
    /**
     * Set to this in initView; the anonymous listeners use it for colours and tracking calls
     * instead of their own context parameters.
     */
    public Context context;
    /**
     * Taken from the "userId" extra and null when absent; it goes to all three fragments, to the
     * user-info request and into follow events.
     */
    public String userId;

    /**
     * 从视频列表或者视频播放详情跳转过来需要保存此位置
     */
    public int position;
    /**
     * Null until bindUserInfo runs, so the praise toast is skipped and gzEvent ignores events
     * until data arrives.
     */
    public GVUserBean userBean;
    public PlayerHomeContract.Presenter presenter;
    /**
     * Static, so every instance shares them; each bindUserInfo overwrites all three with the
     * latest user's values.
     */
    public static String userNick, headUrl, headFrameUrl;
    /**
     * These match the "jump_source" extra; dispatchFollowEvent picks which event to post by these
     * values, and 0 (missing extra) takes its default branch.
     */
    public static final int JUMP_FROM_LIST = 1;
    public static final int JUMP_FROM_DETAIL = 2;
    public static final int JUMP_FROM_PRAISE = 3;
    public static final int JUMP_FROM_TOPIC = 4;
    public static final int JUMP_FROM_USER = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_home;
    }

    /**
     * Starts with three zero-count titles; the adapter reads the tabTitles field every time it is
     * asked, so bindUserInfo can swap in a new list and call notifyDataSetChanged to relabel the
     * tabs.
     */
    private void initMagicIndicator() {
        tabTitles = new ArrayList<>();
        tabTitles.add("发布(0)");
        tabTitles.add("喜欢(0)");
        tabTitles.add("评论(0)");

        tabAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 64.0));
                // The colour is resolved through the activity's context field, not the context the
                // navigator passes in.
                indicator.setColors(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.color_dfdfdf));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0, 1 and 2 map to publish, like and comment, matching the fragment order
                // built in initData.
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.color_909090));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(PlayerHomeActivityForum.this.context, R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (index == 0) {
                            EventTracker.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "发布");
                        } else if (index == 1) {
                            EventTracker.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "喜欢");
                        } else if (index == 2) {
                            EventTracker.onEvent(PlayerHomeActivityForum.this.context, "我的短视频主页", "评论");
                        }

                        // A tap on any tab refreshes the publish and like fragments (never the
                        // comment one) before switching the page.
                        publishFragment.refreshData();
                        likeFragment.refreshData();

                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Binding keeps the indicator in step with swipes as well as with title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Only EXPANDED and COLLAPSED are handled: the header row is shown when expanded and made
        // invisible (still taking space) when collapsed, and any other state leaves it as it is.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                    headLayout.setVisibility(View.VISIBLE);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    //折叠状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                    headLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Needed for the @Subscribe gzEvent handler; onDestroy unregisters.
        EventBus.getDefault().register(this);
        List<BaseVideoFragment> baseFragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        // Each fragment is created only if the field is still null, and all three get the same
        // Bundle holding userId.
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
            commentFragment.setArguments(bundle);
        }
        if (likeFragment == null) {
            likeFragment = new LikeFragment();
            likeFragment.setArguments(bundle);
        }
        if (publishFragment == null) {
            publishFragment = new PublishFragment();
            publishFragment.setArguments(bundle);
        }

        baseFragments.clear();
        // The order publish, like, comment must match the tab title order in initMagicIndicator
        // and bindUserInfo.
        baseFragments.add(publishFragment);
        baseFragments.add(likeFragment);
        baseFragments.add(commentFragment);

        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), baseFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is above the 2 neighbours any page can have, so all three fragments stay
        // alive while switching.
        viewPager.setOffscreenPageLimit(3);
        // Runs after the pager has its adapter, since the indicator is bound to viewPager.
        initMagicIndicator();
        // Zero placeholders stay until bindUserInfo writes the real counts.
        praiseText.setText(String.format(getResources().getString(R.string.gamevideo_praise), "0"));
        attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), "0"));
        fansText.setText(String.format(getResources().getString(R.string.gamevideo_fans), "0"));

        // The presenter must exist before loadData, which calls it.
        presenter = new PlayerHomePresenter(this);
        loadData();
    }

    /**
     * Sends the common header parameters plus user_id; with no network only a toast is shown and
     * nothing retries the request.
     */
    public void loadData() {
        Map<String, String> map = HeaderUtils.buildParams(this);
        map.put("user_id", userId);
        if (DownloadSettings.isNetworkAvailable()) {
            presenter.getUserInfo(map);
        } else {
            ToastUtils.show(this, "请检查网络");
        }
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_my_short_video_home_page);
    }

    @Subscribe
    public void gzEvent(GVGzEvent event) {
        // Events for other users, or arriving before bindUserInfo has set userBean, are ignored.
        if (userBean == null || !TextUtils.equals(event.getUserId(), userId)) {
            return;
        }
        if (event.isGz()) {
            // followState is the state loaded by bindUserInfo, not the current one, so if it was 2
            // a new follow shows state 2 and the mutual label; otherwise it shows state 1.
            if (followState > 1) {
                userBean.setFollow_state(2);
                followButton.setText("相互关注");
            } else {
                userBean.setFollow_state(1);
                followButton.setText("已关注");
            }
        } else {
            followButton.setText("+ 关注");
            userBean.setFollow_state(0);
        }
    }

    @Override
    public void initView() {
        context = this;
        StatusBarHelper.setTranslucent(this);

        if (getIntent() != null) {
            // A missing extra gives 0, which matches no constant and takes dispatchFollowEvent's
            // default branch.
            jumpSource = getIntent().getIntExtra("jump_source", 0);
            userId = getIntent().getStringExtra("userId");

            // Position is read only for list and detail sources; for all others it stays 0.
            if (jumpSource == JUMP_FROM_LIST || jumpSource == JUMP_FROM_DETAIL) {
                position = getIntent().getIntExtra("position", 0);
            }
        }

        headPhoto = findView(R.id.img_gamevideo_head_photo);

        toolbar = findView(R.id.common_toolbar);
        // The toolbar is optional; when present its back arrow calls onBackPressed.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        headLayout = findView(R.id.ll_gamevideo_head);
        titleLayout = findView(R.id.ll_gamevideo_title);
        headFrame = findView(R.id.img_gv_head_frame);
        viewPager = findView(R.id.vp_gamevideo_contain);
        collapsingToolbar = findView(R.id.collbar_personal_cb);
        magicIndicator = findView(R.id.home_details_magic);

        praiseText = findView(R.id.tv_gamevideo_praise);
        attentionText = findView(R.id.tv_gamevideo_attention);
        fansText = findView(R.id.tv_gamevideo_fans);
        followButton = findView(R.id.tv_player_attention);
        // All four clickable views are routed to this activity's onClick, which tells them apart
        // by id.
        attentionText.setOnClickListener(this);
        fansText.setOnClickListener(this);
        praiseText.setOnClickListener(this);
        followButton.setOnClickListener(this);
        appBarLayout = findView(R.id.appbar_myplay);
        // A title made only of spaces stands in until bindUserInfo sets the nickname.
        collapsingToolbar.setTitle("         ");
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to UMShareAPI so results of share screens started from this activity reach
        // that library.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_gamevideo_attention) {
            EventTracker.onEvent(context, "我的短视频主页", "关注");
            Intent followIntent = new Intent(this, MyAttentionActivity.class);
            followIntent.putExtra("userId", userId);
            startActivity(followIntent);
        } else if (id == R.id.tv_gamevideo_fans) {
            EventTracker.onEvent(context, "我的短视频主页", "粉丝");
            Intent fansIntent = new Intent(this, MyFansActivity.class);
            fansIntent.putExtra("userId", userId);
            startActivity(fansIntent);
        } else if (id == R.id.tv_gamevideo_praise) {
            EventTracker.onEvent(context, "我的短视频主页", "赞");
            if (userBean != null) {
                ToastUtils.show(this, "\"" + userBean.getUser_nick() + "\"已收集" + formatCount(userBean.getPraise_num()) + "个赞");
            }
        } else if (id == R.id.tv_player_attention) {
            Map<String, String> map = HeaderUtils.buildParams(this);
            map.put("by_user_id", userBean.getUser_id());
            map.put("flag", userBean.getFollow_state() == 0 ? "1" : "2");
            presenter.follow(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserInfoLoaded(GVUserBean userBean) {
        if (userBean == null) {
            ToastUtils.show(this, getResources().getString(R.string.load_failure));
            return;
        }
        bindUserInfo(userBean);
    }

    @Override
    public void onFollowResult(GVDataObject dataObject) {
        if (!DownloadSettings.isNetworkAvailable()) {
            ToastUtils.show(this, "网断了，请检查网络");
            return;
        }
        if (dataObject == null) {
            ToastUtils.show(this, "操作失败");
            return;
        }

        ToastUtils.show(this, dataObject.getMsg());
        if (!dataObject.getState().equals("0")) {
            if (userBean.getFollow_state() == 1 || userBean.getFollow_state() == 2) {
                //取消关注
                EventBus.getDefault().post(new PraiseEvent(Boolean.FALSE));
                userBean.setFollow_state(0);
                followButton.setText("+ 关注");
                dispatchFollowEvent(false, userId, position);
            } else {
                EventBus.getDefault().post(new PraiseEvent(Boolean.TRUE));
                if (followState > 1) {
                    userBean.setFollow_state(2);
                    followButton.setText("相互关注");
                } else {
                    userBean.setFollow_state(1);
                    followButton.setText("已关注");
                }
                dispatchFollowEvent(true, userId, position);
            }
        }
    }

    /**
     * A snapshot of follow_state taken in bindUserInfo; the follow toggles never change it.
     */
    public int followState;


    /**
     * 分发关注事件
     */
    private void dispatchFollowEvent(boolean gz, String id, int position) {
        // Sources 1 and 2 get a GVGzEvent carrying the saved position, and 3, 4 and 5 get a
        // PlayerGzEvent. Any other value gets a GVGzEvent with position -1, so with jump_source
        // missing an unfollow posts gz=false, userId, -1.
        switch (jumpSource) {
            case JUMP_FROM_LIST:
            case JUMP_FROM_DETAIL:
                sendGzEvent(gz, id, position);
                break;

            //点赞 话题 用户
            case JUMP_FROM_PRAISE:
            case JUMP_FROM_TOPIC:
            case JUMP_FROM_USER:
                sendPlayerGzEvent(gz);
                break;

            default:
                sendGzEvent(gz, id, -1);
                break;
        }
    }

    /**
     * 通知视频列表关注动作
     */
    private void sendGzEvent(boolean gz, String id, int position) {
        // The event carries the follow flag, user id and list position.
        GVGzEvent event = new GVGzEvent();
        event.setGz(gz);
        event.setUserId(id);
        event.setPosition(position);
        EventBus.getDefault().post(event);
    }

    /**
     * 通知点赞列表/个人主页/话题主页 关注动作
     */
    private void sendPlayerGzEvent(boolean gz) {
        EventBus.getDefault().post(new PlayerGzEvent(gz));
    }

    /**
     * 绑定用户数据
     */
    private void bindUserInfo(GVUserBean userBean) {
        // onUserInfoLoaded already filters null, so this check only matters for other callers.
        if (userBean == null) {
            ToastUtils.show(this, "未搜索到数据");
            return;
        }
        // Saved before the state is used, so gzEvent and onFollowResult can restore the mutual
        // label later.
        this.followState = userBean.getFollow_state();
        // The follow button becomes visible only once user data is bound.
        followButton.setVisibility(View.VISIBLE);
        this.userBean = userBean;
        collapsingToolbar.setTitle(userBean.getUser_nick());
        praiseText.setText(String.format(getResources().getString(R.string.gamevideo_praise), formatCount(userBean.getPraise_num())));
        attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
        fansText.setText(String.format(getResources().getString(R.string.gamevideo_fans), formatCount(userBean.getFollow_user_num())));

        // A new list replaces the field that the tab adapter reads; for example video_num 12345
        // gives "发布(1.2w)".
        tabTitles = new ArrayList<>();
        tabTitles.add("发布(" + formatCount(userBean.getVideo_num()) + ")");
        tabTitles.add("喜欢(" + formatCount(userBean.getLike_num()) + ")");
        tabTitles.add("评论(" + formatCount(userBean.getComment_num()) + ")");

        //标题刷新
        tabAdapter.notifyDataSetChanged();
        //重置fragment内容
        pagerAdapter.notifyDataSetChanged();

        // Title badges are built only for a non-empty list; each entry's url, height and weight
        // are copied into a TitleInfos, and the TitleInfoView is created on titleLayout without
        // being stored.
        if (userBean.getTitle_infos() != null && userBean.getTitle_infos().size() != 0) {
            List<TitleInfos> titleInfos = new ArrayList<>();
            for (int i = 0; i < userBean.getTitle_infos().size(); i++) {
                GVUserBean.TitleInfosBean infosBean = userBean.getTitle_infos().get(i);
                titleInfos.add(new TitleInfos(infosBean.getUrl(), infosBean.getHeight(), infosBean.getWeight()));
            }

            new TitleInfoView(this, titleLayout, titleInfos);
        }

        // This local hides the static field of the same name, so the static is written through the
        // class name below; it stays empty when the user has no head frame.
        String headFrameUrl = "";
        if (userBean.getHead_frame() != null) {
            headFrameUrl = userBean.getHead_frame().getUrl();
        }

        headUrl = userBean.getHead_url();
        PlayerHomeActivityForum.headFrameUrl = headFrameUrl;
        userNick = userBean.getUser_nick();

        NetworkUtils.INSTANCE.loadImage(this, userBean.getHead_url(), 0, R.drawable.__picker_default_weixin,
                R.drawable.__picker_ic_broken_image_black_48dp, headPhoto);
        // An empty frame URL hides the frame view, which still keeps its space.
        if (TextUtils.isEmpty(headFrameUrl)) {
            headFrame.setVisibility(View.INVISIBLE);
        } else {
            NetworkUtils.INSTANCE.loadImage(this, headFrameUrl, 0, R.drawable.__picker_default_weixin,
                    R.drawable.__picker_ic_broken_image_black_48dp, headFrame);
        }

        // States 0, 1 and 2 map to follow, followed and mutual labels; any other value shows the
        // follow label, though onClick would still send flag "2" for it.
        if (userBean.getFollow_state() == 0) {
            followButton.setText("+ 关注");
        } else if (userBean.getFollow_state() == 1) {
            followButton.setText("已关注");
        } else if (userBean.getFollow_state() == 2) {
            followButton.setText("相互关注");
        } else {
            followButton.setText("+ 关注");
        }
    }

    /**
     * Values under 10000 are cut to an int (9999.9 gives "9999"); larger ones are divided by 10000
     * and shown with one decimal in the default locale plus "w", so 12345 gives "1.2w" and 10000
     * gives "1.0w".
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        }
        float numRes = count / 10000;
        return String.format("%.1f", numRes) + "w";
    }
}
