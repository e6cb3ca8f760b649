/*
 * Shows one forum board: a header with icon, introduction, post count, pinned topics and
 * moderators, a class tab strip bound to a ViewPager of BoradDetailFragment pages, and buttons for
 * posting, searching and audit. initData reads the intent extras, builds the ForumCallback
 * presenter, wires the views and asks the presenter for the board; onBoardLoaded then builds one
 * fragment per class and fills the header, while showError and onEmptyError switch the state
 * layouts. The presenter, classList, fragments and the pager's current item are shared, so topic
 * lists, empty pages and result codes always go to the visible fragment. Posting runs
 * checkPostPermission, then onPostCheck, then a real-name dialog with request 4004, then
 * onActivityResult, which opens the editor and offers the draft found in onResume.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.pellanix.greendaolib.bean.AuditPostTable;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.BForumInfo;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.ForumUser;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.torvenix.forum.find.search.ui.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.base.BaseActivity;
import app.forum.core.constant.AuditState;
import app.forum.core.data.model.bean.ForumItem;
import com.bbs.core.list.board.presenter.BoradDetailPresenter;
import com.bbs.core.ui.fragment.BoradDetailFragment;
import app.forum.common.mvp.board.contract.ForumCallback;
import app.common.base.utils.cache.store.ForumCache;
import display.DimensionUtils;
import app.common.EventTracker;
import app.common.ImageLoader;
import app.common.ToastUtils;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialog;
import com.torvenix.pellanix.basecommons.view.dialog.CommonDialogUtils;
import app.util3.ConfigUtils;
import app.core.base.lib.net.DownloadSettings;
import com.common.lib.forum.ForumState;
import com.common.lib.forum.adapter.TabPagerAdapter;
import com.forum.core.mvp.view.ForumView;

import java.util.ArrayList;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 版块
 */
@Route(path = "/forum/BoradDetailActivity")
public class BoradDetailActivity extends BaseActivity implements ForumView {

