package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.module.ui.view.AuditView;

/**
 * The moderation lists of a board: loads a page of the items waiting (posts, replies or comments),
 * the waiting counts, and passes or rejects an item.
 */
public class AuditPresenter extends BasePresenter<AuditView> {

    public static final int ERROR_EMPTY = 1001;
    public static final int ERROR_NO_MORE = 1002;

    public final Context context;

    public AuditPresenter(Context context, AuditView view) {
        super(view);
        this.context = context;
    }

    /** A page of the list of type (1 posts, 2 replies, 3 comments) of the board forumId. */
    public void loadAuditList(String type, final int offset, int limit, String forumId) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("type", type);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        params.put("b_forum_id", forumId == null ? "" : forumId);
        request(ForumRetrofit.api().auditList(params), new ApiCallback<AuditBean>() {
            @Override
            public void onSuccess(AuditBean data) {
                if (data.data == null || data.data.isEmpty()) {
                    view.onAuditListError(offset == 0 ? ERROR_EMPTY : ERROR_NO_MORE);
                } else {
                    view.onAuditListLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
                view.onAuditListError(offset == 0 ? ERROR_EMPTY : ERROR_NO_MORE);
            }
        });
    }

    public void getAuditList(String type, int offset, int limit, String forumId) {
        loadAuditList(type, offset, limit, forumId);
    }

    /** The waiting counts of the board. */
    public void loadAuditSummary(String forumId) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        request(ForumRetrofit.api().auditCount(params), new ApiCallback<AuditBean>() {
            @Override
            public void onSuccess(AuditBean data) {
                view.onAuditSummaryLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    public void refresh(String forumId) {
        loadAuditSummary(forumId);
    }

    /** Passes (pass true) or rejects the item id of type. */
    public void audit(String type, String id, String forumId, boolean pass) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("type", type);
        params.put("id", id == null ? "" : id);
        params.put("b_forum_id", forumId == null ? "" : forumId);
        params.put("audit_state", pass ? "1" : "2");
        request(ForumRetrofit.api().auditSubmit(params), new ApiCallback<MsgInfo>() {
            @Override
            public boolean isSuccess(MsgInfo body) {
                return true;
            }

            @Override
            public void onSuccess(MsgInfo data) {
                view.onAuditResult(data);
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
