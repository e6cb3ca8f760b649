/*
 * Shows a paged list of reward records for the foreign id, reward type and user id passed in the
 * launching intent, with pull-to-refresh and load-more paging. The first page is requested
 * straight from the presenter during setup. Later pages come through the load-more wrapper's
 * listener, which saves the requested offset and the wrapper's callback, then calls the presenter
 * only while the loaded flag is set. The view callbacks onRecordsLoaded, onNoData, onLoadFailed
 * and showError switch between the content and status layouts, fill or extend the adapter, and
 * report the outcome to the saved callback.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.ui.adapter.RewardRecordAdapter;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import app.forum.core.base.BaseActivity;
import app.forum.core.data.model.entity.CommentEventData;
import app.forum.core.ui.mvp.presenter.RewardRecordPresenter;
import app.forum.core.ui.view.RewardRecordView;
import app.core.base.lib.net.DownloadSettings;
import app.common.lib.widget.paging.LoadMoreAdapter;

import java.util.ArrayList;

/**
 * 打赏记录
 */
@Route(path = "/forum/RewardRecordActivity")
public class RewardRecordActivity extends BaseActivity implements RewardRecordView {

    @BindView(R2.id.sf_reward_record)
    public SwipeRefreshLayout mRefresh;
    @BindView(R2.id.rv_reward_record)
    public RecyclerView mRecyclview;
    @BindView(R2.id.fl_reward_record)
    public FrameLayout content;
    @BindView(R2.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R2.id.id_bab_activity_actionBar)
    public SyvimexActionBar actionBar;

    /**
     * Request keys read from the intent extras in setupActivity. They stay null when the intent
     * has no extras, and every presenter request passes them on unchanged.
     */
    public String foreignId;
    public String rewardType;
    public String rewardUserId;

    /**
     * Created in loadRecords during setupActivity. The retry handlers and the paging listener call
     * it, so they depend on setup having run first.
     */
    public RewardRecordPresenter presenter;

    public RewardRecordAdapter adapter;

    /**
     * Hold the record list of the last first-page result and the last later-page result. The
     * adapter gets the first by replacement and the second by appending.
     */
    public ArrayList<RewardRecordinfos> firstPageRecords;
    public ArrayList<RewardRecordinfos> nextPageRecords;
    /**
     * Callback from the most recent paging request. The result callbacks report success, empty or
     * failure to it, so it must be set before a result arrives.
     */
    public LoadMoreAdapter.LoadCallback loadCallback;

    /**
     * Created on the thread that builds the activity, so posted runnables run on a later turn of
     * that thread's message loop instead of inside the caller.
     */
    public Handler handler = new Handler();
    /**
     * Gate for paging requests. It turns true after a successful load or when a refresh starts,
     * and false after any failure or no-data result; while it is false, the paging listener drops
     * requests.
     */
    public boolean loaded = false;

    public LoadMoreAdapter<CommentEventData> pageLoader;
    /**
     * Offset of the latest request. onRecordsLoaded reads it to choose between replacing and
     * appending, and the retry handlers reset it to 0.
     */
    public int offset = 0;
    /**
     * Time in milliseconds of the last pull. It is updated on every pull, including pulls that are
     * ignored.
     */
    public long lastRefreshTime;

    private void initListView() {
        // Pixel offsets where the refresh spinner starts and where it settles when the list is
        // pulled.
        mRefresh.setProgressViewOffset(false, 150, 350);
        mRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,android.R.color.holo_green_light);

        mRecyclview.setLayoutManager(new LinearLayoutManager(this));
        // A fixed size lets the list skip relayout when items change. The next line turns off
        // change animations on the default item animator, so rows updated in place redraw without
        // a cross-fade.
        mRecyclview.setHasFixedSize(true);

