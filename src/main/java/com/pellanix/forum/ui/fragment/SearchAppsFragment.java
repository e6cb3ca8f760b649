/*
 * Shows fuzzy search results for apps and lets the user pick one. The fragment type and keyword
 * come from the arguments that newInstance builds. Only the search type sets up the list, sends a
 * request through the presenter and receives results in onSearchResult. When the host is
 * AddAppActivity, tapping a result returns its id and name as the activity result and closes the
 * host. Pull-to-refresh and load-more are turned off, and pageNum is never changed here, so each
 * request asks for page 1.
 */
package com.pellanix.forum.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellanix.forum.ui.AddAppActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.pellanix.forum.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.torvenix.forum.bean.BmHomeTabListData;

import app.forum.module.search.mvp.contract.SearchPresenter;
import app.forum.module.search.mvp.contract.SearchResultView;
import app.forum.module.search.presenter.SearchPresenterImpl;
import com.torvenix.pellanix.appcenter.ui.adapter.search.FuzzySearchAdapter;
import app.forum.module.ui.base.BaseFragment;
import app.common.ToastUtils;
import app.core.base.lib.net.DownloadSettings;
import app.common.lib.core.listener.RecyclerItemClickListener;
import app.common.lib.core.utils.ParamsUtils;
import app.common.lib.core.refresh.callback.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索全局应用结果界面
 */
public class SearchAppsFragment extends BaseFragment implements PullToRefreshListener, SearchResultView {

    @BindView(6553)
    public PullToRefreshRecyclerView searchKeyContainer;

    /**
     * 界面类型
     */
    public static String showTypeKey = "show_type";
    public static String searchKeyArg = "search_key";

    public FuzzySearchAdapter searchAdapter;

    public List<FuzzySearchInfo> searchResults; // 动态绑定到adapter的结果数据

    public SearchPresenter presenter;

    /**
     * 界面类型
     */
    public int fragmentType;
    public static int TYPE_NORMAL = 1;      // 默认界面
    public static int TYPE_SEARCH = 2;  // 关键词搜索界面

    public String keyword;
    public String selectedAppId; // 选中应用Id
    public String selectedAppName;

    /**
     * Page sent with each request. onSearchResult checks for 1 to decide whether to clear old
     * results and which completion call to make.
     */
    public int pageNum = 1;

    /**
     * Cleared once an app is chosen, so a later setupResultList sends no further search.
     */
    public boolean needLoad = true;


    /**
     * Only TYPE_SEARCH builds the result list, and searchkey is read back only when type is
     * TYPE_SEARCH.
     */
    public static SearchAppsFragment newInstance(int type, String searchkey) {
        Bundle b = new Bundle();
        b.putInt(showTypeKey, type);
        b.putString(searchKeyArg, searchkey);
        SearchAppsFragment f = new SearchAppsFragment();
        f.setArguments(b);
        return f;
    }


   @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_search_apps;
    }

    /**
     * 设置数据列表
     */
    private void setupResultList() {
        // Equivalent to fragmentType == TYPE_SEARCH. For any other type the container gets no
        // adapter and no request is sent.
        if (fragmentType != TYPE_NORMAL && fragmentType == TYPE_SEARCH) {
            // 根据字符串关键字返回数据的列表
            if (needLoad) {
                requestSearch();
            }

            searchAdapter = new FuzzySearchAdapter(activity);
            searchAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Taps do nothing unless the host is AddAppActivity and the result at that
                    // position is non-null.
                    if (searchResults != null) {
                        if (activity instanceof AddAppActivity) {
                            if (searchResults.get(position) != null) {
                                needLoad = false;
                                // The id becomes a string through concatenation. Both values go
                                // back under "app_id" and "app_name" with RESULT_OK, and then the
                                // host closes.
                                selectedAppId = "" + searchResults.get(position).getId();
                                selectedAppName = searchResults.get(position).getName();
                                Intent i = new Intent();
                                i.putExtra("app_id", selectedAppId);
                                i.putExtra("app_name", selectedAppName);
                                (getHostActivity()).setResult(Activity.RESULT_OK, i);
                                (getHostActivity()).finish();
                            }
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });

            searchKeyContainer.setAdapter(searchAdapter);
        }
    }

    public FuzzySearchAdapter getSearchAdapter() {
        return searchAdapter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and the result list are created before setupResultList, which may call
        // requestSearch and uses the presenter.
        presenter = new SearchPresenterImpl(this);
        searchResults = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        searchKeyContainer.setLayoutManager(mLayoutManager);
        // Pull-to-refresh and load-more are both switched off, so the list holds only what page 1
        // returns.
        searchKeyContainer.setPullRefreshEnabled(false);
        searchKeyContainer.setPullToRefreshListener(this);
        searchKeyContainer.setLoadingMoreEnabled(false);


        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing; 0 matches neither type, so no list
            // is set up.
            fragmentType = getArguments().getInt(showTypeKey);

            if (fragmentType == TYPE_SEARCH) {
                keyword = getArguments().getString(searchKeyArg);
            }
        }
        setupResultList();
    }

    /**
     * 向服务器请求数据
     */
    private void requestSearch() {
        if ((getHostActivity()) != null) {
            // Starts from the shared public parameters for the host and adds keyword and pageNum.
            // Nothing is sent when getHostActivity returns null.
            Map<String, Object> requestParams = ParamsUtils.getPublicParams(getHostActivity());
            requestParams.put("keyword", keyword);
            requestParams.put("pageNum", pageNum);
            presenter.fuzzySearch(requestParams);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSearchResult(List<FuzzySearchInfo> list) {
        // A null list is ignored, and the refresh or load-more indicator is left as it is.
        if (list == null) {
            return;
        }
        // When DownloadSettings reports no connection, the results are dropped and only a toast is
        // shown.
        if (DownloadSettings.isNetworkConnected()) {
            if (pageNum == 1) {
                searchKeyContainer.refreshComplete();
            } else {
                searchKeyContainer.loadMoreComplete();
            }
            // An empty page leaves the current results on screen. On page 1 the old results are
            // cleared first; for example, with 5 shown and 3 received, 3 remain.
            if (searchResults != null && !list.isEmpty()) {
                if (pageNum == 1) {
                    searchResults.clear();
                }
                searchResults.addAll(list);
                searchAdapter.setDatas(searchResults, keyword);
            }
        } else {
            ToastUtils.show(getContext(), "网络已断开");
        }
    }

    @Override
    public void onHomeTabLoaded(BmHomeTabListData bmHomeTabListData) {

    }

    @Override
    public void onHotWordsLoaded(List<HotWordsInfo> list) {

    }

    @Override
    public void onDataEmpty() {

    }
}
