package com.bbs.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bbs.core.list.board.presenter.BoradDetailPresenter;
import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.common.mvp.board.contract.ForumCallback;
import common.forum.base.ui.listener.OnSortModeListener;

/**
 * One column of a board (arguments forumId, forumName, isGame, classId): its posts, loaded through
 * the board's presenter when the column is first shown, page by page as the list scrolls, and again
 * on refresh. The board screen hands the answers to this column's page presenter.
 */
public class BoradDetailFragment extends Fragment implements OnSortModeListener {

    public ForumCallback forumPresenter;
    public BoradDetailPresenter presenter;
    public BoradDetailAdapter adapter;
    public PageRecyclerView recyclerView;
    public String forumId;
    public String forumName;
    public boolean isGame;
    public String classId = "0";
    public String sortField = "1";
    public String sortOrder = "0";
    public boolean loaded;

    /** The board's presenter, which loads the posts. */
    public void setPresenter(ForumCallback forumPresenter) {
        this.forumPresenter = forumPresenter;
    }

    public BoradDetailPresenter getPresenter() {
        return presenter;
    }

    public BoradDetailAdapter getAdapter() {
        return adapter;
    }

    /** The number of pages shown. */
    public int getPageNo() {
        return presenter == null ? 1 : presenter.getPageCount();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbs_fragment_borad_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            forumId = args.getString("forumId");
            forumName = args.getString("forumName");
            isGame = args.getBoolean("isGame");
            classId = args.getString("classId", "0");
        }
        recyclerView = view.findViewById(R.id.rv_borad_detail);
        adapter = new BoradDetailAdapter(getContext());
        adapter.setBoardId(forumId);
        adapter.setBoardName(forumName);
        adapter.bindAdapterData(getContext(), "0", this, forumPresenter);
        recyclerView.setUp(new LinearLayoutManager(getContext()), false, adapter);
        presenter = new BoradDetailPresenter(recyclerView, adapter, offset -> {
            if (forumPresenter != null) forumPresenter.loadTopics(sortField, sortOrder, offset, BoradDetailPresenter.PAGE_SIZE, classId);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            refresh();
        }
    }

    /** Loads the first page again; the board screen replaces the list with it. */
    public void refresh() {
        if (forumPresenter == null) return;
        if (getActivity() instanceof BoradDetailActivity) {
            ((BoradDetailActivity) getActivity()).pendingRefresh = true;
        }
        forumPresenter.loadTopics(sortField, sortOrder, 0, BoradDetailPresenter.PAGE_SIZE, classId);
    }

    @Override
    public void onSortChanged(String sortField, String sortOrder, String forumId) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        refresh();
    }
}
