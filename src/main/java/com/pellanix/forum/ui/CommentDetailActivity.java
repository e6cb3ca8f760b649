package com.pellanix.forum.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.PublicParamsUtils;
import app.common.ToastUtils;
import app.forum.core.base.BaseActivity;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/**
 * 回复详情: the reply of the "b_comment_id" extra (its text, a link to its post) with the replies to it,
 * loaded from the forum API. Its views are bound by CommentDetailActivity_ViewBinding.
 */
public class CommentDetailActivity extends BaseActivity {

    public PageSwipeRefreshLayout swipeRefreshLayout;
    public PageRecyclerView forum_recycle;
    public ContentStatusView csv;
    public TextView reply_submit;
    public TextView reply_to_content;
    public TextView tv_post_content;
    public SyvimexActionBar actionBar;
    public LinearLayout offline;
    public LinearLayout loadlose;
    public LinearLayout emptyView;
    public TextView mTvCommentEmptyHint;
    public FrameLayout bottomOptRoot;
    public RelativeLayout rl_see_post;
    public View mViewReplyDown;

    public String commentId;
    public Comment comment;
    public final List<ReplyComment> replies = new ArrayList<>();
    public BasePresenter<CommentDetailActivity> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.dz_activity_comment_detail;
    }

    @Override
    public String getClassName() {
        return "回复详情";
    }

    @Override
    public void initData() {
        commentId = getIntent().getStringExtra("b_comment_id");
        presenter = new BasePresenter<>(this);
        actionBar.setMiddleTitle(getClassName());
        forum_recycle.setLayoutManager(new LinearLayoutManager(this));
        forum_recycle.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setPadding(24, 16, 24, 16);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ReplyComment reply = replies.get(position);
                ((TextView) holder.itemView).setText(reply.user_nick + "：" + reply.reply_comments_content);
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        });
        swipeRefreshLayout.setListener(this::load);
        rl_see_post.setOnClickListener(v -> {
            if (comment == null) return;
            startActivity(new Intent(this, TopicActivityForum.class).putExtra("topicId", comment.b_post_id));
        });
        load();
    }

    public void load() {
        Map<String, String> params = PublicParamsUtils.getPublicParams(this);
        params.put("b_comment_id", commentId == null ? "" : commentId);
        presenter.request(ForumRetrofit.api().commentDetail(params), new ApiCallback<GVDataObject<Comment>>() {
            @Override
            public boolean isSuccess(GVDataObject<Comment> body) {
                return "1".equals(body.getState()) && body.getData() != null;
            }

            @Override
            public void onSuccess(GVDataObject<Comment> data) {
                comment = data.getData();
                showStatus(null);
                reply_to_content.setText(comment.user_nick);
                tv_post_content.setText(comment.comment_user_content == null ? "" : Html.fromHtml(comment.comment_user_content));
                loadReplies(params);
            }

            @Override
            public void onFailure(String msg) {
                showStatus(loadlose);
                ToastUtils.show(CommentDetailActivity.this, msg);
            }
        });
    }

    private void loadReplies(Map<String, String> params) {
        presenter.request(ForumRetrofit.api().commentReplies(params), new ApiCallback<GVDataObject<List<ReplyComment>>>() {
            @Override
            public boolean isSuccess(GVDataObject<List<ReplyComment>> body) {
                return "1".equals(body.getState());
            }

            @Override
            public void onSuccess(GVDataObject<List<ReplyComment>> data) {
                swipeRefreshLayout.setRefreshState(false);
                replies.clear();
                if (data.getData() != null) replies.addAll(data.getData());
                forum_recycle.getAdapter().notifyDataSetChanged();
                mTvCommentEmptyHint.setVisibility(replies.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                swipeRefreshLayout.setRefreshState(false);
            }
        });
    }

    /** Shows one of the offline / load-failed / empty panels, or none (null). */
    private void showStatus(View panel) {
        swipeRefreshLayout.setRefreshState(false);
        offline.setVisibility(panel == offline ? View.VISIBLE : View.GONE);
        loadlose.setVisibility(panel == loadlose ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(panel == emptyView ? View.VISIBLE : View.GONE);
    }

    public void onRetryforOnffile() {
        load();
    }

    public void onRetryforLoadLose() {
        load();
    }

    public void onRetryforEmpty() {
        load();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }
}
