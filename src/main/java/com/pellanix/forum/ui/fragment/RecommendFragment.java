/*
 * Shows a forum's recommended topics as a paged list, optionally headed by a top-topic row, and
 * keeps the empty, load-failure and offline panels in step with each reply. RecommendPresenter
 * fetches data and answers through the RecommendView callbacks (setTopTopic, showList, showEmpty,
 * showError, showLoadFailed). Each reply is turned into ForumItem rows and handed to the
 * PageLoader, which drives the adapter, the status view and the swipe refresh. The page field is
 * shared state: it is set before every request and read when the reply arrives, so the reply is
 * filed under that page and only page 1 gets the top-topic row. EventBus events and activity
 * results reload the list or remove a deleted topic, and a two-stage scroll helper brings a given
 * position to the top of the list.
 */
package com.pellanix.forum.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pellanix.forum.ui.adapter.RecommendAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.base.mvp.permission.presenter.UserPermissionPresenter;
import app.common.base.mvp.permission.view.UserPermissionView;
import app.base.common.ui.recycler.adapter.BaseViewHolder2;
import app.core.base.lib.net.DownloadSettings;
import app.common.base.utils.cache.store.ForumCache;
import app.common.ToastUtils;
import app.common.support.rx.SimpleSubscriber;
import app.forum.core.data.model.bean.ForumItem;
import app.forum.core.data.model.bean.RecommendListInfo;
import app.forum.core.data.model.bean.TopInfo;
import app.forum.core.mvp.presenter.recommend.RecommendPresenter;
import app.forum.core.mvp.view.RecommendView;
import app.forum.core.widget.paging.loader.PageCallback;
import app.forum.core.widget.paging.loader.PageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Recommend tab of a forum: an optional top-topic header followed by a paged topic list.
 */
public class RecommendFragment extends Fragment implements RecommendView, UserPermissionView {
    /**
     * Tag stamped on every ForumItem this fragment builds, for both the header row and the list
     * rows.
     */
    private static String typeTag = "recommend";
    private View rootView;
    private RecommendPresenter presenter;

    @BindView(6535)
    public LinearLayout emptyView;
    @BindView(6536)
    public LinearLayout loadlose;
    @BindView(6537)
    public LinearLayout offline;

    @BindView(6084)
    public ContentStatusView csv;
    @BindView(7988)
    public PageRecyclerView forum_recycle;
    @BindView(8339)
    public PageSwipeRefreshLayout swipeRefreshLayout;

    private RecommendAdapter adapter;
    LinearLayoutManager layoutManager;

    private PageLoader<ForumItem, BaseViewHolder2> multiTypeAdapter = new PageLoader<>();
    private Unbinder unbinder;
    /**
     * One-based page that was last requested; each request skips (page - 1) * 10 items, so page 3
     * asks for skip 20, count 10. Reply callbacks assume they answer this page.
     */
    private int page = 1;
    /**
     * Set by scrollToItem when the target lay below the visible rows; RecommendScrollListener
     * clears it after one alignment pass.
     */
    private boolean jumpPending = false;
    private int scrollTarget = 0;
    private UserPermissionPresenter statusHelper;

    /**
     * Last list reply. In showLoadFailed, a non-null value means content is already on screen, so
     * a toast is shown instead of the offline panel.
     */
    private RecommendListInfo listData;
    private String forumId;
    /**
     * Header entry that showList and showEmpty prepend as a "topinfo" row, on page 1 only.
     */
    private TopInfo topTopic;

    /**
     * The forum id travels in the arguments under "b_forum_id" and is read back in onCreateView,
     * which needs non-null arguments, so create instances through this method.
     */
    public static RecommendFragment newInstance(String forumId) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("b_forum_id", forumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, unregistered in onDestroyView, and registered again in onViewCreated
        // when the view is recreated without onCreate running again.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dz_layout_recommend, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle arg = getArguments();
        forumId = arg.getString("b_forum_id");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view and detached in onDestroyView.
        presenter = new RecommendPresenter(getContext(), this);
        statusHelper = new UserPermissionPresenter(getContext(), this);
        // onDestroyView unregisters, so a view recreated without a new onCreate must register
        // again. The check avoids registering twice on the first pass.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupViews();
    }

