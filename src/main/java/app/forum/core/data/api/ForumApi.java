package app.forum.core.data.api;

import com.forum.core.data.model.bean.SearchUserBean;
import com.pellanix.forum.http.bean.upload.ImageSizeLimit;
import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.RewardBean;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import app.forum.core.data.model.bean.ComplaintInfo;
import j.d.a.d.b.a.PostEntity;
import app.forum.core.data.model.bean.SearchUserResult;
import app.forum.core.data.model.bean.TitleInfoResult;
import app.forum.core.data.model.bean.UserForumInfo;
import lib.forum.core.data.bean.head.HeadFrameResult;
import app.forum.core.data.model.entity.CommentEventData;
import app.forum.core.data.model.entity.SectionListData;
import lib.forum.core.data.bean.reward.RewardResult;

import java.util.List;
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

    /** A board: b_forum_id (is_game "1" for a game's board); with the user's permissions. */
    @FormUrlEncoded
    @POST("bbs/board/info")
    Call<ForumsInfo> boardInfo(@FieldMap Map<String, String> params);

    /** A page of a board's posts: b_forum_id, class_id, sort_field, sort_order, page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/topic/list")
    Call<TopicListInfo> topicList(@FieldMap Map<String, String> params);

    /** One post: topic_id. Answer {state, msg, data} with state "1" for success. */
    @FormUrlEncoded
    @POST("bbs/topic/detail")
    Call<GVDataObject<TopicInfo>> topicDetail(@FieldMap Map<String, String> params);

    /** One reply to a post: b_comment_id. Answer {state "1", data: the reply}. */
    @FormUrlEncoded
    @POST("bbs/comment/detail")
    Call<GVDataObject<Comment>> commentDetail(@FieldMap Map<String, String> params);

    /** The replies to a reply: b_comment_id. */
    @FormUrlEncoded
    @POST("bbs/comment/replies")
    Call<GVDataObject<List<ReplyComment>>> commentReplies(@FieldMap Map<String, String> params);

    /** The signed-in user's forum profile (avatar, frame, titles). */
    @FormUrlEncoded
    @POST("bbs/user/forum-info")
    Call<UserForumInfo> userForumInfo(@FieldMap Map<String, String> params);

    /** The avatar frames the user owns and those on offer: type. */
    @FormUrlEncoded
    @POST("bbs/dress/head-frames")
    Call<HeadFrameResult> headFrames(@FieldMap Map<String, String> params);

    /** Wears avatar frame head_frame_id ("0" takes it off). */
    @FormUrlEncoded
    @POST("bbs/dress/head-frame/select")
    Call<MsgInfo> selectHeadFrame(@FieldMap Map<String, String> params);

    /** The titles the user owns (rows) and all titles (allList). */
    @FormUrlEncoded
    @POST("bbs/dress/titles")
    Call<TitleInfoResult> titleInfo(@FieldMap Map<String, String> params);

    /** Wears the titles title_ids (comma-separated). */
    @FormUrlEncoded
    @POST("bbs/dress/titles/select")
    Call<MsgInfo> selectTitles(@FieldMap Map<String, String> params);

    /** Whether the user may post in a board: b_forum_id, type. */
    @FormUrlEncoded
    @POST("bbs/post/permission")
    Call<MsgInfo> postPermission(@FieldMap Map<String, String> params);

    /** Sends a post: topic_id (empty for a new one), b_forum_id, post_name, post_content, is_app_post, class_id. */
    @FormUrlEncoded
    @POST("bbs/topic/submit")
    Call<MsgInfo> submitTopic(@FieldMap Map<String, String> params);

    /** How large a post's pictures may be: {state, data: {imageMaxSize, gifMaxSize (KB), overSizeTip}}. */
    @FormUrlEncoded
    @POST("bbs/upload/image-limit")
    Call<GVDataObject<ImageSizeLimit>> imageLimit(@FieldMap Map<String, String> params);

    /** Up-votes (type 1) or takes back (0) target_id (state 2: a post). */
    @FormUrlEncoded
    @POST("bbs/upvote")
    Call<MsgInfo> upvote(@FieldMap Map<String, String> params);

    /** Posts whose words match search_content (page_start, page_max; b_forum_id to stay in a board). */
    @FormUrlEncoded
    @POST("bbs/search/topic")
    Call<TopicListInfo> searchTopic(@FieldMap Map<String, String> params);

    /** Users whose name (or id) matches search_content (page_start, page_max). */
    @FormUrlEncoded
    @POST("bbs/search/user")
    Call<SearchUserResult> searchUser(@FieldMap Map<String, String> params);

    /** What a complaint is about: flag (0 post, 1 reply, 2 comment), b_id; with the reasons offered. */
    @FormUrlEncoded
    @POST("bbs/complaint/info")
    Call<ComplaintInfo> complaintInfo(@FieldMap Map<String, String> params);

    /** Sends a complaint: flag, b_id, by_user_id, by_user_nick, reason_id, reason_title, content. */
    @FormUrlEncoded
    @POST("bbs/complaint/submit")
    Call<MsgInfo> complaintSubmit(@FieldMap Map<String, String> params);

    /** A board's information page (with its moderators): b_forum_id. */
    @FormUrlEncoded
    @POST("bbs/board/infos")
    Call<BoardInfosBean> boardInfos(@FieldMap Map<String, String> params);

    /** The boards of an aggregate: b_forum_aggregate_id. */
    @FormUrlEncoded
    @POST("bbs/board/sections")
    Call<SectionListData> sectionList(@FieldMap Map<String, String> params);

    /** A page of the tips given: b_foreign_id, reward_type, reward_user_id, page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/reward/records")
    Call<CommentEventData> rewardRecords(@FieldMap Map<String, String> params);

    /** The tipping page: b_foreign_id, reward_type (1 post, 2 reply, 3 comment). */
    @FormUrlEncoded
    @POST("bbs/reward/info")
    Call<RewardBean> rewardInfo(@FieldMap Map<String, String> params);

    /** Sends a tip: syvimex_dou_num, reward_user_id, reward_words, b_foreign_id, reward_type. */
    @FormUrlEncoded
    @POST("bbs/reward/send")
    Call<RewardResult> sendReward(@FieldMap Map<String, String> params);

    /** A board's pinned notes: forum_id. Answer {state, msg, data: [...]} with state "1" for success. */
    @FormUrlEncoded
    @POST("bbs/board/sticky-notes")
    Call<GVDataObject<List<StickyNotesBean>>> stickyNotes(@FieldMap Map<String, String> params);

    /** A board's columns (the kinds of wish on the wish board): forum_id. */
    @FormUrlEncoded
    @POST("bbs/board/class-list")
    Call<GVDataObject<List<ClassListInfo>>> classList(@FieldMap Map<String, String> params);

    /** Sends a wish: b_forum_id, post_name, post_content, class_id, contact_information. */
    @FormUrlEncoded
    @POST("bbs/vow/submit")
    Call<GVDataObject<Object>> submitVow(@FieldMap Map<String, String> params);

    /** The users the signed-in user follows, to @-mention: user_id, state, page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/user/follows")
    Call<GVDataObject<List<SearchUserBean>>> followUsers(@FieldMap Map<String, String> params);

    /** Users to @-mention whose name matches search_content: page_start (page number), page_max. */
    @FormUrlEncoded
    @POST("bbs/user/at-search")
    Call<GVDataObject<List<SearchUserBean>>> atUserSearch(@FieldMap Map<String, String> params);

    /** The signed-in user's posts, to link in a reply: user_id, list_state, page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/user/posts")
    Call<GVDataObject<List<PostEntity>>> userPosts(@FieldMap Map<String, String> params);

    /** Posts whose title matches query_content, to link in a reply: page_start, page_max. */
    @FormUrlEncoded
    @POST("bbs/search/post-link")
    Call<GVDataObject<List<PostEntity>>> searchPostsToLink(@FieldMap Map<String, String> params);
}
