// Stand-in for the app's API server: the topics (专题) and their comments.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/**
 * The calls of the topic details page (ThematicDetailsVM, ThematicCommentVM, PostCommentVM's topic comment).
 * A topic is an entry of layout page "special-topic" ({id, dataId, name, describe, backgroundUrl}); its games
 * are the data set of its dataId; its comments are kept in "topicComments" (targetId = the topic's id).
 */
public final class TopicArea implements ApiArea {

    @Override
    public void register(Router router) {
        // getThematicDataId (ThematicDetailsInfo): the head of topic id
        router.get("api/layout/v1/data-special/getDataIdById", (req, store) -> {
            JsonObject topic = topic(store, req.longParam("id", 0));
            if (topic == null) return Reply.fail(0, "专题不存在");
            JsonObject out = new JsonObject();
            for (String key : new String[] {"id", "name", "describe", "backgroundUrl"}) out.add(key, topic.get(key));
            out.addProperty("dataId", Store.number(topic, "dataId", 0));
            return Reply.ok(out);
        });
        // getSpecialTopicCommentScore (CommentScore): the number of the topic's comments
        router.get("api/comment/v1/target-statistics/special-topic", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("commentCount", commentsOf(store, req.longParam("id", 0)).size());
            return Reply.ok(out);
        });
        // getSpecialTopicComments (CommentListInfo): the topic's comments, newest first, paged
        router.get("api/comment/v1/comment/special-topic/list", (req, store) -> {
            JsonArray list = commentsOf(store, req.longParam("id", 0));
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(AppCenterArea.commentView(list.get(i).getAsJsonObject()));
            return Reply.ok(Store.page(newest, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // addSpecialTopicComment (CommentSuccessInfo): a comment needs a user, text and an existing topic
        router.post("api/comment/v2/comment/special-topic", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(0, "评论内容不能为空");
            long topicId = req.longParam("targetId", 0);
            if (topic(store, topicId) == null) return Reply.fail(0, "专题不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId("topicComments", "id"));
            c.addProperty("targetId", topicId);
            c.addProperty("userId", Store.number(user, "userId", 0));
            c.addProperty("content", content);
            c.addProperty("score", req.intParam("score", 0));
            c.addProperty("createTime", System.currentTimeMillis());
            c.addProperty("praiseCount", 0);
            JsonObject info = new JsonObject();
            info.addProperty("userId", Store.number(user, "userId", 0));
            info.addProperty("userName", Store.string(user, "nickname", ""));
            info.addProperty("headUrl", Store.string(user, "avatar", ""));
            c.add("userInfo", info);
            c.add("replies", new JsonArray());
            store.add("topicComments", c);
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.number(c, "id", 0));
            out.addProperty("tipsContent", "评论成功");
            return Reply.ok(out);
        });
    }

    /** The entry with that id among the templates of layout page "special-topic", or null. */
    static JsonObject topic(Store store, long id) {
        JsonElement page = store.object("pages").get("special-topic");
        if (page == null || !page.isJsonObject() || !page.getAsJsonObject().has("templates")) return null;
        for (JsonElement t : page.getAsJsonObject().getAsJsonArray("templates")) {
            JsonElement data = t.getAsJsonObject().get("data");
            if (data == null || !data.isJsonArray()) continue;
            for (JsonElement e : data.getAsJsonArray()) {
                if (Store.number(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray commentsOf(Store store, long topicId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("topicComments")) {
            if (Store.number(e.getAsJsonObject(), "targetId", -1) == topicId) out.add(e);
        }
        return out;
    }
}
