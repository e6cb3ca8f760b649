/*
 * Shows a paged list of posts awaiting audit in one forum section, with pull-to-refresh, and opens
 * a post when it is tapped. onViewCreated reads forumId and calls loadData, which issues the first
 * list request and then runs initView to wrap AuditAdapter in a PageLoadAdapter. That adapter's
 * load listener asks the presenter for pages, and results come back through onAuditListLoaded or
 * onAuditListError, which update the adapter and report to the stored pageCallback. The requesting
 * flag gates paging: it is set on results and refreshes and cleared on errors. Audit summaries
 * load on resume, refresh and after each audit action, and are posted on EventBus.
 */
package com.pellanix.forum.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.forum.ui.adapter.AuditAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.AuditInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.common.ToastUtils;
import lib.common.base.widget.paging.PageLoadAdapter;
import lib.forum.core.ui.base.BaseTopicActivity;
import app.forum.core.ui.mvp.presenter.AuditPresenter;
import app.forum.module.ui.view.AuditView;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class PostAuditFragment extends BaseTopicActivity implements AuditView {
    /**
     * rv
     */
    @BindView(R.id.recycler_post)
    public PageRecyclerView recyclerPost;
    /**
     * 下拉
     */
    @BindView(R.id.swipe_refresh_Layout)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    /**
     * 页面状态
     */
    @BindView(R.id.csv)
    public ContentStatusView csv;
    /**
     * 论坛板块id
     */
    public String forumId;
    /**
     * 审核列表适配器
     */
    public AuditAdapter auditAdapter;
    /**
     * 审核列表请求
     */
    public AuditPresenter presenter;
    /**
     * 上次刷新的时间
     */
    public long lastRefreshTime;
    /**
     * 分页适配器
     */
    public PageLoadAdapter<AuditInfo> pagingAdapter;
    /**
     * 列表回调
     */
    public PageLoadAdapter.Callback pageCallback;
    /**
     * 获取主线程handler
     */
    public Handler handler = new Handler();
    /**
     * 当前页
     */
    public int page = 0;
    /**
     * 下次请求页数1开始
     */
    public int pageNumber = 1;
    /**
     * 发帖列表
     */
    public List<AuditInfo> items;
    /**
     * 加载数据
     */
    private void loadData() {
        // Only when pageNumber is still 1 is the presenter created and the first request sent.
        // After the increment, a later call would skip both and only rebuild the views.
        if (pageNumber == 1) {
            presenter = new AuditPresenter(getActivity(), this);
            // These are the same arguments that a refresh sends through reloadList, which uses
            // page 0 and position 10.
            presenter.loadAuditList("1", 0, 10, forumId);
        }
        ++pageNumber;
        initView();
    }

    @BindView(R.id.id_activity_emptyView)
    public LinearLayout mEmptyView;
    @BindView(R.id.id_activity_loadlose)
    public LinearLayout mLayoutLoadLose;
    @BindView(R.id.id_activity_offline)
    public LinearLayout mLayoutOffLine;
    /**
     * 去点击列表子项事件
     */
    private void bindListeners() {
        // The list is fetched once, here; the click handler below indexes it by adapter position
        // to get the topic id it passes on.
        items = auditAdapter.getData();
        auditAdapter.setOnItemClickListener((view, position) -> {
            Intent postsIntent = new Intent(getContext(), TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", items.get(position).id);
            postsIntent.putExtras(bundle);
            getActivity().startActivity(postsIntent);
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull counts only if at least 2050 ms have passed since the previous pull, and the
            // stamp updates even for ignored pulls. For example, pulls at 0, 1500 and 3000 ms
            // reload only at 0, because 3000 is just 1500 after the stamp at 1500, while a pull at
            // 3600 would reload.
            if (System.currentTimeMillis() - lastRefreshTime >= 2050) {
                handler.post(() -> {
                    // The flag must be set before reloadList, because the load listener drops
                    // requests while it is false.
                    requesting = true;
                    presenter.loadAuditSummary(forumId);
                    //页面刷新
                    reloadList(pagingAdapter);
                });
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            lastRefreshTime = System.currentTimeMillis();
        });
        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty list counts as offset 0. Refresh is enabled only while the first
                // attached child's top is not above the list edge.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * 创建审核列表页面
     *
     * @return 列表对象
     */
    public static PostAuditFragment newInstance() {
        Bundle args = new Bundle();
        PostAuditFragment fragment = new PostAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initView() {
        // Start and end offsets for the spinner are 150 and 350 pixels, with no scaling.
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //recycler_post 初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        auditAdapter = new AuditAdapter(getContext(), presenter, "1");
        //添加分页功能
        pagingAdapter = new PageLoadAdapter<>(auditAdapter, "");
        // The listener keeps the callback and page for the result handlers, then sends the request
        // on the handler only if requesting is true at that moment.
        pagingAdapter.setOnLoadListener((newPage, position, callback) -> {
            this.pageCallback = callback;
            this.page = newPage;
            handler.post(() -> {
                if (requesting) {
                    presenter.loadAuditList("1", page, position, forumId);
                }
            });
        });
        recyclerPost.setAdapter(pagingAdapter);
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    /**
     * 数据返回
     */
    public ArrayList<AuditInfo> firstPageData;
    public ArrayList<AuditInfo> nextPageData;
    public boolean requesting = false;

    @Override
    public void onAuditListLoaded(AuditBean bean) {
        requesting = true;
        // Pages 0 to 9 replace the list and anything from 10 up appends. A refresh sets page 0 and
        // so replaces, while page 10 would add to the end.
        if (page >= 0 && page < 10) {
            //第一页
            firstPageData = bean.data;
            auditAdapter.setNewData(firstPageData);
            pageCallback.onSuccess();
        } else {
            nextPageData = bean.data;
            auditAdapter.addData(nextPageData);
            pageCallback.onSuccess();
        }
    }

    @Override
    public void onAuditListError(int errorCode) {
        // Clearing the flag blocks further paging requests until a refresh or a successful result
        // sets it again.
        requesting = false;
        // Code 1001 is handled as an empty list and 1002 as a failure; any other code only clears
        // requesting.
        if (errorCode == 1001) {
            //无数据显示暂无帖子
            auditAdapter.getData().clear();
            pageCallback.onEmpty();
            pagingAdapter.notifyDataSetChanged();
        } else if (errorCode == 1002) {
            //加载失败
            pageCallback.onFailure();
            pagingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.loadAuditSummary(forumId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments forumId stays null. newInstance gives an empty bundle, so forumId is
        // also null unless the caller adds "forumId".
        if (bundle != null) {
            forumId = bundle.getString("forumId");
        }
        loadData();
    }


    /**
     * 页面刷新
     *
     * @param adapter 适配器
     */
    private void reloadList(final PageLoadAdapter adapter) {
        // The adapter's own load listener is called directly with page 0 and position 10. Its
        // callback becomes pageCallback and maps the outcome onto the adapter's loading, empty,
        // failure and success states.
        adapter.getOnLoadListener().onLoad(0, 10, new PageLoadAdapter.Callback() {
            @Override
            public void onLoading() {
                adapter.setLoading();
            }

            @Override
            public void onEmpty() {
                adapter.setEmpty();
            }

            @Override
            public void onFailure() {
                adapter.setFailure();
            }

            @Override
            public void onSuccess() {
                adapter.setSuccess();
                adapter.notifyDataSetChanged();
            }
        });
        // The spinner stops as soon as the request is posted, not when the result arrives.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onAuditResult(MsgInfo info) {
        ToastUtils.show(getContext(), info.msg);
        // After each audit action the summary is reloaded, so the posted counts follow the change.
        presenter.loadAuditSummary(forumId);
    }

    @Override
    public void onAuditSummaryLoaded(AuditBean bean) {
        // The whole AuditBean is posted on the default bus for any subscriber; this fragment does
        // not display it.
        EventBus.getDefault().post(bean);
    }
}
