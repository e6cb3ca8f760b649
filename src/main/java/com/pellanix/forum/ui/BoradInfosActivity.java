/*
 * Shows one forum board's introduction: the board's name, icon, post count and HTML intro,
 * followed by one row per moderator. initData reads the board id from the launch extras, sets up
 * the action bar and pull-to-refresh, creates the presenter and asks it to load that id. The
 * presenter answers through the view callbacks showLoading, showBoardInfos, showNetworkError and
 * showLoadError. Each callback shows one of four areas (progress bar, content frame, offline
 * panel, load-failure panel) and hides the others. Pull-to-refresh and taps on either error panel
 * ask again for the same id, and onDestroy detaches the presenter.
 */
package com.pellanix.forum.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.core.base.BaseActivity;
import lib.forum.app.mvp.contract.BoardInfosView;
import lib.forum.app.mvp.presenter.board.BoardInfosPresenter;
import app.common.ImageLoader;
import app.base.common.ui.utils.HeadFrameBinder;
import app.util3.NetworkUtils;

/**
 * 板块介绍
 */
public class BoradInfosActivity extends BaseActivity implements BoardInfosView {

    /**
     * The generated binding class sets these fields and sets them back to null on unbind, which is
     * why the callbacks below check views for null before touching them.
     */
    @BindView(R.id.sv_boradinfos_icon)
    public ForumRoundCardImageView mSv_Icon;
    @BindView(R.id.tv_boradinfos_name)
    public TextView mTv_Name;
    @BindView(R.id.tv_boradinfos_post)
    public TextView mTv_Post;
    @BindView(R.id.tv_boradinfos_postnumb)
    public TextView mTv_PostNumb;
    @BindView(R.id.tv_boradinfos_introduction)
    public TextView mTv_Introduction;
    @BindView(R.id.rl_boradinfo)
    public RelativeLayout mRl_info;

    @BindView(R.id.ll_boradinfos_infos)
    public LinearLayout mInfos;
    @BindView(R.id.sf_borad_refresh)
    public SwipeRefreshLayout mSf_Refresh;
    /**
     * These views are not bound. showBoardInfos overwrites them for each moderator row it
     * inflates, so afterwards they point at the last row's views only.
     */
    public TextView adminName, postCount;
    public CircleImageView headPhoto;// 头像
    public LinearLayout badgeContainer;
    @BindView(R.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R.id.nv_boradinfos)
    public NestedScrollView mNv_content;
    @BindView(R.id.fl_content)
    public FrameLayout mFl_content;
    @BindView(R.id.pb_boradinfos_progressbar)
    public CommonProgressBar mProgressbar;
    @BindView(R.id.id_bab_activity_actionBar)
    public SyvimexActionBar actionBar;

    /**
     * Stays null when the activity is launched without extras, and is passed on to the presenter
     * unchanged.
     */
    public String forumId;
    public BoardInfosPresenter presenter;
    /**
     * Holds the data part of the last response passed to showBoardInfos.
     */
    public BoardInfosBean.DataEntity boardInfo;
    //上次下拉刷新的时间
    public long lastRefreshTime;
    //只有当刷新时间超过最小间隔时 才真正下拉刷新
    private final long minRefreshTime = 1650;
    /**
     * Created when the activity is constructed, so posted tasks run on that thread's looper.
     */
    public Handler handler = new Handler();

    /**
     * Throttles pull-to-refresh. lastRefreshTime starts at 0, so the first pull always loads. For
     * example, after a pull at t=0, a pull at t=1000 gives 1000 < 1650: the spinner stops and
     * nothing loads.
     */
    private void initEvent() {
        //SwipeRefresh设置下拉刷新监听
        mSf_Refresh.setOnRefreshListener(() -> {
            //判断是否为重复快速点击
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastRefreshTime >= minRefreshTime) {
                // The load is posted to the handler rather than run inside the listener. The
                // spinner is cleared as soon as loadBoardInfos returns, not when data arrives;
                // showLoading's progress bar takes over from there.
                handler.post(() -> {
                    presenter.loadBoardInfos(forumId);
                    if (mSf_Refresh != null)
                        mSf_Refresh.setRefreshing(false);
                });
            } else {
                if (mSf_Refresh != null)
                    mSf_Refresh.setRefreshing(false);
            }
            // Set on every pull, including rejected ones. In the example above, the next accepted
            // pull must come at t ≥ 2650.
            lastRefreshTime = System.currentTimeMillis();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_boradinfos;
    }

    @Override
    public void initData() {
        // Runs initView and initEvent before the presenter exists. This works because the refresh
        // listener reads presenter only when it fires.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forumId = extras.getString("b_forum_id");
        }
        initView();
        initEvent();
        presenter = new BoardInfosPresenter(this, this);
        presenter.loadBoardInfos(forumId);
    }

    @Override
    public String getClassName() {
        // Returns the localized board-info title string.
        return this.getString(R.string.dz_string_plate_info_title);
    }

    public void initView() {
        actionBar.setMiddleTitleResId(R.string.dz_string_plate_info_title, "#000000");
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        // The spinner appears 150 px from the top and is dragged down to 350 px.
        mSf_Refresh.setProgressViewOffset(false, 150, 350);
        mSf_Refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mSf_Refresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set in initData, so it is non-null here only if initData has run.
        presenter.detachView();
    }

