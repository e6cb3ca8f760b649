/*
 * Shows the short-video revenue screen: a running total at the top and a list of dated revenue
 * entries below, fetched one page at a time from ShortVideoReturnPresenter. initView finds the
 * views, builds the presenter, registers a LoadSir status layer over the list container and
 * requests page 0; initData builds the adapter and hooks its load-more footer to the same loadData
 * call. Every reply comes back through showResult, which picks the status view, fills or extends
 * the list, moves the shared page counter and decides whether more pages may be asked for.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVShortVideoReturnBean;
import com.torvenix.gamevideo.bean.GVShortVideoReturnItem;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.modules.base.common.widget.CommonLoadMoreView;
import app.core.base.lib.net.DownloadSettings;
import app.core.base.ui.status.EmptyStatus;
import app.core.base.ui.status.ErrorStatus;
import callback.EmptyCallback;
import app.callback.NoNetworkCallback;
import com.torvenix.video.mvp.contract.ShortVideoReturnContract;
import com.torvenix.video.mvp.presenter.ShortVideoReturnPresenter;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class GVShortVideoReturnActivity extends BaseVideoActivity implements ShortVideoReturnContract.View {

    /**
     * The total for all pages, filled only from the page-0 reply.
     */
    public TextView totalRevenueView;
    public RecyclerView recyclerView;
    public LinearLayout loadParent;
    /**
     * Status layer over loadParent that swaps in error, no-network, empty or content views.
     */
    public LoadService loadService;
    public SyvimexActionBar actionBar;

    public ShortVideoReturnContract.Presenter presenter;
    public BaseQuickAdapter<GVShortVideoReturnItem, BaseViewHolder> adapter;
    public List<GVShortVideoReturnItem> items;
    /**
     * Zero-based index of the next page to request; only a successful, non-empty reply moves it
     * on, so a failed page is asked for again by the next load.
     */
    public int page = 0;

    private void loadData() {
        // The page goes to the presenter as a decimal string, e.g. page 2 is sent as "2".
        presenter.loadRevenue(this, String.valueOf(page));
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("");
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        items = new ArrayList<>();
        // Local class so the super call can hand the adapter the items list built just above;
        // implementing LoadMoreModule is what gives the adapter the load-more module the listener
        // and footer view are set on below.
        class RevenueAdapter extends BaseQuickAdapter<GVShortVideoReturnItem, BaseViewHolder> implements LoadMoreModule {
            RevenueAdapter() {
                super(R.layout.video_profit_item, items);
            }

            @Override
            public void convert(BaseViewHolder helper, GVShortVideoReturnItem item) {
                helper.setText(R.id.tv_profit_time, item.getCreate_time_str());
                // The number is turned into a string, since an int passed to setText would be
                // taken as a string resource id.
                helper.setText(R.id.tv_profit_money, String.valueOf(item.getDou_num()));
            }
        }
        adapter = new RevenueAdapter();
        recyclerView.setAdapter(adapter);

        // Scrolling to the footer asks for the current page, which showResult has already advanced
        // past the last one loaded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
        adapter.getLoadMoreModule().setLoadMoreView(new CommonLoadMoreView());
    }

    @Override public int getLayoutId() {
        return R.layout.gv_activity_short_video;
    }

    @Override public String getClassName() {
        return getString(R.string.bm_short_video_revenue_page);
    }

    @SuppressLint("WrongConstant") @Override public void initView() {
        totalRevenueView = (TextView) findViewById(R.id.tv_total_revenue);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        loadParent = (LinearLayout) findViewById(R.id.load_parent);
        actionBar = (SyvimexActionBar) findViewById(R.id.actionBar);
        initActionBar();
        presenter = new ShortVideoReturnPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // On reload the empty status is shown first, then the current page is requested again;
        // page is unchanged after a failure, so a failed first load retries page 0.
        loadService = LoadSir.getDefault().register(loadParent, new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                GVShortVideoReturnActivity.getLoadService(GVShortVideoReturnActivity.this).showCallback(EmptyStatus.class);
                GVShortVideoReturnActivity.reloadData(GVShortVideoReturnActivity.this);
            }
        });
        loadData();
    }

    /**
     * Static accessor used by the anonymous reload listener to reach the activity's status layer.
     */
    public static LoadService getLoadService(GVShortVideoReturnActivity activity) {
        return activity.loadService;
    }

    public static void reloadData(GVShortVideoReturnActivity activity) {
        activity.loadData();
    }

    @Override public void showResult(GVShortVideoReturnBean result) {
        // Ends the footer's loading state first, whatever the outcome below.
        adapter.getLoadMoreModule().loadMoreComplete();
        if (result == null) {
            // A failed later page leaves the loaded rows on screen; only a failed first page
            // replaces them with a status view, chosen by whether the network is up.
            if (page == 0) {
                if (!DownloadSettings.isNetworkConnected()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorStatus.class);
                }
            }
        } else if (page == 0 && (result.getList() == null || result.getList().size() == 0)) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
            if (page == 0) {
                totalRevenueView.setText(result.getAll_dou_num());
                // Page 0 replaces any rows held from before, so a reload starts the list afresh.
                adapter.setNewData(result.getList());
            } else {
                adapter.addData(result.getList());
            }
            // the next load more asks for the page after this one
            page++;
        }
        // a full page of 10 entries means more may follow
        if (result != null && result.getList() != null && result.getList().size() >= 10) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
    }

}
