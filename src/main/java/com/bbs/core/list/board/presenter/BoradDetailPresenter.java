package com.bbs.core.list.board.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.torvenix.pellanix.forum.widget.rv.PageViewHolder;

import java.util.List;

import app.forum.core.data.model.bean.ForumItem;

/**
 * The pages of one column of a board: puts the posts the board screen receives into the column's
 * list (replacing them on a refresh, adding them for a next page) and keeps the last row telling
 * whether more are loading, loading failed or there is no more. When the last row comes into view
 * the column is asked for the next page.
 */
public class BoradDetailPresenter {

    public interface PageRequester {
        /** Loads the page starting at offset. */
        void requestPage(int offset);
    }

    public static final int PAGE_SIZE = 10;

    public final BoradDetailAdapter adapter;
    public final FooterStatusView footer;
    private final PageRequester requester;
    private int pageCount = 1;
    private String emptyMessage;
    private boolean loading;
    private boolean noMore;

    public BoradDetailPresenter(RecyclerView recyclerView, BoradDetailAdapter adapter, PageRequester requester) {
        this.adapter = adapter;
        this.requester = requester;
        this.footer = new FooterStatusView(recyclerView.getContext());
        adapter.setHeaderHolder(new PageViewHolder(footer));
        adapter.setLoadMoreListener(this::loadNext);
        footer.setState(FooterStatusView.STATE_HIDDEN, "", null);
    }

    private void loadNext() {
        if (loading || noMore || adapter.items.isEmpty()) return;
        loading = true;
        footer.post(() -> {
            footer.setState(FooterStatusView.STATE_LOADING, "数据加载中...", null);
            requester.requestPage(adapter.items.size());
        });
    }

    /** A refreshed first page. */
    public void replaceItems(int position, List<ForumItem> items) {
        loading = false;
        noMore = items == null || items.size() < PAGE_SIZE;
        pageCount = 1;
        adapter.items.clear();
        if (items != null) adapter.items.addAll(items);
        footer.setState(noMore ? FooterStatusView.STATE_NO_MORE : FooterStatusView.STATE_HIDDEN,
                noMore ? "我也是有底线的" : "", null);
        adapter.notifyDataSetChanged();
    }

    /** A next page (or the first one). */
    public void appendItems(int position, List<ForumItem> items) {
        loading = false;
        if (items == null || items.isEmpty()) {
            noMore = true;
        } else {
            pageCount++;
            noMore = items.size() < PAGE_SIZE;
            adapter.items.addAll(items);
        }
        footer.setState(noMore ? FooterStatusView.STATE_NO_MORE : FooterStatusView.STATE_HIDDEN,
                noMore ? "我也是有底线的" : "", null);
        adapter.notifyDataSetChanged();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** What the last row says when a page comes back empty (the board's answer code). */
    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /** Shows the end of the list after page pageNo came back empty. */
    public void showPage(int pageNo) {
        loading = false;
        noMore = true;
        String text = pageNo > 1 ? "我也是有底线的" : (TextUtils.isEmpty(emptyMessage) || TextUtils.isDigitsOnly(emptyMessage) ? "暂无帖子" : emptyMessage);
        footer.setState(FooterStatusView.STATE_NO_MORE, text, null);
        adapter.notifyDataSetChanged();
    }

    /** A page failed: the last row offers to try again. */
    public void showFailed() {
        loading = false;
        footer.setState(FooterStatusView.STATE_FAILED, "加载失败，点击重试", v -> {
            noMore = false;
            loadNext();
        });
    }
}