    /**
     * Hides the failure panel and requests the same board again. showLoading then hides the panels
     * as well.
     */
    @OnClick(R.id.id_activity_loadlose)
    public void onRetryforLoadLose(){
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        presenter.loadBoardInfos(forumId);
    }

    @OnClick(R.id.id_activity_offline)
    public void onRetryforOnffile(){
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        presenter.loadBoardInfos(forumId);
    }

    /**
     * 重写 showLoading()
     */
    @Override
    public void showLoading(String msg) {
        // Hides the content frame and both error panels, then starts the progress bar; msg is not
        // used.
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }
        if (offline != null) {//网络错误
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {//加载失败
            loadlose.setVisibility(View.GONE);
        }
        if (mProgressbar != null) {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.startLoading();
        }
    }

    /**
     * 显示加载失败
     */
    @Override
    public void showLoadError(String message) {
        // Stops the progress bar and shows only the load-failure panel.
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 网络请求失败
     */
    @Override
    public void showNetworkError(String message) {
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.GONE);
        }

        // Chooses the panel by current connectivity. With no connection the offline panel is
        // shown; when connected, for example after a timeout, the load-failure panel is shown.
        if (!NetworkUtils.isConnected(this)) {//断网 没有网络
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {//网络超时，加载失败
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 重写showError()
     */
    @Override
    public void showError(String error) {

    }
    @Override
    public void hideLoading() {

    }
    /**
     * 获取成功后数据更新到UI
     */
    @Override
    public void showBoardInfos(BoardInfosBean bean) {
        // Unlike the panels, the text and icon fields below are used without null checks, and
        // bean.data is read directly.
        if (mProgressbar != null) {
            mProgressbar.stopLoading();
            mProgressbar.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (mFl_content != null) {
            mFl_content.setVisibility(View.VISIBLE);
        }
        boardInfo = bean.data;
        mTv_Name.setText(boardInfo.forum_name);
        mSv_Icon.setIconImage(boardInfo.head_img_url);
        // The post count is formatted into the borad_post_number string resource.
        mTv_PostNumb.setText(getString(R.string.borad_post_number, boardInfo.forum_all_speak_num));
        // The introduction is parsed as HTML before display.
        mTv_Introduction.setText(Html.fromHtml(boardInfo.forum_introduction));
        // Rows are replaced only when the new list has entries. A null or empty list leaves
        // earlier rows in the container.
        if (boardInfo.list_moderator != null && boardInfo.list_moderator.size() > 0) {
           mInfos.removeAllViews();
            for (int i = 0; i < boardInfo.list_moderator.size(); i++) {
                // Each row is inflated with the application context and no parent, then appended
                // at the end of the loop.
                View view = View.inflate(this.getApplicationContext(), R.layout.dz_item_boradinfos_list, null);
                headPhoto = view.findViewById(R.id.hv_item_boradinfos_headphoto);
                adminName = view.findViewById(R.id.tv_item_boradinfos_adminname);
                postCount = view.findViewById(R.id.tv_item_boradinfos_postnumb);
                badgeContainer = view.findViewById(R.id.iv_board_touxian);
                ImageView headFrame = view.findViewById(R.id.iv_head_frame);
                HorizontalScrollView hscl = view.findViewById(R.id.scroll_touxian);
                ImageLoader.INSTANCE.loadWithPlaceholder(this, boardInfo.list_moderator.get(i).new_head_url, headPhoto, R.drawable.bm_default_icon);
                //显示头像框
                if (boardInfo.list_moderator.get(i).user_head_frame != null && !TextUtils.isEmpty(boardInfo.list_moderator.get(i).user_head_frame.url)) {
                    ImageLoader.INSTANCE.loadImage(BoradInfosActivity.this, boardInfo.list_moderator.get(i).user_head_frame.url, headFrame);
                    headFrame.setVisibility(View.VISIBLE);
                } else {
                    headFrame.setVisibility(View.INVISIBLE);
                }
                //显示勋章
                new HeadFrameBinder(BoradInfosActivity.this, boardInfo.list_moderator.get(i), badgeContainer);
                // A null or empty nickname leaves the name view with its layout default.
                if (boardInfo.list_moderator.get(i).user_nick != null && !TextUtils.isEmpty(boardInfo.list_moderator.get(i).user_nick)) {
                    adminName.setText(boardInfo.list_moderator.get(i).user_nick);
                }
                postCount.setText(boardInfo.list_moderator.get(i).post_num);
                // Returning true consumes every touch, so the user cannot scroll the badge strip.
                hscl.setOnTouchListener((v, event) -> true);
                // Captured per iteration so that each row's avatar and name open the profile for
                // that row's moderator, with the id passed as a string under "byUserId".
                BoardInfosBean.DataEntity.ListModeratorEntity moderato = boardInfo.list_moderator.get(i);
                headPhoto.setOnClickListener(v -> BoradInfosActivity.this.startActivity(new Intent(BoradInfosActivity.this, ForumUserActivity.class).putExtra("byUserId", String.valueOf(moderato.syvimex_user_id))));
                adminName.setOnClickListener(v -> BoradInfosActivity.this.startActivity(new Intent(BoradInfosActivity.this, ForumUserActivity.class).putExtra("byUserId", String.valueOf(moderato.syvimex_user_id))));
                mInfos.addView(view);
            }
        }
    }

}
