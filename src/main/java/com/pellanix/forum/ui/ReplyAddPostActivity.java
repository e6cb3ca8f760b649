/*
 * Lets the user pick one forum post, either from a paged default list or from paged keyword search
 * results, and hands its id and name back to the caller through setResult. initViews builds the
 * list, creates the presenter and loads the first page. The search button, keyboard action and
 * retry buttons all go through startSearch, which resets the offset. The presenter answers through
 * the view callbacks, which fill the adapter or swap in a placeholder. pageStart, loadingMore and
 * searchKeyword are shared by the request and callback paths.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.forum.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.forum.core.base.BaseActivity;
import j.d.a.d.b.a.PostEntity;
import j.d.a.h.n2.SelectPostAdapter;
import j.d.a.h.r2.b.ReplyAddPostPresenter;
import j.d.a.h.t2.ReplyAddPostView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.common.ToastUtils;
import app.modules.base.common.widget.CommonLoadMoreView;
import app.core.base.lib.net.DownloadSettings;
import com.torvenix.pellanix.data.manager.UserInfoManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 回复（搜索）可选帖子列表
 */
@Route(path = "/forum/ReplyAddPostActivity")
public class ReplyAddPostActivity extends BaseActivity implements OnItemClickListener, ReplyAddPostView {
    public EditText searchEditText;
    public ImageButton cleanButton;
    public RecyclerView resultList;
    public SelectPostAdapter adapter;
    /**
     * Posts asked for per request, and also the threshold for deciding that a returned page was
     * the last one.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Offset sent as page_start: 0 for the first page, then advanced by PAGE_SIZE per load-more,
     * for example 0, 10, 20.
     */
    public int pageStart = 0;
    public ImageButton backButton;
    public ReplyAddPostPresenter presenter;
    public TextView searchButton;
    /**
     * When true, the next load-more reuses the current pageStart instead of advancing it;
     * showLoadMoreFailed sets it and each result callback clears it.
     */
    public boolean loadingMore;
    /**
     * Trimmed keyword of the last search; null or empty means load-more fetches the default post
     * list instead of search results.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_add_post;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.ib_search_back);
        searchEditText = findViewById(R.id.et_search_content);
        cleanButton = findViewById(R.id.ib_search_clean);
        searchButton = findViewById(R.id.id_ib_include_viewSearch_search);
        resultList = findViewById(R.id.rlv_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(linearLayoutManager);
        // Starts with no rows; the presenter's callbacks supply the data.
        adapter = new SelectPostAdapter(null);
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Load-more repeats whichever kind of request the last search chose, based on
        // searchKeyword.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(searchKeyword)) {
                loadMoreList();
            } else {
                loadMore(searchKeyword);
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new CommonLoadMoreView());

        if (searchEditText != null) {
            searchEditText.setHint("搜索帖子");
        }
        presenter = new ReplyAddPostPresenter(this);
        onClick();
        // Null content loads the default list when the screen first opens.
        startSearch(null);
    }

    @SuppressLint("CheckResult")
    public void onClick() {
        // Typing only toggles the clear button, 500 ms after input stops. debounce emits on
        // RxJava's computation scheduler, so observeOn returns to the main thread before the view
        // is touched.
        RxTextView.textChanges(searchEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence sequence) -> {
                    if (!TextUtils.isEmpty(sequence)) {
                        cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        cleanButton.setVisibility(View.GONE);
                    }
                });
        // Clearing the text does not start a new search; searchKeyword keeps its last value.
        RxView.clicks(cleanButton).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            searchEditText.setText("");
            cleanButton.setVisibility(View.GONE);
        });

        RxView.clicks(backButton).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            finish();

        });
        // Blank input becomes null so startSearch loads the default list. For example, "  " gives
        // null while " cat " gives "cat".
        RxView.clicks(searchButton).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                searchKeyword = null;
            } else {
                searchKeyword = searchEditText.getText().toString().trim();
            }
            startSearch(searchKeyword);
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers the Enter key from a hardware keyboard; returning true consumes the
            // action.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    searchKeyword = null;
                } else {
                    searchKeyword = searchEditText.getText().toString().trim();
                }
                startSearch(searchKeyword);
                return true;
            }
            return false;
        });
    }


    private void startSearch(String content) {
        // Every new search starts again at offset 0.
        pageStart = 0;
        if (adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        // showLoadingView clears the current rows and, through showEmptyView, enables load-more
        // again right after it was disabled above.
        showLoadingView();
        if (TextUtils.isEmpty(content)) {
            requestPostList();
        } else {
            searchPosts(content);
        }
        // Hides the soft keyboard after each search, including the first load from initViews.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * 搜索帖子
     *
     * @param content 输入的内容
     */
    private void searchPosts(String content) {
        // For the second page of "cat" this sends page_max=10, page_start=10 and
        // query_content=cat, plus the public params.
        Map<String, String> params = CommonParamsUtils.Companion.getPublicParams(this);
        params.put("page_max", String.valueOf(PAGE_SIZE));
        params.put("page_start", String.valueOf(pageStart));
        params.put("query_content", content);
        presenter.searchPosts(params);
    }

