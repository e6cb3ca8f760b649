/*
 * Shows a grid of forum sections for the aggregate id passed in the intent, with the aggregate
 * name as the title. setupActivity builds the adapter and refresh listener, then creates the
 * presenter and requests sections. The view callbacks that follow either fill the grid or show one
 * of the offline, load-failure or empty layouts. Pull-to-refresh and a tap on any status layout
 * all reload through the same presenter call.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.adapter.SectionListAdapter;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.core.base.BaseActivity;
import app.forum.core.data.model.entity.SectionListData;
import app.forum.core.ui.mvp.presenter.SectionListPresenter;
import app.forum.core.ui.contract.ToolsFragment;
import app.core.base.lib.net.DownloadSettings;

public class SectionListActivity extends BaseActivity implements ToolsFragment {
    @BindView(R2.id.forum_recycle)
    public PageRecyclerView forum_recycle;

    @BindView(R2.id.swipeRefreshLayout)
    public PageSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R2.id.id_activity_emptyView)
    public LinearLayout emptyView;

    public SectionListPresenter presenter;
    public SectionListAdapter adapter;
    public String aggregateId;
    public String aggregateName;

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_section_list;
    }


    @Override
    public void setupActivity() {
        // Without extras, both fields stay null, so the title and the presenter's id are null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            aggregateId = extras.getString("b_forum_aggregate_id");
            aggregateName = extras.getString("b_forum_aggregate_name");
        }
        setTitle(aggregateName);
        initListView();
        presenter = new SectionListPresenter(this, this, aggregateId);
        presenter.loadSections();
    }

    private void initListView() {
        adapter = new SectionListAdapter(this);

        // The lambda reads presenter only when a refresh fires, which is why it can be registered
        // before setupActivity assigns presenter.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setListener(() -> presenter.loadSections());
    }

    @Override
    public void showLoading(String msg) {
        showProgressDialog();
    }

    /**
     * Besides dismissing the dialog, this hides all three status layouts, which is how a
     * successful load clears an earlier error or empty state.
     */
    @Override
    public void hideLoading() {
        if (offline != null) offline.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (loadlose != null) loadlose.setVisibility(View.GONE);
        dismissProgressDialog();
    }

    @Override
    public void onSectionsLoaded(SectionListData sectionInfo) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshState(false);
        // Each result installs a new grid layout manager with the span count from the data, which
        // GridLayoutManager requires to be at least 1. The adapter is attached here, not in
        // initListView.
        forum_recycle.setUp(new GridLayoutManager(this, sectionInfo.spanCount), true, adapter);

        // The list is replaced in place rather than appended to.
        adapter.getData().clear();
        adapter.getData().addAll(sectionInfo.sections);
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showEmpty() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshState(false);
        if (offline != null) offline.setVisibility(View.GONE);
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        if (loadlose != null) loadlose.setVisibility(View.GONE);
        dismissProgressDialog();
    }

    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshState(false);
        // With no network the offline layout is shown; otherwise the load-failure layout is shown.
        if (!DownloadSettings.isNetworkAvailable()) {
            if (offline != null) offline.setVisibility(View.VISIBLE);
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (loadlose != null) loadlose.setVisibility(View.GONE);
        } else {
            if (offline != null) offline.setVisibility(View.GONE);
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (loadlose != null) loadlose.setVisibility(View.VISIBLE);
        }
        dismissProgressDialog();
    }


    @OnClick({R2.id.id_activity_offline})
    public void onRetryforOnffile() {
        // Retries leave the tapped status layout visible. hideLoading hides it only when the
        // reload succeeds.
        presenter.loadSections();
    }

    @OnClick({R2.id.id_activity_loadlose})
    public void onRetryforLoadLose() {
        presenter.loadSections();
    }

    @OnClick({R2.id.id_activity_emptyView})
    public void onRetryforEmpty() {
        presenter.loadSections();
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_plate_list_page);
    }

}
