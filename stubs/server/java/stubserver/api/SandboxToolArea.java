// Stand-in for the app's API server: the MOD tools besides cloud saves (localisation credits, click and
// recorder plans, speed files, compatibility switches, ratings, share texts, usage reports).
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
 * SandboxApiService calls of the localisation centre (HanHuaCenterVM, OcrTranslateUtils), the in-game
 * float tools (SandboxReportVM: click plans "clickPlans", recorder plans "recorderPlans"), the speed
 * files ("speedFiles"), compatibility switches ("sandboxCompat"), ratings ("userScores"), share texts
 * ("shareContents") and the fire-and-forget reports (kept in "sandboxReports").
 *
 * <p>Localisation: products are "hanhuaProducts" ({id, type 1 = paid in beans, 2 = paid in coins, num,
 * price (cents), priceStr, originalPriceStr}); each user's credits are "hanhuaUsers" ({userId, residueNum,
 * monthlyNum, monthlyState, firstNum, firstState}); beans and coins are the user's wallet (bmdNum,
 * wallet.bmbAmount in yuan).
 */
public final class SandboxToolArea implements ApiArea {

    @Override
    public void register(Router router) {
        // ---- localisation centre ----
        router.get("api/platform/v1/sinicization/get-user-info", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            return Reply.ok(hanhuaInfo(store, user));
        });
        router.get("api/platform/v1/sinicization/product-list", (req, store) -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : store.list("hanhuaProducts")) {
                JsonObject p = e.getAsJsonObject();
                String type = String.valueOf(Store.number(p, "type", 1));
                if (!out.has(type)) out.add(type, new JsonArray());
                out.getAsJsonArray(type).add(p.deepCopy());
            }
            return Reply.ok(out);
        });
        // buyFromBmd: pay in beans (priceStr beans)
        router.post("api/platform/v1/sinicization/buy-from-bmd", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject p = store.find("hanhuaProducts", "id", req.longParam("goodsId", 0));
            if (p == null || Store.number(p, "type", 0) != 1) return Reply.fail(3001, "商品不存在");
            long beans = Store.number(user, "bmdNum", 0);
            long price = parseLong(Store.string(p, "priceStr", "0"));
            if (beans < price) return Reply.fail(3002, "八门豆余额不足");
            user.addProperty("bmdNum", beans - price);
            JsonObject info = hanhua(store, user);
            info.addProperty("residueNum", Store.number(info, "residueNum", 0) + Store.number(p, "num", 0));
            return Reply.ok("success");
        });
        // buyFromBmb: pay in coins; without enough coins the rest is paid elsewhere (not here)
        router.post("api/platform/v1/sinicization/buy-from-bmb", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject p = store.find("hanhuaProducts", "id", req.longParam("goodsId", 0));
            if (p == null || Store.number(p, "type", 0) != 2) return Reply.fail(3001, "商品不存在");
            long coins = coinsInCents(user);
            long price = Store.number(p, "price", 0);
            if (coins < price) return Reply.fail(3003, "八门币余额不足");
            setCoinsInCents(user, coins - price);
            JsonObject info = hanhua(store, user);
            info.addProperty("residueNum", Store.number(info, "residueNum", 0) + Store.number(p, "num", 0));
            return Reply.ok("success");
        });
        // receiveTimes: type 1 first grant, 2 this month's credits; answers the new credit count
        router.post("api/platform/v1/sinicization/receive", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject info = hanhua(store, user);
            int type = req.intParam("type", 0);
            if (type == 1) {
                if (Store.number(info, "firstState", 0) != 1) return Reply.fail(3004, "已领取过");
                info.addProperty("firstState", 2);
                info.addProperty("residueNum", Store.number(info, "residueNum", 0) + Store.number(info, "firstNum", 0));
            } else if (type == 2) {
                if (Store.number(info, "monthlyState", 0) == 2) return Reply.fail(3004, "本月已领取");
                info.addProperty("monthlyState", 2);
                info.addProperty("residueNum", Store.number(info, "residueNum", 0) + Store.number(info, "monthlyNum", 0));
            } else {
                return Reply.fail(3005, "领取类型错误");
            }
            return Reply.ok(Store.number(info, "residueNum", 0));
        });
        // useHanHua: one translation spends one credit
        router.post("api/platform/v1/sinicization/use", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject info = hanhua(store, user);
            long left = Store.number(info, "residueNum", 0);
            if (left <= 0) return Reply.fail(3006, "汉化次数不足");
            info.addProperty("residueNum", left - 1);
            return Reply.ok(null);
        });

        // ---- click (connect) and recorder plans of the float tools ----
        plans(router, "click-plan", "clickPlans", "api/platform/v2/click-plan/list", "api/platform/v2/click-plan/save",
                "api/platform/v1/click-plan/remove", "api/platform/v1/click-plan/execute-report");
        plans(router, "recorder-plan", "recorderPlans", "api/platform/v1/recorder-plan/list", "api/platform/v1/recorder-plan/save",
                "api/platform/v1/recorder-plan/remove", "api/platform/v1/recorder-plan/report");

        // ---- speed files and compatibility switches ----
        router.get("api/app-new/v2/app-speed-file/get-by-app-id", (req, store) -> {
            JsonObject f = store.find("speedFiles", "appId", req.longParam("appId", 0));
            return f == null ? Reply.fail(3101, "该游戏暂不支持变速") : Reply.ok(f.deepCopy());
        });
        router.get("api/app-new/v2/app-speed-file/get-speed-tips", (req, store) -> {
            JsonObject f = store.find("speedFiles", "appId", req.longParam("appId", 0));
            return Reply.ok(f == null ? null : f.deepCopy());
        });
        router.get("api/platform/v1/mod-black-list/check", (req, store) -> {
            String pkg = req.param("packageName", "");
            JsonObject black = store.find("modBlacklist", "packageName", pkg);
            JsonObject out = new JsonObject();
            out.addProperty("isBlack", black == null ? 0 : 1);
            out.addProperty("type", req.intParam("type", 0));
            out.addProperty("tips", black == null ? "" : Store.string(black, "tips", "该游戏暂不支持此功能"));
            return Reply.ok(out);
        });
        // sandboxCompatibleConfig: type 1 TapTap switch, 2 storage redirect; the stored state of the package
        router.get("api/app-new/v1/app-package/sandbox-compatible-config", (req, store) -> {
            String pkg = req.param("packageName", "");
            int type = req.intParam("type", 0);
            long state = 0;
            for (JsonElement e : store.list("sandboxCompat")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.string(c, "packageName", "").equals(pkg) && Store.number(c, "type", -1) == type) {
                    state = Store.number(c, "state", 0);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("state", state);
            return Reply.ok(out);
        });
        // getSecondPlayConfig: the texts of the second-play loading screen (a bare bean)
        router.get("api/platform/v1/sandbox-text/get-text-config", (req, store) -> {
            JsonObject cfg = store.object("secondPlayTexts").deepCopy();
            return Reply.json(cfg);
        });

        // ---- ratings, share texts ----
        router.get("api/comment/v1/user-score/check", (req, store) -> {
            JsonObject user = user(req, store);
            JsonObject out = new JsonObject();
            JsonObject score = user == null ? null : score(store, user, req.longParam("targetId", 0));
            out.addProperty("state", score == null ? 0 : 1);
            out.addProperty("score", score == null ? 0 : Store.number(score, "score", 0));
            return Reply.ok(out);
        });
        router.post("api/comment/v1/user-score/submit", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long appId = req.longParam("targetId", 0);
            int value = req.intParam("score", 0);
            if (appId <= 0) return Reply.fail(3201, "游戏不存在");
            if (value < 1 || value > 5) return Reply.fail(3202, "请选择评分");
            JsonObject s = score(store, user, appId);
            if (s == null) {
                s = new JsonObject();
                s.addProperty("userId", Store.number(user, "userId", 0));
                s.addProperty("appId", appId);
                store.add("userScores", s);
            }
            s.addProperty("score", value);
            return Reply.ok(null);
        });
        router.get("api/platform/v1/share-content/get", (req, store) -> {
            String type = req.param("type", req.param("shareType", ""));
            JsonObject c = store.find("shareContents", "type", type);
            if (c == null && !store.list("shareContents").isEmpty()) c = store.list("shareContents").get(0).getAsJsonObject();
            if (c == null) return Reply.fail(3301, "暂无分享内容");
            JsonObject out = c.deepCopy();
            out.addProperty("linkUrl", store.baseUrl() + "h5/share/archive?id=");
            return Reply.ok(out);
        });

        // ---- reports (kept, answered with nothing) ----
        for (String path : new String[]{
                "api/temporary/v2/mod-enablement-report/add", "api/platform/v4/mod/report-usage-log",
                "api/platform/v1/float-ball/report-log", "api/app/download/report"}) {
            router.post(path, (req, store) -> report(req, store, path));
        }
        router.get("api/temporary/v1/mod-plugins-usage/report", (req, store) -> report(req, store, "mod-plugins-usage"));
    }

    private static void plans(Router router, String kind, String collection, String list, String save, String remove, String report) {
        // list: the user's plans of one game
        router.get(list, (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list(collection)) {
                JsonObject p = e.getAsJsonObject();
                if (Store.number(p, "userId", -1) != Store.number(user, "userId", -2)) continue;
                if (!sameGame(p, req)) continue;
                out.add(p.deepCopy());
            }
            return Reply.ok(out);
        });
        // save: a new plan, or an existing one (id) changed
        router.post(save, (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String name = req.param("planName", "").trim();
            if (name.isEmpty()) return Reply.fail(3401, "请填写方案名称");
            String content = req.param("planContent", "");
            if (content.isEmpty()) return Reply.fail(3402, "方案内容为空");
            long id = req.longParam("id", 0);
            JsonObject p = id > 0 ? store.find(collection, "id", id) : null;
            if (p != null && Store.number(p, "userId", -1) != Store.number(user, "userId", -2)) p = null;
            if (p == null) {
                p = new JsonObject();
                p.addProperty("id", store.nextId(collection, "id"));
                p.addProperty("userId", Store.number(user, "userId", 0));
                p.addProperty("executeNum", 0);
                store.add(collection, p);
            }
            p.addProperty("appId", req.longParam("appId", 0));
            p.addProperty("packageName", req.param("packageName", ""));
            p.addProperty("planName", name);
            p.addProperty("planContent", content);
            p.addProperty("resolutionWidth", req.intParam("resolutionWidth", 0));
            p.addProperty("resolutionHeight", req.intParam("resolutionHeight", 0));
            p.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            return Reply.ok(Store.number(p, "id", 0));
        });
        router.post(remove, (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject p = store.find(collection, "id", req.longParam("id", 0));
            if (p == null || Store.number(p, "userId", -1) != Store.number(user, "userId", -2)) {
                return Reply.fail(3403, "方案不存在");
            }
            store.list(collection).remove(p);
            return Reply.ok(null);
        });
        router.post(report, (req, store) -> {
            JsonObject p = store.find(collection, "id", req.longParam("id", 0));
            if (p != null) p.addProperty("executeNum", Store.number(p, "executeNum", 0) + 1);
            return Reply.ok(null);
        });
    }

    private static boolean sameGame(JsonObject plan, Request req) {
        long appId = req.longParam("appId", 0);
        String pkg = req.param("packageName", "");
        if (appId > 0) return Store.number(plan, "appId", 0) == appId;
        return pkg.isEmpty() || Store.string(plan, "packageName", "").equals(pkg);
    }

    private static JsonObject user(Request req, Store store) {
        return UserArea.byToken(store, UserArea.tokenOf(req));
    }

    /** The user's credits, created from the defaults the first time. */
    private static JsonObject hanhua(Store store, JsonObject user) {
        long userId = Store.number(user, "userId", 0);
        JsonObject info = store.find("hanhuaUsers", "userId", userId);
        if (info == null) {
            info = new JsonObject();
            info.addProperty("userId", userId);
            info.addProperty("residueNum", 0);
            info.addProperty("monthlyNum", 5);
            info.addProperty("monthlyState", 1);
            info.addProperty("firstNum", 10);
            info.addProperty("firstState", 1);
            store.add("hanhuaUsers", info);
        }
        return info;
    }

    private static JsonObject hanhuaInfo(Store store, JsonObject user) {
        JsonObject out = hanhua(store, user).deepCopy();
        out.remove("userId");
        out.addProperty("bmdNum", Store.number(user, "bmdNum", 0));
        long cents = coinsInCents(user);
        out.addProperty("bmbAmount", cents);
        out.addProperty("bmbAmountStr", String.format(Locale.ROOT, "%.2f", cents / 100.0));
        return out;
    }

    private static long coinsInCents(JsonObject user) {
        try {
            return Math.round(Double.parseDouble(Store.string(user, "wallet.bmbAmount", "0")) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void setCoinsInCents(JsonObject user, long cents) {
        JsonElement w = user.get("wallet");
        JsonObject wallet = w != null && w.isJsonObject() ? w.getAsJsonObject() : new JsonObject();
        wallet.addProperty("bmbAmount", String.format(Locale.ROOT, "%.2f", cents / 100.0));
        user.add("wallet", wallet);
    }

    private static JsonObject score(Store store, JsonObject user, long appId) {
        for (JsonElement e : store.list("userScores")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.number(s, "userId", -1) == Store.number(user, "userId", -2) && Store.number(s, "appId", 0) == appId) return s;
        }
        return null;
    }

    private static Reply report(Request req, Store store, String what) {
        JsonObject r = new JsonObject();
        r.addProperty("type", what);
        JsonObject params = new JsonObject();
        for (java.util.Map.Entry<String, String> e : req.params().entrySet()) params.addProperty(e.getKey(), e.getValue());
        r.add("params", params);
        store.add("sandboxReports", r);
        return Reply.ok(null);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