    @BindView(R2.id.iBtn_view_back)
    public ImageButton mIbViewBack;
    @BindView(R2.id.iv_borad_pic)
    public ForumRoundCardImageView borad_pic;
    @BindView(R2.id.lainer_borad)
    public AppBarLayout appbarlayout;
    @BindView(R2.id.tv_board_title)
    public TextView mTvTile;
    @BindView(R2.id.tv_board_topic_num)
    public TextView borad_topic_num;
    @BindView(R2.id.tv_board_title_des)
    public TextView borad_title;
    @BindView(R2.id.magic_indicator_board)
    public MagicIndicator mBoradMagic;
    @BindView(R2.id.layout_no_data_refresh)
    public LinearLayout emptyView;
    @BindView(R2.id.tv_board_notice)
    public LinearLayout noticeLayout;
    @BindView(R2.id.layout_error_refresh)
    public LinearLayout loadlose;
    @BindView(R2.id.layout_org_error_refresh)
    public LinearLayout offline;
    @BindView(R2.id.persion_layout)
    public LinearLayout permission;
    @BindView(R2.id.list_moderator)
    public LinearLayout moderator_list;
    @BindView(R2.id.tv_audit_read_count)
    public TextView mTvAuditReadCount;
    @BindView(R2.id.swipe_refresh_layout)
    public SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.framelayout_add_post_borad)
    public FrameLayout mFLayoutAddPost;
    @BindView(R2.id.framelayout_audit_board)
    public FrameLayout mFLayoutAudit;
    @BindView(R2.id.iv_post_drafts_board)
    public ImageView mIvPostDrafts;
    @BindView(R2.id.iv_post_bbs_board_search)
    public ImageView mIvBBSSearch;
    @BindView(R2.id.vp_borad)
    public ViewPager mViewPage;
    @BindView(R2.id.rl_borad_info_header)
    public RelativeLayout mRl_boradInfo;

    /**
     * Built on the first draft prompt in onActivityResult and shown again on later prompts instead
     * of being rebuilt.
     */
    public CommonDialog draftDialog;

    /**
     * Set in initData before any other use; onResume reads the draft row through it.
     */
    public AuditPostTableDao auditPostDao;
    public LinearLayoutManager layoutManager;
    /**
     * Draft row with id 1, re-read on every onResume.
     */
    public AuditPostTable draft;
    /**
     * Created in initData and handed to every BoradDetailFragment, so the activity and its pages
     * share one presenter.
     */
    public ForumCallback presenter;

    /**
     * Board data from the last onBoardLoaded; the editor cannot be opened while it is null or has
     * an empty id.
     */
    public BForumInfo boardInfo;
    /**
     * Last topic list from onTopicsLoaded; showError treats null here as "nothing shown yet".
     */
    public TopicListInfo topicList;

    public String forumId;
    public String defaultForumId = "0";
    public String defaultClassId = "0";
    public String forumName;
    /**
     * When true, the presenter is built with "1" as its second argument instead of an empty
     * string.
     */
    public boolean isGame = false;
    /**
     * Set in onResume from the draft's contents; it decides whether onActivityResult asks about
     * loading the draft.
     */
    public boolean hasDraft;
    /**
     * The three audit counts are kept for jumpToAuditList and summed for the badge in
     * updateAuditCount.
     */
    public int postAuditCount;
    public int commentAuditCount;
    public int replyAuditCount;
    /**
     * When true, the next onTopicsLoaded replaces the visible page's items instead of appending,
     * and the flag is cleared after that one use.
     */
    public boolean pendingRefresh = false;
    /**
     * The same list object is passed to tabAdapter in selectPage, so clearing and refilling it
     * here changes what the tabs show.
     */
    public ArrayList<ClassListInfo> classList = new ArrayList<>();


    /**
     * Taken from the pager in onEmptyError so the empty result goes to the visible tab.
     */
    public int currentPageIndex = 0;
    public List<Fragment> fragments;
    /**
     * Tab index from the "currentItem" extra; -1 means none was requested.
     */
    public int initialPage = -1;
    public TabPagerAdapter pagerAdapter;

    public CommonNavigator navigator;
    public ClassTabAdapter tabAdapter;

    /**
     * Replaces the fragments list: one page per class with that class's id, or a single page with
     * classId "0" and no tab strip when there are no classes. It then selects the first class
     * whose choice_type is "1", or index 0 if none is. Example: choice types "0", "1", "1" select
     * index 1.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        int selectPosition = 0;

        // Without classes there is only one page, so the tab strip is hidden.
        if (classList.size() == 0) {
            Bundle args = new Bundle();
            args.putString("forumId", forumId);
            args.putString("forumName", forumName);
            args.putBoolean("isGame", isGame);
            args.putString("classId", "0");
            BoradDetailFragment fragment = new BoradDetailFragment();
            fragment.setPresenter(presenter);
            fragment.setArguments(args);
            fragments.add(fragment);
            mBoradMagic.setVisibility(View.GONE);
        } else {
            // Every page gets the same board id, name and game flag and differs only in classId.
            mBoradMagic.setVisibility(View.VISIBLE);
            for (int i = 0; i < classList.size(); i++) {
                ClassListInfo classInfo = classList.get(i);
                Bundle args = new Bundle();
                args.putString("forumId", forumId);
                args.putString("forumName", forumName);
                args.putBoolean("isGame", isGame);
                args.putString("classId", classInfo.getClass_id());
                BoradDetailFragment fragment = new BoradDetailFragment();
                fragment.setPresenter(presenter);
                fragment.setArguments(args);
                fragments.add(fragment);
            }
        }

        // Only the first class marked "1" counts, because the loop breaks on it.
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < classList.size(); i++) {
                //是否设置了选中的tab选项
                if ("1".equals(classList.get(i).getChoice_type())) {
                    selectPosition = i;
                    break;
                }
            }
            selectPage(selectPosition);
        }else{
            // Even with no classes, selectPage still hands the single fragment to the pager; the
            // tab adapter then reports a count of 0.
            selectPage(0);
        }
    }



    /**
     * selectPage uses pagerAdapter and tabAdapter, so both must be set here before onBoardLoaded
     * reaches initFragments.
     */
    private void initNavigator() {
        //标题指示器初始化
        navigator = new CommonNavigator(this);
        tabAdapter = new ClassTabAdapter();
        navigator.setAdapter(tabAdapter);
        mBoradMagic.setNavigator(navigator);

        //初始化内容区
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        mViewPage.setOffscreenPageLimit(3);


        //绑定标题指示带和内容区
        ViewPagerHelper.bind(mBoradMagic, mViewPage);
    }

    /**
     * Builds the tab strip from the class list; it has no titles until setClasses is called from
     * selectPage.
     */
    public class ClassTabAdapter extends CommonNavigatorAdapter {
        public List<ClassListInfo> classes;

        public ClassTabAdapter() {
            super();
        }

        public void setClasses(List<ClassListInfo> classes) {
            this.classes = classes;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null class list gives an empty strip instead of failing.
            return classes == null ? 0 : classes.size();
        }


        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setRoundRadius(10);
            indicator.setMode(2);
            // The underline is 20dp wide, converted to pixels for this context.
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
            indicator.setColors(ContextCompat.getColor(BoradDetailActivity.this, R.color.main_color));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int i) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            if (classes != null) {
                colorTransitionPagerTitleView.setText(classes.get(i).getClass_name());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(BoradDetailActivity.this, R.color.color_909090));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(BoradDetailActivity.this, R.color.color_323232));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Collapses the app bar before switching so the chosen page's list is
                        // shown under the collapsed header.
                        appbarlayout.setExpanded(false);
                        mViewPage.setCurrentItem(i);
                        // The tracked value is the board name and class name joined by "_", for
                        // example "News_Guides".
                        EventTracker.track(BoradDetailActivity.this, "版块详情栏目点击", forumName + "_" + classes.get(i).getClass_name());
                    }
                });
            }

            return colorTransitionPagerTitleView;
        }
    }

    /**
     * Both branches of onBoardLoaded rebuild the pages through initFragments.
     */
    private void refreshTabs() {
        initFragments();
    }


    /**
     * 通过缓存中是否存在本版块对应的权限 key 判断是否有内容审核权限
     */
    private void checkAuditPermission() {
        // The flag starts as false, so a null or empty cache means no audit permission.
        ForumState.auditEnabled = false;
        if (ForumCache.instance.getAll() == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : ForumCache.instance.getAll().entrySet()) {
            if (entry.getKey().equals("4_1_" + forumId + "_9")) {
                ForumState.auditEnabled = true;
                break;
            }
            ForumState.auditEnabled = false;
        }
    }

    /**
     * throttleFirst lets the first tap through and drops any others for the next 2 seconds, so a
     * quick double tap starts one action. The post tap only asks the presenter for permission; the
     * answer comes back in onPostCheck.
     */
    @SuppressLint("CheckResult")
    private void initBoardView() {
        //递送点击进入发帖按钮
        RxView.clicks(mFLayoutAddPost)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> presenter.checkPostPermission("0"));

        //递送点击进入搜索页面
        RxView.clicks(mIvBBSSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    EventTracker.track(BoradDetailActivity.this, "社区", "社区搜索");
                    Intent intent = new Intent(BoradDetailActivity.this, SearchActivity.class);
                    // The search page gets a board id only when there is one; otherwise the extra
                    // is left out.
                    if (!TextUtils.isEmpty(forumId)) {
                        intent.putExtra("forumId", forumId);
                    }
                    startActivity(intent);
                });

        // Runs before loadForum so the flag is set by the time onBoardLoaded reads it to show or
        // hide the audit button.
        checkAuditPermission();

        //设置标题
        mTvTile.setText(forumName);

        layoutManager = new LinearLayoutManager(this);

        swipeRefreshLayout.g(false);
        swipeRefreshLayout.o(false);
        // Pull-to-refresh reloads the board itself only when there are no classes, and in every
        // case refreshes the visible page's topics.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (BoradDetailActivity.this.classList == null || BoradDetailActivity.this.classList.size() == 0) {
                    presenter.loadForum(forumId);
                }
                int currentItem = mViewPage.getCurrentItem();
                // The bounds check protects against a refresh before the fragments have been
                // built.
                if (fragments != null && fragments.size() > currentItem) {
                    ((BoradDetailFragment) (fragments.get(currentItem))).refresh();
                }
            }
        });

        // First board request; the answer arrives in onBoardLoaded, onEmptyError or showError.
        presenter.loadForum(forumId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_borad_detail;
    }

    /**
     * Registers with EventBus before the presenter exists, so a sticky event delivered during
     * registration finds presenter null, which onEvent checks for. initBoardView runs before
     * initNavigator, so the navigator must be ready before the presenter's first callback reaches
     * selectPage.
     */
    @Override
    public void initData() {
        auditPostDao = SyvimexDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        Bundle bundle = getIntent().getExtras();
        EventBus.getDefault().register(this);
        if (bundle != null) {

            forumId = bundle.getString("forumId");
            forumName = bundle.getString("forumName");
            isGame = bundle.getBoolean("isGame");
            // A missing or unparsable "currentItem" extra leaves the default tab selection in place.
            initialPage = ConfigUtils.parseInt(bundle.getString("currentItem"), -1);
        }
        // Both branches pass forumId and this activity twice; only the second argument changes
        // with isGame.
        if (isGame) {
            presenter = new ForumCallback(forumId, "1", "", this, this);
        } else {
            presenter = new ForumCallback(forumId, "", "", this, this);
        }

        initBoardView();
        initNavigator();
    }

    public void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.c();
            swipeRefreshLayout.f();
        }
    }

    @OnClick({R2.id.iBtn_view_back})
    public void clikeViewBack() {
        finish();
    }

    /**
     * Stops any video tagged "forum", ignoring failures, then wraps each topic as a "listitem"
     * ForumItem for the visible page. topics.size must not exceed the length of topics.data, or
     * get throws. The items go in at position 0, either replacing or appended, depending on
     * pendingRefresh.
     */
    @Override
    public void onTopicsLoaded(TopicListInfo topics) {
        try {
            VideoViewManager.instance().releaseByTag("forum");
        } catch (Exception e) {
        }

        this.topicList = topics;
        List<ForumItem> boardItems = new ArrayList<>();
        for (int i = 0; i < topics.size; i++) {
            ForumItem item = new ForumItem<>();
            item.setType("listitem");
            item.setData(topics.data.get(i));
            boardItems.add(item);
        }

        // Results go to the visible tab; before the fragments exist they are dropped.
        int currentItem = mViewPage.getCurrentItem();
        if (fragments != null && fragments.size() > currentItem) {
            if (pendingRefresh) {
                pendingRefresh = false;
                ((BoradDetailFragment) (fragments.get(currentItem))).getPresenter().replaceItems(0, boardItems);
            } else {
                ((BoradDetailFragment) (fragments.get(currentItem))).getPresenter().appendItems(0, boardItems);
            }

        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public String getClassName() {
        return forumName;
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * The counts are passed in the fixed order post, comment, reply.
     */
    @OnClick(R2.id.framelayout_audit_board)
    public void jumpToAuditList() {
        int[] msgNum = new int[]{postAuditCount, commentAuditCount, replyAuditCount};

        Intent intent = new Intent();
        intent.putExtra("forumId", forumId);
        intent.putExtra("msgNum", msgNum);
        intent.setClass(this, AuditActivity.class);
        startActivity(intent);
    }

    /**
     * Request 4004 comes from the real-name dialog started in onPostCheck; result codes 1001 and
     * 1002 are checked no matter which request finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4004) {
            // -1 is Activity.RESULT_OK; any other result from the real-name dialog opens nothing.
            if (resultCode == -1) {
                if (hasDraft) {
                    if (boardInfo == null || TextUtils.isEmpty(boardInfo.id)) {
                        ToastUtils.show(this, "版块信息错误！");
                        return;
                    }
                    // The editor intent and dialog are made once; boardInfo is read when a button
                    // is pressed, so they use the board data current at that moment.
                    if (draftDialog == null) {
                        final Intent intent = new Intent(this, AddDiscussActivity.class);
                        draftDialog = CommonDialogUtils.showConfirmDialog(this, "是否加载草稿?", "不加载", "加载", (dialog, which) -> {
                            // A which value of 3 opens the editor with isLoadDraft true and 2 with
                            // false; any other value opens nothing.
                            if (which == 3) {
                                intent.putExtra("isLoadDraft", true);
                                intent.putExtra("forumId", boardInfo.id);
                                intent.putExtra("forumName", boardInfo.forum_name);
                                startActivityForResult(intent, 1);
                            } else if (which == 2) {
                                intent.putExtra("isLoadDraft", false);
                                intent.putExtra("forumId", boardInfo.id);
                                intent.putExtra("forumName", boardInfo.forum_name);
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                    // Showing a dialog on a finishing activity's window fails, so it is skipped
                    // then.
                    if (!isFinishing()) {
                        draftDialog.show();
                    }
                } else {
                    // 发帖
                    if (boardInfo == null || TextUtils.isEmpty(boardInfo.id)) {
                        ToastUtils.show(this, "版块信息错误！");
                        return;
                    }
                    final Intent intent = new Intent(this, AddDiscussActivity.class);
                    intent.putExtra("isLoadDraft", false);
                    intent.putExtra("forumId", boardInfo.id);
                    intent.putExtra("forumName", boardInfo.forum_name);
                    startActivityForResult(intent, 1);
                }
            }
        }
        // The returned "topicBud" bundle carries a "topic" ForumItem; the first list entry with
        // the same TopicInfo id is removed from the visible page.
        if (resultCode == 1001) {
            Bundle bundle = data.getBundleExtra("topicBud");
            ForumItem officeTopicItem = (ForumItem) bundle.getSerializable("topic");
            int currentItem = mViewPage.getCurrentItem();
            if (fragments != null && fragments.size() > currentItem) {
                BoradDetailAdapter adapter = ((BoradDetailFragment) (fragments.get(currentItem))).getAdapter();
                if (adapter == null) {
                    return;
                }
                List<ForumItem> postList = adapter.getItems();
                // The loop breaks right after the removal, so the shifted indices are never reused
                // and only the first match goes.
                for (int j = 0; j < postList.size(); j++) {
                    Object officeListItem = postList.get(j).getData();
                    if (officeListItem instanceof TopicInfo) {
                        TopicInfo fixedOpficeTopicInfo = (TopicInfo) officeListItem;
                        if (officeTopicItem != null && fixedOpficeTopicInfo.id.equals(((TopicInfo) officeTopicItem.getData()).id)) {
                            postList.remove(j);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        // 1002 asks the visible page to refresh its topics.
        if (resultCode == 1002) {
            int currentItem = mViewPage.getCurrentItem();
            if (fragments != null && fragments.size() > currentItem) {
                ((BoradDetailFragment) (fragments.get(currentItem))).refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the player for tag "forum" handles back, the activity stays open.
        if (!VideoViewManager.instance().onBackPress("forum")) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a login that happened before this screen opened still triggers a reload once it
     * registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(LoginComplete event) {
        if (presenter != null) presenter.reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops videos tagged "forum" whenever the screen leaves the foreground.
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the editor updates the draft icon and hasDraft.
        draft = auditPostDao.queryBuilder().where(AuditPostTableDao.Properties.Id.eq(1)).unique();

        if (draft == null) {
            mIvPostDrafts.setVisibility(View.GONE);
            hasDraft = false;
        } else {
            // A draft counts only if it has a title, content or at least one app, image or video;
            // a row with just one image still sets hasDraft true.
            if (draft.getPost_name() == null && draft.getPost_content() == null
                    && (draft.getAuditApps() == null || draft.getAuditApps().size() <= 0)
                    && (draft.getAuditImages() == null || draft.getAuditImages().size() <= 0)
                    && (draft.getAuditVideos() == null || draft.getAuditVideos().size() <= 0)) {
                mIvPostDrafts.setVisibility(View.GONE);
                hasDraft = false;
            } else {
                mIvPostDrafts.setVisibility(View.VISIBLE);
                hasDraft = true;
            }
        }
    }

    @OnClick({R2.id.layout_no_data_refresh})
    public void onRetryforEmpty() {
        // All three retry layouts repeat the full board request.
        presenter.loadForum(forumId);
    }

    @OnClick({R2.id.layout_error_refresh})
    public void onRetryforLoadLose() {
        presenter.loadForum(forumId);
    }

    @OnClick({R2.id.layout_org_error_refresh})
    public void onRetryforOnffile() {
        presenter.loadForum(forumId);
    }

    /**
     * Audit counts can come from EventBus as well as from the presenter through onAuditUpdated.
     */
    @Subscribe
    public void refreshAuditMessage(AuditBean auditBean) {
        updateAuditCount(auditBean);
    }

    @Override
    public void showError(String errorMsg) {
        // Offline with nothing loaded shows the offline layout; offline with a list and board
        // already shown only shows a toast; online, the load-failure layout is shown.
        if (!DownloadSettings.isNetworkConnected()) {
            //断网状态：没有数据时显示无网络布局
            if (topicList == null || boardInfo == null) {
                if (offline != null)
                    offline.setVisibility(View.VISIBLE);
            } else {
                //如果列表有数据，用toast提示
                ToastUtils.show(this, "请检查网络连接，然后重试！");
            }
        } else {
            //有网络时显示加载失败布局
            if (loadlose != null)
                loadlose.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    @Override
    public void showLoading(String msg) {
        showProgress();
    }

    /**
     * The header opens the board info page only when the response has a non-empty board id;
     * otherwise it shows a toast.
     */
    private void setBoardClickListener(final ForumsInfo forumInfo) {
        mRl_boradInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forumInfo.data == null || forumInfo.data.b_forum == null || forumInfo.data.b_forum.id == null || TextUtils.isEmpty(forumInfo.data.b_forum.id)) {
                    ToastUtils.show(BoradDetailActivity.this, "暂未开放");
                    return;
                }
                Intent intent = new Intent(BoradDetailActivity.this, BoradInfosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_forum_id", forumInfo.data.b_forum.id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the fragments before the classes and the current item, so tabs and pages match when the
     * index is applied.
     */
    private void selectPage(int pageIndex) {
        if (fragments != null && classList != null) {
            pagerAdapter.setFragments(fragments);
            //标题tab刷新
            tabAdapter.setClasses(classList);
            //内容初始化默认
            mViewPage.setCurrentItem(pageIndex);
        }
    }

    /**
     * A later page (pageNo above 1) that comes back empty only updates the visible fragment's
     * presenter. On the first page, code "101" shows the permission layout and hides the audit and
     * post buttons; any other code shows the empty layout. Example: code "101" on page 1 gives the
     * permission layout.
     */
    @Override
    public void onEmptyError(final String code) {
        // Before any fragments exist there is no page to inform, so only the empty layout is
        // shown.
        if (!ObjectUtils.Companion.isEmpty(fragments)) {
            // currentPageIndex follows the visible tab, so that fragment receives empty results.
            currentPageIndex = mViewPage.getCurrentItem();
            int pageNo = ((BoradDetailFragment) (fragments.get(currentPageIndex))).getPageNo();
            BoradDetailPresenter destPresenter = ((BoradDetailFragment) (fragments.get(currentPageIndex))).getPresenter();
            if (pageNo > 1) {
                destPresenter.setPageCount(pageNo);
                destPresenter.setEmptyMessage(code);
                destPresenter.showPage(pageNo);
            } else {
                if (TextUtils.equals("101", code)) {
                    permission.setVisibility(View.VISIBLE);
                    mFLayoutAudit.setVisibility(View.INVISIBLE);
                    mFLayoutAddPost.setVisibility(View.INVISIBLE);
                } else {
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                }
                destPresenter.showPage(pageNo);
            }
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatSuccess(String eventName) {
        // Both stat callbacks only print a line to standard output.
        System.out.println("板块页的视频点击的统计-成功了");
    }

    @Override
    public void onStatFailure(String eventName) {
        System.out.println("板块页的视频点击的统计-失败了");
    }

    @Override
    public void onAuditUpdated(AuditBean auditBean) {
        updateAuditCount(auditBean);
    }

    /**
     * Null is ignored and keeps the previous counts. The badge shows the sum from 1 to 99, hides
     * at 0 or below and shows the max string above 99; for example 3+0+2 shows "5" and 60+40+0
     * shows the max text.
     */
    public void updateAuditCount(AuditBean auditBean) {
        if (auditBean == null) {
            return;
        }
        postAuditCount = auditBean.postNum;
        commentAuditCount = auditBean.commentNum;
        replyAuditCount = auditBean.replyCommentNum;

        int msgCount = postAuditCount + commentAuditCount + replyAuditCount;
        if (mTvAuditReadCount != null) {
            if (msgCount >= 1 && msgCount <= 99) {
                mTvAuditReadCount.setVisibility(View.VISIBLE);
                mTvAuditReadCount.setText(String.valueOf(msgCount));
            } else if (msgCount < 1) {
                mTvAuditReadCount.setVisibility(View.INVISIBLE);
            } else {
                mTvAuditReadCount.setVisibility(View.VISIBLE);
                mTvAuditReadCount.setText(R.string.dz_string_message_max);
            }
        }
    }

    /**
     * Expects data and data.b_forum to be present whenever forumsInfo is not null. Pinned rows are
     * rebuilt only when the list is not null, so a null list leaves the old rows in place.
     */
    public void bindBoardHeader(ForumsInfo forumsInfo) {
        if (forumsInfo != null) {
            //头像
            borad_pic.setIconImage(forumsInfo.data.b_forum.head_img_url);
            //描述
            borad_title.setText(forumsInfo.data.b_forum.forum_introduction);
            // 发帖数
            borad_topic_num.setText(getString(R.string.borad_post_number, forumsInfo.data.b_forum.forum_all_speak_num));
            //置顶帖
            ArrayList<TopicInfo> list_top_posts = forumsInfo.data.list_top_post;
            if (list_top_posts != null) {
                noticeLayout.removeAllViews();

                for (TopicInfo topInfo : list_top_posts) {
                    View view = View.inflate(BoradDetailActivity.this, R.layout.dz_borad_top_title, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BoradDetailActivity.this, TopicActivityForum.class);
                            Bundle bundle = new Bundle();
                            // Each row's listener captures its own topInfo, so a tap opens that
                            // row's topic.
                            bundle.putString("topicId", topInfo.id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                    TextView textView = view.findViewById(R.id.tvForumName);
                    textView.setText(topInfo.post_name);
                    noticeLayout.addView(view);
                }
            }
            //版主
            ArrayList<ForumUser> userCenterDataList = forumsInfo.data.userCenterDataList;
            if (userCenterDataList != null && userCenterDataList.size() > 0) {
                moderator_list.removeAllViews();
                for (int i = 0; i < forumsInfo.data.userCenterDataList.size(); i++) {
                    ForumUser user = forumsInfo.data.userCenterDataList.get(i);
                    CircleImageView imageView = new CircleImageView(this);
                    // Avatars are 16dp square, and every one after the first gets a 4dp left gap.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtils.dimens.toPx(R.dimen.dp16), DimensionUtils.dimens.toPx(R.dimen.dp16));
                    if (i > 0) {
                        layoutParams.leftMargin = DimensionUtils.dimens.toPx(R.dimen.dp4);
                    }
                    moderator_list.addView(imageView, layoutParams);
                    ImageLoader.load(this, user.new_head_url, imageView, R.drawable.bm_default_icon);
                }
                // An empty or missing moderator list hides the row.
                moderator_list.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                moderator_list.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Expects data.b_forum to be present. It stops the refresh and spinner, shows the audit and
     * post buttons, clears every state layout, rebuilds the pages and header, and then applies any
     * tab index requested in the intent.
     */
    @Override
    public void onBoardLoaded(ForumsInfo forumsInfo) {
        // 结束刷新
        stopRefreshing();
        //隐藏转圈圈
        hideProgress();

        if (mTvTile != null && !TextUtils.isEmpty(forumsInfo.data.b_forum.forum_name)) {
            mTvTile.setText(forumsInfo.data.b_forum.forum_name);
        }

        // 内容审核权限
        if (ForumState.auditEnabled) {
            mFLayoutAudit.setVisibility(View.VISIBLE);
            presenter.loadAuditCount(forumId);
        } else {
            mFLayoutAudit.setVisibility(View.INVISIBLE);
        }
        // 发帖按钮
        if (mFLayoutAddPost != null) {
            mFLayoutAddPost.setVisibility(View.VISIBLE);
        }

        // From here on the editor launch in onActivityResult can use this board data.
        boardInfo = forumsInfo.data.b_forum;//版块信息
        ForumItem item = new ForumItem<>();
        item.setType("topinfo");
        item.setData(forumsInfo);
        List<ForumItem> items = new ArrayList<>();
        items.add(item);

        // A successful load hides every error, empty and permission layout left over from earlier
        // failures.
        if (offline != null)
            offline.setVisibility(View.GONE);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (loadlose != null)
            loadlose.setVisibility(View.GONE);
        if (permission != null)
            permission.setVisibility(View.GONE);

        //分类标签栏目处理
        if (forumsInfo.data != null
                && forumsInfo.data.class_list != null
                && forumsInfo.data.class_list.size() > 0) {
            classList.clear();
            classList.addAll(forumsInfo.data.class_list);
            //加载分组fragment
            refreshTabs();
        } else {
            initFragments();
        }

        setBoardClickListener(forumsInfo);
        bindBoardHeader(forumsInfo);
        // The page requested in the intent is applied once, without animation. It overrides the
        // choice_type selection made in initFragments.
        if (initialPage >= 0) {
            mViewPage.setCurrentItem(initialPage,false);
            initialPage = -1;
        }
    }

    /**
     * Passes filterId and boardId to the presenter with 0 and 10 and an empty string; classId is
     * not passed on.
     */
    public void loadTopics(String filterId, String boardId, String classId) {
        presenter.loadTopics(filterId, boardId, 0, 10, "");
    }


    /**
     * A null or empty message does nothing. When state and speech_state both equal the real-name
     * values, the real-name dialog opens with request 4004, and onActivityResult continues from
     * there; any other answer shows its msg as a toast.
     */
    @Override
    public void onPostCheck(MsgInfo msgInfo) {
        if (!ObjectUtils.Companion.isEmpty(msgInfo)) {
            if (msgInfo.state == AuditState.REAL_NAME_STATE && msgInfo.speech_state == AuditState.REAL_NAME_SPEECH_STATE) {
                // 真实姓名
                Intent intent = new Intent(this, RealAuthenticationPostDialog.class);
                intent.putExtra("moduleCode", "community_real_name_type");
                startActivityForResult(intent, 4004);
            } else {
                if (!ObjectUtils.Companion.isEmpty(msgInfo)) {
                    ToastUtils.show(this, msgInfo.msg);
                }
            }
        }
    }
}
