// Stand-in for the app's API server: games that players share (upload) themselves.
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * AppApiService's share calls. A shared game becomes an entry of "apps" whose "biuApp" names the sharer
 * ({appId, userId, state 1 under review, stateStr, shareDateStr, identification}); its package is the APK the
 * app put on the OSS store (see {@link SandboxCloudArea}), which the share must name by its object key. A new version
 * of a shared game goes into the entry's "biuAppUpgradeRecords" (the latest first), under review; one the review sent
 * back for editing (biuApp state 4) is re-edited in place and goes under review again.
 */
public final class ShareArea implements ApiArea {

    /** How many games a user may share a day. */
    static final int DAILY_SHARES = 1;

    @Override
    public void register(Router router) {
        // shareableApp: may the user share this package? Not when the user has shared it already.
        router.get("api/app-new/v1/share/shareableApp", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            if (sharedBy(store, user, req.param("identification", "")) != null) return Reply.fail(20503002, "用户已分享过此应用");
            return Reply.ok("");
        });
        // shareApp: the game is listed under review, with the uploaded package, icon and screenshots
        router.post("api/app-new/v1/share/shareApp", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String identification = req.param("identification", "");
            if (sharedBy(store, user, identification) != null) return Reply.fail(20503002, "用户已分享过此应用");
            String shareDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
            if (sharedOn(store, user, shareDate) >= DAILY_SHARES) return Reply.fail(20503004, "超出当日分享次数");
            String apkKey = req.param("downloadUrl", "");
            JsonObject apk = uploaded(store, apkKey);
            if (apk == null) return Reply.fail(20503001, "安装包未上传");
            long appId = store.nextId("apps", "app.id");
            JsonObject app = new JsonObject();
            app.addProperty("id", appId);
            app.addProperty("name", req.param("name", ""));
            app.addProperty("masterName", req.param("name", ""));
            app.addProperty("icon", objectUrl(store, req.param("icon", "")));
            app.addProperty("summary", req.param("features", ""));
            app.addProperty("state", 1);
            JsonObject biuApp = new JsonObject();
            biuApp.addProperty("appId", appId);
            biuApp.addProperty("userId", Store.number(user, "userId", 0));
            biuApp.addProperty("state", 1);
            biuApp.addProperty("stateStr", "审核中");
            biuApp.addProperty("shareDateStr", shareDate);
            biuApp.addProperty("identification", identification);
            JsonObject pkg = new JsonObject();
            pkg.addProperty("packageName", req.param("packageName", ""));
            pkg.addProperty("version", req.param("version", ""));
            pkg.addProperty("versionCode", req.param("versionCode", ""));
            long size = req.longParam("size", Store.number(apk, "size", 0));
            pkg.addProperty("size", size);
            pkg.addProperty("sizeStr", String.format(Locale.ROOT, "%.1fM", size / 1048576.0));
            pkg.addProperty("signature", req.param("signature", ""));
            pkg.addProperty("downloadUrl", objectUrl(store, apkKey));
            JsonObject detail = new JsonObject();
            detail.addProperty("features", req.param("features", ""));
            detail.addProperty("introduction", req.param("introduction", ""));
            JsonArray shots = new JsonArray();
            for (int i = 0; req.param("screenshots[" + i + "]") != null; i++) {
                JsonObject shot = new JsonObject();
                shot.addProperty("url", objectUrl(store, req.param("screenshots[" + i + "]")));
                shots.add(shot);
            }
            JsonObject entry = new JsonObject();
            entry.add("app", app);
            entry.add("biuApp", biuApp);
            entry.add("androidPackage", pkg);
            entry.add("appDetail", detail);
            entry.add("appScreenshots", shots);
            store.add("apps", entry);
            JsonObject out = new JsonObject();
            out.addProperty("appId", appId);
            return Reply.ok(out);
        });
        // upgradeApp: a new version of a game the user shared goes under review as its latest upgrade record
        router.post("api/app-new/v1/share/upgradeApp", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject entry = store.find("apps", "app.id", req.longParam("appId", -1));
            if (entry == null || !entry.has("biuApp") || Store.number(entry, "biuApp.userId", -1) != Store.number(user, "userId", 0))
                return Reply.fail(20503003, "应用不存在");
            String apkKey = req.param("downloadUrl", "");
            JsonObject apk = uploaded(store, apkKey);
            if (apk == null) return Reply.fail(20503001, "安装包未上传");
            JsonObject record = new JsonObject();
            JsonArray records = new JsonArray();
            record.addProperty("id", entry.has("biuAppUpgradeRecords") ? entry.getAsJsonArray("biuAppUpgradeRecords").size() + 1 : 1);
            record.addProperty("appId", Store.number(entry, "app.id", 0));
            for (String field : new String[] {"name", "packageName", "version", "versionCode", "signature", "features", "introduction", "updateContent"})
                record.addProperty(field, req.param(field, ""));
            record.addProperty("icon", objectUrl(store, req.param("icon", "")));
            long size = req.longParam("size", Store.number(apk, "size", 0));
            record.addProperty("size", size);
            record.addProperty("sizeStr", String.format(Locale.ROOT, "%.1fM", size / 1048576.0));
            record.addProperty("downloadUrl", objectUrl(store, apkKey));
            JsonArray shots = new JsonArray();
            for (int i = 0; req.param("screenshots[" + i + "]") != null; i++) {
                JsonObject shot = new JsonObject();
                shot.addProperty("url", objectUrl(store, req.param("screenshots[" + i + "]")));
                shots.add(shot);
            }
            record.add("appScreenshots", shots);
            record.addProperty("stateStr", "审核中");
            record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            records.add(record);
            if (entry.has("biuAppUpgradeRecords")) records.addAll(entry.getAsJsonArray("biuAppUpgradeRecords"));
            entry.add("biuAppUpgradeRecords", records);
            JsonObject out = new JsonObject();
            out.addProperty("appId", Store.number(entry, "app.id", 0));
            return Reply.ok(out);
        });
        // update-upgradeApp: the re-edit of an upgrade the review sent back (the share at state 4): its latest upgrade
        // record takes the new texts (the icon and screenshots when they name uploaded objects) and goes under review again
        router.post("api/app-new/v1/share/update-upgradeApp", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject entry = store.find("apps", "app.id", req.longParam("appId", -1));
            if (entry == null || !entry.has("biuApp") || Store.number(entry, "biuApp.userId", -1) != Store.number(user, "userId", 0))
                return Reply.fail(20503003, "应用不存在");
            if (Store.number(entry, "biuApp.state", 0) != 4 || !entry.has("biuAppUpgradeRecords") || entry.getAsJsonArray("biuAppUpgradeRecords").size() == 0)
                return Reply.fail(20503005, "该更新不可重新编辑");
            JsonObject record = entry.getAsJsonArray("biuAppUpgradeRecords").get(0).getAsJsonObject();
            for (String field : new String[] {"name", "features", "introduction", "updateContent"})
                record.addProperty(field, req.param(field, ""));
            String icon = objectUrl(store, req.param("icon", ""));
            if (!icon.isEmpty()) record.addProperty("icon", icon);
            if (req.param("screenshots[0]") != null) {
                JsonArray shots = new JsonArray();
                for (int i = 0; req.param("screenshots[" + i + "]") != null; i++) {
                    String key = req.param("screenshots[" + i + "]");
                    JsonObject shot = new JsonObject();
                    shot.addProperty("url", objectUrl(store, key).isEmpty() ? key : objectUrl(store, key));
                    shots.add(shot);
                }
                record.add("appScreenshots", shots);
            }
            record.addProperty("stateStr", "审核中");
            entry.getAsJsonObject("biuApp").addProperty("state", 1);
            entry.getAsJsonObject("biuApp").addProperty("stateStr", "审核中");
            JsonObject out = new JsonObject();
            out.addProperty("appId", Store.number(entry, "app.id", 0));
            return Reply.ok(out);
        });
        // listMyShareApp: the user's shared games, the latest first
        router.get("api/app-new/v1/share/listMyShareApp", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray mine = new JsonArray();
            JsonArray apps = store.list("apps");
            for (int i = apps.size() - 1; i >= 0; i--) {
                JsonObject a = apps.get(i).getAsJsonObject();
                if (a.has("biuApp") && Store.number(a, "biuApp.userId", -1) == Store.number(user, "userId", 0)) mine.add(a);
            }
            return Reply.ok(Store.page(mine, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
    }

    private static JsonObject user(Request req, Store store) {
        return UserArea.byToken(store, UserArea.tokenOf(req));
    }

    private static JsonObject sharedBy(Store store, JsonObject user, String identification) {
        if (identification.isEmpty()) return null;
        for (JsonElement e : store.list("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("biuApp") && identification.equals(Store.string(a, "biuApp.identification", ""))
                    && Store.number(a, "biuApp.userId", -1) == Store.number(user, "userId", 0)) return a;
        }
        return null;
    }

    private static int sharedOn(Store store, JsonObject user, String day) {
        int n = 0;
        for (JsonElement e : store.list("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("biuApp") && day.equals(Store.string(a, "biuApp.shareDateStr", ""))
                    && Store.number(a, "biuApp.userId", -1) == Store.number(user, "userId", 0)) n++;
        }
        return n;
    }

    /** The OSS object put under this key (in any bucket), or null. */
    private static JsonObject uploaded(Store store, String key) {
        if (key.isEmpty()) return null;
        for (JsonElement e : store.list("ossObjects")) {
            String k = Store.string(e.getAsJsonObject(), "key", "");
            if (k.endsWith("/" + key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String objectUrl(Store store, String key) {
        JsonObject o = uploaded(store, key);
        return o == null ? "" : store.baseUrl() + SandboxCloudArea.OSS + "/" + Store.string(o, "key", "");
    }
}
