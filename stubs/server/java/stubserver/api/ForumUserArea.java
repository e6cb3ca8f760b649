// Stand-in for the app's API server: the legacy forum's user page (ForumUserApi) and following a user
// (VideoApi.followUser), on the forum domain like the rest of the old BBS.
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
import java.util.List;

/**
 * A user's forum page is computed from the store: the user record {userId, nickname, avatar,
 * forumFollowing (ids followed), forumLikes (post ids liked), forumBeans}, the posts of "forumTopics"
 * (syvimex_user_id), the replies of "forumComments" (b_user_id) and the released videos of "gameVideos" (user_id) not
 * public yet. Answers are {state, msg, data}; state 1 is success.
 */
public final class ForumUserArea implements ApiArea {

    @Override
    public void register(Router router) {
        // ForumUserApi.userHome: the page of user_id, or of the signed-in user when none is named
        router.post("bbs/user/home", (req, store) -> {
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject user = target(req, store, viewer);
            if (user == null) return Reply.json(ForumArea.state(0, "用户不存在"));
            String id = String.valueOf(Store.number(user, "userId", 0));
            JsonObject d = new JsonObject();
            d.addProperty("user_id", id);
            d.addProperty("user_nick", Store.string(user, "nickname", ""));
            d.addProperty("user_head_url", Store.string(user, "avatar", ""));
            String viewerId = viewer == null ? "" : String.valueOf(Store.number(viewer, "userId", 0));
            int follow = 0;
            if (viewer != null && ForumArea.ids(viewer, "forumFollowing").contains(id)) {
                follow = ForumArea.ids(user, "forumFollowing").contains(viewerId) ? 2 : 1;
            }
            d.addProperty("follow_state", follow);
            d.addProperty("dou_num", Store.number(user, "forumBeans", 0));
            long praise = 0;
            for (JsonObject t : items(store, user, "1")) praise += Store.number(t, "upvote_num", 0);
            d.addProperty("praise_num", praise);
            d.addProperty("follow_num", ForumArea.ids(user, "forumFollowing").size());
            int fans = 0;
            for (JsonElement e : store.list("users")) {
                if (ForumArea.ids(e.getAsJsonObject(), "forumFollowing").contains(id)) fans++;
            }
            d.addProperty("by_follow_num", fans);
            d.addProperty("release_num", items(store, user, "1").size());
            d.addProperty("like_num", items(store, user, "2").size());
            d.addProperty("reply_num", items(store, user, "3").size());
            JsonObject out = ForumArea.state(1, "success");
            out.add("data", d);
            return Reply.json(out);
        });

        // ForumUserApi.userItems: a page (page_start offset, page_max) of the user's posts (type 1),
        // liked posts (2) or replies (3, as the post replied to with the reply's text)
        router.post("bbs/user/items", (req, store) -> {
            JsonObject user = target(req, store, UserArea.byToken(store, UserArea.tokenOf(req)));
            if (user == null) return Reply.json(ForumArea.state(0, "用户不存在"));
            return Reply.json(page(items(store, user, req.param("type", "1")), req));
        });

        // ForumUserApi.toBePublished: the signed-in user's released videos not public yet ("gameVideos" under review,
        // audit_state 0, or turned down, 3), as ToBePulishedData (the game as its forum)
        router.post("bbs/user/to-be-published", (req, store) -> {
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            if (viewer == null) return Reply.json(ForumArea.state(0, "请先登录"));
            String id = String.valueOf(Store.number(viewer, "userId", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("gameVideos")) {
                JsonObject v = e.getAsJsonObject();
                String state = Store.string(v, "audit_state", "0");
                if (!id.equals(Store.string(v, "user_id", "")) || !("0".equals(state) || "3".equals(state))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("forum_id", Store.string(v, "app_id", ""));
                row.addProperty("forum_name", Store.string(v, "app_name", ""));
                row.addProperty("target_id", Store.string(v, "id", ""));
                row.addProperty("title", Store.string(v, "title", ""));
                row.addProperty("create_time", Store.string(v, "create_time", ""));
                row.addProperty("audit_state", state);
                row.addProperty("audit_explain", Store.string(v, "audit_explain", ""));
                JsonObject data = new JsonObject();
                data.addProperty("img_url", Store.string(v, "video_cover_img", ""));
                data.addProperty("video_url", Store.string(v, "video_url", ""));
                row.add("video_data", data);
                list.add(row);
            }
            return Reply.json(page(list, req));
        });

        // VideoApi.followUser: flag 1 follows by_user_id, 2 unfollows; data "1" followed, "2" both ways
        router.post("video/follow", (req, store) -> {
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            if (viewer == null) return Reply.json(ForumArea.state(0, "请先登录"));
            JsonObject user = store.find("users", "userId", req.longParam("by_user_id", -1));
            if (user == null) return Reply.json(ForumArea.state(0, "用户不存在"));
            String id = String.valueOf(Store.number(user, "userId", 0));
            List<String> following = ForumArea.ids(viewer, "forumFollowing");
            following.remove(id);
            if ("1".equals(req.param("flag", ""))) following.add(id);
            JsonArray arr = new JsonArray();
            for (String f : following) arr.add(f);
            viewer.add("forumFollowing", arr);
            boolean back = ForumArea.ids(user, "forumFollowing").contains(String.valueOf(Store.number(viewer, "userId", 0)));
            JsonObject out = ForumArea.state(1, "success");
            out.addProperty("data", "1".equals(req.param("flag", "")) ? (back ? "2" : "1") : "0");
            return Reply.json(out);
        });

        // VideoApi.followList: a page (page_start offset, page_max) of the users user_id follows (state 1) or of
        // its fans (0); follow_state is the viewer's relation to each row: "0" none, "1" followed, "2" both ways
        router.post("video/follow/list", (req, store) -> {
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject user = target(req, store, viewer);
            if (user == null) return Reply.json(ForumArea.state(0, "用户不存在"));
            String id = String.valueOf(Store.number(user, "userId", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("users")) {
                JsonObject other = e.getAsJsonObject();
                String otherId = String.valueOf(Store.number(other, "userId", 0));
                boolean listed = "1".equals(req.param("state", "1")) ? ForumArea.ids(user, "forumFollowing").contains(otherId)
                        : ForumArea.ids(other, "forumFollowing").contains(id);
                if (!listed) continue;
                JsonObject row = new JsonObject();
                row.addProperty("user_id", otherId);
                row.addProperty("user_nick", Store.string(other, "nickname", ""));
                row.addProperty("head_url", Store.string(other, "avatar", ""));
                int videos = 0;
                for (JsonElement v : store.list("gameVideos")) {
                    if (otherId.equals(Store.string(v.getAsJsonObject(), "user_id", ""))) videos++;
                }
                row.addProperty("video_num", videos);
                String viewerId = viewer == null ? "" : String.valueOf(Store.number(viewer, "userId", 0));
                boolean follows = viewer != null && ForumArea.ids(viewer, "forumFollowing").contains(otherId);
                row.addProperty("follow_state", !follows ? "0" : ForumArea.ids(other, "forumFollowing").contains(viewerId) ? "2" : "1");
                list.add(row);
            }
            return Reply.json(page(list, req));
        });

        // ForumApi.followUsers (the @-user picker): a page (page_start offset, page_max) of the users user_id follows
        router.post("bbs/user/follows", (req, store) -> {
            JsonObject user = target(req, store, UserArea.byToken(store, UserArea.tokenOf(req)));
            if (user == null) return Reply.json(ForumArea.state(0, "用户不存在"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : ForumArea.ids(user, "forumFollowing")) {
                JsonObject followed = store.find("users", "userId", Long.parseLong(id));
                if (followed != null) list.add(atUser(followed));
            }
            return Reply.json(page(list, req));
        });

        // ForumApi.atUserSearch: the users whose nickname holds search_content, page_start a page number from 1
        router.post("bbs/user/at-search", (req, store) -> {
            String key = req.param("search_content", "").trim();
            if (key.length() < 2 || key.length() > 15) return Reply.json(ForumArea.state(0, "搜索内容不能小于2个字符或者大于15个字符"));
            int max = Math.max(1, req.intParam("page_max", 10));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("users")) {
                if (Store.string(e.getAsJsonObject(), "nickname", "").contains(key)) list.add(atUser(e.getAsJsonObject()));
            }
            JsonArray data = new JsonArray();
            int from = (Math.max(1, req.intParam("page_start", 1)) - 1) * max;
            for (int i = from; i < list.size() && i < from + max; i++) data.add(list.get(i));
            JsonObject out = ForumArea.state(1, "success");
            out.add("data", data);
            return Reply.json(out);
        });    }

    /** SearchUserBean of the @-user picker. */
    private static JsonObject atUser(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(Store.number(user, "userId", 0)));
        u.addProperty("nickname", Store.string(user, "nickname", ""));
        u.addProperty("avatar", Store.string(user, "avatar", ""));
        return u;
    }

    /** The user named by user_id, else the signed-in user. */
    private static JsonObject target(Request req, Store store, JsonObject viewer) {
        String userId = req.param("user_id", "");
        return userId.isEmpty() ? viewer : store.find("users", "userId", req.longParam("user_id", -1));
    }

    private static List<JsonObject> items(Store store, JsonObject user, String type) {
        String id = String.valueOf(Store.number(user, "userId", 0));
        List<String> likes = ForumArea.ids(user, "forumLikes");
        List<JsonObject> list = new ArrayList<>();
        if ("3".equals(type)) {
            for (JsonElement e : store.list("forumComments")) {
                JsonObject c = e.getAsJsonObject();
                if (!id.equals(Store.string(c, "b_user_id", ""))) continue;
                JsonObject post = store.find("forumTopics", "id", Store.string(c, "b_post_id", ""));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.string(c, "b_post_id", ""));
                item.addProperty("post_name", post == null ? "" : Store.string(post, "post_name", ""));
                item.addProperty("post_content_introduction",
                        Store.string(c, "comment_user_content", "").replaceAll("<[^>]*>", ""));
                list.add(item);
            }
            return list;
        }
        for (JsonElement e : store.list("forumTopics")) {
            JsonObject t = e.getAsJsonObject();
            boolean mine = "1".equals(type) ? id.equals(Store.string(t, "syvimex_user_id", ""))
                    : likes.contains(Store.string(t, "id", ""));
            if (mine) list.add(t.deepCopy());
        }
        return list;
    }

    private static JsonObject page(List<JsonObject> list, Request req) {
        int from = Math.max(0, req.intParam("page_start", 0));
        int max = Math.max(1, req.intParam("page_max", 10));
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + max; i++) data.add(list.get(i));
        JsonObject out = ForumArea.state(1, "success");
        out.add("data", data);
        return out;
    }
}
