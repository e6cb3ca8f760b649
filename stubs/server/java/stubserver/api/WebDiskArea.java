// Stand-in for the app's API server: the web disk and the UP resources (uploads of apps, their sharing, collections, UP users).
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
 * The up-app, up-user and data-collection calls of ZalroRenStorageService/ZalroRenApi.
 *
 * <p>Store: "upApps" {id, userId, sourceAppId, name, icon, packageName, versionName, versionCode, size,
 * sizeStr, downloadUrl, downloadUrlMd5, features, status (0..2 in review, 3 approved, 4 refused),
 * shareStatus (1 shared), authStatus (2 by word command), wordCommand, submitTime, auditReason};
 * "webDesks" {userId, appId} (resources saved to a user's disk); "dataCollections" {id, parentId, name,
 * icon}; "upBlackPackages" (package names that may not be uploaded); "upSpace" {capacity} bytes per user.
 * Calls typed BaseHttp answer {status, msg, content} instead of the data envelope.
 */
public final class WebDiskArea implements ApiArea {

    static final int APPROVED = 3;
    static final int REFUSED = 4;

    @Override
    public void register(Router router) {
        // ---- my disk ----
        router.get("api/app-new/v1/up-app/page", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            int type = req.intParam("type", 0);
            JsonArray out = new JsonArray();
            for (JsonObject a : mine(store, user)) {
                if (matches(a, type)) out.add(disk(a, type));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/app-new/v1/up-app/summary", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            int approve = 0, review = 0, fail = 0, share = 0;
            for (JsonObject a : mine(store, user)) {
                long status = Store.number(a, "status", 0);
                if (status == APPROVED) approve++;
                else if (status == REFUSED) fail++;
                else review++;
                if (Store.number(a, "shareStatus", 0) == 1) share++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("approve", approve);
            out.addProperty("beReviewed", review);
            out.addProperty("fail", fail);
            out.addProperty("share", share);
            return Reply.ok(out);
        });
        router.get("api/app-new/v1/up-app/validate-space-and-url", (req, store) -> space(req, store));
        router.get("api/app-new/v1/up-app/validate-and-report-upload-space", (req, store) -> space(req, store));
        router.post("api/app-new/v1/up-app/remove-upload-space", (req, store) -> Reply.ok(null));
        router.get("api/app-new/v1/up-app-black-list/is-black-app", (req, store) -> {
            String pkg = req.param("packageName", "");
            boolean black = false;
            for (JsonElement e : store.list("upBlackPackages")) if (pkg.equals(e.getAsString())) black = true;
            return http(1, "", black);
        });
        router.post("api/app-new/v1/up-app/add", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return http(Reply.TOKEN_INVALID, "登录已失效，请重新登录", null);
            String name = req.param("name", "");
            String pkg = req.param("packageName", "");
            if (name.isEmpty()) return http(5001, "应用名称未填", null);
            if (req.param("features", "").isEmpty()) return http(5002, "UP主说未填", null);
            if (pkg.isEmpty() || req.param("downloadUrl", "").isEmpty()) return http(5003, "安装包未上传", null);
            JsonObject a = new JsonObject();
            long id = store.nextId("upApps", "id");
            a.addProperty("id", id);
            a.addProperty("userId", Store.number(user, "userId", 0));
            a.addProperty("sourceAppId", 0);
            a.addProperty("name", name);
            a.addProperty("icon", req.param("icon", ""));
            a.addProperty("packageName", pkg);
            a.addProperty("versionName", req.param("version", ""));
            a.addProperty("versionCode", req.param("versionCode", ""));
            long size = req.longParam("size", 0);
            a.addProperty("size", size);
            a.addProperty("sizeStr", String.format(java.util.Locale.ROOT, "%.1fMB", size / 1048576.0));
            a.addProperty("downloadUrl", store.baseUrl() + "oss/" + req.param("downloadUrl", ""));
            a.addProperty("downloadUrlMd5", req.param("downloadUrlMd5", ""));
            a.addProperty("features", req.param("features", ""));
            a.addProperty("status", 0);
            a.addProperty("shareStatus", 0);
            a.addProperty("authStatus", 1);
            a.addProperty("submitTime", TradingArea.now());
            store.add("upApps", a);
            return http(1, "success", id);
        });
        router.post("api/app-new/v1/up-app/update", (req, store) -> {
            JsonObject a = own(req, store, req.longParam("id", req.longParam("upAppId", -1)));
            if (a == null) return http(5004, "应用不存在", null);
            for (String f : new String[] {"name", "icon", "features"}) if (req.param(f) != null) a.addProperty(f, req.param(f));
            if (req.param("version") != null) a.addProperty("versionName", req.param("version"));
            if (req.param("versionCode") != null) a.addProperty("versionCode", req.param("versionCode"));
            a.addProperty("status", 0);
            return http(1, "success", null);
        });
        router.post("api/app-new/v1/up-app/delete", (req, store) -> delete(req, store));
        router.post("api/app-new/v2/up-app/delete", (req, store) -> delete(req, store));
        router.get("api/app-new/v1/up-app/check-pending-review", (req, store) -> {
            JsonObject out = new JsonObject();
            boolean pending = false;
            long upAppId = 0;
            for (JsonElement e : store.list("upApps")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(Store.number(a, "sourceAppId", -1)).equals(req.param("appId", "-")) && Store.number(a, "status", 0) < APPROVED) {
                    pending = true;
                    upAppId = Store.number(a, "id", 0);
                }
            }
            out.addProperty("pendingReview", pending);
            out.addProperty("flag", pending);
            out.addProperty("upAppId", upAppId);
            return Reply.ok(out);
        });
        router.post("api/app-new/v1/up-app/save-web-desk", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long appId = req.longParam("appId", -1);
            if (store.find("apps", "app.id", appId) == null) return Reply.fail(5005, "资源不存在");
            for (JsonElement e : store.list("webDesks")) {
                JsonObject d = e.getAsJsonObject();
                if (Store.number(d, "userId", 0) == Store.number(user, "userId", -1) && Store.number(d, "appId", 0) == appId) {
                    return Reply.fail(5006, "已转存过该资源");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", Store.number(user, "userId", 0));
            d.addProperty("appId", appId);
            store.add("webDesks", d);
            return Reply.ok("");
        });

        // ---- resources and UP users ----
        router.get("api/app-new/v1/up-app/get-same", (req, store) -> apps(req, store, sameCategory(store, req.longParam("appId", -1))));
        router.get("api/app-new/v1/up-app/get-other-share", (req, store) -> apps(req, store, sharedBy(store, req.longParam("userId", -1))));
        // getUpUserResourceList (an uploader's page): the user's approved uploads (UpUserResInfoBean), those whose name holds
        // the request's name when one is sent
        router.get("api/app-new/v1/up-app/get-home-by-name", (req, store) -> {
            JsonObject owner = store.find("users", "userId", req.longParam("userId", -1));
            JsonArray out = new JsonArray();
            if (owner == null) return Reply.ok(out);
            for (JsonObject a : mine(store, owner)) {
                if (Store.number(a, "status", 0) != APPROVED || !Store.string(a, "name", "").contains(req.param("name", ""))) continue;
                JsonObject item = new JsonObject();
                for (String f : new String[] {"id", "sourceAppId", "name", "icon", "features", "wordCommand", "shareUrl", "authStatus", "status"}) {
                    if (a.has(f)) item.add(f, a.get(f).deepCopy());
                }
                JsonObject pkg = new JsonObject();
                pkg.addProperty("packageName", Store.string(a, "packageName", ""));
                pkg.addProperty("versionName", Store.string(a, "versionName", ""));
                pkg.addProperty("sizeStr", Store.string(a, "sizeStr", ""));
                pkg.addProperty("downloadUrl", Store.string(a, "downloadUrl", ""));
                item.add("androidPackage", pkg);
                JsonObject up = new JsonObject();
                up.addProperty("userId", Store.number(owner, "userId", 0));
                up.addProperty("nickname", Store.string(owner, "nickname", ""));
                up.addProperty("avatar", Store.string(owner, "avatar", ""));
                item.add("upUserInfoVo", up);
                out.add(item);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/app-new/v1/up-app/get-home-by-word-command", (req, store) -> Reply.ok(new JsonArray()));
        router.get("api/app-new/v1/up-user/get-info", (req, store) -> {
            JsonObject owner = null;
            for (JsonElement e : store.list("upApps")) {
                JsonObject a = e.getAsJsonObject();
                if (String.valueOf(Store.number(a, "sourceAppId", -1)).equals(req.param("appId", "-"))) {
                    owner = store.find("users", "userId", Store.number(a, "userId", 0));
                }
            }
            if (owner == null) return Reply.ok(null);
            JsonObject out = new JsonObject();
            out.addProperty("userId", Store.number(owner, "userId", 0));
            out.addProperty("nickname", Store.string(owner, "nickname", ""));
            out.addProperty("avatar", Store.string(owner, "avatar", ""));
            out.addProperty("upUserFlag", 1);
            return Reply.ok(out);
        });
        router.get("api/app-new/v1/up-user/is-up", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            return http(1, "", user != null && !mine(store, user).isEmpty());
        });
        router.get("api/app-new/v1/up-user/search", (req, store) -> {
            String keyword = req.param("keyword", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                int count = mine(store, u).size();
                if (count == 0 || !Store.string(u, "nickname", "").contains(keyword)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.number(u, "userId", 0));
                JsonObject detail = new JsonObject();
                detail.addProperty("nickname", Store.string(u, "nickname", ""));
                detail.addProperty("avatar", Store.string(u, "avatar", ""));
                item.add("userDetail", detail);
                item.addProperty("vipLevel", Store.number(u, "vipLevel", 0));
                item.addProperty("growthLevel", Store.number(u, "growthLevel", 0));
                item.add("medals", new JsonArray());
                item.addProperty("upAppNum", count);
                out.add(item);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/app-new/v1/app/reward-info", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("rewardUserNum", 0);
            out.addProperty("rewardAmount", 0);
            return Reply.ok(out);
        });
        router.post("api/app-new/v1/app/up-report-search", (req, store) -> Reply.ok(""));
        router.post("api/app-new/v1/up-app-action/report", (req, store) -> Reply.ok(null));
        router.get("api/app-new/v1/data-collection/list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("dataCollections")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "parentId", 0) != 0) continue;
                JsonObject item = c.deepCopy();
                item.add("childDataCollections", children(store, Store.number(c, "id", 0)));
                out.add(item);
            }
            return Reply.ok(out);
        });
        router.get("api/app-new/v1/data-collection/list-by-parent-id", (req, store) ->
                Reply.ok(children(store, req.longParam("parentId", -1))));
    }

    // ---- helpers ----

    static Reply http(int status, String msg, Object content) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        out.add("content", content == null ? null : new com.google.gson.Gson().toJsonTree(content));
        return Reply.json(out);
    }

