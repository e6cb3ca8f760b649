/*
 * Hosts the personal dress-up screen: a header with the user's photo, head frame and title badges,
 * above a two-tab pager whose tabs are drawn by a MagicIndicator navigator. initView builds the
 * indicator, registers a LoadSir load service over the content layout, creates the presenter and
 * asks it for user info. onUserInfoLoaded fills the header and only then creates the pager's
 * fragments. setHeadFrame and updateTitleList are public entry points that change the header and
 * keep headUrl and titleList current. Leaving through the back key or the back button packs those
 * two values into the activity result with code 1001.
 */
package com.pellanix.forum.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.ui.fragment.HeadFragment;
import com.pellanix.forum.ui.fragment.TitleFragment;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.base.BaseActivity;
import app.forum.core.data.model.bean.UserForumInfo;
import app.forum.core.ui.adapter.FragmentTabAdapter;
import app.forum.core.ui.mvp.presenter.DressUpPresenter;
import app.forum.core.ui.view.DressUpView;
import app.common.Constants;
import app.core.base.lib.net.DownloadSettings;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import app.core.base.ui.status.LoadFailedStatus;
import app.base.common.ui.utils.HeadFrameBinder;
import app.common.ui.util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 虚拟装扮Activity
 */
@Route(path = "/forum/DressUpActivity")
public class DressUpActivity extends BaseActivity implements DressUpView {

