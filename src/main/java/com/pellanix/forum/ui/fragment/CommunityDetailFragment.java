/*
 * Shows a forum's section list in a lazily loaded fragment, with pull-to-refresh and three status
 * panes for offline, failed and empty results. initView binds the views, reads the forum id from
 * the arguments and calls initData, which builds the presenter, adapter and list. The first
 * request goes out only when the fragment first becomes visible. Results arrive through
 * showForumSections, showEmpty or showError; each stops the spinner and shows at most one status
 * pane. Tapping a pane hides it and asks the presenter for the sections again.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.core.base.lib.net.DownloadSettings;
import app.common.EventTracker;
import app.common.ToastUtils;
import app.common.base.ui.components.LazyLoadFragment;
import app.common.base.ui.tracking.PageTracker;
import app.forum.core.data.model.section.ForumSectionPage;
import app.forum.core.ui.adapter.ForumSectionAdapter;
import app.forum.core.ui.contract.ForumSectionView;
import app.forum.core.ui.mvp.presenter.ForumSectionPresenter;

/*论坛详情 板块*/
@Route(path = "/forum/CommunityDetailFragment")
public class CommunityDetailFragment extends LazyLoadFragment implements ForumSectionView {


    @BindView(R2.id.swipeRefreshLayout)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.forum_recycle)
    public PageRecyclerView forum_recycle;
    public Unbinder unbinder;
    public String forumId;
    public ForumSectionPage pageResult;
    /**
     * Stores the id under "b_forum_id", the key initView reads back, so initView finds its
     * arguments only for instances created here.
     */
    public static CommunityDetailFragment newInstance(String forumId) {
        CommunityDetailFragment fragment = new CommunityDetailFragment();
        Bundle args = new Bundle();
        args.putString("b_forum_id", forumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_communitydetail;
    }

    public View rootView;
    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        // Binding must happen before any bound field is touched; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        forumId = getArguments().getString("b_forum_id");

        // Records a page view when the views are set up, separately from the click event logged in
        // onVisibleChanged.
        new PageTracker().track(3);
        initData();
    }


    public ForumSectionAdapter forumAdapter;
    public ForumSectionPresenter presenter;

    private void initData() {
        presenter = new ForumSectionPresenter(getContext(), this);
        forumAdapter = new ForumSectionAdapter(getContext());
        forum_recycle.setup(new LinearLayoutManager(getContext()), true, forumAdapter);
        if (swipeRefreshLayout != null) {
            // A pull reloads the whole section list; there is no paging or offset here.
            swipeRefreshLayout.setListener(() -> {
                if (presenter != null) {
                    presenter.loadForumSections();
                }
            });
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The spinner is shown first so the user sees progress until a result or error callback
        // turns it off.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing(true);
        }

        if (presenter != null) {
            presenter.loadForumSections();
        }
    }

    /*网络请求成功把数据加载到列表中*/
    @Override
    public void showForumSections(ForumSectionPage pageResult) {
        // Kept so that showError can tell whether a list has already been shown.
        this.pageResult = pageResult;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing(false);
        }
        // Replaces the adapter's items in place, so the list shows only the latest response and
        // never rows from earlier loads.
        forumAdapter.getDataList().clear();
        forumAdapter.getDataList().addAll(pageResult.list);
        forumAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void hideLoading() {
        // Hides all three status panes; showForumSections calls this after a successful load.
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if ( loadlose!= null) {
            loadlose.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing(false);
        }

        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            // Only the empty pane is made visible, and the other two are hidden so that at most
            // one pane shows.
            emptyView.setVisibility(View.VISIBLE);
        }
        if ( loadlose!= null) {
            loadlose.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.id_activity_offline)
    public void onRetryforOnffile() {
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        // Each retry handler hides its own pane and requests the sections again; a later success
        // hides the rest through hideLoading.
        presenter.loadForumSections();

    }

    @OnClick(R2.id.id_activity_emptyView)
    public void onRetryforEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        presenter.loadForumSections();
    }

    @OnClick(R2.id.id_activity_loadlose)
    public void onRetryforLoadLose() {
        if ( loadlose!= null) {
            loadlose.setVisibility(View.GONE);
        }
        presenter.loadForumSections();
    }
    @BindView(R2.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R2.id.id_activity_emptyView)
    public LinearLayout emptyView;
    @BindView(R2.id.view_default_page_permission)
    public LinearLayout permission;

    //网络请求出错的处理
    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing(false);
        }
        // With no network and a list already shown (pageResult and forumId both set), only a toast
        // asking to check the connection appears and the old rows stay. With no network and
        // nothing shown yet, the offline pane appears instead. When the network is available, the
        // failure is treated as a bad server response and the load-failed pane appears.
        if (!DownloadSettings.isNetworkAvailable() ) {
            if (pageResult != null && forumId != null) {
                ToastUtils.show(getContext(), "请检查网络连接，然后重试！");
            } else {
                // 请求失败更新布局显示
                if (offline != null) {
                    offline.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (loadlose != null) {
                    loadlose.setVisibility(View.GONE);
                }

            }
        } else {
            // 服务端返回数据异常
            // 请求失败更新布局显示
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if ( loadlose!= null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // Logs a page-click event tagged with the sections tab every time the fragment becomes
        // visible, not only the first time.
        if (isVisibleToUser){
            String eventKey = "社区页面点击";
            String showWhere = "版块";
            EventTracker.onEvent(getContext(),eventKey,showWhere);
        }
    }
}
