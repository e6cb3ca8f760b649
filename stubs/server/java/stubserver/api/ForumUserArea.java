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
 * (b_user_id), the replies of "forumComments" (b_user_id) and "forumPendingVideos" (user_id), the video
 * posts not public yet. Answers are {state, msg, data}; state 1 is success.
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

        // ForumUserApi.toBePublished: the signed-in user's video posts not public yet
        router.post("bbs/user/to-be-published", (req, store) -> {
            JsonObject viewer = UserArea.byToken(store, UserArea.tokenOf(req));
            if (viewer == null) return Reply.json(ForumArea.state(0, "请先登录"));
            String id = String.valueOf(Store.number(viewer, "userId", 0));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : store.list("forumPendingVideos")) {
                if (id.equals(Store.string(e.getAsJsonObject(), "user_id", ""))) list.add(e.getAsJsonObject().deepCopy());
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
            boolean mine = "1".equals(type) ? id.equals(Store.string(t, "b_user_id", ""))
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
