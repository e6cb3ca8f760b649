// Stand-in for the app's API server: the app centre's other screens (open-server schedule, exclusive vouchers).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

import java.time.LocalDate;
import java.util.TreeSet;

/**
 * AppApiService calls of the open-server schedule, the exclusive vouchers and the merged search
 * results. Answers are
 * computed from the store: "openServers" {appId, area, dayOffset, time} (a server opens dayOffset days
 * from the day of the request), "exclusiveVouchers" {id, appId, name, ...}, "voucherReceipts"
 * {userId, voucherId, childUserId} and the user's "childUsers" {userId, gameId, childUserId, name}; the zone pages'
 * tabs and the 3-level category page: "multiTabs" {code, tabs (a tab's subTab: its children)} and "zeroYuanTabs" {type, showOrHide, dataList}.
 */
public final class AppMoreArea implements ApiArea {

    @Override
    public void register(Router router) {
        // getOpenServiceList: type 2 the servers still to open, type 1 those opened before today;
        // a date keeps only that day's; each game carries its server as "kaifu"
        router.get("api/app-surround/v1/kaifu/list", (req, store) -> {
            int type = req.intParam("type", 2);
            String date = req.param("date", "");
            JsonArray out = new JsonArray();
            for (JsonObject s : servers(store)) {
                long offset = Store.number(s, "dayOffset", 0);
                if (type == 2 ? offset <= 0 : offset >= 0) continue;
                if (!date.isEmpty() && !date.equals(day(offset))) continue;
                JsonObject game = kaifuGame(store, s);
                if (game != null) out.add(game);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getOpenServiceDateTabs: the days that have servers of the type, in order
        router.get("api/app-surround/v1/kaifu/date-tab", (req, store) -> {
            int type = req.intParam("type", 2);
            TreeSet<Long> offsets = new TreeSet<>();
            for (JsonObject s : servers(store)) {
                long offset = Store.number(s, "dayOffset", 0);
                if (type == 2 ? offset > 0 : offset < 0) offsets.add(offset);
            }
            JsonArray out = new JsonArray();
            for (long offset : offsets) {
                JsonObject tab = new JsonObject();
                tab.addProperty("openServiceDate", day(offset));
                out.add(tab);
            }
            return Reply.ok(out);
        });
        // getTodayOpenServiceList (OpenServiceTodayEntity): today's opening times and today's servers, in time
        // order; the today page reads each time tab's and each game's openServiceDate as "HH:mm"
        router.get("api/app-surround/v1/kaifu/list/today", (req, store) -> {
            JsonArray times = new JsonArray();
            JsonArray games = new JsonArray();
            java.util.List<JsonObject> today = new java.util.ArrayList<>();
            for (JsonObject s : servers(store)) {
                if (Store.number(s, "dayOffset", 0) == 0) today.add(s);
            }
            today.sort(java.util.Comparator.comparing(s -> Store.string(s, "time", "")));
            TreeSet<String> seen = new TreeSet<>();
            for (JsonObject s : today) {
                String time = Store.string(s, "time", "");
                if (seen.add(time)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("openServiceDate", time);
                    t.addProperty("startTime", time);
                    times.add(t);
                }
                JsonObject game = kaifuGame(store, s);
                if (game == null) continue;
                game.addProperty("openServiceDate", time);
                games.add(game);
            }
            JsonObject out = new JsonObject();
            out.add("openTimeVoList", times);
            out.add("openServiceVoList", games);
            return Reply.ok(out);
        });

        // MainApi.getMergeSearch (AppSearchVM): the games whose name or keywords hold the keyword; with none,
        // the "home-hot" games as the recommendation
        router.get("api/app-new/v1/app/merge-search-by-keyword", (req, store) -> {
            String keyword = req.param("keyword", "").trim();
            if (keyword.isEmpty()) return Reply.fail(0, "请输入搜索内容");
            JsonArray hits = new JsonArray();
            for (JsonElement e : store.list("apps")) {
                JsonObject app = e.getAsJsonObject();
                boolean hit = Store.string(app, "app.name", "").contains(keyword);
                if (app.has("appKeywords")) {
                    for (JsonElement k : app.getAsJsonArray("appKeywords")) hit |= Store.string(k.getAsJsonObject(), "word", "").contains(keyword);
                }
                if (hit) hits.add(app.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("appSearchResults", Store.page(hits, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            out.add("appInfos", hits.size() == 0 ? Apps.ofDatasetCode(store, "home-hot") : new JsonArray());
            out.addProperty("searchDataName", hits.size() == 0 ? "热门推荐" : "");
            return Reply.ok(out);
        });

        // getExclusiveVouchersWithoutLogin: the game's exclusive vouchers, none received
        router.get("api/taurus/v4/voucher/without-login/app/exclusive-list", (req, store) ->
                Reply.ok(vouchers(store, req, null)));
        // getExclusiveVouchers: the same for the user, with what the user's child account has received
        router.get("api/taurus/v6/voucher/app/exclusive-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            return Reply.ok(vouchers(store, req, user));
        });
        // MainApi.getMultiTabByCode (CommonGameCategoryActivity): the tabs the store keeps under the page code
        router.get("api/layout/v1/data-multi-tab/get-by-code", (req, store) -> {
            JsonObject page = store.find("multiTabs", "code", req.param("code", ""));
            return Reply.ok(page == null ? new JsonArray() : page.getAsJsonArray("tabs").deepCopy());
        });
        // MainApi.getMultiTabByParentId (ThreeLevelClassificationFragment): the sub-tabs of the stored tab with that id
        router.get("api/layout/v1/data-multi-tab/get-by-parentId", (req, store) -> {
            for (JsonElement page : store.list("multiTabs")) {
                for (JsonElement tab : page.getAsJsonObject().getAsJsonArray("tabs")) {
                    JsonObject t = tab.getAsJsonObject();
                    if (Store.number(t, "id", 0) == req.longParam("id", -1) && t.has("subTab")) return Reply.ok(t.getAsJsonArray("subTab").deepCopy());
                }
            }
            return Reply.ok(new JsonArray());
        });
        // MainApi.getZeroYuanTabStatus (ZeroYuanZoneFragment): the zone's tabs of the request's type
        router.get("api/app-new/v1/app-data/get-tab-status", (req, store) -> {
            JsonObject zone = store.find("zeroYuanTabs", "type", req.longParam("type", 2));
            return zone == null ? Reply.fail(0, "暂无数据") : Reply.ok(zone.deepCopy());
        });
        // receiveVoucher: the user's child account receives the voucher, once
        router.post("api/taurus/v3/voucher/app/receive", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long voucherId = req.longParam("voucherId", 0), childUserId = req.longParam("childUserId", 0);
            JsonObject voucher = store.find("exclusiveVouchers", "id", voucherId);
            if (voucher == null) return Reply.fail(0, "代金券不存在");
            JsonObject child = store.find("childUsers", "childUserId", childUserId);
            if (child == null || Store.number(child, "userId", 0) != Store.number(user, "userId", 0)) return Reply.fail(0, "请选择小号");
            for (JsonElement r : store.list("voucherReceipts")) {
                JsonObject ro = r.getAsJsonObject();
                if (Store.number(ro, "voucherId", 0) == voucherId && Store.number(ro, "childUserId", 0) == childUserId) {
                    return Reply.fail(0, "该小号已领取过此券");
                }
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("userId", Store.number(user, "userId", 0));
            receipt.addProperty("voucherId", voucherId);
            receipt.addProperty("childUserId", childUserId);
            store.add("voucherReceipts", receipt);
            return Reply.ok("");
        });
    }

    /** A game with exclusive vouchers carries their face amounts' sum (the detail page's voucher row). */
    static JsonObject withVoucherSum(Store store, JsonObject game) {
        long appId = Store.number(game, "app.id", 0), sum = 0;
        for (JsonElement e : store.list("exclusiveVouchers")) {
            if (Store.number(e.getAsJsonObject(), "appId", 0) == appId) sum += Store.number(e.getAsJsonObject(), "faceAmount", 0);
        }
        if (sum == 0) return game;
        JsonObject info = game.has("discountAndAmountInfo") ? game.getAsJsonObject("discountAndAmountInfo") : new JsonObject();
        info.addProperty("faceAmountSum", sum);
        game.add("discountAndAmountInfo", info);
        return game;
    }

    private static Iterable<JsonObject> servers(Store store) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("openServers")) out.add(e.getAsJsonObject());
        return out;
    }

    private static String day(long offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static JsonObject kaifuGame(Store store, JsonObject server) {
        JsonObject game = Apps.entry(store, Store.number(server, "appId", 0), 0);
        if (game == null) return null;
        JsonObject kaifu = new JsonObject();
        kaifu.addProperty("area", Store.string(server, "area", ""));
        String openTime = day(Store.number(server, "dayOffset", 0)) + " " + Store.string(server, "time", "");
        kaifu.addProperty("openTime", openTime);
        kaifu.addProperty("startTime", openTime + ":00");
        game.add("kaifu", kaifu);
        return game;
    }

    /** GameVouchersBean: the game's vouchers (receiveStatus 1 once the child account has one) and the user's child accounts of the game. */
    private static JsonObject vouchers(Store store, Request req, JsonObject user) {
        long appId = req.longParam("appId", 0);
        long userId = user == null ? -1 : Store.number(user, "userId", 0);
        long childUserId = req.longParam("childUserId", 0);
        JsonArray children = new JsonArray();
        for (JsonElement e : store.list("childUsers")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "userId", 0) == userId && Store.number(c, "gameId", 0) == appId) {
                JsonObject child = new JsonObject();
                child.addProperty("childUserId", Store.number(c, "childUserId", 0));
                child.addProperty("childUserName", Store.string(c, "name", ""));
                children.add(child);
                if (childUserId == 0) childUserId = Store.number(c, "childUserId", 0);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("exclusiveVouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Store.number(v, "appId", 0) != appId) continue;
            JsonObject copy = v.deepCopy();
            boolean received = false;
            for (JsonElement r : store.list("voucherReceipts")) {
                JsonObject ro = r.getAsJsonObject();
                received |= Store.number(ro, "userId", 0) == userId && Store.number(ro, "voucherId", 0) == Store.number(v, "id", 0)
                        && Store.number(ro, "childUserId", 0) == childUserId;
            }
            copy.addProperty("receiveStatus", received ? 1 : 0);
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.add("appExclusives", list);
        out.add("appExclusiveChildUsers", children);
        return out;
    }
}
