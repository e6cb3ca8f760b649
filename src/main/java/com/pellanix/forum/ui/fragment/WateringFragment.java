/*
 * Shows one board's list: a header row built from the board info, followed by pages of topics that
 * the presenter loads ten at a time. The PageLoader drives paging. It calls back with a page
 * number, which the fragment turns into a presenter refresh for page 1 or an offset query for
 * later pages. The presenter answers through the ForumView callbacks, which fill the adapter or
 * reveal the offline, load-failed, empty or permission panels. The page field is shared by both
 * directions, so each result is filed under the page last requested. EventBus events delete a
 * topic or reload the list, and jumpToPage with RestoreScrollListener brings a chosen row to the
 * top.
 */
package com.pellanix.forum.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.forum.core.data.model.bean.ForumItem;
import com.forum.core.mvp.view.ForumView;
import app.forum.common.mvp.board.contract.ForumCallback;
import app.forum.core.widget.paging.loader.PageLoader;
import app.common.ToastUtils;
import app.core.base.lib.net.DownloadSettings;
import com.common.base.ui.view.BaseView;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;
import io.reactivex.subscribers.DefaultSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WateringFragment extends Fragment implements BaseView, ForumView {

    @BindView(R2.id.swipeRefreshLayout)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.recyclerView)
    public PageRecyclerView forum_recycle;
    @BindView(R2.id.csv)
    public ContentStatusView csv;
    @BindView(R2.id.id_activity_offline)
    public LinearLayout offline;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout loadlose;
    @BindView(R2.id.id_activity_emptyView)
    public LinearLayout emptyView;
    @BindView(R2.id.view_default_page_permission)
    public LinearLayout permission;
    public LinearLayoutManager layoutManager;
    public Unbinder unbinder;
    public ForumCallback presenter;
    public BoradDetailAdapter adapter;
    public PageLoader<ForumItem, BaseViewHolder2> statusAdapter;
    public View rootView;
    public TopicListInfo topicList;
    /**
     * Page of the request in flight: 1 means a full refresh, 2 the first ten topics, and n the
     * topics from offset (n-2)*10. showTopics, showError and onLoadFailed report their results
     * against it.
     */
    public int page = 1;
    /**
     * Static, so it is shared by every instance; it is stamped on each topic row that showTopics
     * builds.
     */
    public static String forumType = "water";

    /**
     * Set only when scrollToItem jumps to a row below the visible range; RestoreScrollListener
     * clears it on its next callback and aligns row scrollTarget to the top.
     */
    public boolean scrolling = false;
    public int scrollTarget = 0;

    public static WateringFragment newInstance(String forumId) {
        WateringFragment wateringFragment = new WateringFragment();
        Bundle bundle = new Bundle();
        bundle.putString("b_forum_id", forumId);
        wateringFragment.setArguments(bundle);
        return wateringFragment;
    }

    public String forumId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view lifetime registers
        // exactly once; both subscribers use the adapter and presenter created in onViewCreated.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.dz_layout_watering, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance; the id is read here before onViewCreated passes
        // it to the presenter and the adapter.
        forumId = getArguments().getString("b_forum_id");
        return rootView;
    }

    @Subscribe
    public void onDelMessage(ForumItem<TopicInfo> item) {
        // Edits the adapter's own list in place and stops at the first matching topic, so the
        // index shift after remove never skips a row; rows whose data is not a TopicInfo, such as
        // the header, are passed over.
        List<ForumItem> mDate = adapter.getItems();

        for (int i = 0; i < mDate.size(); i++) {
            ForumItem element = mDate.get(i);
            Object content = element.getData();
            if (content instanceof TopicInfo) {
                TopicInfo topicItem = (TopicInfo) content;
                if (item != null && topicItem.id.equals(item.getData().id)) {
                    mDate.remove(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before setupViews, because the adapter and the paging callback both hold and
        // call it.
        presenter = new ForumCallback(forumId, "", "", getContext(), this);
        setupViews();
    }

    public String sortField = "1";
    public String sortOrder = "0";

    private void setupViews() {
        statusAdapter = new PageLoader<>();
        adapter = new BoradDetailAdapter(getContext());
        adapter.setKeyword(forumId);
        adapter.bindAdapterData(getContext(), "1", this, presenter);
        layoutManager = new LinearLayoutManager(getContext());
        // Added before init so that scroll events from the first layout already reach it.
        forum_recycle.addOnScrollListener(new RestoreScrollListener());
        forum_recycle.init(layoutManager, false, this.adapter);
        // A null nextPage means pull-to-refresh: page resets to 1 and the presenter refreshes.
        // Otherwise page takes nextPage; page 1 also refreshes, while page 3, for example, asks
        // for offset (3-2)*10 = 10 with limit 10.
        statusAdapter.bind(adapter, csv, swipeRefreshLayout, new FooterStatusView(getContext()), nextPage -> {
            if (nextPage == null) {
                page = 1;
                presenter.refresh();
            } else if ((page = nextPage) == 1) {
                presenter.refresh();
            } else {
                // page 2 holds the first batch of topics, so offsets start there
                int offset = (page - 2) * 10;
                presenter.loadTopics(sortField, sortOrder, offset, 10, "");
            }
        });
        // Initial load, issued as soon as the views are wired.
        presenter.refresh();

        forum_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.getChildCount();
                layoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @Override
    public void showTopics(TopicListInfo topicsInfo) {
        if (permission != null) {
            permission.setVisibility(View.GONE);
        }
        this.topicList = topicsInfo;
        List<ForumItem> list = new ArrayList<>();
        // Walks topicsInfo.size entries rather than data.size(), so size must not exceed the
        // length of data.
        for (int i = 0; i < topicsInfo.size; i++) {
            ForumItem<TopicInfo> item = new ForumItem<TopicInfo>();
            item.setForumType(forumType);
            item.setItemType("listitem");
            item.setData(topicsInfo.data.get(i));
            list.add(item);
        }
        // Only the first topic page carries the total, which is passed to the adapter before row 0
        // is redrawn to show it.
        if (page == 2) {
            adapter.setTotalSize(topicsInfo.total_size);
            adapter.notifyItemChanged(0);
        }
        // Files the rows under the current page, so they must arrive before page changes again.
        statusAdapter.addPageData(page, list);

    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        // Offline with topics already shown gives only a toast, so the list stays visible; offline
        // with nothing loaded shows the offline panel; any other error shows the load-failed
        // panel.
        if (!DownloadSettings.isNetworkConnected()) {
            if (topicList != null && forumId != null) {
                ToastUtils.showShort(getContext(), "请检查网络连接，然后重试！");
            } else {
                if (null != offline) {
                    offline.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (null != loadlose) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
        // Ends the loading state for this page whichever branch ran above.
        statusAdapter.finishLoad(page);
    }

    @Override
    public void onMsgInfo(MsgInfo msgInfo) {


    }

    @Override
    public void onStatSuccess(String message) {
        System.out.println("板块页的视频点击的统计-成功了");
    }

    @Override
    public void onStatFailed(String message) {
        System.out.println("板块页的视频点击的统计-失败了");
    }

    @Override
    public void onLoadFailed(String message) {
        // Failures after the first page stay in the footer with the server message; a first-page
        // failure replaces the list with a panel, and the message "101" selects the permission
        // panel.
        if (page > 1) {
            statusAdapter.markLoadFailed(page);
            statusAdapter.setFailMessage(message);
            statusAdapter.finishLoad(page);
        } else {
            if (TextUtils.equals("101", message)) {
                permission.setVisibility(View.VISIBLE);
            } else {
                if (null != emptyView)
                    emptyView.setVisibility(View.VISIBLE);
            }
            statusAdapter.finishLoad(page);
        }

    }

    /**
     * Stops any fling first, so the visible positions scrollToItem reads are not moved afterwards.
     */
    public void jumpToPage(int index) {
        scrollTarget = index;
        if (forum_recycle != null) {
            forum_recycle.stopScroll();
        }
        scrollToItem(index);
    }

    @Override
    public void onSortChanged(String sortField, String sortOrder, String forumId) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        // A sort change restarts at the first topic page: page 2 gives offset (2-2)*10 = 0.
        page = 2;
        int forum_page = page;
        int offset = (forum_page - 2) * 10;
        presenter.loadTopics(sortField, sortOrder, offset, 10, "");

    }

    @Override
    public void onAuditResult(AuditBean auditBean) {

    }

    @Override
    public void showForumsInfo(ForumsInfo forumsInfo) {
        ForumItem<ForumsInfo> item = new ForumItem<ForumsInfo>();
        item.setForumType("water");
        item.setItemType("topinfo");
        item.setData(forumsInfo);

        List<ForumItem> list = new ArrayList<>();
        list.add(item);

        // Every error panel is hidden before the header is shown, so a retry that succeeds clears
        // the panel left behind by the failure.
        if (null != offline) {
            offline.setVisibility(View.GONE);
        }
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        if (null != loadlose) {
            loadlose.setVisibility(View.GONE);
        }
        if (permission != null) {
            permission.setVisibility(View.GONE);
        }

        // Starts the list over under the current page with only the header row; topic pages are
        // then appended by showTopics.
        statusAdapter.setNewData(page, list);
        statusAdapter.setFooterTexts(2, "数据加载中...", "正在获取下一页数据", "", "我也是有底线的");
    }

    @Subscribe
    public void onRefreshList(MsgInfo msg) {
        jumpToPage(0);
        page = 2;
        presenter.loadTopics(sortField, sortOrder, 0, 10, "");

        // Redraws row 0 half a second later on the main thread, independently of when loadTopics
        // answers.
        Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        adapter.notifyItemChanged(0);
                    }
                });

    }

    @OnClick(R2.id.id_activity_emptyView)
    public void onRetryforEmpty() {
        // Hides the empty page and reloads from the header.
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        presenter.refresh();


    }

    @OnClick(R2.id.id_activity_loadlose)
    public void onRetryforLoadLose() {
        if (null != loadlose) {
            loadlose.setVisibility(View.GONE);
        }
        presenter.refresh();


    }

    @OnClick(R2.id.id_activity_offline)
    public void onRetryforOnffile() {
        if (null != offline) {
            offline.setVisibility(View.GONE);
        }
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. 1001 removes the returned item; 1002 reloads
        // from offset 0 as onRefreshList does, but redraws row 0 at once.
        switch (resultCode) {
            case 1001:
                ForumItem item = (ForumItem) data.getBundleExtra("topicBud").getSerializable("topic");
                List<ForumItem> lists = adapter.getItems();
                // Matching relies on ForumItem's equals, since the item is a deserialized copy of
                // the row.
                if (lists.contains(item)) {
                    lists.remove(item);
                }
                adapter.notifyDataSetChanged();
                break;
            case 1002:
                jumpToPage(0);
                page = 2;
                presenter.loadTopics(sortField, sortOrder, 0, 10, "");
                adapter.notifyItemChanged(0);
                break;
        }

    }

    // Rows already on screen are aligned directly; farther rows are finished by RestoreScrollListener.
    private void scrollToItem(int index) {
        // Example: with rows 4 to 9 visible, index 6 scrolls by the top of child 6-4=2, putting
        // row 6 at the top. An index at or above row 4 uses scrollToPosition; an index past row 9
        // uses scrollToPosition and sets scrolling so the listener can finish the alignment.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (index <= firstItem) {
            if (forum_recycle != null) {
                forum_recycle.scrollToPosition(index);
            }
        } else if (index <= lastItem) {
            if (forum_recycle != null) {
                int top = forum_recycle.getChildAt(index - firstItem).getTop();
                forum_recycle.scrollBy(0, top);
            }
        } else {
            if (forum_recycle != null) {
                forum_recycle.scrollToPosition(index);
                scrolling = true;
            }
        }
    }

    /**
     * Completes an off-screen jump once. onScrolled aligns at once with scrollBy and, on a settle
     * to idle, smoothScrollBy is used instead. n is range-checked because the target may not be
     * laid out as a child.
     */
    public class RestoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling = false;
                int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && forum_recycle != null && n < forum_recycle.getChildCount()) {
                    int top = forum_recycle.getChildAt(n).getTop();
                    forum_recycle.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (scrolling) {
                scrolling = false;
                int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && forum_recycle != null && n < forum_recycle.getChildCount()) {
                    int top = forum_recycle.getChildAt(n).getTop();
                    forum_recycle.scrollBy(0, top);
                }
            }
        }
    }
}
