// Stand-in for the app's API server: the legacy forum (BBS). ApiDomains.getForumDomain picks the API domain in this
// environment, so its routes answer on every domain.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The store's "forumBoards" hold the boards {id, forum_name, head_img_url, forum_introduction,
 * forum_all_speak_num, b_forum_aggregate_id, class_list} and "forumTopics" their posts {id, b_forum_id,
 * class_id, post_name, post_content, user_nick, create_time, reply_time, top_state, ...}; "forumComments" the
 * replies to posts {id, b_post_id, ...} and "forumCommentReplies" the replies to those. The forum API
 * posts forms and reads {state, msg, data}; state 1 is success.
 */
public final class ForumArea implements ApiArea {

    @Override
    public void register(Router router) {
        registerDressUp(router);
        // ForumApi.boardInfo (ForumCallback.loadForum): ForumsInfo {data: {b_forum, list_top_post,
        // userCenterDataList, class_list}, permissions}
        router.post("bbs/board/info", (req, store) -> {
            JsonObject board = store.find("forumBoards", "id", req.param("b_forum_id", ""));
            if (board == null) return Reply.json(state(0, "版块不存在"));
            JsonObject data = new JsonObject();
            JsonObject info = board.deepCopy();
            info.remove("class_list");
            info.remove("b_forum_aggregate_id");
            data.add("b_forum", info);
            JsonArray top = new JsonArray();
            for (JsonObject t : topics(store, board, "0")) {
                if ("1".equals(Store.string(t, "top_state", "0"))) top.add(t);
            }
            data.add("list_top_post", top);
            data.add("userCenterDataList", new JsonArray());
            data.add("class_list", board.has("class_list") ? board.get("class_list").deepCopy() : new JsonArray());
            JsonObject out = state(1, "success");
            out.add("data", data);
            // a moderator of the board may review its posts and replies ("4_1_<board>_9")
            JsonObject permissions = new JsonObject();
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            if (viewer != null && ids(board, "moderators").contains(String.valueOf(Store.number(viewer, "userId", 0)))) {
                permissions.addProperty("4_1_" + Store.string(board, "id", "") + "_9", "1");
            }
            out.add("permissions", permissions);
            return Reply.json(out);
        });

        // AuditPresenter, the moderation of a board (b_forum_id) by one of its moderators: the items waiting
        // (audit_state "0") of type 1 posts, 2 replies ("forumComments"), 3 replies to replies ("forumCommentReplies")
        router.post("bbs/audit/count", (req, store) -> {
            JsonObject board = moderated(req, store);
            if (board == null) return Reply.json(state(0, "没有审核权限"));
            JsonObject out = state(1, "success");
            out.addProperty("postNum", waiting(store, board, "1").size());
            out.addProperty("commentNum", waiting(store, board, "2").size());
            out.addProperty("replyCommentNum", waiting(store, board, "3").size());
            return Reply.json(out);
        });
        router.post("bbs/audit/list", (req, store) -> {
            JsonObject board = moderated(req, store);
            if (board == null) return Reply.json(state(0, "没有审核权限"));
            String type = req.param("type", "1");
            List<JsonObject> list = waiting(store, board, type);
            int from = Math.max(0, req.intParam("page_start", 0));
            JsonArray data = new JsonArray();
            for (int i = from; i < list.size() && i < from + Math.max(1, req.intParam("page_max", 10)); i++) {
                JsonObject item = list.get(i), a = new JsonObject();
                JsonObject post = "1".equals(type) ? item : postOf(store, item);
                a.addProperty("id", Store.string(item, "id", ""));
                a.addProperty("b_comment_id", Store.string(item, "b_comment_id", ""));
                a.addProperty("b_forum_id", Store.string(board, "id", ""));
                a.addProperty("type", type);
                a.addProperty("post_name", post == null ? "" : Store.string(post, "post_name", ""));
                a.addProperty("content", Store.string(item, "1".equals(type) ? "post_content"
                        : "2".equals(type) ? "comment_user_content" : "reply_comments_content", ""));
                a.addProperty("user_nick", Store.string(item, "user_nick", ""));
                a.addProperty("create_time", Store.string(item, "create_time", ""));
                a.addProperty("audit_state", "0");
                data.add(a);
            }
            JsonObject out = state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });
        router.post("bbs/audit/submit", (req, store) -> {
            JsonObject board = moderated(req, store);
            if (board == null) return Reply.json(state(0, "没有审核权限"));
            for (JsonObject item : waiting(store, board, req.param("type", "1"))) {
                if (!Store.string(item, "id", "").equals(req.param("id", ""))) continue;
                boolean pass = "1".equals(req.param("audit_state", ""));
                item.addProperty("audit_state", pass ? "1" : "2");
                return Reply.json(state(1, pass ? "审核通过" : "已驳回"));
            }
            return Reply.json(state(0, "内容不存在或已审核"));
        });

        // ForumApi.topicList (ForumCallback.loadTopics): TopicListInfo {data, size, total_size}; the
        // board's posts of class_id ("0" all), sort_field 1 by reply time, 2 by post time, sort_order
        // 0 newest first; page_start is an offset
        router.post("bbs/topic/list", (req, store) -> {
            JsonObject board = store.find("forumBoards", "id", req.param("b_forum_id", ""));
            List<JsonObject> list = board == null ? new ArrayList<>() : topics(store, board, req.param("class_id", "0"));
            String key = "2".equals(req.param("sort_field", "1")) ? "create_time" : "reply_time";
            Comparator<JsonObject> byTime = Comparator.comparing(t -> Store.string(t, key, ""));
            list.sort("0".equals(req.param("sort_order", "0")) ? byTime.reversed() : byTime);
            return Reply.json(topicPage(list, req));
        });

        // ForumApi.searchTopic: posts whose title or text holds search_content (b_forum_id to stay in a board)
        router.post("bbs/search/topic", (req, store) -> {
            String words = req.param("search_content", "");
            String boardId = req.param("b_forum_id", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("forumTopics")) {
                JsonObject t = e.getAsJsonObject();
                boolean inBoard = boardId.isEmpty() || boardId.equals(Store.string(t, "b_forum_id", ""));
                boolean hit = !words.isEmpty() && (Store.string(t, "post_name", "").contains(words)
                        || Store.string(t, "post_content_introduction", "").contains(words));
                if (inBoard && hit) list.add(t.deepCopy());
            }
            return Reply.json(topicPage(list, req));
        });

        // ForumApi.topicDetail (TopicActivityForum): {state "1", data: the post}
        router.post("bbs/topic/detail", (req, store) -> {
            JsonObject t = store.find("forumTopics", "id", req.param("topic_id", ""));
            JsonObject out = new JsonObject();
            out.addProperty("state", t == null ? "0" : "1");
            out.addProperty("msg", t == null ? "帖子不存在" : "success");
            if (t != null) out.add("data", t.deepCopy());
            return Reply.json(out);
        });

        // ForumApi.commentDetail (CommentDetailActivity): {state "1", data: the reply to a post}
        router.post("bbs/comment/detail", (req, store) -> {
            JsonObject c = store.find("forumComments", "id", req.param("b_comment_id", ""));
            JsonObject out = new JsonObject();
            out.addProperty("state", c == null ? "0" : "1");
            out.addProperty("msg", c == null ? "回复不存在" : "success");
            if (c != null) out.add("data", c.deepCopy());
            return Reply.json(out);
        });

        // ForumApi.commentReplies: the replies to b_comment_id, oldest first
        router.post("bbs/comment/replies", (req, store) -> {
            String commentId = req.param("b_comment_id", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : store.list("forumCommentReplies")) {
                if (commentId.equals(Store.string(e.getAsJsonObject(), "b_comment_id", ""))) data.add(e.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.addProperty("state", "1");
            out.addProperty("msg", "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // ForumApi.boardInfos (BoardInfosPresenter): BoardInfosBean {data: the board with list_moderator,
        // from the board's moderator user ids, each with the posts they wrote in it}
        router.post("bbs/board/infos", (req, store) -> {
            JsonObject board = store.find("forumBoards", "id", req.param("b_forum_id", ""));
            if (board == null) return Reply.json(state(0, "版块不存在"));
            JsonObject data = board.deepCopy();
            data.remove("class_list");
            data.remove("b_forum_aggregate_id");
            data.remove("moderators");
            JsonArray moderators = new JsonArray();
            for (String id : ids(board, "moderators")) {
                JsonObject user = store.find("users", "userId", Long.parseLong(id));
                if (user == null) continue;
                int posts = 0;
                for (JsonElement e : store.list("forumTopics")) {
                    JsonObject t = e.getAsJsonObject();
                    if (id.equals(Store.string(t, "syvimex_user_id", "")) && Store.string(board, "id", "").equals(Store.string(t, "b_forum_id", ""))) posts++;
                }
                JsonObject m = new JsonObject();
                m.addProperty("syvimex_user_id", Long.parseLong(id));
                m.addProperty("user_nick", Store.string(user, "nickname", ""));
                m.addProperty("new_head_url", Store.string(user, "avatar", ""));
                m.addProperty("post_num", String.valueOf(posts));
                moderators.add(m);
            }
            data.add("list_moderator", moderators);
            JsonObject out = state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // ForumApi.postPermission (the Mine tab's feedback, a board's post button): a signed-in user may speak
        // ({state 1, speech_state 1}) in a board that exists
        router.post("bbs/post/permission", (req, store) -> {
            if (UserArea.byToken(store, UserArea.tokenOf(req)) == null) return Reply.json(state(0, "请先登录"));
            if (store.find("forumBoards", "id", req.param("b_forum_id", "")) == null) return Reply.json(state(0, "版块不存在"));
            JsonObject out = state(1, "success");
            out.addProperty("speech_state", 1);
            return Reply.json(out);
        });

        // ForumApi.classList (the post screen, the wish board): {state "1", data: the board's columns}
        router.post("bbs/board/class-list", (req, store) -> {
            JsonObject board = store.find("forumBoards", "id", req.param("forum_id", ""));
            JsonObject out = state(1, "success");
            out.add("data", board != null && board.has("class_list") ? board.get("class_list").deepCopy() : new JsonArray());
            return Reply.json(out);
        });

        // ForumApi.imageLimit (AddDiscussPresenter): {state "1", data: {imageMaxSize, gifMaxSize (KB), overSizeTip}}
        router.post("bbs/upload/image-limit", (req, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("imageMaxSize", 10240);
            data.addProperty("gifMaxSize", 5120);
            data.addProperty("overSizeTip", "图片不能超过10M，动图不能超过5M");
            JsonObject out = state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // ForumApi.submitTopic (AddDiscussPresenter): a signed-in user's post with a title and some content is kept
        // in "forumTopics" (topic_id given: the user's post is changed); {state 1, msg}
        router.post("bbs/topic/submit", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            JsonObject board = store.find("forumBoards", "id", req.param("b_forum_id", ""));
            if (board == null) return Reply.json(state(0, "请选择版块"));
            String title = req.param("post_name", "").trim();
            String content = req.param("post_content", "");
            String text = content.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
            if (title.isEmpty()) return Reply.json(state(0, "请输入标题"));
            if (text.isEmpty() && !content.contains("<img") && !content.contains("<video")) return Reply.json(state(0, "请输入内容"));
            String userId = String.valueOf(Store.number(user, "userId", 0));
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            JsonObject t = store.find("forumTopics", "id", req.param("topic_id", ""));
            if (t != null && !userId.equals(Store.string(t, "syvimex_user_id", ""))) return Reply.json(state(0, "只能编辑自己的帖子"));
            if (t == null) {
                long id = 0;
                for (JsonElement e : store.list("forumTopics")) {
                    try { id = Math.max(id, Long.parseLong(Store.string(e.getAsJsonObject(), "id", "0"))); } catch (NumberFormatException ignored) { }
                }
                t = new JsonObject();
                t.addProperty("id", String.valueOf(id + 1));
                t.addProperty("syvimex_user_id", userId);
                t.addProperty("user_nick", Store.string(user, "nickname", ""));
                t.addProperty("create_time", now);
                t.addProperty("upvote_num", 0);
                t.addProperty("comment_num", "0");
                t.addProperty("browse_num", "0");
                t.addProperty("top_state", "0");
                t.addProperty("essence_state", "0");
                store.add("forumTopics", t);
            }
            t.addProperty("b_forum_id", Store.string(board, "id", ""));
            t.addProperty("class_id", req.param("class_id", "").isEmpty() ? "0" : req.param("class_id", ""));
            t.addProperty("post_name", title);
            t.addProperty("post_content", content);
            t.addProperty("post_content_introduction", text);
            t.addProperty("reply_time", now);
            return Reply.json(state(1, "发表成功"));
        });

        // ForumApi.sectionList (SectionListPresenter): SectionListData {sections} of b_forum_aggregate_id
        router.post("bbs/board/sections", (req, store) -> {
            String aggregate = req.param("b_forum_aggregate_id", "");
            JsonArray sections = new JsonArray();
            for (JsonElement e : store.list("forumBoards")) {
                JsonObject b = e.getAsJsonObject();
                if (aggregate.equals(Store.string(b, "b_forum_aggregate_id", ""))) {
                    JsonObject s = b.deepCopy();
                    s.remove("class_list");
                    sections.add(s);
                }
            }
            JsonObject out = state(1, "success");
            out.add("sections", sections);
            return Reply.json(out);
        });
    }

    /**
     * The dress-up pages of the signed-in user: the store's "forumHeadFrames" and "forumTitles" are the
     * catalogues {id, name, imageUrl, price, goodsId, ...}; the user record keeps forumFrames / forumTitles
     * (owned ids), forumHeadFrame (the frame worn) and forumWornTitles.
     */
    static void registerDressUp(Router router) {
        // ForumApi.userForumInfo (DressUpPresenter): UserForumInfo {user: ForumUser}
        router.post("bbs/user/forum-info", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            JsonObject u = new JsonObject();
            u.addProperty("syvimex_user_id", String.valueOf(Store.number(user, "userId", 0)));
            u.addProperty("user_nick", Store.string(user, "nickname", ""));
            u.addProperty("new_head_url", Store.string(user, "avatar", ""));
            JsonObject frame = store.find("forumHeadFrames", "id", Store.string(user, "forumHeadFrame", ""));
            if (frame != null) {
                JsonObject f = new JsonObject();
                f.addProperty("url", Store.string(frame, "imageUrl", ""));
                u.add("user_head_frame", f);
            }
            JsonArray titles = new JsonArray();
            for (String id : ids(user, "forumWornTitles")) {
                JsonObject t = store.find("forumTitles", "id", id);
                if (t == null) continue;
                JsonObject ti = new JsonObject();
                ti.addProperty("id", id);
                ti.addProperty("url", Store.string(t, "imageUrl", ""));
                titles.add(ti);
            }
            u.add("list_title_img", titles);
            JsonObject out = state(1, "success");
            out.add("user", u);
            return Reply.json(out);
        });

        // ForumApi.headFrames (HeadItemHandler.loadHeadFrames): HeadFrameResult {data: {ownList, newList}}
        router.post("bbs/dress/head-frames", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            List<String> owned = ids(user, "forumFrames");
            JsonArray own = new JsonArray();
            JsonArray offered = new JsonArray();
            for (JsonElement e : store.list("forumHeadFrames")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                String id = Store.string(f, "id", "");
                f.addProperty("status", id.equals(Store.string(user, "forumHeadFrame", "")) ? "1" : "0");
                (owned.contains(id) ? own : offered).add(f);
            }
            JsonObject data = new JsonObject();
            data.add("ownList", own);
            data.add("newList", offered);
            JsonObject out = state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });

        // ForumApi.selectHeadFrame: wears an owned frame, "0" takes it off
        router.post("bbs/dress/head-frame/select", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            String id = req.param("head_frame_id", "0");
            if (!"0".equals(id) && !ids(user, "forumFrames").contains(id)) return Reply.json(state(0, "未拥有该挂件"));
            user.addProperty("forumHeadFrame", "0".equals(id) ? "" : id);
            return Reply.json(state(1, "设置成功"));
        });

        // ForumApi.titleInfo (HeadItemHandler.loadTitleInfo): TitleInfoResult {titleInfoList: {rows, allList}}
        router.post("bbs/dress/titles", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            List<String> owned = ids(user, "forumTitles");
            List<String> worn = ids(user, "forumWornTitles");
            JsonArray rows = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : store.list("forumTitles")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                String id = Store.string(t, "id", "");
                t.addProperty("status", worn.contains(id) ? "1" : "0");
                if (owned.contains(id)) rows.add(t);
                all.add(t);
            }
            JsonObject list = new JsonObject();
            list.add("rows", rows);
            list.add("allList", all);
            JsonObject out = state(1, "success");
            out.add("titleInfoList", list);
            return Reply.json(out);
        });

        // ForumApi.selectTitles: wears the owned titles of title_ids
        router.post("bbs/dress/titles/select", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.json(state(0, "请先登录"));
            List<String> owned = ids(user, "forumTitles");
            JsonArray worn = new JsonArray();
            for (String id : req.param("title_ids", "").split(",")) {
                if (id.isEmpty()) continue;
                if (!owned.contains(id)) return Reply.json(state(0, "未拥有该头衔"));
                worn.add(id);
            }
            user.add("forumWornTitles", worn);
            return Reply.json(state(1, "设置成功"));
        });
    }

    /** The ids (as strings) of a user's list field. */
    static List<String> ids(JsonObject user, String field) {
        List<String> out = new ArrayList<>();
        if (user.has(field) && user.get(field).isJsonArray()) {
            for (JsonElement e : user.getAsJsonArray(field)) out.add(e.getAsString());
        }
        return out;
    }

    /** The board b_forum_id when the signed-in user is one of its moderators, else null. */
    private static JsonObject moderated(Request req, Store store) {
        JsonObject board = store.find("forumBoards", "id", req.param("b_forum_id", ""));
        JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
        if (board == null || viewer == null) return null;
        return ids(board, "moderators").contains(String.valueOf(Store.number(viewer, "userId", 0))) ? board : null;
    }

    /** The post a reply (b_post_id) or a reply to a reply (b_comment_id) stands under. */
    private static JsonObject postOf(Store store, JsonObject item) {
        if (item.has("b_post_id")) return store.find("forumTopics", "id", Store.string(item, "b_post_id", ""));
        JsonObject comment = store.find("forumComments", "id", Store.string(item, "b_comment_id", ""));
        return comment == null ? null : postOf(store, comment);
    }

    /** The items of a type waiting for a board's moderators (audit_state "0"), kept in the store (not copies). */
    private static List<JsonObject> waiting(Store store, JsonObject board, String type) {
        String list = "1".equals(type) ? "forumTopics" : "2".equals(type) ? "forumComments" : "forumCommentReplies";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject item = e.getAsJsonObject();
            JsonObject post = "1".equals(type) ? item : postOf(store, item);
            if ("0".equals(Store.string(item, "audit_state", "")) && post != null
                    && Store.string(board, "id", "").equals(Store.string(post, "b_forum_id", ""))) out.add(item);
        }
        return out;
    }

    /** The posts of a board, in column classId ("0" or empty: every column). */
    static List<JsonObject> topics(Store store, JsonObject board, String classId) {
        String boardId = Store.string(board, "id", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("forumTopics")) {
            JsonObject t = e.getAsJsonObject();
            if (!boardId.equals(Store.string(t, "b_forum_id", "")) || "0".equals(Store.string(t, "audit_state", ""))) continue;
            if (classId == null || classId.isEmpty() || "0".equals(classId)
                    || classId.equals(Store.string(t, "class_id", ""))) {
                JsonObject copy = t.deepCopy();
                copy.addProperty("b_forum_name", Store.string(board, "forum_name", ""));
                list.add(copy);
            }
        }
        return list;
    }

    /** TopicListInfo of the page page_start (an offset), page_max long. */
    static JsonObject topicPage(List<JsonObject> list, Request req) {
        int from = Math.max(0, req.intParam("page_start", 0));
        int max = Math.max(1, req.intParam("page_max", 10));
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + max; i++) data.add(list.get(i));
        JsonObject out = state(1, "success");
        out.add("data", data);
        out.addProperty("size", data.size());
        out.addProperty("total_size", list.size());
        return out;
    }

    static JsonObject state(int state, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("state", state);
        out.addProperty("msg", msg);
        return out;
    }
}
