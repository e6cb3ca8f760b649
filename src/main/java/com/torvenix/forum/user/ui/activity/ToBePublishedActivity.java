/*
 * Lists the user's video posts awaiting publication, one page at a time, and reopens rejected ones
 * for editing. initView must run first, because initData uses the views it binds. initData then
 * wires the adapter, presenter, refresh and load-more listeners, registers the LoadSir status
 * layer over refreshLayout, and sends the first request. The presenter reports each page through
 * onDataLoaded. The shared fields pageStart and hasLoadError decide whether a result replaces the
 * list, is appended to it, or turns into a status page.
 */
package com.torvenix.forum.user.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.gamevideo.bean.GVAuditBean;
import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.utils.CommonParamsUtils;
import app.modules.base.common.widget.CommonLoadMoreView;
import app.util3.ConfigUtils;
import app.core.base.lib.net.DownloadSettings;
import app.modules.base.framework.utils.EmptyViewUtils;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import app.modules.base.framework.callback.FailedStatus;
import app.modules.forum.ui.list.video.adapter.ToBePublishedAdapter;
import app.modules.forum.user.mvp.contract.published.ToBePublishedPresenter;
import app.modules.forum.user.mvp.contract.published.ToBePublishedView;
import app.modules.forum.user.mvp.presenter.ToBePublishedPresenterImpl;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;

import java.util.List;
import java.util.Map;

public class ToBePublishedActivity extends BaseVideoActivity implements ToBePublishedView, OnRefreshListener , OnItemClickListener {


    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public ToBePublishedAdapter adapter;
    public ToBePublishedPresenter presenter;
    public LoadService loadService;

    /**
     * Offset sent as page_start. onRefresh resets it to 0, and onLoadMore moves it forward by
     * pageSize after a successful page.
     */
    public int pageStart = 0;
    public int pageSize = 10;

    public SyvimexActionBar actionBar;

    /**
     * Set by onDataLoaded on every response and read by onLoadMore to decide whether to advance
     * the offset.
     */
    public boolean hasLoadError;

    @Override
    public void initData() {
        // The adapter starts with no rows and is filled only by onDataLoaded.
        adapter = new ToBePublishedAdapter(null);
        presenter = new ToBePublishedPresenterImpl(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is turned off so that paging is driven only by the
        // adapter's load-more module below.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setLoadMoreView(new CommonLoadMoreView());
        recyclerView.setAdapter(adapter);
        // This must come before the next line, because it is what assigns loadService.
        onLoadOnClick();
        loadService.showCallback(EmptyStatus.class);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_published_activity;
    }

    /**
     * Example: the first page loads with pageStart 0, and load-more moves it to 10. If that
     * request fails, the next load-more asks for offset 10 again instead of 20.
     */
    public void onLoadMore() {
        // after a failed request the same page is requested again
        if (!hasLoadError) {
            pageStart += pageSize;
        }
        loadData();
    }


    public void loadData() {
        // The paging values are added as strings to the shared public parameters, so pageStart 20
        // is sent as "20".
        Map params = CommonParamsUtils.Companion.getPublicParams(this);
        params.put("page_start",String.valueOf(pageStart));
        params.put("page_max",String.valueOf(pageSize));
        presenter.loadList(params);
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_to_be_released_page);
    }

    @Override
    public void onDataLoaded(List<ToBePulishedData> data) {
        // Both the refresh and load-more indicators are stopped before the outcome is handled,
        // whatever it turns out to be.
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        // A null list is treated as a failed request.
        if (data == null) {
            hasLoadError = true;
            // When the first page fails, the whole area shows a status page, chosen by whether the
            // device is connected. When a later page fails, only the load-more footer fails and
            // the rows already shown stay.
            if (pageStart == 0) {
                if (!DownloadSettings.isConnected()) {
                    loadService.showCallback(ErrorStatus.class);
                }
                else {
                    loadService.showCallback(FailedStatus.class);
                }
            }else {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            hasLoadError = false;
            if (pageStart == 0) {
                // An empty first page shows the no_data_page image and leaves the adapter's rows
                // untouched.
                if (data.size() == 0) {
                    EmptyViewUtils.Companion.showEmptyView(loadService, "", R.drawable.no_data_page);
                } else {
                    loadService.showSuccess();
                    // Replaces any previous rows, which is how a pull-to-refresh starts over.
                    adapter.setNewInstance(data);
                }
            } else {
                if (data.size() != 0) {
                    adapter.addData(data);
                }
            }
        }

        // A page shorter than pageSize ends paging. Example: a first page of 3 rows leaves 3 rows
        // (fewer than 6), so the end footer is hidden. A second page of 4 rows leaves 14, so it is
        // shown.
        if (data != null) {
            if (data.size() < pageSize) {
                if (adapter.getData().size() < 6) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            } else if (data.size() == pageSize) {
                // A full page keeps paging on and starts the next load when the list is 6 items
                // from its end.
                adapter.getLoadMoreModule().setPreLoadNumber(6);
            }
        }
    }


    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        actionBar = (SyvimexActionBar) findView(R.id.actionBar);
        initActionBar();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only items whose audit state is the string "3" react to a tap. For these, the item's
        // fields are packed into a GVAuditBean for VideoReleaseActivity, together with
        // video_release set to 2. A target_id that is not a number becomes 0.
        ToBePulishedData datum = (ToBePulishedData) adapter.getData().get(position);
        if ("3".equals(datum.getAudit_state())) {
            Intent intent = new Intent(this, VideoReleaseActivity.class);
            intent.putExtra("object", new GVAuditBean(datum.getForum_id(),datum.getForum_name(), ConfigUtils.parseInt(datum.getTarget_id(),0),datum.getVideo_data().getImg_url(),datum.getVideo_data().getVideo_url(),datum.getTitle(),datum.getCreate_time(),"",datum.getAudit_state(),datum.getAudit_explain()));
            intent.putExtra("video_release", 2);
            startActivity(intent);// 编辑再次提交
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes onDataLoaded replace the list instead of appending to it.
        pageStart = 0;
        loadData();
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("");
        actionBar.getBackBtn().setOnClickListener(v -> {
            finish();
        });
    }

    private void onLoadOnClick() {
        // Tapping a status page shows EmptyStatus again and repeats the request at the current
        // pageStart.
        loadService = LoadSir.getDefault().register(refreshLayout, (Callback.OnReloadListener) v -> {
            loadService.showCallback(EmptyStatus.class);
            loadData();
        });
    }
}
