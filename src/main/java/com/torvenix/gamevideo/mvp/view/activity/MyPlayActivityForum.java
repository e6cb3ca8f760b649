/*
 * Shows the signed-in user's short-video home page: a collapsing header with avatar, frame, profit
 * and praise/follow/fan counts above a three-tab pager of published, liked and commented videos.
 * initView looks up the views and wires clicks and app-bar listeners. initData then builds the
 * fragments and tab indicator, shows zero counts, creates the presenter and requests the profile.
 * The presenter's showUserInfo callback feeds bindUserInfo, which fills every count and rebuilds
 * the tab titles. Follow changes elsewhere arrive as PraiseEvents over EventBus between the
 * register in initData and the unregister in onDestroy, and adjust the follow count in place.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.torvenix.gamevideo.event.PraiseEvent;
import com.torvenix.gamevideo.weiget.GVAppBarStateChangeListener;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.base.lib.net.DownloadSettings;
import app.forum.core.base.BaseActivity;
import app.common.ui.listener.AppBarStateChangeListener;
import app.common.ui.util.StatusBarHelper;
import app.common.EventTracker;
import app.util3.NetworkUtils;
import app.common.ToastUtils;
import app.video.mvp.contract.MyPlayContract;
import app.video.mvp.presenter.MyPlayPresenter;
import app.video.mvp.view.adapter.VideoPagerAdapter;
import app.video.mvp.view.fragment.CommentFragment;
import app.video.mvp.view.fragment.LikeFragment;
import app.video.mvp.view.fragment.MyPublishFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPlayActivityForum extends BaseActivity implements View.OnClickListener, MyPlayContract.View{

    public ImageView headFrame;
    public CollapsingToolbarLayout collapsingToolbar;
    public VideoPagerAdapter mPagerAdapter;
    public MyPublishFragment mPublishFragment;
    public LikeFragment mLikeFragment;
    public CommentFragment mCommentFragment;
    public List<String> mTitles;
    public TextView profitText;
    public LinearLayout titleLayout;
    public TextView lookAllProfitText;
    public CircleImageView headPhoto;
    public TextView praiseText;
    public TextView attentionText;
    public TextView fansText;
    public MagicIndicator magicIndicator;
    public MyPlayContract.Presenter presenter;
    public RelativeLayout headLayout;
    public CommonNavigatorAdapter navigatorAdapter;
    public GVUserBean userBean;
    /**
     * Static, so each bindUserInfo overwrites the value for every instance, and code holding no
     * reference to this activity can read it.
     */
    public static String headUrl;
    /**
     * Set alongside headUrl; it stays an empty string when the profile has no head frame.
     */
    public static String headFrameUrl;
    public ViewPager viewPager;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public AppBarLayout personalAppBar;


    @Override
    public void initData() {
        String playReview = getIntent().getStringExtra("playReview");
        List<BaseVideoFragment> fragments = new ArrayList<>();
        // Each fragment is created only if its field is still null, so a repeated call reuses the
        // existing instances instead of replacing them.
        if (mCommentFragment == null) {
            mCommentFragment = new CommentFragment();
        }
        if (mLikeFragment == null) {
            mLikeFragment = new LikeFragment();
        }
        if (mPublishFragment == null) {
            mPublishFragment = new MyPublishFragment();
            // A missing "playReview" extra becomes an empty string, so the fragment never receives
            // null.
            mPublishFragment.setPlayReview(playReview == null ? "" : playReview);
        }
        fragments.clear();
        // The add order fixes page positions: publish is 0, like is 1 and comment is 2. The tab
        // titles and the tab click handler use the same indices.
        fragments.add(mPublishFragment);
        fragments.add(mLikeFragment);
        fragments.add(mCommentFragment);
        mPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);
        // With exactly three pages, a limit of 3 keeps every created page alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        initMagicIndicator();
        // Placeholder counts of "0" are shown until bindUserInfo replaces them with real numbers.
        praiseText.setText(String.format(getResources().getString(R.string.gamevideo_praise), "0"));
        attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), "0"));
        fansText.setText(String.format(getResources().getString(R.string.gamevideo_fans), "0"));
        // The presenter must exist before loadData runs on the next lines, because loadData calls
        // it directly.
        presenter = new MyPlayPresenter(this);
        // Registering here makes otherPrise live from now until onDestroy, which can be before the
        // profile has loaded; otherPrise guards against that.
        EventBus.getDefault().register(this);
        loadData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mylayout;
    }

    /**
     * With no network, only a toast is shown and no request is retried, so the header keeps its
     * zero placeholders.
     */
    public void loadData() {
        Map<String, String> params = HeaderUtils.getPublicParams(this);
        if (DownloadSettings.isNetworkAvailable()) {
            presenter.getUserInfo(params);
        } else {
            ToastUtils.show(this, "请检查网络");
        }
    }

    @Override
    public String getClassName() {
        return   getString(R.string.bm_my_play_home_page);
    }

    @Override
    public void initView() {
        StatusBarHelper.setTransparentStatusBar(this);
        toolbar = findView(R.id.common_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation icon behaves like the system back action.
            toolbar.setNavigationOnClickListener(view -> {
                onBackPressed();
            });
        }
        headLayout = findView(R.id.ll_gamevideo_head);
        collapsingToolbar = findView(R.id.collbar_personal_cb);
        headPhoto = findView(R.id.img_gamevideo_head_photo);
        magicIndicator = findView(R.id.home_details_magic);
        titleLayout = findView(R.id.ll_gamevideo_title);
        profitText = findView(R.id.gamevideo_profit);
        headFrame = findView(R.id.img_gv_head_frame);
        viewPager = findView(R.id.vp_gamevideo_contain);
        appBarLayout = findView(R.id.appbar_myplay);
        praiseText = findView(R.id.tv_gamevideo_praise);
        attentionText = findView(R.id.tv_gamevideo_attention);
        fansText = findView(R.id.tv_gamevideo_fans);
        lookAllProfitText = findView(R.id.look_allprofit);
        attentionText.setOnClickListener(this);
        fansText.setOnClickListener(this);
        praiseText.setOnClickListener(this);
        lookAllProfitText.setOnClickListener(this);
        headFrame.setOnClickListener(this);
        // 监听AppBarLayout高度,目的是滑动隐藏与显示头像
        personalAppBar = findView(R.id.appbar_myplay);
        // Hides the header block when the app bar fully collapses and shows it again only when
        // fully expanded, so intermediate scroll states leave its visibility unchanged.
        personalAppBar.addOnOffsetChangedListener(new GVAppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    headLayout.setVisibility(View.INVISIBLE);
                } else if (state == State.EXPANDED) {
                    headLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // A whitespace title keeps the collapsing toolbar's title blank until bindUserInfo sets
        // the user's nickname.
        collapsingToolbar.setTitle("         ");

    }


    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Forwarding the result lets the UMeng share SDK finish share flows started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(i, i1, intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_gamevideo_attention) {
            EventTracker.onEvent(this.context, "我的短视频主页", "关注");
            startActivity(new Intent(this, MyAttentionActivity.class));

        } else if (v.getId() == R.id.tv_gamevideo_fans) {
            EventTracker.onEvent(this.context, "我的短视频主页", "粉丝");
            startActivity(new Intent(this, MyFansActivity.class));

        } else if (v.getId() == R.id.tv_gamevideo_praise) {
            EventTracker.onEvent(this.context, "我的短视频主页", "赞");
            if (userBean != null ) {
                // The praise toast appears only after a profile has been bound; before that a tap
                // only records the tracking event.
                ToastUtils.show(this, "您已收集" + formatCount(userBean.getPraise_num()) + "个赞");
            }

        } else if (v.getId() == R.id.look_allprofit) {
            startActivity(new Intent(this, GVShortVideoReturnActivity.class));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);

    }


    /**
     * 关注状态变化后更新关注数
     *
     * @param event 事件
     */
    @Subscribe
    public void otherPrise(PraiseEvent event) {
        // Both checks are needed because the subscriber is registered before the profile request
        // completes.
        if (userBean != null && attentionText != null) {
            // Follow changes are applied locally rather than by refetching the profile: an add
            // event turns 5 into 6 and a remove event turns 5 into 4. No lower bound is applied.
            int followNum = userBean.getUser_follow_num();
            if (event.getAdd()) {
                userBean.setUser_follow_num(followNum + 1);
                attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
            } else {
                userBean.setUser_follow_num(followNum - 1);
                attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
            }
        }

    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        // Initial titles carry zero counts; bindUserInfo later swaps in a new list with real
        // counts.
        mTitles = new ArrayList<>();
        mTitles.add("发布(0)");
        mTitles.add("喜欢(0)");
        mTitles.add("评论(0)");
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The adapter reads the mTitles field on every call, so assigning a new list and
                // calling notifyDataSetChanged is enough to refresh the tabs.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                // Mode 2 is LinePagerIndicator's exact-width mode, so the line uses the fixed 64dp
                // width set next instead of the title's width.
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 64));
                indicator.setColors(ContextCompat.getColor(MyPlayActivityForum.this.context, R.color.color_dfdfdf));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MyPlayActivityForum.this.context, R.color.color_909090));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MyPlayActivityForum.this.context, R.color.white));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                if (index == 0) {
                EventTracker.onEvent(MyPlayActivityForum.this.context, "我的短视频主页", "发布");
                } else if (index == 1) {
                EventTracker.onEvent(MyPlayActivityForum.this.context, "我的短视频主页", "喜欢");
                } else if (index == 2) {
                EventTracker.onEvent(MyPlayActivityForum.this.context, "我的短视频主页", "评论");
                }
                // Before switching tabs, playback is released in the like fragment and in the
                // publish fragment's child fragment, and their current-video references are
                // cleared. The comment fragment is not touched. This needs
                // mPublishFragment.childFragment to be non-null whenever a tab is tapped.
                mLikeFragment.releaseVideo();
                if (mLikeFragment.currentVideoView != null) {
                    mLikeFragment.currentVideoView = null;
                }
                mPublishFragment.childFragment.releaseVideo();
                if (mPublishFragment.childFragment.currentVideoView != null) {
                    mPublishFragment.childFragment.currentVideoView = null;
                }
                // Switching through the ViewPager lets ViewPagerHelper's binding move the
                // indicator and title colors to match.
                viewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the bar width equally among the three titles.
        commonNavigator.setAdjustMode(true);//设置均分indicator
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(2);//middle
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Binds in both directions: swiping pages moves the indicator, and the indicator follows
        // page scroll offsets.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Both states set the same white back icon, so the icon stays the same whether the
                // app bar is collapsed or expanded.
                if (state == State.EXPANDED) {
                    //扩张状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolbar.setNavigationIcon(R.drawable.back_white);
                }

            }
        });
    }

    private void bindUserInfo(GVUserBean userBean) {
        if (userBean == null ) {
            ToastUtils.show(this, "未搜索到数据");
            return;
        }
        // Stored so later taps and PraiseEvents can read and change the counts.
        this.userBean = userBean;
        // The profit number is wrapped in a font tag colored #0089FF, and Html.fromHtml turns it
        // into styled text.
        profitText.setText(Html.fromHtml(String.format("短视频收益：<font color=\"#0089FF\">%1$s</font>八门豆", String.valueOf(userBean.getProfit_num()))));
        collapsingToolbar.setTitle(userBean.getUser_nick());
        praiseText.setText(String.format(getResources().getString(R.string.gamevideo_praise), formatCount(userBean.getPraise_num())));
        attentionText.setText(String.format(getResources().getString(R.string.gamevideo_attention), formatCount(userBean.getUser_follow_num())));
        fansText.setText(String.format(getResources().getString(R.string.gamevideo_fans), formatCount(userBean.getFollow_user_num())));
        // A new list replaces the old one; the navigator adapter reads the field on each call, so
        // notifyDataSetChanged rebuilds the titles, for example "发布(12)" or "发布(1.5w)".
        mTitles = new ArrayList<>();
        mTitles.add("发布(" + formatCount(userBean.getVideo_num()) + ")");
        mTitles.add("喜欢(" + formatCount(userBean.getLike_num()) + ")");
        mTitles.add("评论(" + formatCount(userBean.getComment_num()) + ")");
        navigatorAdapter.notifyDataSetChanged();
        mPagerAdapter.notifyDataSetChanged();
        if (mPublishFragment != null) {
            // Passes both audit counts to the publish fragment, which is assumed to exist after
            // initData.
            mPublishFragment.setAuditNum(userBean.getAudit_pass_num(), userBean.getIn_audit_num());
        }
        // Title badges are built only when the profile has at least one; with a null or empty
        // list, titleLayout is left untouched.
        if ( (userBean.getTitle_infos() != null) && (userBean.getTitle_infos().size() != 0)
                ) {
            List<TitleInfos> mList = new ArrayList<>();
            for (int i = 0; i < userBean.getTitle_infos().size(); i++) {
                GVUserBean.TitleInfosBean title = userBean.getTitle_infos().get(i);
                // Copies each bean entry's URL, height and weight into a TitleInfos, keeping the
                // list order. The created TitleInfoView is not stored.
                TitleInfos ti = new TitleInfos(title.getUrl(), title.getHeight(), title.getWeight());
                mList.add(ti);
            }
            new TitleInfoView(this, titleLayout, mList);
        }
        String frameUrl = "";
        if (userBean.getHead_frame() != null) {
            frameUrl = userBean.getHead_frame().getUrl();
        }
        headUrl = userBean.getHead_url();
        headFrameUrl = frameUrl;
        NetworkUtils.INSTANCE.loadImage(this, userBean.getHead_url(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, headPhoto);
        // With no frame URL, the frame view is made invisible rather than gone, so it still takes
        // up layout space. When a URL is present, visibility is not reset here.
        if (TextUtils.isEmpty(frameUrl)) {
            headFrame.setVisibility(View.INVISIBLE);
        } else {
            NetworkUtils.INSTANCE.loadImage(this, frameUrl, 0,R.drawable.__picker_default_weixin,R.drawable.__picker_ic_broken_image_black_48dp,headFrame);
        }

    }

    /**
     * 一万及以上的数量以"w"为单位显示
     */
    public String formatCount(float count) {
        // Values below 10000, including negatives, are truncated to whole numbers: 9999.9 shows
        // "9999". Larger values are divided by 10000 and rounded to one decimal place: 12345 shows
        // "1.2w" and 10000 shows "1.0w". The decimal separator follows the default locale.
        if (count < 10000) {
            return String.valueOf((int) count);
        }
        return String.format("%.1f", count / 10000) + "w";
    }

    @Override
    public void showUserInfo(GVUserBean model) {
        // A null result ends with a load-failure toast, so bindUserInfo only ever receives a
        // non-null profile from this path.
        if (model == null) {
            ToastUtils.show(this, getResources().getString(R.string.load_failure));
            return;
        }
        bindUserInfo(model);
    }

    @Override
    public void showData(GVDataObject model) {

    }

}
