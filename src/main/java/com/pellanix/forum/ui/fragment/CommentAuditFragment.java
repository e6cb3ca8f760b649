/*
 * Shows a pageable list of audit items for one forum, with pull-to-refresh, load-more and
 * tap-to-open-detail. onViewCreated reads forumId and calls requestPage. On the first page,
 * requestPage creates the AuditPresenter and asks for the first ten items; initView then wraps
 * AuditAdapter in a PagingAdapter and wires the listeners. Refresh and load-more both go through
 * the PagingAdapter's load-more listener. That listener stores the callback and offset in fields
 * and calls the presenter only while refreshing is true. The presenter answers through
 * showAuditList or showLoadError, which use the stored offset to replace or append data and the
 * stored callback to report the outcome.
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

import com.pellanix.forum.ui.CommentDetailActivity;
import com.pellanix.forum.ui.adapter.AuditAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.AuditInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.common.ToastUtils;
import app.common.base.view.list.BaseListAdapter;
import app.common.base.ui.components.PagingAdapter;
import app.forum.core.ui.base.ForumBaseFragment;
import app.forum.module.ui.view.AuditView;
import app.forum.core.ui.mvp.presenter.AuditPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentAuditFragment extends ForumBaseFragment implements AuditView {

    @BindView(R2.id.swipe_refresh_Layout)
    public PageSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.recycler_post)
    public PageRecyclerView recyclerPost;
    public AuditAdapter auditAdapter;
    /**
     * Time of the last pull gesture, whether accepted or not; onRefresh compares against it to
     * drop pulls that come too soon.
     */
    public long lastRefreshTime;
    /**
     * Error codes passed to showLoadError: a refresh failure empties the list, while a load-more
     * failure only marks the footer as failed.
     */
    private static final int EXCEPTION_REFRESH_FAILURE = 1001;
    private static final int EXCEPTION_LOAD_MORE_FAILURE = 1002;
    /**
     * Callback from the most recent onLoadMore request; showAuditList and showLoadError report
     * through it, so each new request replaces the one that gets reported to.
     */
    public PagingAdapter.LoadCallback loadCallback;
    @BindView(R2.id.csv)
    public ContentStatusView csv;
    @BindView(R2.id.id_activity_emptyView)
    public LinearLayout mEmptyView;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout mLayoutLoadLose;
    @BindView(R2.id.id_activity_offline)
    public LinearLayout mLayoutOffLine;
    public ArrayList<AuditInfo> refreshedData;
    public ArrayList<AuditInfo> moreData;
    public List<AuditInfo> currentItems;
    public Handler handler = new Handler();
    public String forumId;
    /**
     * Offset of the latest load-more request; showAuditList treats 0 to 9 as a fresh first page
     * and anything else as a further page.
     */
    public int offset = 0;
    public LinearLayoutManager layoutManager;
    public PagingAdapter<AuditInfo> pagingAdapter;
    /**
     * Gate for the load-more listener, which passes requests to the presenter only while this is
     * true. A pull refresh or any successful list result sets it, and a load error clears it.
     */
    public boolean refreshing = false;
    /**
     * Starts at 1; only the call made while it is 1 creates the presenter and issues the first
     * request.
     */
    public int page = 1;
    public AuditPresenter presenter;

    public static CommentAuditFragment newInstance() {
        Bundle args = new Bundle();
        CommentAuditFragment fragment = new CommentAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is created before initView because initView hands this same presenter to
     * AuditAdapter. The request for offset 0 and count 10 is issued before the views are built,
     * and initView runs on every call.
     */
    private void requestPage() {
        if (page == 1) {
            presenter = new AuditPresenter(getActivity(), this);
            presenter.loadAuditList("3", 0, 10, forumId);
        }
        page++;
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            forumId = bundle.getString("forumId");
        }
        requestPage();
    }

    private void setListeners() {
        currentItems = auditAdapter.getDataList();
        auditAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), CommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_comment_id", currentItems.get(position).b_comment_id);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        // 设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull within 2050 ms of the previous pull only cancels the spinner. The time is
                // stored on every pull, so rejected pulls also restart the window: pulls 1000 ms
                // and then 2500 ms after an accepted one are both dropped, since each gap is under
                // 2050.
                if (System.currentTimeMillis() - lastRefreshTime < 2050) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Setting the flag before refreshAdapter lets the load-more listener
                            // pass this request on to the presenter.
                            refreshing = true;
                            refreshAdapter(pagingAdapter);
                        }
                    });
                }
                lastRefreshTime = System.currentTimeMillis();
            }
        });
        // 解决RecyclerView与SwipeRefreshLayout的滑动冲突
        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only when the list sits at its top. The first
                // attached child's top must be at or below the list's top edge, so a partly
                // scrolled list, where that top is negative, disables it.
                boolean enable = true;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    // 第一个可见view的顶部位置
                    int firstVisibleItemPosition = recyclerView.getChildAt(0).getTop();
                    enable = firstVisibleItemPosition >= 0;
                }
                swipeRefreshLayout.setEnabled(enable);
            }
        });
    }

    private void initView() {
        // 下拉刷新的条的颜色
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        // The adapter receives the presenter built in requestPage, so requestPage must create it
        // first.
        auditAdapter = new AuditAdapter(getContext(), this.presenter, "3");
        pagingAdapter = new PagingAdapter<>(auditAdapter, "");
        // 加载更多数据
        pagingAdapter.setOnLoadMoreListener(new PagingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(final int offset, final int count, PagingAdapter.LoadCallback callback) {
                loadCallback = callback;
                CommentAuditFragment.this.offset = offset;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // While refreshing is false the request is dropped, even though its
                        // callback and offset have already been stored.
                        if (refreshing) {
                            presenter.loadAuditList("3", CommentAuditFragment.this.offset, count, forumId);
                        }

                    }
                });
            }
        });
        recyclerPost.setAdapter(pagingAdapter);
        //点击事件
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter so later results are not delivered to this
        // fragment.
        presenter.detachView();
    }

    @Override
    public void showAuditResult(AuditBean data) {
    }

    @Override
    public void showAuditList(AuditBean data) {
        // Any successful result reopens the load-more gate.
        refreshing = true;
        // An offset of 0 to 9 replaces the list and anything higher appends. For example, offset 0
        // puts the new items in place of the old ones, while offset 10 adds them below.
        if (offset >= 0 && offset < 10) {
            refreshedData = data.data;
            auditAdapter.setDataList(refreshedData);
            loadCallback.onSuccess();
        } else {
            moreData = data.data;
            auditAdapter.addDataList(moreData);
            loadCallback.onSuccess();

        }
    }

    @Override
    public void showMessage(MsgInfo data) {
        ToastUtils.show(getContext(), data.msg);
    }

    @Override
    public void showLoading(String text) {
    }

    @Override
    public void hideLoading() {
    }

    //网络请求出错的处理
    @Override
    public void showLoadError(int errorType) {
        // Closes the gate, so the load-more listener stops calling the presenter until the next
        // pull refresh or successful result.
        refreshing = false;
        if (errorType == EXCEPTION_REFRESH_FAILURE) {
            // A failed refresh clears the shown items and reports an empty state rather than
            // keeping the old rows.
            auditAdapter.getDataList().clear();
            loadCallback.onEmpty();
            pagingAdapter.notifyDataSetChanged();
            return;
        }

        if (errorType == EXCEPTION_LOAD_MORE_FAILURE) {
            loadCallback.onFailure();
            pagingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
    }

    private void refreshAdapter(final PagingAdapter adapter) {
        // Runs a refresh through the same load-more listener with offset 0 and count 10, so the
        // result arrives in showAuditList as a first page. The callback passed here becomes
        // loadCallback and maps each outcome to a PagingAdapter state.
        adapter.getOnLoadMoreListener().onLoadMore(0, 10, new PagingAdapter.LoadCallback() {
            @Override
            public void onNoMore() {
                adapter.showNoMore();
            }

            @Override
            public void onEmpty() {
                adapter.showEmpty();
            }

            @Override
            public void onFailure() {
                adapter.showLoadFailed();
            }

            @Override
            public void onSuccess() {
                adapter.showLoadComplete();
                adapter.notifyDataSetChanged();

            }
        });

        // The spinner is stopped right after the request is posted, not when the result arrives.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
