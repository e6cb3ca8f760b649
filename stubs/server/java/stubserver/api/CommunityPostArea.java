// Stand-in for the app's API server: community posts, their replies and comments, plates, search and the personal homepage.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.ApiArea;
import stubserver.Domains;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * CommunityApi's post calls. The store's "community" object (see {@link CommunityArea}) holds the plates
 * and the posts {id, plateId, userId, title, content, createTime, replyTime (the latest comment's), images, videos,
 * appList, quotePostIds, activityPostId, upvoteCount, replyCount, shareCount, state, approveStatus, essence, official,
 * top};
 * this area adds "comments" (replies to a post: {id, postId, plateId, userId, floorNum, content, images,
 * createTime, upvoteCount, replyCount}), "replies" (replies to a comment: {id, postId, postCommentId,
 * repliedUserId, userId, content, images, createTime, upvoteCount}), "upvotes" {userId, targetId,
 * targetType}, "collects" {userId, postId}, "complaints", "searchDiscover" and "activities".
 * targetType: 1 post, 2 comment, 3 reply. A post is on show with state 2; 3 is taken down.
 */
public final class CommunityPostArea implements ApiArea {

    static final int SHOWN = 2;
    static final int TAKEN_DOWN = 3;

    @Override
    public void register(Router router) {
        // ---- posting (the body is the JSON SendPostVM builds) ----
        router.post("api/community/v1/post/add", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject body = req.jsonObject();
            JsonObject plate = plate(store, number(body, "plateId"));
            if (plate == null) return Reply.fail(3001, "请先选择版块");
            String content = string(body, "content");
            if (content.trim().isEmpty()) return Reply.fail(3002, "请输入内容");
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId(list(store, "posts")));
            p.addProperty("plateId", Store.number(plate, "id", 0));
            p.addProperty("userId", Store.number(user, "userId", 0));
            p.addProperty("title", string(body, "title"));
            p.addProperty("content", content);
            p.addProperty("createTime", now());
            p.add("images", array(body, "images"));
            p.add("videos", array(body, "videos"));
            p.add("appList", array(body, "appList"));
            p.add("quotePostIds", array(body, "quotePostIds"));
            p.addProperty("activityPostId", number(body, "activityPostId"));
            p.addProperty("upvoteCount", 0);
            p.addProperty("replyCount", 0);
            p.addProperty("shareCount", 0);
            p.addProperty("state", SHOWN);
            p.addProperty("approveStatus", 0);
            posts(store).add(p);
            plate.addProperty("discussCount", Store.number(plate, "discussCount", 0) + 1);
            return Reply.ok(null);
        });
        router.post("api/community/v1/post/update", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject body = req.jsonObject();
            JsonObject p = post(store, number(body, "postId"));
            if (p == null || Store.number(p, "userId", -1) != Store.number(user, "userId", -2)) {
                return Reply.fail(3003, "帖子不存在");
            }
            String content = string(body, "content");
            if (content.trim().isEmpty()) return Reply.fail(3002, "请输入内容");
            p.addProperty("title", string(body, "title"));
            p.addProperty("content", content);
            p.add("images", array(body, "images"));
            p.add("videos", array(body, "videos"));
            p.add("appList", array(body, "appList"));
            p.add("quotePostIds", array(body, "quotePostIds"));
            return Reply.ok(null);
        });
        // a reply to a post (a comment, with its floor number)
        router.post("api/community/v1/post-comment/add", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject body = req.jsonObject();
            JsonObject p = post(store, number(body, "postId"));
            if (p == null || Store.number(p, "state", SHOWN) == TAKEN_DOWN) return Reply.fail(3003, "帖子不存在");
            String content = string(body, "content");
            if (content.trim().isEmpty()) return Reply.fail(3002, "请输入内容");
            JsonArray comments = list(store, "comments");
            int floor = 1;
            for (JsonElement e : comments) {
                if (Store.number(e.getAsJsonObject(), "postId", -1) == Store.number(p, "id", -2)) floor++;
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(list(store, "comments")));
            c.addProperty("postId", Store.number(p, "id", 0));
            c.addProperty("plateId", Store.number(p, "plateId", 0));
            c.addProperty("userId", Store.number(user, "userId", 0));
            c.addProperty("floorNum", floor);
            c.addProperty("content", content);
            c.add("images", array(body, "images"));
            c.addProperty("createTime", now());
            c.addProperty("upvoteCount", 0);
            c.addProperty("replyCount", 0);
            c.addProperty("state", SHOWN);
            comments.add(c);
            p.addProperty("replyCount", Store.number(p, "replyCount", 0) + 1);
            p.addProperty("replyTime", Store.string(c, "createTime", ""));
            return Reply.ok(null);
        });
        // a reply to a comment
        router.post("api/community/v1/post-comment-reply/add", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject body = req.jsonObject();
            JsonObject c = find(list(store, "comments"), "id", number(body, "postCommentId"));
            if (c == null) return Reply.fail(3004, "回帖不存在");
            String content = string(body, "content");
            if (content.trim().isEmpty()) return Reply.fail(3002, "请输入内容");
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(list(store, "replies")));
            r.addProperty("postId", Store.number(c, "postId", 0));
            r.addProperty("plateId", Store.number(c, "plateId", 0));
            r.addProperty("postCommentId", Store.number(c, "id", 0));
            long replied = number(body, "repliedUserId");
            r.addProperty("repliedUserId", replied > 0 ? replied : Store.number(c, "userId", 0));
            r.addProperty("userId", Store.number(user, "userId", 0));
            r.addProperty("content", content);
            r.add("images", array(body, "images"));
            r.addProperty("createTime", now());
            r.addProperty("upvoteCount", 0);
            r.addProperty("state", SHOWN);
            list(store, "replies").add(r);
            c.addProperty("replyCount", Store.number(c, "replyCount", 0) + 1);
            return Reply.ok(null);
        });

        // ---- lists ----
        // listPosts: a plate's posts; tagType 1 all, 2 essence, 3 official; orderType 1 (the list head's "reply
        // time") latest reply first (a post without replies by its own time), 2 ("post time") newest first
        router.get("api/community/v1/post/list", (req, store) -> {
            long plateId = req.longParam("plateId", 0);
            int tagType = req.intParam("tagType", 1);
            JsonObject viewer = user(req, store);
            JsonArray out = new JsonArray();
            List<JsonObject> ordered = newestFirst(posts(store));
            if (req.intParam("orderType", 1) != 2) ordered.sort(Comparator.comparing((JsonObject p) ->
                    Store.string(p, "replyTime", Store.string(p, "createTime", ""))).reversed());
            for (JsonObject p : ordered) {
                if (!shown(p) || (plateId > 0 && Store.number(p, "plateId", -1) != plateId)) continue;
                if (tagType == 2 && Store.number(p, "essence", 0) != 1) continue;
                if (tagType == 3 && Store.number(p, "official", 0) != 1) continue;
                out.add(postListEntity(store, p, viewer));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/post/list-top", (req, store) -> {
            long plateId = req.longParam("plateId", 0);
            JsonObject viewer = user(req, store);
            JsonArray out = new JsonArray();
            for (JsonObject p : newestFirst(posts(store))) {
                if (shown(p) && Store.number(p, "top", 0) == 1 && (plateId <= 0 || Store.number(p, "plateId", -1) == plateId)) {
                    out.add(postListEntity(store, p, viewer));
                }
            }
            return Reply.ok(out);
        });
        // searchPostList / searchPosts: title or content containing the keyword, in one plate or all
        router.get("api/community/v1/post/search", (req, store) -> {
            String keyword = req.param("keyword", "").trim();
            if (keyword.isEmpty()) return Reply.fail(3005, "请输入搜索内容");
            long plateId = req.longParam("plateId", 0);
            JsonObject viewer = user(req, store);
            JsonArray out = new JsonArray();
            for (JsonObject p : newestFirst(posts(store))) {
                if (!shown(p) || (plateId > 0 && Store.number(p, "plateId", -1) != plateId)) continue;
                String text = Store.string(p, "title", "") + "\n" + Store.string(p, "content", "");
                if (text.contains(keyword)) out.add(postListEntity(store, p, viewer));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/search-discover/list", (req, store) -> Reply.ok(list(store, "searchDiscover").deepCopy()));
        router.post("api/community/v1/post/report-search", (req, store) -> Reply.ok(null));
        // the user's own posts, and the posts the user collected
        router.get("api/community/v1/post/list-publish", (req, store) -> {
            JsonObject viewer = user(req, store);
            long userId = req.longParam("userId", viewer == null ? 0 : Store.number(viewer, "userId", 0));
            JsonArray out = new JsonArray();
            for (JsonObject p : newestFirst(posts(store))) {
                if (Store.number(p, "userId", -1) == userId && Store.number(p, "state", SHOWN) != TAKEN_DOWN) {
                    out.add(postListEntity(store, p, viewer));
                }
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/post/list-collect", (req, store) -> {
            JsonObject viewer = user(req, store);
            if (viewer == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : list(store, "collects")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", -1) != Store.number(viewer, "userId", -2)) continue;
                JsonObject p = post(store, Store.number(c, "postId", 0));
                if (p != null && shown(p)) out.add(postListEntity(store, p, viewer));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/post/list-activity", (req, store) -> {
            JsonObject viewer = user(req, store);
            JsonArray out = new JsonArray();
            for (JsonElement e : list(store, "activities")) {
                JsonObject p = post(store, Store.number(e.getAsJsonObject(), "postId", 0));
                if (p == null) continue;
                JsonObject item = postListEntity(store, p, viewer);
                item.addProperty("id", Store.number(p, "id", 0));
                item.addProperty("plateId", Store.number(p, "plateId", 0));
                item.addProperty("title", Store.string(p, "title", ""));
                item.addProperty("content", Store.string(p, "content", ""));
                out.add(item);
            }
            return Reply.ok(out);
        });

        // ---- one post, its comments and replies ----
        router.get("api/community/v1/post/detail", (req, store) -> {
            JsonObject p = post(store, req.longParam("postId", 0));
            if (p == null) return Reply.fail(3003, "帖子不存在");
            JsonObject viewer = user(req, store);
            JsonObject out = postListEntity(store, p, viewer);
            out.addProperty("collectFlag", viewer != null && find(list(store, "collects"), "postId", Store.number(p, "id", 0), "userId", Store.number(viewer, "userId", 0)) != null ? 1 : 0);
            out.addProperty("rewardShowHide", 0);
            long activityId = Store.number(p, "activityPostId", 0);
            JsonObject activity = activityId > 0 ? post(store, activityId) : null;
            if (activity != null) out.add("postActivity", postListEntity(store, activity, viewer));
            return Reply.ok(out);
        });
        router.get("api/community/v1/post-comment/list", (req, store) -> {
            long postId = req.longParam("postId", 0);
            JsonObject viewer = user(req, store);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : list(store, "comments")) {
                if (Store.number(e.getAsJsonObject(), "postId", -1) == postId) mine.add(e.getAsJsonObject());
            }
            // orderType 1 newest first, 2 oldest first
            mine.sort(Comparator.comparingLong(c -> Store.number(c, "id", 0)));
            if (req.intParam("orderType", 1) != 2) java.util.Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject c : mine) out.add(commentEntity(store, c, viewer));
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/post-comment/detail", (req, store) -> {
            JsonObject c = find(list(store, "comments"), "id", req.longParam("postCommentId", 0));
            if (c == null) return Reply.fail(3004, "回帖不存在");
            JsonObject viewer = user(req, store);
            JsonObject out = new JsonObject();
            JsonObject p = post(store, Store.number(c, "postId", 0));
            if (p != null) out.add("post", postEntity(p));
            out.add("postComment", commentInfo(c));
            out.add("userInfoVo", userVo(store, Store.number(c, "userId", 0)));
            out.addProperty("identity", 0);
            out.addProperty("upvoteFlag", upvoted(store, viewer, c, 2));
            return Reply.ok(out);
        });
        router.get("api/community/v1/post-comment-reply/list", (req, store) -> {
            long commentId = req.longParam("postCommentId", 0);
            JsonObject viewer = user(req, store);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : list(store, "replies")) {
                if (Store.number(e.getAsJsonObject(), "postCommentId", -1) == commentId) mine.add(e.getAsJsonObject());
            }
            mine.sort(Comparator.comparingLong(r -> Store.number(r, "id", 0)));
            if (req.intParam("orderType", 1) != 1) java.util.Collections.reverse(mine);
            JsonArray out = new JsonArray();
            for (JsonObject r : mine) out.add(replyEntity(store, r, viewer));
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/post-comment-reply/detail", (req, store) -> {
            JsonObject r = find(list(store, "replies"), "id", req.longParam("postCommentReplyId", 0));
            if (r == null) return Reply.fail(3004, "回复不存在");
            JsonObject viewer = user(req, store);
            JsonObject out = new JsonObject();
            JsonObject p = post(store, Store.number(r, "postId", 0));
            if (p != null) out.add("post", postEntity(p));
            JsonObject c = find(list(store, "comments"), "id", Store.number(r, "postCommentId", 0));
            if (c != null) out.add("postComment", commentInfo(c));
            out.add("postCommentReply", replyInfo(r));
            out.add("userInfoVo", userVo(store, Store.number(r, "userId", 0)));
            out.addProperty("identity", 0);
            out.addProperty("upvoteFlag", upvoted(store, viewer, r, 3));
            return Reply.ok(out);
        });
        // the user's comments and replies, each with the post it belongs to
        router.get("api/community/v1/post-comment/list-publish", (req, store) -> {
            long userId = req.longParam("userId", 0);
            JsonObject viewer = user(req, store);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list(store, "comments")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", -1) != userId) continue;
                JsonObject row = new JsonObject();
                JsonObject p = post(store, Store.number(c, "postId", 0));
                if (p != null) row.add("postInfo", postListEntity(store, p, viewer));
                row.add("postCommentInfo", commentEntity(store, c, viewer));
                row.addProperty("time", Store.string(c, "createTime", ""));
                rows.add(row);
            }
            for (JsonElement e : list(store, "replies")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", -1) != userId) continue;
                JsonObject row = new JsonObject();
                JsonObject p = post(store, Store.number(r, "postId", 0));
                if (p != null) row.add("postInfo", postListEntity(store, p, viewer));
                row.add("postCommentReplyInfo", replyEntity(store, r, viewer));
                row.addProperty("time", Store.string(r, "createTime", ""));
                rows.add(row);
            }
            rows.sort((a, b) -> Store.string(b, "time", "").compareTo(Store.string(a, "time", "")));
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) {
                row.remove("time");
                out.add(row);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        // ---- actions ----
        // upvote: targetType 1 post, 2 comment, 3 reply; a second upvote takes it back
        router.post("api/community/v1/post/upvote", (req, store) -> {
            JsonObject viewer = user(req, store);
            if (viewer == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            int type = req.intParam("targetType", 1);
            long targetId = req.longParam("targetId", 0);
            JsonObject target = type == 2 ? find(list(store, "comments"), "id", targetId)
                    : type == 3 ? find(list(store, "replies"), "id", targetId) : post(store, targetId);
            if (target == null) return Reply.fail(3003, "内容不存在");
            long userId = Store.number(viewer, "userId", 0);
            JsonArray upvotes = list(store, "upvotes");
            JsonObject old = find(upvotes, "targetId", targetId, "userId", userId, "targetType", type);
            long count = Store.number(target, "upvoteCount", 0);
            if (old != null) {
                upvotes.remove(old);
                target.addProperty("upvoteCount", Math.max(0, count - 1));
            } else {
                JsonObject u = new JsonObject();
                u.addProperty("userId", userId);
                u.addProperty("targetId", targetId);
                u.addProperty("targetType", type);
                upvotes.add(u);
                target.addProperty("upvoteCount", count + 1);
            }
            return Reply.ok(null);
        });
        // collect: a second collect takes it back
        router.post("api/community/v1/post/collect", (req, store) -> {
            JsonObject viewer = user(req, store);
            if (viewer == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject p = post(store, req.longParam("postId", 0));
            if (p == null) return Reply.fail(3003, "帖子不存在");
            long userId = Store.number(viewer, "userId", 0);
            JsonArray collects = list(store, "collects");
            JsonObject old = find(collects, "postId", Store.number(p, "id", 0), "userId", userId);
            if (old != null) {
                collects.remove(old);
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("userId", userId);
                c.addProperty("postId", Store.number(p, "id", 0));
                collects.add(c);
            }
            return Reply.ok(null);
        });
        router.get("api/community/v1/post/share", (req, store) -> {
            JsonObject p = post(store, req.longParam("postId", 0));
            if (p == null) return Reply.fail(3003, "帖子不存在");
            p.addProperty("shareCount", Store.number(p, "shareCount", 0) + 1);
            JsonObject out = new JsonObject();
            out.addProperty("title", Store.string(p, "title", ""));
            out.addProperty("content", Store.string(p, "content", ""));
            out.addProperty("icon", "");
            out.addProperty("jumpUrl", store.baseUrl() + "h5/post/" + Store.number(p, "id", 0));
            return Reply.ok(out);
        });
        // complain (report): targetType 1 post, 2 comment, 3 reply, with a reason and text
        router.post("api/community/v1/post/complain", (req, store) -> {
            JsonObject viewer = user(req, store);
            if (viewer == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String reason = req.param("reason", req.param("reasonId", req.param("type", ""))).trim();
            if (reason.isEmpty()) return Reply.fail(3006, "请选择举报原因");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(list(store, "complaints")));
            c.addProperty("userId", Store.number(viewer, "userId", 0));
            c.addProperty("targetId", req.param("targetId", req.param("postId", "")));
            c.addProperty("targetType", req.intParam("targetType", 1));
            c.addProperty("reason", reason);
            c.addProperty("content", req.param("content", ""));
            c.addProperty("images", req.param("images", ""));
            c.addProperty("createTime", now());
            list(store, "complaints").add(c);
            return Reply.ok(null);
        });
        router.post("api/community/v1/post-action/report", (req, store) -> Reply.ok(null));
        // scanImage: the moderation of an uploaded picture (url = image base + OSS key); a picture
        // the OSS stand-in keeps passes, one it doesn't have can't be scanned
        router.post("api/public/v1/aliyun/green/scan-file", (req, store) -> {
            String url = req.param("url", "");
            for (JsonElement e : store.list("ossObjects")) {
                String key = Store.string(e.getAsJsonObject(), "key", "");
                if (!key.isEmpty() && url.endsWith(key.substring(key.indexOf('/') + 1))) {
                    JsonObject out = new JsonObject();
                    out.addProperty("suggestion", "pass");
                    return Reply.ok(out);
                }
            }
            return Reply.fail(3009, "文件不存在");
        });

        // ---- plates ----
        router.get("api/community/v1/plate/list", (req, store) -> {
            JsonObject group = new JsonObject();
            group.addProperty("title", "全部版块");
            JsonArray plates = new JsonArray();
            for (JsonElement e : plates(store)) plates.add(plateItem(e.getAsJsonObject()));
            group.add("plates", plates);
            JsonArray out = new JsonArray();
            out.add(group);
            return Reply.ok(out);
        });
        router.get("api/community/v1/plate/list-recent-play", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : plates(store)) out.add(plateItem(e.getAsJsonObject()));
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/plate/list-search", (req, store) -> {
            String keyword = req.param("keyword", "").trim();
            JsonArray out = new JsonArray();
            for (JsonElement e : plates(store)) {
                if (Store.string(e.getAsJsonObject(), "name", "").contains(keyword)) out.add(plateItem(e.getAsJsonObject()));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/community/v1/plate/base-info", (req, store) -> {
            JsonObject plate = plate(store, req.longParam("id", req.longParam("plateId", 0)));
            if (plate == null) return Reply.fail(3007, "版块不存在");
            JsonObject out = plate.deepCopy();
            long count = 0;
            for (JsonElement e : posts(store)) {
                JsonObject p = e.getAsJsonObject();
                if (shown(p) && Store.number(p, "plateId", -1) == Store.number(plate, "id", -2)) count++;
            }
            out.addProperty("postCount", count);
            out.addProperty("identity", 0);
            out.addProperty("isModerator", 0);
            out.addProperty("approvePostCount", 0);
            JsonArray moderators = new JsonArray();
            for (JsonElement m : moderators(plate)) moderators.add(userVo(store, m.getAsLong()));
            out.add("moderatorList", moderators);
            return Reply.ok(out);
        });
        router.get("api/community/v1/moderator/list", (req, store) -> {
            JsonObject plate = plate(store, req.longParam("plateId", 0));
            JsonArray out = new JsonArray();
            if (plate != null) {
                for (JsonElement m : moderators(plate)) {
                    JsonObject item = new JsonObject();
                    item.add("userInfoVo", userVo(store, m.getAsLong()));
                    item.addProperty("identity", 2);
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });
        router.get("api/community/v1/moderator/is-moderator", (req, store) -> {
            JsonObject viewer = user(req, store);
            JsonObject plate = plate(store, req.longParam("plateId", 0));
            if (viewer == null || plate == null) return Reply.ok(0);
            for (JsonElement m : moderators(plate)) {
                if (m.getAsLong() == Store.number(viewer, "userId", -1)) return Reply.ok(1);
            }
            return Reply.ok(0);
        });

        // ---- personal homepage ----
        router.get("api/platform/v1/user/info", (req, store) -> {
            JsonObject user = store.find("users", "userId", req.longParam("userId", 0));
            if (user == null) return Reply.fail(3008, "用户不存在");
            return Reply.ok(userVo(store, Store.number(user, "userId", 0)));
        });
        router.get("api/platform/v1/publish/info", (req, store) -> {
            long userId = req.longParam("userId", 0);
            long postNum = 0;
            long upvoteNum = 0;
            for (JsonElement e : posts(store)) {
                JsonObject p = e.getAsJsonObject();
                if (Store.number(p, "userId", -1) == userId && Store.number(p, "state", SHOWN) != TAKEN_DOWN) {
                    postNum++;
                    upvoteNum += Store.number(p, "upvoteCount", 0);
                }
            }
            long commentNum = 0;
            for (JsonElement e : list(store, "comments")) {
                if (Store.number(e.getAsJsonObject(), "userId", -1) == userId) commentNum++;
            }
            for (JsonElement e : list(store, "replies")) {
                if (Store.number(e.getAsJsonObject(), "userId", -1) == userId) commentNum++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("postNum", postNum);
            out.addProperty("commentNum", commentNum);
            out.addProperty("upvoteNum", upvoteNum);
            return Reply.ok(out);
        });
        router.get("api/platform/v1/user-privacy-settings/others", (req, store) -> {
            JsonObject user = store.find("users", "userId", req.longParam("userId", 0));
            JsonObject out = new JsonObject();
            out.addProperty("publishPost", user == null ? 1 : Store.number(user, "publishPostPublic", 1));
            out.addProperty("publishComment", user == null ? 1 : Store.number(user, "publishCommentPublic", 1));
            return Reply.ok(out);
        });
        // medals on the user domain: the user's medals and the worn ones
        router.route("GET", Domains.USER, "api/user/v1/user-medal/info", (req, store) -> {
            JsonObject user = store.find("users", "userId", req.longParam("userId", 0));
            if (user == null) return Reply.fail(3008, "用户不存在");
            JsonObject out = new JsonObject();
            out.addProperty("avatar", Store.string(user, "avatar", ""));
            out.addProperty("nickName", Store.string(user, "nickname", ""));
            out.add("medals", user.has("medals") ? user.get("medals").deepCopy() : new JsonArray());
            out.add("wearMedals", user.has("wearMedals") ? user.get("wearMedals").deepCopy() : new JsonArray());
            return Reply.ok(out);
        });
        router.route("POST", Domains.USER, "api/user/v1/user-medal/save", (req, store) -> {
            JsonObject viewer = user(req, store);
            if (viewer == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray medals = viewer.has("medals") ? viewer.getAsJsonArray("medals") : new JsonArray();
            JsonArray worn = new JsonArray();
            for (String id : req.param("medalList", "").split(",")) {
                JsonObject m = find(medals, "id", parse(id));
                if (m != null) worn.add(m.deepCopy());
            }
            viewer.add("wearMedals", worn);
            return Reply.ok(null);
        });
    }

    // ---------------------------------------------------------------- building answers

    /** PostListEntity / PostDetailsBean of a stored post, seen by viewer (null when not logged in). */
    static JsonObject postListEntity(Store store, JsonObject p, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.add("post", postEntity(p));
        JsonObject plate = plate(store, Store.number(p, "plateId", -1));
        out.addProperty("plateName", plate == null ? "" : Store.string(plate, "name", ""));
        out.addProperty("plateIcon", plate == null ? "" : Store.string(plate, "icon", ""));
        out.add("userInfoVo", userVo(store, Store.number(p, "userId", 0)));
        out.addProperty("identity", 0);
        out.addProperty("upvoteFlag", upvoted(store, viewer, p, 1));
        out.addProperty("bmdCount", 0);
        out.add("postAppVos", new JsonArray());
        out.add("postUpAppVos", new JsonArray());
        JsonArray quotes = new JsonArray();
        if (p.has("quotePostIds")) {
            for (JsonElement id : p.getAsJsonArray("quotePostIds")) {
                JsonObject q = post(store, id.getAsLong());
                if (q == null) continue;
                JsonObject quote = new JsonObject();
                quote.add("post", postEntity(q));
                quote.add("userInfoVo", userVo(store, Store.number(q, "userId", 0)));
                quotes.add(quote);
            }
        }
        out.add("postQuotes", quotes);
        return out;
    }

    /** PostInfoEntity of a stored post. */
    static JsonObject postEntity(JsonObject p) {
        JsonObject post = new JsonObject();
        post.addProperty("id", Store.number(p, "id", 0));
        post.addProperty("postId", Store.number(p, "id", 0));
        post.addProperty("plateId", Store.number(p, "plateId", 0));
        post.addProperty("title", Store.string(p, "title", ""));
        post.addProperty("content", Store.string(p, "content", ""));
        post.addProperty("createTime", Store.string(p, "createTime", ""));
        post.addProperty("ipAddr", Store.string(p, "ipAddr", ""));
        post.addProperty("state", Store.number(p, "state", SHOWN));
        post.addProperty("approveStatus", Store.number(p, "approveStatus", 0));
        post.addProperty("type", Store.number(p, "type", 1));
        post.addProperty("essencePostStatus", Store.number(p, "essence", 0));
        post.addProperty("officialPostStatus", Store.number(p, "official", 0));
        post.addProperty("topPostStatus", Store.number(p, "top", 0));
        post.addProperty("upvoteCount", Store.number(p, "upvoteCount", 0));
        post.addProperty("replyCount", Store.number(p, "replyCount", 0));
        post.add("postImages", images(p, "images"));
        post.add("postVideos", images(p, "videos"));
        post.add("postApps", p.has("appList") ? p.get("appList").deepCopy() : new JsonArray());
        JsonArray quotes = new JsonArray();
        if (p.has("quotePostIds")) {
            for (JsonElement id : p.getAsJsonArray("quotePostIds")) {
                JsonObject q = new JsonObject();
                q.add("id", id);
                quotes.add(q);
            }
        }
        post.add("postQuotes", quotes);
        JsonObject count = new JsonObject();
        count.addProperty("upvoteCount", Store.number(p, "upvoteCount", 0));
        count.addProperty("commentCount", Store.number(p, "replyCount", 0));
        count.addProperty("shareCount", Store.number(p, "shareCount", 0));
        post.add("postCount", count);
        return post;
    }

    /** PostReplyComment of a stored comment, with its first replies. */
    static JsonObject commentEntity(Store store, JsonObject c, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.add("postComment", commentInfo(c));
        out.add("userInfoVo", userVo(store, Store.number(c, "userId", 0)));
        JsonObject p = post(store, Store.number(c, "postId", 0));
        out.addProperty("authorFlag", p != null && Store.number(p, "userId", -1) == Store.number(c, "userId", -2) ? 1 : 0);
        out.addProperty("upvoteFlag", upvoted(store, viewer, c, 2));
        out.addProperty("floorNum", Store.number(c, "floorNum", 1));
        out.addProperty("bmdCount", 0);
        out.add("commentImages", images(c, "images"));
        out.add("commentAppVos", new JsonArray());
        out.add("commentUpAppVos", new JsonArray());
        out.add("commentPostQuotes", new JsonArray());
        JsonArray replies = new JsonArray();
        for (JsonElement e : list(store, "replies")) {
            JsonObject r = e.getAsJsonObject();
            if (Store.number(r, "postCommentId", -1) == Store.number(c, "id", -2) && replies.size() < 5) {
                replies.add(replyEntity(store, r, viewer));
            }
        }
        out.add("postCommentReplys", replies);
        return out;
    }

    /** PostReplyReplyComment of a stored reply. */
    static JsonObject replyEntity(Store store, JsonObject r, JsonObject viewer) {
        JsonObject out = new JsonObject();
        out.add("postCommentReply", replyInfo(r));
        out.add("userInfoVo", userVo(store, Store.number(r, "userId", 0)));
        JsonObject replied = store.find("users", "userId", Store.number(r, "repliedUserId", 0));
        out.addProperty("repliedNickName", replied == null ? "" : Store.string(replied, "nickname", ""));
        JsonObject p = post(store, Store.number(r, "postId", 0));
        long author = p == null ? -1 : Store.number(p, "userId", -1);
        out.addProperty("authorFlag", author == Store.number(r, "userId", -2) ? 1 : 0);
        out.addProperty("repliedAuthorFlag", author == Store.number(r, "repliedUserId", -2) ? 1 : 0);
        out.addProperty("upvoteFlag", upvoted(store, viewer, r, 3));
        out.addProperty("bmdCount", 0);
        out.add("replyImages", images(r, "images"));
        out.add("replyAppVos", new JsonArray());
        out.add("replyUpAppVos", new JsonArray());
        out.add("replyPostQuotes", new JsonArray());
        return out;
    }

    /** PostInfoEntity of a stored comment. */
    static JsonObject commentInfo(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.number(c, "id", 0));
        o.addProperty("postId", Store.number(c, "postId", 0));
        o.addProperty("plateId", Store.number(c, "plateId", 0));
        o.addProperty("content", Store.string(c, "content", ""));
        o.addProperty("createTime", Store.string(c, "createTime", ""));
        o.addProperty("upvoteCount", Store.number(c, "upvoteCount", 0));
        o.addProperty("replyCount", Store.number(c, "replyCount", 0));
        o.addProperty("state", Store.number(c, "state", SHOWN));
        o.addProperty("approveStatus", 0);
        o.add("postImages", images(c, "images"));
        return o;
    }

    /** PostInfoEntity of a stored reply. */
    static JsonObject replyInfo(JsonObject r) {
        JsonObject o = commentInfo(r);
        o.addProperty("postCommentId", Store.number(r, "postCommentId", 0));
        o.addProperty("repliedUserId", Store.number(r, "repliedUserId", 0));
        return o;
    }

    /** CommunityUserInfoEntity of a user. */
    static JsonElement userVo(Store store, long userId) {
        JsonObject u = store.find("users", "userId", userId);
        if (u == null) return JsonNull.INSTANCE;
        JsonObject vo = new JsonObject();
        vo.addProperty("userId", userId);
        vo.addProperty("userName", Store.string(u, "username", ""));
        vo.addProperty("nickName", Store.string(u, "nickname", ""));
        vo.addProperty("avatar", Store.string(u, "avatar", ""));
        vo.addProperty("growthLevel", Store.number(u, "growthLevel", 0));
        vo.addProperty("vipLevel", Store.number(u, "vipLevel", 0));
        vo.addProperty("backgroundImage", Store.string(u, "backgroundImage", ""));
        JsonArray medals = new JsonArray();
        if (u.has("wearMedals")) {
            for (JsonElement m : u.getAsJsonArray("wearMedals")) medals.add(Store.string(m.getAsJsonObject(), "icon", ""));
        }
        vo.add("medalIconList", medals);
        return vo;
    }

    /** {url, width, height} entries; a stored entry may be the plain url. */
    static JsonArray images(JsonObject o, String field) {
        JsonArray out = new JsonArray();
        if (!o.has(field) || !o.get(field).isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray(field)) {
            if (e.isJsonObject()) {
                out.add(e.deepCopy());
            } else {
                JsonObject img = new JsonObject();
                img.add("url", e);
                out.add(img);
            }
        }
        return out;
    }

    /** SendPostBottomBean of a plate. */
    static JsonObject plateItem(JsonObject plate) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.number(plate, "id", 0));
        item.addProperty("name", Store.string(plate, "name", ""));
        item.addProperty("icon", Store.string(plate, "icon", ""));
        item.addProperty("discussCount", Store.number(plate, "discussCount", 0));
        return item;
    }

    // ---------------------------------------------------------------- store access

    static JsonObject user(Request req, Store store) {
        return UserArea.byToken(store, UserArea.tokenOf(req));
    }

    static JsonArray list(Store store, String name) {
        JsonObject c = store.object("community");
        if (!c.has(name) || !c.get(name).isJsonArray()) c.add(name, new JsonArray());
        return c.getAsJsonArray(name);
    }

    static JsonArray posts(Store store) {
        return list(store, "posts");
    }

    static JsonArray plates(Store store) {
        return list(store, "plates");
    }

    static JsonObject post(Store store, long id) {
        return find(posts(store), "id", id);
    }

    static JsonObject plate(Store store, long id) {
        return find(plates(store), "id", id);
    }

    static JsonArray moderators(JsonObject plate) {
        return plate.has("moderators") ? plate.getAsJsonArray("moderators") : new JsonArray();
    }

    /** One more than the largest id in the collection. */
    static long nextId(JsonArray all) {
        long max = 0;
        for (JsonElement e : all) max = Math.max(max, Store.number(e.getAsJsonObject(), "id", 0));
        return max + 1;
    }

    static boolean shown(JsonObject p) {
        return Store.number(p, "state", SHOWN) != TAKEN_DOWN;
    }

    static int upvoted(Store store, JsonObject viewer, JsonObject target, int type) {
        if (viewer == null) return 0;
        return find(list(store, "upvotes"), "targetId", Store.number(target, "id", 0),
                "userId", Store.number(viewer, "userId", 0), "targetType", type) != null ? 1 : 0;
    }

    static List<JsonObject> newestFirst(JsonArray all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Long.compare(Store.number(b, "id", 0), Store.number(a, "id", 0)));
        return out;
    }

    /** The first entry whose fields equal the given values (pairs of field name and number). */
    static JsonObject find(JsonArray all, Object... fieldsAndValues) {
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                long want = ((Number) fieldsAndValues[i + 1]).longValue();
                if (Store.number(o, (String) fieldsAndValues[i], Long.MIN_VALUE) != want) {
                    match = false;
                    break;
                }
            }
            if (match) return o;
        }
        return null;
    }

    private static long number(JsonObject body, String field) {
        JsonElement e = body.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return parse(e.getAsString());
        }
    }

    private static String string(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