    /**
     * 列表加载更多
     */
    private void loadMoreList() {
        // The offset only advances when the previous load-more did not fail; after
        // showLoadMoreFailed the same page is requested again.
        if (!loadingMore) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestPostList();
    }

    /**
     * 搜索结果加载更多
     */
    private void loadMore(String content) {
        // Same offset rule as loadMoreList, but repeats the keyword search.
        if (!loadingMore) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        searchPosts(content);
    }

    /**
     * 请求数据
     */
    private void requestPostList() {
        Map<String, String> params = CommonParamsUtils.Companion.getPublicParams(this);
        params.put("page_max", String.valueOf(PAGE_SIZE));
        params.put("page_start", String.valueOf(pageStart));
        // The default list also sends list_state "2" and the current user's id from
        // UserInfoManager along with the paging params.
        params.put("list_state", "2");
        params.put("user_id", String.valueOf(UserInfoManager.getInstance().userId));
        presenter.getPostList(params);
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_search_post);
    }

    @Override
    public void showPosts(boolean reload, List<PostEntity> postList) {
        // reload true replaces the rows and false appends them; an empty appended page adds
        // nothing.
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        int pageTotal = 0;
        if (reload) {
            adapter.setNewData(postList);
        } else {
            if (postList.size() > 0) {
                adapter.addData(postList);
            }
        }
        // A null list counts as 0 posts and so ends paging.
        pageTotal = postList != null ? postList.size() : 0;
        // A page shorter than PAGE_SIZE, such as 7 of 10, is the last one.
        if (pageTotal < PAGE_SIZE) {
            //如果个数小于PAGE_SIZE，隐藏【加载更多】布局
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            //显示【加载更多】布局
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showMorePosts(boolean reload, List<PostEntity> postList) {
        // Handled the same way as showPosts: it clears loadingMore, then replaces or appends the
        // rows and sets the footer.
        loadingMore = false;
        if (adapter == null) {
            return;
        }
        int pageTotal = 0;
        if (reload) {
            adapter.setNewData(postList);
        } else {
            if (postList.size() > 0) {
                adapter.addData(postList);
            }
        }
        pageTotal = postList != null ? postList.size() : 0;
        // Exactly 10 of 10 keeps the footer active, so another load-more fires even when no
        // further posts remain.
        if (pageTotal < PAGE_SIZE) {
            //如果个数小于PAGE_SIZE，隐藏【加载更多】布局
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            //显示【加载更多】布局
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Reads from this.adapter because the adapter parameter shadows the field. The chosen post
        // goes back as "post_id" and "post_name" with RESULT_OK.
        intent.putExtra("post_id", this.adapter.getData().get(position).getPostId());
        intent.putExtra("post_name", this.adapter.getData().get(position).getPostName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showLoadEnd() {
        // Marks the load-more footer as failed and leaves the existing rows in place.
        loadingMore = false;
        if (null != adapter) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showLoadingView() {
        // The loading layout is inflated against the list's parent for its layout params but not
        // attached; showEmptyView installs it.
        if (null != resultList)
            showEmptyView(getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) resultList.getParent(), false));
    }

    @Override
    public void showNoDataView() {
        loadingMore = false;
        if (null != resultList) {
            View view = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) resultList.getParent(), false);
            TextView tv_emptyViewHint = view.findViewById(R.id.id_tv_emptyView_hint);
            // The hint is replaced only when the no-data layout contains that view.
            if (tv_emptyViewHint != null)
                tv_emptyViewHint.setText("暂无可选择帖子");

            showEmptyView(view);
        }
    }

    @Override
    public void showLoadMoreFailed() {
        // Setting loadingMore true makes the next load-more request the same pageStart; the footer
        // is put back into its loading state.
        loadingMore = true;
        if (null != adapter) {
            adapter.getLoadMoreModule().loadMoreToLoading();
        }
    }


    @Override
    public void showError(String errorMsg) {
        if (resultList != null) {
            View view = null;
            // Only this length-rule message gets a toast with the plain no-data layout and no
            // retry button. Other errors pick the failure or network layout by connection state.
            if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("搜索内容不能小于2个字符或者大于15个字符")) {
                ToastUtils.show(this, errorMsg);
                view = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) resultList.getParent(), false);
            } else {
                if (DownloadSettings.isNetworkConnected()) {
                    ToastUtils.showFailure(ReplyAddPostActivity.this, errorMsg);
                    view = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) resultList.getParent(), false);
                } else {
                    view = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) resultList.getParent(), false);
                }
                ((TextView) view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)).setOnClickListener(view1 -> {
                    if (TextUtils.isEmpty(searchKeyword)) {
                        startSearch(null);
                    } else {
                        startSearch(searchKeyword);
                    }
                });
            }
            showEmptyView(view);
        }
    }

    /**
     * 空视图的封装，根据不同的场景显示不同的页面，数据为Null 或者请求错误的的处理
     *
     * @param emptyView 不同的视图样式
     */
    private void showEmptyView(View emptyView) {
        if (adapter != null) {
            // Removes the old rows in place and notifies the adapter before the placeholder is
            // shown, then enables load-more again; nothing happens if the adapter is null.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }
}