        ((SimpleItemAnimator) mRecyclview.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new RewardRecordAdapter(this);

        // The load-more wrapper around the record adapter is what the list actually displays; the
        // string argument is passed as given.
        pageLoader = new LoadMoreAdapter<>(adapter, "sign");

        pageLoader.setOnLoadListener(new LoadMoreAdapter.OnLoadListener() {
            @Override
            public void onLoad(int offset, int limit, LoadMoreAdapter.LoadCallback callback) {
                // The callback and offset go into fields because the result arrives later through
                // the view callbacks, not as a return value.
                loadCallback = callback;
                RewardRecordActivity.this.offset = offset;
                // Posting defers the request to a later message-loop turn. loaded is checked only
                // when the runnable runs, so a request made after a failure is dropped without
                // notice.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded){
                            // The page size is fixed at 10, which matches the first-page range
                            // checked in onRecordsLoaded.
                            presenter.loadRewardRecords(foreignId, rewardType, rewardUserId,
                                    RewardRecordActivity.this.offset, 10);
                        }
                    }
                });
            }
        });
        mRecyclview.setAdapter(pageLoader);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_reward_record;
    }

    /**
     * Order matters here: the list and adapter must exist before loadRecords starts the first
     * request, and loadRecords creates the presenter that the refresh and paging paths use later.
     */
    @Override
    public void setupActivity() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            foreignId = extras.getString("b_foreign_id");
            rewardType = extras.getString("reward_type");
            rewardUserId = extras.getString("reward_user_id");
        }
        initActionBar();
        initListView();
        loadRecords();
        initEvent();
    }

    @Override
    public String getClassName() {
        return getString(R.string.reward_record);
    }

    private void initActionBar() {
        actionBar.setMiddleTitleResId(R.string.reward_record, "#000000");
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);

        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    private void loadRecords() {
        // Asks for offset 0 and limit 10 directly, bypassing the paging listener, so loaded is not
        // checked on this first request.
        presenter = new RewardRecordPresenter(this, this);
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, 0, 10);
    }

    @OnClick(R2.id.id_activity_offline)
    public void onRetryforOnffile() {
        if (offline !=null){
        offline.setVisibility(View.GONE);
        }
        // Resetting offset to 0 makes the next result replace the list instead of appending to it.
        offset = 0;
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, 0, 10);
    }

    @OnClick(R2.id.id_activity_loadlose)
    public void onRetryforLoadLose() {
        if (loadlose !=null) {
            loadlose.setVisibility(View.GONE);
        }
        // Same reset as the offline retry, so a successful retry replaces the list.
        offset = 0;
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, 0, 10);
    }

    /**
     * Starts a refresh by calling the paging listener itself for offset 0. It passes a callback
     * that forwards each outcome to the wrapper's mark methods. The spinner is stopped at once,
     * not when the result arrives.
     */
    private void loadPageData(LoadMoreAdapter pageLoader){
        LoadMoreAdapter.LoadCallback callback = new LoadMoreAdapter.LoadCallback() {
            @Override
            public void onStart() {
                pageLoader.markStarted();
            }

            @Override
            public void onEmpty() {
                pageLoader.markEmpty();
            }

            @Override
            public void onFailure() {
                pageLoader.markFailed();
            }

            @Override
            public void onSuccess() {
                pageLoader.markSucceeded();
                // After success is marked, the whole wrapped list is redrawn.
                pageLoader.notifyDataSetChanged();
            }
        };

        pageLoader.getOnLoadListener().onLoad(0, 10, callback);

        //停止显示刷新
        if (mRefresh !=null)
            mRefresh.setRefreshing(false);
    }


    private void initEvent() {
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //两次下拉刷新间隔不足 1650 毫秒时直接结束刷新
                long time = System.currentTimeMillis()-lastRefreshTime;
                // Example: after a load at 5000 ms, a pull at 6000 ms is 1000 ms later and is
                // dropped. It still moves lastRefreshTime to 6000, so a pull at 7000 ms is dropped
                // as well.
                if (time<1650){
                    if (mRefresh !=null) {
                         mRefresh.setRefreshing(false);
                     }
                }else{
                    handler. post(new Runnable() {
                        @Override
                        public void run() {
                            // loaded is forced true first, so the paging listener reached through
                            // loadPageData does not drop the refresh after an earlier failure.
                            loaded = true;
                            loadPageData(pageLoader);
                        }
                    });
                }
                lastRefreshTime = System.currentTimeMillis();
            }
        });

        mRecyclview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //列表滚动到顶部时才允许下拉刷新
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // getChildAt(0) is the first attached row. Its top goes negative once it has
                // scrolled past the list's upper edge, and an empty list counts as 0, which leaves
                // refresh enabled.
                mRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });

    }

    /**
     * Example: offset 0 replaces the adapter data with the new records, while offset 10 from the
     * second page appends them. In both cases the saved paging callback is told of success, so an
     * earlier paging request must have set it.
     */
    @Override
    public void onRecordsLoaded(CommentEventData eventData) {
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (offline !=null){
            offline.setVisibility(View.GONE);
        }
        if (content != null){
            content.setVisibility(View.VISIBLE);
        }
        loaded = true;
       if (offset>=0 && offset<10){
           firstPageRecords = eventData.records;
           adapter.setData(firstPageRecords);
           loadCallback.onSuccess();
       }else{
           nextPageRecords = eventData.records;
           adapter.addData(nextPageRecords);
           loadCallback.onSuccess();
       }
    }

    /**
     * Clears loaded so paging stops, then hides the content. It shows the offline layout when no
     * network is reported, and the load-failure layout otherwise.
     */
    @Override
    public void onLoadFailed(String error) {
       loaded = false;
        if (content != null){
            content.setVisibility(View.GONE);
        }
        if (!DownloadSettings.isNetworkAvailable()){
            if(loadlose !=null){
                loadlose.setVisibility(View.GONE);
            }
            if (offline !=null){
                offline.setVisibility(View.VISIBLE);
            }

        }else {
            if (offline !=null){
                offline.setVisibility(View.GONE);
            }
            if (loadlose !=null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Follows exactly the same steps as onLoadFailed.
     */
    @Override
    public void showError(String error) {
        loaded = false;
        if (content != null){
            content.setVisibility(View.GONE);
        }
        if (!DownloadSettings.isNetworkAvailable()){
            if(loadlose !=null){
                loadlose.setVisibility(View.GONE);
            }
            if (offline !=null){
                offline.setVisibility(View.VISIBLE);
            }

        }else {
            if (offline !=null){
                offline.setVisibility(View.GONE);
            }
            if (loadlose !=null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onNoData tells the two cases apart only by exact string equality with these texts.
     */
    public String emptyText = "打赏记录数据为空";
    public String noMoreText = "没有更多啦";

    /**
     * Any message other than the two texts only clears loaded and leaves the list unchanged. The
     * empty text clears the data and marks the wrapper empty; the no-more text reports failure to
     * the saved callback.
     */
    @Override
    public void onNoData(String error) {
        loaded = false;
        if (error.equals(emptyText)) {
            adapter.getData().clear();
            loadCallback.onEmpty();
            pageLoader.notifyDataSetChanged();
        }else if (error.equals(noMoreText)){
            loadCallback.onFailure();
            pageLoader.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {

    }
}