    /**
     * Must run after ButterKnife binding, because it uses forum_recycle, csv and
     * swipeRefreshLayout.
     */
    private void setupViews() {
        adapter = new RecommendAdapter(getContext());
        adapter.bindPresenter(getContext(), presenter);

        layoutManager = new LinearLayoutManager(getActivity());
        forum_recycle.addOnScrollListener(new RecommendScrollListener());
        forum_recycle.setup(layoutManager, false, adapter);

        // A null page or page 1 means a full refresh. Any other page loads a slice: page 2 gives
        // skip 10, count 10. The page is stored before the request so the reply handlers know
        // which page they are answering.
        multiTypeAdapter.bind(adapter, csv, swipeRefreshLayout, new FooterStatusView(getActivity()), new PageCallback<Integer>() {
            @Override
            public void onLoadPage(Integer page) {
                if (page == null) {
                    RecommendFragment.this.page = 1;
                    presenter.refresh();
                } else {
                    RecommendFragment.this.page = page;
                    if (RecommendFragment.this.page == 1) {
                        presenter.refresh();
                    } else {
                        int skip = (page - 1) * 10;
                        presenter.loadList(skip, 10);
                    }
                }
            }
        });
        multiTypeAdapter.setStatusTexts(1, "数据加载中...", "正在获取下一页数据", "", "我也是有底线的");
        // The reply arrives in saveUserPermissions.
        statusHelper.loadPermissions();

        forum_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields. The null checks on the panels elsewhere guard
        // replies that arrive after this point.
        unbinder.unbind();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearTopTopic() {
        topTopic = null;
        page = 1;
        presenter.loadList((page - 1) * 10, 10);
    }

    @Subscribe
    public void onRefreshList(MsgInfo msgInfo) {
        scrollToTarget(0);
        presenter.loadList(0, 10);
        Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Long>() {
                    @Override public void onNext(Long value) {
                        adapter.notifyItemChanged(0);
                    }
        });
    }

