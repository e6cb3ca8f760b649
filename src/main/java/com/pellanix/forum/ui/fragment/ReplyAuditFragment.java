/*
 * Shows a paged list of comments awaiting audit for one forum; tapping one opens the comment
 * detail screen. The first page is requested once when the view is created. After that, a page
 * loader installed on the wrapper adapter asks the presenter for pages, and the presenter answers
 * through the AuditView callbacks. Those callbacks reach the loader through shared fields: the
 * last callback and offset it received, and the canLoadMore flag that decides whether the loader
 * sends a request at all. Pull-to-refresh is throttled and restarts loading from offset 0.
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
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.AuditInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.module.ui.base.BaseFragment;
import app.forum.core.ui.mvp.presenter.AuditPresenter;
import app.forum.module.ui.view.AuditView;
import app.common.ToastUtils;
import app.common.base.view.list.BaseListAdapter;
import app.common.lib.core.adapter.PageWrapperAdapter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 评论审核界面
 */
public class ReplyAuditFragment extends BaseFragment implements AuditView {

    @BindView(8340)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(7992)
    public PageRecyclerView recyclerPost;
    @BindView(6084)
    public ContentStatusView csv;
    @BindView(6537)
    public LinearLayout mLayoutOffLine;
    @BindView(6536)
    public LinearLayout mLayoutLoadLose;
    @BindView(6535)
    public LinearLayout mEmptyView;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Callback from the most recent page-loader call. onAuditLoaded and onResultCode report their
     * outcome to it, so a loader call must have stored one before a result arrives.
     */
    public PageWrapperAdapter.LoadCallback loadCallback;
    public AuditAdapter auditAdapter;
    public PageWrapperAdapter<AuditInfo> wrapperAdapter;
    public AuditPresenter presenter;

    /**
     * Bound to the looper of the thread that constructs the fragment. Page requests and refreshes
     * are posted to it, so they run after the current callback returns.
     */
    public Handler handler = new Handler();
    /**
     * Offset of the page the loader last asked for. onAuditLoaded treats 0 to 9 as the first page
     * and anything higher as a page to append.
     */
    public int pageOffset = 0;
    public String forumId;
    public long lastRefreshTime;
    /**
     * Counts fetchData calls from 1, so the presenter is created and the first page requested only
     * on the first call.
     */
    public int loadCount = 1;
    public List<AuditInfo> auditList;
    public ArrayList<AuditInfo> refreshedList;
    public ArrayList<AuditInfo> moreList;
    /**
     * Gate for the page loader. It is false until the first page arrives or a refresh starts, and
     * onResultCode sets it back to false, which stops further page requests.
     */
    public boolean canLoadMore = false;


