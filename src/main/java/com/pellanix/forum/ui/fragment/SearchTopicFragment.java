/*
 * Shows paged topic search results for a keyword that arrives as a SearchKeyEvent over EventBus. A
 * page loader on the wrapper adapter stores the callback and offset in fields and posts a
 * presenter request, but only while the loading flag is set. The presenter's callbacks then fill
 * or extend the adapter and report through the stored callback. A new keyword or an accepted
 * pull-to-refresh sets the flag and restarts at offset 0, and onResultCode clears it. The fragment
 * registers with EventBus when its view is created and unregisters when the view or the fragment
 * is destroyed.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pellanix.forum.ui.adapter.SearchTopicAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.core.event.SearchKeyEvent;
import app.forum.module.ui.base.BaseFragment;
import app.forum.module.ui.presenter.impl.SearchTopicPresenter;
import app.forum.module.ui.view.SearchTopicView;
import app.common.ToastUtils;
import app.common.lib.core.adapter.PageWrapperAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTopicFragment extends BaseFragment implements SearchTopicView {
    /**
     * Callback from the latest loader call. showError, onResultCode and onTopicsLoaded all report
     * to it, so each one depends on a load having run first.
     */
    public PageWrapperAdapter.LoadCallback loadCallback;
    public SearchTopicPresenter presenter;
    public SearchTopicAdapter searchTopicAdapter;
    public PageWrapperAdapter<TopicListInfo> topicWrapper;
    public Handler handler = new Handler();
    /**
     * Offset of the page last requested. In onTopicsLoaded, 0 to 9 means the first page.
     */
    public int pageOffset = 0;
    @BindView(7994)
    public PageRecyclerView recyclerPost;
    @BindView(8340)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(6084)
    public ContentStatusView csv;
    @BindView(6537)
    public LinearLayout mLayoutOffLine;
    @BindView(6536)
    public LinearLayout mLayoutLoadLose;
    @BindView(6535)
    public LinearLayout mEmptyView;
    public long lastRefreshTime;
    public String searchKey;
    /**
     * Gate for the page loader. It starts false, so nothing is requested before a keyword or a
     * refresh. onResultCode clears it and onTopicsLoaded sets it again.
     */
    public boolean loading = false;


    public static SearchTopicFragment newInstance() {
        Bundle b = new Bundle();
        SearchTopicFragment f = new SearchTopicFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_search_topic;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers on the event bus so that getSearchKey receives searches. onDestroyView
        // unregisters it.
        EventBus.getDefault().register(this);
        // The fragment instance can outlive its view, so a recreated view reuses the presenter
        // made earlier.
        if (presenter == null) {
            presenter = new SearchTopicPresenter(activity, this);
        }
         initView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * A new keyword always restarts at offset 0, so the result replaces the list. The request goes
     * through the page loader, which keeps the callback the result reports to.
     */
    @Subscribe
    public void getSearchKey(SearchKeyEvent event) {
        searchKey = event.getSearchKey();
        // Set before reloading so that the request posted by the loader is not skipped.
        loading = true;
        reloadAdapter(topicWrapper);
    }


    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull runs only when at least 2050 ms have passed since the previous pull, rejected
            // pulls included. Pulls at t, t+1000 and t+2500 ms give run, reject, reject.
            if (System.currentTimeMillis() - lastRefreshTime >= 2050L) {
                // A refresh reuses the current searchKey, which stays null until the first
                // SearchKeyEvent arrives.
                handler.post(() -> {
                    loading = true;
                    reloadAdapter(topicWrapper);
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

    private void initView() {
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(linearLayoutManager);
        searchTopicAdapter = new SearchTopicAdapter(getContext(), "1");
        topicWrapper = new PageWrapperAdapter<>(searchTopicAdapter, "custom");
        // Stores the callback and offset for the result handlers, then posts the request. When
        // loading is false nothing is sent, and the callback gets no answer from this call.
        topicWrapper.setPageLoader((offset, limit, callback) -> {
            loadCallback = callback;
            pageOffset = offset;
            handler.post(() -> {
                 if(loading){
                     presenter.searchTopics(searchKey, pageOffset, limit,"");
                 }
            });
        });
        recyclerPost.setAdapter(topicWrapper);
        setupListeners();
    }

    @Override
    public void showError(String error) {
        // Shows the error text, marks the pending load as failed and redraws the wrapped list.
        ToastUtils.show(getContext(), error);
        loadCallback.onFailure();
        topicWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResultCode(int code) {
        // Any code stops further page requests. 1001 empties the list and reports no more results,
        // 1002 reports a failed load, and other codes change nothing else.
        loading = false;
        if (code == 1001) {
            searchTopicAdapter.getData().clear();
            loadCallback.onNoMore();
            topicWrapper.notifyDataSetChanged();
        } else if (code == 1002) {
            loadCallback.onFailure();
            topicWrapper.notifyDataSetChanged();
        }
    }

    // 从第一页重新加载，并结束下拉刷新动画
    private void reloadAdapter(final PageWrapperAdapter adapter) {
        // Calls the loader directly at offset 0 with limit 10, so the next onTopicsLoaded replaces
        // the list; the spinner below is stopped without waiting for the result.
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
    public void onTopicsLoaded(TopicListInfo topicListInfo) {
        // Sets loading again so that scrolling can fetch the next page. Offsets 0 to 9 replace the
        // list and higher ones append: offset 0 calls setData, and offset 10 calls addData.
        loading = true;
        if (pageOffset >= 0 && pageOffset < 10) {
            ArrayList<TopicInfo> data = topicListInfo.data;
            searchTopicAdapter.setData(data);
            loadCallback.onSuccess();
        } else { // 加载更多
            ArrayList<TopicInfo> data = topicListInfo.data;
            searchTopicAdapter.addData(data);
            loadCallback.onSuccess();
        }
    }
}