    static java.util.List<JsonObject> mine(Store store, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("upApps")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.number(a, "userId", 0) == Store.number(user, "userId", -1)) out.add(a);
        }
        return out;
    }

    /** type: 0 approved, 1 in review, 2 refused, 4 shared (the tabs of my disk). */
    static boolean matches(JsonObject a, int type) {
        long status = Store.number(a, "status", 0);
        switch (type) {
            case 1: return status < APPROVED;
            case 2: return status == REFUSED;
            case 4: return Store.number(a, "shareStatus", 0) == 1;
            default: return status == APPROVED;
        }
    }

    /** On the approved and shared tabs the app reads a shared upload's status as how it is shared (0 openly, 1 by word
     *  command; 3, not shared, stays) and its shareStatus 1 as a share under review, which a shared one is not. */
    static JsonObject disk(JsonObject a, int type) {
        JsonObject out = a.deepCopy();
        out.remove("userId");
        if ((type == 0 || type == 4) && Store.number(a, "status", 0) == APPROVED && Store.number(a, "shareStatus", 0) == 1) {
            out.addProperty("status", Store.number(a, "authStatus", 0) == 2 ? 1 : 0);
            out.addProperty("shareStatus", 0);
        }
        return out;
    }

    static JsonObject own(Request req, Store store, long id) {
        JsonObject user = TradingArea.user(req, store);
        JsonObject a = store.find("upApps", "id", id);
        return user != null && a != null && Store.number(a, "userId", 0) == Store.number(user, "userId", -1) ? a : null;
    }

    static Reply delete(Request req, Store store) {
        JsonObject a = own(req, store, req.longParam("upAppId", req.longParam("id", -1)));
        if (a == null) return http(5004, "应用不存在", null);
        store.list("upApps").remove(a);
        return http(1, "success", null);
    }

    /** The space left for uploads in bytes, as BaseHttp<Int>; refused when the file would not fit. */
    static Reply space(Request req, Store store) {
        JsonObject user = TradingArea.user(req, store);
        if (user == null) return http(Reply.TOKEN_INVALID, "登录已失效，请重新登录", null);
        long used = 0;
        for (JsonObject a : mine(store, user)) used += Store.number(a, "size", 0);
        long capacity = Store.number(store.object("upSpace"), "capacity", 0);
        long left = capacity - used;
        if (req.longParam("size", 0) > left) return http(5007, "网盘空间不足", 0);
        return http(1, "success", (int) Math.min(Integer.MAX_VALUE, left));
    }

    static java.util.List<JsonObject> sameCategory(Store store, long appId) {
        JsonObject app = store.find("apps", "app.id", appId);
        long category = app == null ? -1 : Store.number(app, "app.categoryId", -1);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (a != app && Store.number(a, "app.categoryId", -2) == category) out.add(a);
        }
        return out;
    }

    static java.util.List<JsonObject> sharedBy(Store store, long userId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("upApps")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.number(a, "userId", 0) != userId || Store.number(a, "shareStatus", 0) != 1) continue;
            JsonObject app = store.find("apps", "app.id", Store.number(a, "sourceAppId", -1));
            if (app != null) out.add(app);
        }
        return out;
    }

    static Reply apps(Request req, Store store, java.util.List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject a : list) out.add(a.deepCopy());
        return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    static JsonArray children(Store store, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("dataCollections")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "parentId", 0) == parentId) out.add(c.deepCopy());
        }
        return out;
    }
}