    @BindView(R.id.iv_personal_photo)
    public CircleImageView mIvPersonalPhoto;
    @BindView(R.id.iv_head_frame)
    public ImageView mIvHeaFrame;
    @BindView(R.id.iv_dressup_back)
    public ImageButton mIvDressUpBack;
    @BindView(R.id.view_magic)
    public MagicIndicator mViewMagic;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_touxian)
    public LinearLayout mIv_touxian;
    @BindView(R.id.layout_dress_up_content)
    public LinearLayout mLayoutDressUpContent;

    /**
     * 加载状态布局切换
     */
    public LoadService loadService;
    /**
     * 顶部头像挂件
     */
    public String headUrl;
    /**
     * 头像角标数据
     */
    public ArrayList<TitleInfo> titleList;
    /**
     * 标记是否第一次加载
     */
    public boolean isTitleLoaded;

    /**
     * Created in initView; onDestroy detaches it only when it was created.
     */
    public DressUpPresenter presenter;
    /**
     * Tab的Titles
     */
    public List<String> titles;

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_dress_up;
    }

    @Override
    public void initView() {
        // The indicator is built first because it needs only the titles it creates. Its bind call
        // links it to mViewPager even though the pager has no adapter until user info arrives.
        initMagicIndicator();
        StatusBarHelper.setStatusBar(this, 0, 0);
        // The load service is registered before loadUserInfo, because showLoading, hideLoading,
        // showError and onUserInfoLoaded all use loadService.
        presenter = new DressUpPresenter(this, DressUpActivity.this);
        onLoadOnClick();
        presenter.loadUserInfo();
    }

    /**
     * 注册加载状态布局及点击重试
     */
    private void onLoadOnClick() {
        // A retry tap shows EmptyStatus, the same layout showLoading uses while waiting, and then
        // reloads user info.
        loadService = LoadSir.getDefault().register(mLayoutDressUpContent, v -> {
            loadService.showCallback(EmptyStatus.class);
            presenter.loadUserInfo();
        });
    }

    /**
     * 配置MagicIndicator
     */
    public void initMagicIndicator() {
        titles = new ArrayList<>();
        titles.add("头像挂件");
        titles.add("个性头衔");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(10);
                indicator.setMode(2);
                // The indicator line is 80dp converted to pixels for the current screen density,
                // with a corner radius of 10.
                indicator.setLineWidth(UIUtil.dip2px(context, 80));
                indicator.setColors(ContextCompat.getColor(DressUpActivity.this, R.color.main_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                BadgePagerTitleView titleContainer = new BadgePagerTitleView(context);
                //动态设置标题
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.setNormalColor(ContextCompat.getColor(DressUpActivity.this, R.color.black_000000));
                titleView.setSelectedColor(ContextCompat.getColor(DressUpActivity.this, R.color.main_color));
                // A title click logs an event carrying that tab's title, then moves the pager to
                // the same index. Index 0 is the head-frame fragment and index 1 the title
                // fragment, in the order setupViewPager adds them.
                titleView.setOnClickListener(v -> {
                    EventTracker.onEvent(DressUpActivity.this, "个性装扮", titles.get(index));
                    mViewPager.setCurrentItem(index);
                });
                titleContainer.setInnerPagerTitleView(titleView);
                return titleContainer;
            }
        });

        mViewMagic.setNavigator(commonNavigator);

        // The navigator's title container gets dividers between titles, padded by 15dp converted
        // to pixels.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        ViewPagerHelper.bind(mViewMagic, mViewPager);
    }

    /**
     * 设置viewPager
     */
    private void setupViewPager() {
        // The fragment order fixes the tab order and matches titles. A new adapter and new
        // fragments are built on every successful user-info load.
        List<Fragment> fragmentList = new ArrayList<>();
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        HeadFragment headFragment = HeadFragment.newInstance();
        TitleFragment titleFragment = TitleFragment.newInstance();
        fragmentList.add(headFragment);
        fragmentList.add(titleFragment);
        pagerAdapter.setFragments(fragmentList);
        // With two pages, an offscreen limit of 1 keeps the other page alive while one is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 个人信息加载成功
     */
    @Override
    public void onUserInfoLoaded(UserForumInfo userForumInfo) {
        loadService.showSuccess();
        if (userForumInfo.user != null) {
            ImageLoader.loadImage(this, userForumInfo.user.new_head_url, mIvPersonalPhoto);
        }

        // The frame is shown only when a non-empty URL exists; INVISIBLE rather than GONE keeps
        // its space in the layout.
        if (userForumInfo.user != null && userForumInfo.user.user_head_frame != null && !TextUtils.isEmpty(userForumInfo.user.user_head_frame.url)) {
            ImageLoader.loadImage(this, userForumInfo.user.user_head_frame.url, mIvHeaFrame);
            // Recording the loaded frame lets a back press with no changes still return it.
            headUrl = userForumInfo.user.user_head_frame.url;
            mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            mIvHeaFrame.setVisibility(View.INVISIBLE);
        }
        if (userForumInfo.user != null) {
            titleList = userForumInfo.user.list_title_img;
        }
        if (null != userForumInfo.user) {
            // The binder gets the user and the badge container; the instance itself is not kept.
            new HeadFrameBinder(context, userForumInfo.user, mIv_touxian);
        }
        setupViewPager();
    }

    /**
     * 设置当前头像挂件
     */
    public void setHeadFrame(String headFrame, int flag) {
        // Flag 1 only records the frame for the result and leaves the image alone; any other flag
        // changes the shown frame without touching headUrl. For example, ("a.png", 1) sets
        // headUrl, while ("", 0) hides the frame and keeps the old headUrl.
        if (flag == 1) {
            headUrl = headFrame;
        } else {
            if (!TextUtils.isEmpty(headFrame)) {
                ImageLoader.loadImage(this, headFrame, mIvHeaFrame);
                mIvHeaFrame.setVisibility(View.VISIBLE);
            } else {
                mIvHeaFrame.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 更新头衔标签
     */
    public void updateTitleList(ArrayList<TitleInfo> list, int flag, int saveCheck) {
        // Calls with flag FLAG_CHECKED are ignored. Otherwise the first call only sets
        // isTitleLoaded and draws nothing. Later calls with a non-null list redraw the badges, and
        // they replace titleList only when saveCheck is FLAG_CHECKED. For example, a second call
        // with saveCheck FLAG_CHECKED sets titleList = list and redraws.
        if (flag != Constants.FLAG_CHECKED) {
            if (isTitleLoaded && list != null) {
                if (saveCheck == Constants.FLAG_CHECKED) {
                    titleList = list;
                }
                new HeadFrameBinder(context, list, mIv_touxian);
            }
            isTitleLoaded = true;
        }
    }

    /**
     * 获取页签标题
     */
    public static List getTitles(DressUpActivity activity) {
        // Returns the activity's own list as a raw List, so changes made by callers affect the tab
        // titles.
        return activity.titles;
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_personalized_dress_up_page);
    }

    @Override
    public void showLoading(String loadingMessage) {
        // Loading reuses the EmptyStatus layout as the waiting view.
        loadService.showCallback(EmptyStatus.class);
    }

    @Override
    public void hideLoading() {
        loadService.showSuccess();
    }

    @Override
    public void showError(String errorMessage) {
        // ErrorStatus is shown when DownloadSettings reports not available; otherwise
        // LoadFailedStatus is shown.
        if (!DownloadSettings.isAvailable()) {
            loadService.showCallback(ErrorStatus.class);
        } else {
            loadService.showCallback(LoadFailedStatus.class);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the activity finishes, because a result set after finishing
        // does not reach the caller.
        setResultAndReturn();
        super.onBackPressed();
    }

    @OnClick(R.id.iv_dressup_back)
    public void onClickBack() {
        setResultAndReturn();
        finish();
    }

    /**
     * 设置返回
     */
    private void setResultAndReturn() {
        Intent intent = new Intent();
        // Extras are skipped only when headUrl is empty and titleList is null or empty; otherwise
        // both are added, so headUrl can arrive empty when only titles exist. Result code 1001 is
        // set in every case.
        if (TextUtils.isEmpty(headUrl)) {
            if (titleList != null && !titleList.isEmpty()) {
                intent.putExtra("headUrl", headUrl);
                intent.putExtra("titleList", titleList);
            }
        } else {
            intent.putExtra("headUrl", headUrl);
            intent.putExtra("titleList", titleList);
        }
        setResult(1001, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before initView ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