    @Subscribe
    public void onDelMessage(ForumItem<TopicInfo> forumItem) {
        List<ForumItem> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i).getData();
            if (item instanceof TopicInfo) {
                TopicInfo topicInfo = (TopicInfo) item;
                if (forumItem != null && topicInfo.id.equals(forumItem.getData().id)) {
                    list.remove(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(6535)
    public void onRetryforEmpty(){
        if(emptyView != null){
            emptyView.setVisibility(View.GONE);
        }
        page = 1;
        presenter.refresh();
    }

    @OnClick(6536)
    public void onRetryforLoadLose(){
        if(loadlose != null){
            loadlose.setVisibility(View.GONE);
        }
        page = 1;
        presenter.refresh();
    }

    @OnClick(6537)
    public void onRetryforOnffile(){
        if(offline != null){
            offline.setVisibility(View.GONE);
        }
        page = 1;
        presenter.refresh();
    }

    @Override
    public void onRequestFailed(String error) {
    }

    @Override
    public void showLoadFailed() {
        boolean statusCode = DownloadSettings.isNetworkConnected(); //true ok , false error
        if(statusCode){
            if(offline != null){
                offline.setVisibility(View.GONE);
            }
            if(emptyView != null){
                emptyView.setVisibility(View.GONE);
            }
            if(loadlose != null){
                loadlose.setVisibility(View.VISIBLE);
            }
        }else{
            if(listData != null && forumId != null){
                ToastUtils.show(getContext(),"请检查网络连接，然后重试！");
                multiTypeAdapter.stopLoading();
                return;
            }else{
                if(offline != null){
                    offline.setVisibility(View.VISIBLE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }
                if(loadlose != null){
                    loadlose.setVisibility(View.GONE);
                }
            }
        }
        multiTypeAdapter.finishPage(page);
    }

    @Override
    public void saveUserPermissions(UserPermissionInfo info) {
        if (info != null) {
            String state = info.state;
            if (state != null && state.equals("0")) {
                return;
            }
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

        Map<String, String> result = null;
        if (info != null) {
            // Serializing msg and parsing it back turns it into a Map<String, String> whatever its
            // declared type, and that map is stored in ForumCache.
            String jsonStr = gson.toJson(info.msg);
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            result = gson.fromJson(jsonStr, type);
            ForumCache.savePermissions(result);
        }
    }

    @Override
    public void showList(RecommendListInfo response) {
        listData = response;

        final List<ForumItem> ret = new ArrayList<>();

        if(page == 1 && topTopic != null){
            ForumItem<TopInfo> adItem= new ForumItem<>();
            adItem.setTag(typeTag);
            adItem.setType("topinfo");
            adItem.setData(topTopic);
            ret.add(adItem);
        }

        for (int i = 0; i < response.data.list.size(); i ++) {
            ForumItem item= new ForumItem<>();
            item.setTag(typeTag);
            item.setType("listitem");
            item.setData(response.data.list.get(i));
            ret.add(item);
        }

        if(offline != null){
            offline.setVisibility(View.GONE);
        }
        if(emptyView != null){
            emptyView.setVisibility(View.GONE);
        }
        if(loadlose != null){
            loadlose.setVisibility(View.GONE);
        }

        multiTypeAdapter.setPageData(this.page, ret);
    }

    @Override
    public void setTopTopic(TopInfo response) {
        topTopic = response;

        page = 1;
        presenter.loadList((page - 1) * 10, 10);
    }

    @Override
    public void onVideoClickStatSuccess(String result) {
        System.out.println("精选页的视频点击的统计-成功了");
    }

    @Override
    public void onVideoClickStatFailed(String error) {
        System.out.println("精选页的视频点击的统计-失败了");
    }

    @Override
    public void showEmpty(String response) {
        if(page > 1){
            multiTypeAdapter.finishPage(page);
        }else{
            if(topTopic != null){
                final List<ForumItem> ret = new ArrayList<>();
                ForumItem<TopInfo> adItem= new ForumItem<>();
                adItem.setTag(typeTag);
                adItem.setType("topinfo");
                adItem.setData(topTopic);
                ret.add(adItem);
                if(offline != null){
                    offline.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.GONE);
                }
                if(loadlose != null){
                    loadlose.setVisibility(View.GONE);
                }
                multiTypeAdapter.setPageData(page, ret);
            }else{
                if(offline != null){
                    offline.setVisibility(View.GONE);
                }
                if(emptyView != null){
                    emptyView.setVisibility(View.VISIBLE);
                }
                if(loadlose != null){
                    loadlose.setVisibility(View.GONE);
                }
                multiTypeAdapter.finishPage(page);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1001://删除帖子
                Bundle topicBud = data.getBundleExtra("topicBud");
                ForumItem topic = (ForumItem) topicBud.getSerializable("topic");
                List<ForumItem> list = adapter.getList();
                if(list.contains(topic)){
                    list.remove(topic);
                }
                adapter.notifyDataSetChanged();
                break;
            case 1002:
                scrollToTarget(0);
                presenter.loadList(0, 10);
                adapter.notifyItemChanged(0);
                break;
            default:
                break;
        }

    }


    @Override
    public void showError(String error) {
        if(page > 1){
            multiTypeAdapter.markFailed(page);
            multiTypeAdapter.setErrorText(error);
            multiTypeAdapter.finishPage(page);
        }else{
            multiTypeAdapter.finishPage(page);
        }
    }

    @Override
    public void showLoading(String content) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Records the target for RecommendScrollListener and stops any fling, so that the visible
     * positions read in scrollToItem stay put.
     */
    public void scrollToTarget(int position) {
        this.scrollTarget = position;
        if (this.forum_recycle != null) {
            this.forum_recycle.stopScroll();
        }
        scrollToItem(position);
    }

    /**
     * If the target is at or above the first visible row, scrollToPosition lands it at the top. If
     * it is on screen, the list scrolls by that child's top offset; getChildAt indexes visible
     * children, so with the first visible row at 5 and a target of 8 the child index is 3. If it
     * is below, scrollToPosition only brings it into view, so jumpPending asks the listener to
     * finish the alignment.
     */
    private void scrollToItem(int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem =  layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            if(this.forum_recycle != null){
                this.forum_recycle.scrollToPosition(n);
            }
        } else if ( n <= lastItem ){
            if(this.forum_recycle != null){
                int movePosition = n - firstItem;
                int top = this.forum_recycle.getChildAt(movePosition).getTop();
                this.forum_recycle.scrollBy(0, top);
            }
        } else {
            if(this.forum_recycle != null){
                this.forum_recycle.scrollToPosition(n);
                jumpPending = true;
            }
        }
    }

    /**
     * Finishes a pending jump from scrollToItem. Whichever comes first, the next onScrolled or the
     * scroll going idle, clears the flag and scrolls the target child to the top, so the
     * correction runs once. The bounds check skips the correction if the target is not among the
     * laid-out children.
     */
    public class RecommendScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (jumpPending && newState == 0) {
                jumpPending = false;
                final int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && forum_recycle != null && n < forum_recycle.getChildCount()) {
                    final int top = forum_recycle.getChildAt(n).getTop();
                    forum_recycle.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (jumpPending) {
                jumpPending = false;
                final int n = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && forum_recycle != null && n < forum_recycle.getChildCount()) {
                    final int top = forum_recycle.getChildAt(n).getTop();
                    forum_recycle.scrollBy(0, top);
                }
            }
        }
    }

}