    /**
     * Runs from onViewCreated. On a repeated view creation the existing presenter is kept and no
     * first-page request is sent, but the layout manager, adapters and listeners are built again.
     */
    private void fetchData() {
        if (loadCount == 1) {
            presenter = new AuditPresenter(getHostActivity(), this);
            // Sent straight to the presenter rather than through the page loader, so this request
            // does not update loadCallback or pageOffset.
            presenter.getAuditList("2", 0, 10, forumId);
        }
        loadCount++;
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // newInstance leaves the bundle empty, so forumId stays null unless the caller adds a
            // "forumId" string to the arguments.
            forumId = bundle.getString("forumId");
        }
        fetchData();
    }

    public static ReplyAuditFragment newInstance() {
        Bundle b = new Bundle();
        ReplyAuditFragment f = new ReplyAuditFragment();
        f.setArguments(b);
        return f;
    }

    private void initView() {
        // The refresh spinner starts 150 px from the top and settles at 350 px; SwipeRefreshLayout
        // takes these offsets in pixels.
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(linearLayoutManager);

        auditAdapter = new AuditAdapter(getContext(), presenter, "2");
        wrapperAdapter = new PageWrapperAdapter<>(auditAdapter, "");
        // Stores the callback and offset for the result handlers, then posts the request. When
        // canLoadMore is false nothing is sent, and the callback gets no answer from this call.
        wrapperAdapter.setPageLoader(new PageWrapperAdapter.PageLoader() {
            @Override
            public void load(final int offset, int limit, PageWrapperAdapter.LoadCallback callback) {
                loadCallback = callback;
                pageOffset = offset;

                handler.post(new Runnable() { // 必须在异步中执行下面的代码
                    @Override
                    public void run() {
                        if (canLoadMore) {
                            presenter.getAuditList("2", pageOffset, limit, forumId);
                        }
                    }
                });
            }
        });
        recyclerPost.setAdapter(wrapperAdapter);
        initListeners();
    }

    private void initListeners() {
        // Keeps the list object the adapter returns at this point; the click handler indexes into
        // it by adapter position at tap time.
        auditList = auditAdapter.getData();

        auditAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                Intent commentDetail = new Intent(getContext(), CommentDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("b_comment_id", auditList.get(position).id);
                b.putString("forumId", forumId);
                b.putBoolean("jumpState", true);
                commentDetail.putExtras(b);
                getHostActivity().startActivity(commentDetail);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Throttles pulls. A pull runs only if at least 2050 ms have passed since the
                // previous pull, whether that pull ran or was rejected. The first pull always runs
                // because lastRefreshTime starts at 0. Example: pulls at t, t+1000 and t+2500 ms
                // give run, reject, reject, since 2500 - 1000 = 1500 is under 2050.
                if (System.currentTimeMillis() - lastRefreshTime >= 2050L) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Re-enables the loader before reloadAdapter, so the offset-0 request
                            // that reloadAdapter triggers is actually sent; presenter.refresh is
                            // called as well.
                            canLoadMore = true;
                            presenter.refresh(forumId);
                            reloadAdapter(wrapperAdapter);
                        }
                    });

                } else {
                    // A rejected pull only stops the spinner; no request is made.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                lastRefreshTime = System.currentTimeMillis();
            }
        });

        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // An empty list counts as a top of 0, which keeps pull-to-refresh enabled.
                int topRowVerticalPosition = (rv == null || rv.getChildCount() == 0) ? 0 : rv.getChildAt(0).getTop(); //getChildAt: 控制Recyclerview当前的第0个及其每个position在手机中纵坐标。
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0); //向上滑动时，topRowVerticalPosition持续减小，直至小于0；回弹时，topRowVerticalPosition持续增大，直至大于等0.
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }
        });
    }

    @Override
    public void onAuditLoaded(AuditBean auditBean) {
        // Set before the list update so that scrolling can make the loader request the next page.
        canLoadMore = true;
        // Offsets 0 to 9 count as the first page and replace the list, while higher offsets
        // append. For example, offset 0 from a refresh calls setData, and offset 10 from scrolling
        // calls addData.
        if (pageOffset >= 0 && pageOffset < 10) {
            refreshedList = auditBean.data;
            auditAdapter.setData(refreshedList);
            loadCallback.onSuccess();
        } else { // 加载更多
            moreList = auditBean.data;
            auditAdapter.addData(moreList);
            loadCallback.onSuccess();
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onLoadError(MsgInfo msgInfo) {
        // Shows the server message, then asks the presenter to refresh the same forum.
        ToastUtils.show(getContext(), msgInfo.msg);
        presenter.refresh(forumId);
    }

    @Override
    public void onResultCode(int code) {
        // Any code stops further page requests until the next successful load or refresh; only
        // 1001 and 1002 touch the list.
        canLoadMore = false;
        if (code == 1001) {
            // 1001 empties the adapter's data and reports that there are no more pages; 1002
            // reports a failed load and leaves the items in place.
            auditAdapter.getData().clear();
            loadCallback.onNoMore();
            wrapperAdapter.notifyDataSetChanged();
        } else if (code == 1002) {
            loadCallback.onFailure();
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    // 从第一页重新加载，并结束下拉刷新动画
    private void reloadAdapter(final PageWrapperAdapter adapter) {
        // Calls the installed page loader directly at offset 0 with limit 10, so the next
        // onAuditLoaded replaces the list. The callback maps each outcome to the matching wrapper
        // state.
        adapter.getPageLoader().load(0, 10, new PageWrapperAdapter.LoadCallback() {
            @Override
            public void onLoading() {
                adapter.showLoading();
            }

            @Override
            public void onNoMore() {
                adapter.showNoMore();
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
        // The spinner is stopped at once, without waiting for the posted request to finish.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void publishAudit(AuditBean auditBean) {
        // Hands the bean to every subscriber of the default EventBus registered for its type.
        EventBus.getDefault().post(auditBean);
    }
}
