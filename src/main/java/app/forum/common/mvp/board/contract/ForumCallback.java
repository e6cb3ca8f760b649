package app.forum.common.mvp.board.contract;

import android.content.Context;
import android.text.TextUtils;

import com.forum.core.mvp.view.ForumView;
import com.common.lib.forum.ForumState;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.HashMap;
import java.util.Map;

import app.common.PublicParamsUtils;
import app.common.base.utils.cache.store.ForumCache;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;

/**
 * The presenter of a board: loads the board (header, pinned posts, columns, the user's permissions),
 * its posts page by page, its moderation counts, asks whether the user may post, and records
 * up-votes.
 */
public class ForumCallback extends BasePresenter<ForumView> {

    public final String forumId;
    /** "1" for a game's board. */
    public final String gameFlag;
    public final String keyword;
    public final Context context;

    public ForumCallback(String forumId, String gameFlag, String keyword, Context context, ForumView view) {
        super(view);
        this.forumId = forumId;
        this.gameFlag = gameFlag;
        this.keyword = keyword;
        this.context = context;
    }

    private Map<String, String> params(String boardId) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_forum_id", boardId == null ? "" : boardId);
        if (!TextUtils.isEmpty(gameFlag)) params.put("is_game", gameFlag);
        return params;
    }

    /** The board and the user's permissions on it. */
    public void loadForum(String boardId) {
        view.showLoading("");
        request(ForumRetrofit.api().boardInfo(params(boardId)), new ApiCallback<ForumsInfo>() {
            @Override
            public void onSuccess(ForumsInfo data) {
                if (data.permissions != null) {
                    ForumCache.savePermissions(data.permissions);
                    ForumState.auditEnabled = data.permissions.containsKey("4_1_" + boardId + "_9");
                }
                view.hideLoading();
                view.onBoardLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }

    public void reload() {
        loadForum(forumId);
    }

    /** The board again, then its first page of posts in the default order. */
    public void refresh() {
        loadForum(forumId);
        loadTopics("1", "0", 0, 10, "");
    }

    /**
     * A page of posts of the board, in column classId ("" or "0" for all), sorted by sortField (1 reply
     * time, 2 post time) in sortOrder.
     */
    public void loadTopics(String sortField, String sortOrder, int offset, int limit, String classId) {
        Map<String, String> params = params(forumId);
        params.put("sort_field", sortField == null ? "1" : sortField);
        params.put("sort_order", sortOrder == null ? "0" : sortOrder);
        params.put("class_id", TextUtils.isEmpty(classId) ? "0" : classId);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        request(ForumRetrofit.api().topicList(params), new ApiCallback<TopicListInfo>() {
            @Override
            public boolean isSuccess(TopicListInfo body) {
                return true;
            }

            @Override
            public void onSuccess(TopicListInfo data) {
                if (data.state != 1) {
                    view.onEmptyError(String.valueOf(data.state));
                } else if (data.data == null || data.data.isEmpty()) {
                    view.onEmptyError("100");
                } else {
                    data.size = Math.min(data.size > 0 ? data.size : data.data.size(), data.data.size());
                    view.onTopicsLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /** The moderation counts of the board. */
    public void loadAuditCount(String boardId) {
        request(ForumRetrofit.api().auditCount(params(boardId)), new ApiCallback<AuditBean>() {
            @Override
            public void onSuccess(AuditBean data) {
                view.onAuditUpdated(data);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** Whether the user may post in the board (type "0" a post). */
    public void checkPostPermission(String type) {
        Map<String, String> params = params(forumId);
        params.put("type", type);
        request(ForumRetrofit.api().postPermission(params), new ApiCallback<MsgInfo>() {
            @Override
            public boolean isSuccess(MsgInfo body) {
                return true;
            }

            @Override
            public void onSuccess(MsgInfo data) {
                view.onPostCheck(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /** Records an up-vote (type "1") or takes it back ("0") on target_id. */
    public void upvote(Map<String, Object> params) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        request(ForumRetrofit.api().upvote(form), new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                view.onStatSuccess("upvote");
            }

            @Override
            public void onFailure(String msg) {
                view.onStatFailure("upvote");
            }
        });
    }
}
