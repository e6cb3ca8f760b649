/*
 * Runs a paged user search inside a pull-to-refresh list. A search key arrives as an EventBus
 * event, or a pull gesture repeats the current key. Both go through loadData, which calls the
 * load-more listener with page 0 and a callback that drives the LoadMoreWrapper footer states. The
 * listener stores that callback and page, then posts the presenter request. The presenter answers
 * through onSearchSuccess, onRequestResult or showError, and each of them reports through the
 * stored callback, while the pendingRefresh flag decides whether a posted request is sent at all.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellanix.forum.ui.adapter.SearchUserAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.common.ToastUtils;
import app.common.base.widget.loadmore.LoadMoreWrapper;
import app.forum.core.data.model.bean.SearchUserInfo;
import app.forum.core.data.model.bean.SearchUserResult;
import app.forum.core.event.SearchKeyEvent;
import app.forum.module.ui.base.BaseFragment;
import app.forum.core.ui.mvp.presenter.SearchUserPresenter;
import app.forum.core.ui.view.SearchUserView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchUserFragment extends BaseFragment implements SearchUserView {

	@BindView(8798)
	public TextView mTvSearchUserHint;
	/**
	 * 视图相关
	 */
	@BindView(6535)
	public LinearLayout mEmptyView;//空数据的view
	@BindView(6536)
	public LinearLayout mLayoutLoadLose;//加载失败的view
	@BindView(6537)
	public LinearLayout mLayoutOffLine;//未连接网络的View
	@BindView(8340)
	public PageSwipeRefreshLayout swipeRefreshLayout;
	@BindView(7995)
	public PageRecyclerView recyclerPost;
	//视图状态控制
	@BindView(6084)
	public ContentStatusView csv;
	public Handler handler = new Handler();
	public int pageIndex = 0;
	public SearchUserPresenter presenter;
	public SearchUserAdapter adapter;
	/**
	 * Callback from the most recent onLoadMore call; every result path reports through it, so it
	 * must be set before any result arrives.
	 */
	public LoadMoreWrapper.Callback loadCallback;
	public long lastRefreshTime;
	/**
	 * Gate for the posted search request. A refresh, a new key or a success sets it, and
	 * onRequestResult clears it. While it is false the listener still records the page and
	 * callback but sends nothing.
	 */
	public boolean pendingRefresh = false;
	public LoadMoreWrapper<SearchUserInfo> loadMoreAdapter;
	public String searchKey;

	@Override
	public int getLayoutId() {
		return R.layout.dz_fragment_search_user;
	}


	private void setListeners() {

		swipeRefreshLayout.setOnRefreshListener(() -> {
			// Pulls closer than 2050 ms apart are ignored: a pull at 10000 ms loads, and a pull at
			// 11000 ms only stops the spinner. The time is recorded on every pull, so a third pull
			// at 12500 ms is also ignored, being 1500 ms after the second.
			if (System.currentTimeMillis() - lastRefreshTime >= 2050) {
				handler.post(() -> {
					pendingRefresh = true;
					loadData(loadMoreAdapter);
				});
			} else if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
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

				//获取RecyclerView滚动的竖向偏移量
				int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				// Pull-to-refresh is enabled only while the first attached child's top edge is at
				// or below the list's top, so the gesture does not take over scrolling from the
				// middle of the list.
				swipeRefreshLayout.setEnabled(top >= 0);
			}
		});
	}


	public static SearchUserFragment newInstance() {
		Bundle args = new Bundle();
		SearchUserFragment fragment = new SearchUserFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void initView() {
	
		swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
		swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
		LinearLayoutManager layoutManagerPost = new LinearLayoutManager(getContext());
		recyclerPost.setLayoutManager(layoutManagerPost);
		adapter = new SearchUserAdapter(getContext());
		loadMoreAdapter = new LoadMoreWrapper<>(adapter, "custom");
		loadMoreAdapter.setOnLoadMoreListener((pageNum, position, callback) -> {
			loadCallback = callback;
			pageIndex = pageNum;
			// The search is posted rather than sent directly, and it is dropped if pendingRefresh
			// is false when the post runs, leaving the callback stored but never called.
			handler.post(() -> {
				if (pendingRefresh) {
					presenter.searchUser(searchKey, pageIndex, position);
				}
			});
		});


		recyclerPost.setAdapter(loadMoreAdapter);
		setListeners();


	}

	@Override
	public void onRequestResult(int reqId) {
		pendingRefresh = false;

		// Result code 1001 empties the list and shows the empty footer, and 1002 shows the failure
		// footer; any other code only clears pendingRefresh.
		if (reqId == 1001) {
			adapter.getData().clear();
			loadCallback.onEmpty();
			loadMoreAdapter.notifyDataSetChanged();
		} else if (reqId == 1002) {
			loadCallback.onFailure();
			loadMoreAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void getSearchKey(SearchKeyEvent event) {
		// A new key always restarts at page 0 with 10 as the last argument, through the load-more
		// listener, which keeps the callback the result reports to.
		searchKey = event.getKey();
		pendingRefresh = true;
		loadData(loadMoreAdapter);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (presenter != null) presenter.detachView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		if (presenter == null) {
			presenter = new SearchUserPresenter(context, this);
		}
		initView();

	}


	@Override
	public void showLoading(String tag) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String msg) {
		ToastUtils.show(getContext(), msg);
		loadCallback.onFailure();
		loadMoreAdapter.notifyDataSetChanged();
	}

	public void setHintVisible(boolean show){
		if (mTvSearchUserHint!=null){
			if (!show){
				mTvSearchUserHint.setVisibility(View.GONE);
			}else {
				mTvSearchUserHint.setVisibility(View.VISIBLE);
			}
		}

	}


	private void loadData(LoadMoreWrapper loadMoreAdapter) {
		loadMoreAdapter.getOnLoadMoreListener().onLoadMore(0, 10, new LoadMoreWrapper.Callback() {
			@Override
			public void onNoMore() {
				loadMoreAdapter.showNoMore();
			}

			@Override
			public void onEmpty() {
				loadMoreAdapter.showEmpty();
			}

			@Override
			public void onFailure() {
				loadMoreAdapter.showFailure();
			}

			@Override
			public void onSuccess() {
				loadMoreAdapter.showSuccess();
				loadMoreAdapter.notifyDataSetChanged();
			}
		});


		// The spinner stops right after the request is posted, not when the result arrives.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}


	@Override
	public void onSearchSuccess(SearchUserResult data) {
		pendingRefresh = true;
		// Pages 0 to 9 replace the list and later pages append to it. loadData always passes 0, so
		// a refresh or a new key replaces the rows.
		if (pageIndex >= 0 && pageIndex < 10) {
			ArrayList<SearchUserInfo> result1 = data.content.list;
			adapter.replaceData(result1);
			loadCallback.onSuccess();
		} else {
			ArrayList<SearchUserInfo> result1 = data.content.list;
			adapter.addData(result1);
			loadCallback.onSuccess();
		}
	}

}
