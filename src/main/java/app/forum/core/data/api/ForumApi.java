package app.forum.core.data.api;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The forum API (the old BBS, on the forum domain). Every call posts its parameters as a form, with
 * the public parameters (user id, token, device) the presenters add; answers carry state (1 is
 * success) and msg.
 */
public interface ForumApi {

    /** Items waiting for moderation: type (1 posts, 2 replies, 3 comments), b_forum_id, page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/audit/list")
    Call<AuditBean> auditList(@FieldMap Map<String, String> params);

    /** The waiting counts of a board: b_forum_id. */
    @FormUrlEncoded
    @POST("bbs/audit/count")
    Call<AuditBean> auditCount(@FieldMap Map<String, String> params);

    /** Passes (audit_state 1) or rejects (2) an item: type, id, b_forum_id. */
    @FormUrlEncoded
    @POST("bbs/audit/submit")
    Call<MsgInfo> auditSubmit(@FieldMap Map<String, String> params);
}
