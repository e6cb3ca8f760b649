// Stand-in for the app's API server: the message centre (lists, sub-lists, unread counts, marking read).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * MessageCenterApi and UserCenterApi.getUnreadMessageCount. Messages live in the store's "messages":
 * {id, userId, type, parentId, title, content, readState, ...}; type 1 reply, 2 praise, 3 notice,
 * 4 system. A message with parentId belongs to the sub-list of that message, which the list asks for by
 * that message's targetId.
 */
public final class MessageArea implements ApiArea {

    static final int REPLY = 1, PRAISE = 2, NOTICE = 3, SYSTEM = 4;

    @Override
    public void register(Router router) {
        router.get("api/new-message/v1/user-message/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long uid = Store.number(user, "userId", -1);
            int type = req.intParam("type", -1);
            JsonArray mine = new JsonArray();
            for (JsonObject m : of(store, uid)) {
                if (Store.number(m, "parentId", 0) != 0) continue;
                if (type > 0 && Store.number(m, "type", 0) != type) continue;
                JsonObject copy = m.deepCopy();
                copy.addProperty("unreadNum", unreadChildren(store, uid, Store.number(m, "id", 0)));
                mine.add(copy);
            }
            JsonObject out = counts(store, uid);
            out.add("messages", Store.page(mine, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        router.get("api/new-message/v1/user-message/sub-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long uid = Store.number(user, "userId", -1);
            long target = req.longParam("targetId", -1);
            long parent = -1;
            for (JsonObject m : of(store, uid)) {
                if (Store.number(m, "parentId", 0) == 0 && m.has("targetId") && Store.number(m, "targetId", 0) == target) parent = Store.number(m, "id", 0);
            }
            JsonArray sub = new JsonArray();
            for (JsonObject m : of(store, uid)) {
                if (Store.number(m, "parentId", 0) == parent) sub.add(m.deepCopy());
            }
            if ("ASC".equals(req.param("orderFlag", "DESC"))) {
                JsonArray asc = new JsonArray();
                for (int i = sub.size() - 1; i >= 0; i--) asc.add(sub.get(i));
                sub = asc;
            }
            return Reply.ok(Store.page(sub, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.post("api/new-message/v1/user-message/read-by-id", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long id = req.longParam("id", req.longParam("messageId", -1));
            for (JsonObject m : of(store, Store.number(user, "userId", -1))) {
                if (Store.number(m, "id", 0) == id || Store.number(m, "parentId", 0) == id) m.addProperty("readState", 1);
            }
            return Reply.ok("success");
        });
        router.post("api/new-message/v1/user-message/read-by-type", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            int type = req.intParam("type", -1);
            for (JsonObject m : of(store, Store.number(user, "userId", -1))) {
                if (type <= 0 || Store.number(m, "type", 0) == type) m.addProperty("readState", 1);
            }
            return Reply.ok("success");
        });
        router.get("api/new-message/v1/user-message/unread-total-num", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.ok(0);
            return Reply.ok(Store.number(counts(store, Store.number(user, "userId", -1)), "total", 0));
        });
    }

    static java.util.List<JsonObject> of(Store store, long uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.number(m, "userId", -2) == uid) out.add(m);
        }
        return out;
    }

    static int unreadChildren(Store store, long uid, long parent) {
        int n = 0;
        for (JsonObject m : of(store, uid)) {
            if (Store.number(m, "parentId", 0) == parent && Store.number(m, "readState", 0) != 1) n++;
        }
        return n;
    }

    /** Unread counts by type, and their total. */
    static JsonObject counts(Store store, long uid) {
        int[] n = new int[5];
        for (JsonObject m : of(store, uid)) {
            int t = (int) Store.number(m, "type", 0);
            if (t >= 1 && t <= 4 && Store.number(m, "readState", 0) != 1) n[t]++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("replyNum", n[REPLY]);
        out.addProperty("praiseNum", n[PRAISE]);
        out.addProperty("replyPraiseTotalNum", n[REPLY] + n[PRAISE]);
        out.addProperty("noticeNum", n[NOTICE]);
        out.addProperty("systemNum", n[SYSTEM]);
        out.addProperty("total", n[REPLY] + n[PRAISE] + n[NOTICE] + n[SYSTEM]);
        return out;
    }
}
