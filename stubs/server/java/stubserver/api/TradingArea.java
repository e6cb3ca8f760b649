// Stand-in for the app's API server: the account-trading market (goods, sub-accounts, sales, purchases, bargains, recycling).
package stubserver.api;

import stubserver.Domains;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * The account-trans calls of AccountTransactionApi, and the played-game and sub-account ("trumpet")
 * calls the trading screens make. Amounts are cents.
 *
 * <p>Store: "tradingGoods" {id, userId, childUserId, gameId, gameName, icon, thumbnail, tradeTitle,
 * productDesc, price, totalRecharge, gameServiceInfo, roleName, status (1 in audit, 2 on sale, 3 closed,
 * 5 sold), shelvesTime, clinchTime, buyUserId, orderNo, goodsScreenshotsList, recommendUsers, watchUsers};
 * "childUsers" {childUserId, userId, gameId, name, roleName, sourceType, availableness, totalRecharge};
 * "tradingGames" {gameId, appName, icon, letters}; "expectPrices" {id, goodsId, userId, username,
 * expectedPrice, createTimeStr, sellerReadStatus, buyerReadStatus}; "recycleRecords"; the shared "orders".
 *
 * <p>Buying: pay-order makes an unpaid order (payStatus 0) in "orders"; nothing here pays it, so
 * goods/buy refuses until a test marks the order paid, and only then moves the sub-account to the buyer.
 */
public final class TradingArea implements ApiArea {

    static final int ON_SALE = 2;
    static final int IN_AUDIT = 1;
    static final int CLOSED = 3;
    static final int SOLD = 5;

    @Override
    public void register(Router router) {
        router.get("api/account-trans/v1/initialize/parameters", (req, store) -> Reply.ok(store.object("tradingConfig").deepCopy()));
        router.get("api/account-trans/v1/common/function-badge", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out = new JsonObject();
            int bargain = unreadBargains(store, Store.number(user, "userId", 0));
            out.addProperty("bargain", bargain);
            out.addProperty("expectPrice", 0);
            out.addProperty("all", bargain);
            out.addProperty("showTranTab", bargain > 0);
            return Reply.ok(out);
        });
        router.get("api/account-trans/v1/common/tab-badge", (req, store) -> {
            JsonObject user = user(req, store);
            JsonArray out = new JsonArray();
            if (user != null) {
                JsonObject sell = new JsonObject();
                sell.addProperty("type", 1);
                sell.addProperty("num", unreadBargains(store, Store.number(user, "userId", 0)));
                out.add(sell);
            }
            return Reply.ok(out);
        });

        // ---- browsing ----
        router.get("api/account-trans/v1/goods-info/sale/official-selection", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : goods(store, null, ON_SALE)) out.add(atHome(g));
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // a page of one listing: "sale" the goods on sale, "clinch" the goods sold; of one game (gameId) when given;
        // sortType 2 most recommended first, 3 cheapest first, 4 dearest first
        router.get("api/account-trans/v1/goods-info/{type}/list", (req, store) -> {
            java.util.List<JsonObject> listed = goods(store, null, "clinch".equals(req.param("type")) ? SOLD : ON_SALE);
            long gameId = req.longParam("gameId", 0);
            if (gameId != 0) listed.removeIf(g -> Store.number(g, "gameId", -1) != gameId);
            int sort = req.intParam("sortType", 1);
            if (sort == 2) listed.sort((a, b) -> array(b, "recommendUsers").size() - array(a, "recommendUsers").size());
            if (sort == 3) listed.sort((a, b) -> Long.compare(Store.number(a, "price", 0), Store.number(b, "price", 0)));
            if (sort == 4) listed.sort((a, b) -> Long.compare(Store.number(b, "price", 0), Store.number(a, "price", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject g : listed) out.add(atHome(g));
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // the games with goods on sale, without the envelope
        router.get("api/account-trans/v1/goods-info/sale-goods-list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("tradingGames")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("gameId", Store.string(g, "gameId", ""));
                item.addProperty("appName", Store.string(g, "appName", ""));
                item.addProperty("icon", Store.string(g, "icon", ""));
                item.addProperty("letters", Store.string(g, "letters", "#"));
                out.add(item);
            }
            return Reply.json(out);
        });
        router.get("api/user/v1/game-user/recent-play-list", (req, store) -> {
            JsonObject user = user(req, store);
            JsonArray out = new JsonArray();
            if (user != null) {
                for (Long gameId : playedGameIds(store, Store.number(user, "userId", 0)).keySet()) {
                    JsonObject app = store.find("apps", "app.id", gameId);
                    if (app == null) continue;
                    JsonObject item = new JsonObject();
                    item.add("app", app.get("app").deepCopy());
                    // the trading screens name a game by its taurus id, the game id of the sub-accounts
                    item.getAsJsonObject("app").addProperty("taurusGameId", gameId);
                    item.add("appCornerMarks", new JsonArray());
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });
        router.get("api/account-trans/v1/goods-info/{path}/details", (req, store) -> {
            JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            JsonObject out = new JsonObject();
            out.add("goodsDetails", goodsDetails(g, user(req, store)));
            JsonArray related = new JsonArray();
            for (JsonObject other : goods(store, null, ON_SALE)) {
                if (other != g && Store.number(other, "gameId", 0) == Store.number(g, "gameId", -1)) related.add(atHome(other));
            }
            out.add("relGoodsList", related);
            return Reply.ok(out);
        });
        router.get("api/account-trans/v1/goods-info/user-recommend-status", (req, store) -> {
            JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            JsonObject user = user(req, store);
            return Reply.ok(recommendStatus(g, user));
        });
        router.post("api/account-trans/v1/goods/star", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject g = store.find("tradingGoods", "id", req.longParam("goodsId", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            JsonArray users = array(g, "recommendUsers");
            long userId = Store.number(user, "userId", 0);
            boolean on = req.intParam("star", 0) > 0;
            remove(users, userId);
            if (on) users.add(userId);
            return Reply.ok(null);
        });
        router.get("api/account-trans/v1/goods/goods-status", (req, store) -> {
            JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            JsonObject out = new JsonObject();
            out.addProperty("status", String.valueOf(Store.number(g, "status", 0)));
            out.addProperty("orderNo", Store.string(g, "orderNo", ""));
            return Reply.ok(out);
        });

        // ---- buying: an unpaid order first; goods/buy only completes a paid one ----
        router.post("api/account-trans/v1/orders/pay-order", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject g = store.find("tradingGoods", "id", req.longParam("goodsId", -1));
            if (g == null || Store.number(g, "status", 0) != ON_SALE) return Reply.fail(3005, "商品已下架或已售出");
            if (Store.number(g, "userId", 0) == Store.number(user, "userId", -1)) return Reply.fail(3006, "不能购买自己出售的商品");
            JsonObject order = newOrder(store, user, Store.number(g, "price", 0), "account");
            order.addProperty("goodsId", Store.number(g, "id", 0));
            JsonObject content = new JsonObject();
            content.addProperty("orderNo", Store.string(order, "orderNo", ""));
            content.addProperty("accountOrderNo", Store.string(order, "orderNo", ""));
            content.addProperty("bmbOrderNo", "");
            content.addProperty("amount", Store.number(order, "amount", 0));
            content.addProperty("appId", req.param("appId", ""));
            content.addProperty("notifyUrl", store.baseUrl() + "taurus/api/taurus/v1/pay/notify");
            content.addProperty("attach", Store.number(user, "userId", 0));
            content.addProperty("signature", Integer.toHexString(Store.string(order, "orderNo", "").hashCode()));
            return Reply.ok(content);
        });
        router.post("api/account-trans/v1/goods/buy", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long goodsId = req.longParam("goodsId", req.longParam("id", -1));
            JsonObject g = store.find("tradingGoods", "id", goodsId);
            if (g == null || Store.number(g, "status", 0) != ON_SALE) return Reply.fail(3005, "商品已下架或已售出");
            JsonObject order = paidOrder(store, Store.number(user, "userId", 0), goodsId);
            if (order == null) return Reply.fail(3007, "订单未支付");
            long buyer = Store.number(user, "userId", 0);
            g.addProperty("status", SOLD);
            g.addProperty("buyUserId", buyer);
            g.addProperty("orderNo", Store.string(order, "orderNo", ""));
            g.addProperty("clinchTime", now());
            JsonObject child = store.find("childUsers", "childUserId", Store.number(g, "childUserId", -1));
            if (child != null) {
                child.addProperty("userId", buyer);
                child.addProperty("sourceType", 2);
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", goodsId);
            out.addProperty("orderNo", Store.string(order, "orderNo", ""));
            return Reply.ok(out);
        });

        // ---- played games and sub-accounts ----
        stubserver.Handler played = (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String keyword = req.param("searchKeyword", "");
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, Integer> e : playedGameIds(store, Store.number(user, "userId", 0)).entrySet()) {
                JsonObject game = gameEntity(store, e.getKey(), e.getValue());
                if (!keyword.isEmpty() && !Store.string(game, "gameName", "").contains(keyword)) continue;
                out.add(game);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        };
        router.post("api/app-new/v1/user-played/list", played);
        router.get("api/app-new/v1/user-played/search", played);
        router.get("api/account-trans/v1/child-user/list", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long gameId = req.longParam("taurusGameId", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("childUsers")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", 0) != Store.number(user, "userId", -1)) continue;
                if (Store.number(c, "gameId", 0) != gameId) continue;
                JsonObject item = c.deepCopy();
                item.addProperty("tips", onSale(store, Store.number(c, "childUserId", 0)) ? "出售中" : "");
                if (onSale(store, Store.number(c, "childUserId", 0))) item.addProperty("availableness", 3);
                out.add(item);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/account-trans/v1/child-user/check-surpport", (req, store) -> Reply.ok(null));
        // The game's current sub-account: the chosen one is flagged, its siblings lose the flag.
        router.route("POST", Domains.USER, "v1/api/user/child-user/setCurrentChildForGame", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject child = store.find("childUsers", "childUserId", req.longParam("childUserId", -1));
            if (child == null || Store.number(child, "userId", 0) != Store.number(user, "userId", -1))
                return Reply.fail(3001, "小号不存在");
            long gameId = Store.number(child, "gameId", 0);
            for (JsonElement e : store.list("childUsers")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", 0) == Store.number(user, "userId", -1) && Store.number(c, "gameId", 0) == gameId)
                    c.addProperty("isFlag", c == child);
            }
            return Reply.ok(null);
        });
        // Removing sub-accounts: one that is frozen, on sale or has recharge is refused, and nothing is removed.
        router.post("api/user/v1/child-user/remove", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
            for (String id : req.param("childUserIds", "").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject c = store.find("childUsers", "childUserId", Long.parseLong(id.trim()));
                if (c == null || Store.number(c, "userId", 0) != Store.number(user, "userId", -1))
                    return Reply.fail(3001, "小号不存在");
                if (Store.number(c, "availableness", 1) == 0) return Reply.fail(3002, "小号冻结中，无法删除");
                if (Store.number(c, "totalRecharge", 0) > 0) return Reply.fail(3003, "该小号您有充值金额，无法删除");
                if (onSale(store, Store.number(c, "childUserId", 0))) return Reply.fail(3004, "小号出售中，无法删除");
                chosen.add(c);
            }
            if (chosen.isEmpty()) return Reply.fail(3001, "请选择小号");
            JsonArray all = store.list("childUsers");
            for (JsonObject c : chosen) all.remove(c);
            return Reply.ok(null);
        });
        router.get("api/taurus/v1/consume/service-name", (req, store) -> {
            JsonObject c = store.find("childUsers", "childUserId", req.longParam("childUserId", -1));
            JsonObject out = new JsonObject();
            out.addProperty("serviceName", c == null ? "" : Store.string(c, "serviceName", ""));
            out.addProperty("roleName", c == null ? "" : Store.string(c, "roleName", ""));
            return Reply.ok(out);
        });

        // ---- selling ----
        router.post("api/account-trans/v2/goods-application/submit", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject child = store.find("childUsers", "childUserId", req.longParam("childUserId", -1));
            if (child == null || Store.number(child, "userId", 0) != Store.number(user, "userId", -1)) return Reply.fail(3008, "小号不存在");
            if (onSale(store, Store.number(child, "childUserId", 0))) return Reply.fail(3009, "该小号已在出售中");
            long price = req.longParam("price", 0);
            if (price <= 0) return Reply.fail(3010, "请输入出售价格");
            JsonObject g = new JsonObject();
            long id = store.nextId("tradingGoods", "id");
            long gameId = Store.number(child, "gameId", 0);
            JsonObject app = store.find("apps", "app.id", gameId);
            g.addProperty("id", id);
            g.addProperty("userId", Store.number(user, "userId", 0));
            g.addProperty("childUserId", Store.number(child, "childUserId", 0));
            g.addProperty("gameId", gameId);
            g.addProperty("gameName", app == null ? "" : Store.string(app, "app.name", ""));
            g.addProperty("icon", app == null ? "" : Store.string(app, "app.icon", ""));
            g.addProperty("thumbnail", app == null ? "" : Store.string(app, "app.icon", ""));
            g.addProperty("tradeTitle", req.param("tradeTitle", ""));
            g.addProperty("productDesc", req.param("productDesc", ""));
            g.addProperty("gameServiceInfo", req.param("gameServiceInfo", Store.string(child, "serviceName", "")));
            g.addProperty("roleName", Store.string(child, "roleName", ""));
            g.addProperty("price", price);
            g.addProperty("totalRecharge", Store.number(child, "totalRecharge", 0));
            g.addProperty("status", IN_AUDIT);
            g.addProperty("createTime", now());
            store.add("tradingGoods", g);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            return Reply.ok(out);
        });
        router.post("api/account-trans/v1/goods-application/cancel", (req, store) -> close(req, store, IN_AUDIT));
        router.post("api/account-trans/v1/goods/pull-off-shelves", (req, store) -> close(req, store, ON_SALE));
        router.get("api/account-trans/v1/goods-application/records/user", (req, store) -> mine(req, store, IN_AUDIT));
        router.get("api/account-trans/v1/goods-info/my-goods", (req, store) -> mine(req, store, ON_SALE));
        router.get("api/account-trans/v1/goods-info/my-goods/closed", (req, store) -> mine(req, store, CLOSED));
        router.get("api/account-trans/v1/orders/my-sold", (req, store) -> mine(req, store, SOLD));
        router.get("api/account-trans/v1/orders/my-purchased", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("tradingGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (Store.number(g, "buyUserId", 0) == Store.number(user, "userId", -1)) out.add(inAudit(g));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/account-trans/v1/orders/my-purchased/total", (req, store) -> totals(req, store, "buyUserId"));
        router.get("api/account-trans/v1/orders/my-sold/total", (req, store) -> totals(req, store, "userId"));
        for (String detail : new String[] {"goods-application/records/user/details", "goods-info/my-goods/details",
                "goods-info/my-goods/closed/details", "orders/my-sold/details", "orders/my-purchased/details"}) {
            router.get("api/account-trans/v1/" + detail, (req, store) -> {
                JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
                if (g == null) g = store.find("tradingGoods", "orderNo", req.param("orderNo", "-"));
                if (g == null) return Reply.fail(3004, "商品不存在");
                return Reply.ok(goodsDetails(g, user(req, store)));
            });
        }

        // ---- bargains and price-drop watching ----
        router.get("api/account-trans/v1/goods-expect-price/list", (req, store) -> {
            long goodsId = req.longParam("id", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("expectPrices")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.number(p, "goodsId", 0) == goodsId) out.add(p.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        stubserver.Handler addExpect = (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject g = store.find("tradingGoods", "id", req.longParam("goodsId", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            // the price-drop dialog sends whole yuan, as the user typed them; the store keeps cents
            long expected = req.longParam("expectedPrice", 0) * 100;
            if (expected <= 0) return Reply.fail(3011, "请输入期望价格");
            JsonObject p = new JsonObject();
            p.addProperty("id", store.nextId("expectPrices", "id"));
            p.addProperty("goodsId", Store.number(g, "id", 0));
            p.addProperty("userId", Store.number(user, "userId", 0));
            p.addProperty("username", Store.string(user, "nickname", ""));
            p.addProperty("expectedPrice", expected);
            p.addProperty("expectedPriceStr", money(expected));
            p.addProperty("createTimeStr", now());
            p.addProperty("sellerReadStatus", 0);
            store.add("expectPrices", p);
            JsonArray watchers = array(g, "watchUsers");
            remove(watchers, Store.number(user, "userId", 0));
            watchers.add(Store.number(user, "userId", 0));
            return Reply.ok(null);
        };
        // the interface names this one "/api/...", so it comes without the domain prefix
        router.post("account-trans/v1/goods-expect-price/add", addExpect);
        router.post("api/account-trans/v1/goods-expect-price/add", addExpect);
        router.get("api/account-trans/v1/goods-expect-price/watch-list", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("tradingGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (contains(array(g, "watchUsers"), Store.number(user, "userId", -1))) out.add(followPrice(store, g, user));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        stubserver.Handler unwatch = (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject g = store.find("tradingGoods", "id", req.longParam("goodsId", -1));
            if (g != null) remove(array(g, "watchUsers"), Store.number(user, "userId", 0));
            return Reply.ok(null);
        };
        router.post("api/account-trans/v1/goods-expect-price/un-watch", unwatch);
        // the interface names this one "/api/...", so it comes without the domain prefix
        router.post("account-trans/v1/goods-expect-price/un-watch", unwatch);
        router.get("api/account-trans/v1/goods-expect-price/cheaper-list", (req, store) -> {
            JsonObject user = user(req, store);
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            if (user != null) {
                for (JsonElement e : store.list("tradingGoods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!contains(array(g, "watchUsers"), Store.number(user, "userId", -1))) continue;
                    JsonObject f = followPrice(store, g, user);
                    if (Store.number(f, "cheaperPriceStatus", 0) == 1) list.add(f);
                }
            }
            out.addProperty("totalCheaper", list.size());
            out.add("listCheaperVos", list);
            return Reply.ok(out);
        });

        router.post("api/account-trans/v1/goods-expect-price/{path}", (req, store) -> {
            String field = "seller-read".equals(req.param("path")) ? "sellerReadStatus" : "buyerReadStatus";
            for (String id : req.param("ids", "").split(",")) {
                JsonObject p = store.find("expectPrices", "id", id.trim());
                if (p != null) p.addProperty(field, 1);
            }
            return Reply.ok("");
        });
        // ---- seller edits ----
        router.post("api/account-trans/v1/goods/modify-price", (req, store) -> {
            JsonObject g = own(req, store, req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            long price = req.longParam("price", 0);
            if (price <= 0) return Reply.fail(3010, "请输入出售价格");
            if (!g.has("listedPrice")) g.addProperty("listedPrice", Store.number(g, "price", 0));
            g.addProperty("price", price);
            return Reply.ok(null);
        });
        router.post("api/account-trans/v1/goods-info/modify-bargain", (req, store) -> {
            JsonObject g = own(req, store, req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            g.addProperty("bargainStatus", req.intParam("bargainStatus", 0));
            return Reply.ok("");
        });
        router.post("api/account-trans/v1/goods-application/resubmit", (req, store) -> {
            JsonObject g = own(req, store, req.longParam("id", -1));
            if (g == null) return Reply.fail(3004, "商品不存在");
            for (String f : new String[] {"tradeTitle", "productDesc", "gameServiceInfo"}) {
                if (req.param(f) != null) g.addProperty(f, req.param(f));
            }
            if (req.longParam("price", 0) > 0) g.addProperty("price", req.longParam("price", 0));
            g.addProperty("status", IN_AUDIT);
            return Reply.ok(null);
        });
        router.post("api/account-trans/v1/goods-info/cancel-price-remind", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
            if (g != null) remove(array(g, "watchUsers"), Store.number(user, "userId", 0));
            return Reply.ok(null);
        });
        router.post("api/account-trans/v1/orders/seller-read", (req, store) -> Reply.ok(null));
        router.post("api/account-trans/v1/orders/cancel-pay", (req, store) -> {
            JsonObject order = store.find("orders", "orderNo", req.param("orderNo", ""));
            if (order != null && Store.number(order, "payStatus", 0) == 0) order.addProperty("payStatus", 2);
            return Reply.ok("");
        });
        router.get("api/account-trans/v1/goods-expect-price/sale-goods-read-status", (req, store) -> {
            JsonObject user = user(req, store);
            JsonObject out = new JsonObject();
            out.addProperty("unReadNum", user == null ? 0 : unreadBargains(store, Store.number(user, "userId", 0)));
            return Reply.ok(out);
        });

        // ---- super-value picks (sold by the platform) ----
        router.get("api/account-trans/v1/super-value-account/list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("superValueAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "status", 0) != ON_SALE) continue;
                long gameId = req.longParam("gameId", 0);
                if (gameId != 0 && Store.number(a, "appInfo.app.id", -1) != gameId) continue;
                long price = Store.number(a, "price", 0);
                if (price < req.longParam("startAmount", 0) || price > req.longParam("endAmount", Long.MAX_VALUE)) continue;
                out.add(a.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/account-trans/v1/super-value-account/buy-record", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("superValueAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "buyUserId", 0) == Store.number(user, "userId", -1)) out.add(a.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/activity-new/v1/account-trans/get-config", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("key", req.param("activityCode", ""));
            out.addProperty("value", "");
            return Reply.ok(out);
        });

        // ---- take-treasure: lucky numbers bought with the user's beans (bmdNum) ----
        router.get("api/account-trans/v1/treasure/list", (req, store) -> treasures(req, store, null));
        router.get("account-trans/v1/treasure/list-by-game", (req, store) -> treasures(req, store, req.longParam("gameId", -1)));
        router.get("api/account-trans/v1/treasure/list-by-game", (req, store) -> treasures(req, store, req.longParam("gameId", -1)));
        stubserver.Handler newTreasure = (req, store) -> {
            int n = 0;
            for (JsonElement e : store.list("treasures")) if (Store.number(e.getAsJsonObject(), "treasureStatus", 0) == 0) n++;
            JsonObject out = new JsonObject();
            out.addProperty("newTreasureNum", n);
            return Reply.ok(out);
        };
        router.get("account-trans/v1/treasure/list-new-treasure", newTreasure);
        router.get("api/account-trans/v1/treasure/list-new-treasure", newTreasure);
        router.get("api/account-trans/v1/treasure/details", (req, store) -> {
            JsonObject t = treasure(store, req.param("id", "-"));
            if (t == null) return Reply.fail(3020, "夺宝不存在");
            JsonObject out = t.deepCopy();
            JsonObject user = user(req, store);
            out.addProperty("buyTreasureNum", user == null ? 0 : boughtCodes(store, t, Store.number(user, "userId", 0)));
            return Reply.ok(out);
        });
        router.get("api/account-trans/v1/treasure/ready-to-buy", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject t = treasure(store, req.param("id", "-"));
            if (t == null) return Reply.fail(3020, "夺宝不存在");
            JsonObject out = new JsonObject();
            out.addProperty("thumbnail", Store.string(t, "thumbnail", ""));
            out.addProperty("priceStr", Store.number(t, "price", 0));
            out.addProperty("remainNum", Store.number(t, "remainNum", 0));
            out.addProperty("vipLevel", Store.number(user, "vipLevel", 0));
            out.addProperty("limitNum", Store.number(t, "limitNum", 0));
            // the codes the user may still buy: the screen opens the buy dialog while any are left and caps the count there
            out.addProperty("buyNum", Store.number(t, "limitNum", 0) - boughtCodes(store, t, Store.number(user, "userId", 0)));
            out.addProperty("bmdAmount", Store.number(user, "bmdNum", 0));
            return Reply.ok(out);
        });
        router.post("api/account-trans/v1/treasure/buy", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            // the screen sends the id it was opened with as goodsNo
            JsonObject t = treasure(store, req.param("goodsNo", "-"));
            if (t == null) return Reply.fail(3020, "夺宝不存在");
            int num = req.intParam("buyNum", 0);
            long userId = Store.number(user, "userId", 0);
            if (num <= 0 || num > Store.number(t, "remainNum", 0)) return Reply.fail(3021, "夺宝码数量不足");
            if (boughtCodes(store, t, userId) + num > Store.number(t, "limitNum", 0)) return Reply.fail(3022, "已达到购买上限");
            // paid with the user's beans
            long cost = Store.number(t, "price", 0) * num;
            if (Store.number(user, "bmdNum", 0) < cost) return Reply.fail(3023, "八门豆不足");
            user.addProperty("bmdNum", Store.number(user, "bmdNum", 0) - cost);
            java.util.List<String> codes = new java.util.ArrayList<>();
            for (int i = 0; i < num; i++) {
                JsonObject code = new JsonObject();
                code.addProperty("treasureId", Store.number(t, "id", 0));
                code.addProperty("userId", userId);
                code.addProperty("code", Store.string(t, "goodsNo", "") + "-" + (Store.number(t, "treasureNumber", 0) - Store.number(t, "remainNum", 0) + 1));
                codes.add(Store.string(code, "code", ""));
                store.add("treasureCodes", code);
                t.addProperty("remainNum", Store.number(t, "remainNum", 0) - 1);
            }
            // the codes bought, comma-separated
            return Reply.ok(String.join(",", codes));
        });
        router.get("api/account-trans/v1/treasure/my-list", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("treasures")) {
                JsonObject t = e.getAsJsonObject();
                int n = boughtCodes(store, t, Store.number(user, "userId", 0));
                if (n == 0) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.number(t, "id", 0));
                r.addProperty("thumbnail", Store.string(t, "thumbnail", ""));
                r.addProperty("drawTime", Store.string(t, "endTime", ""));
                r.addProperty("tradeTitle", Store.string(t, "tradeTitle", ""));
                r.addProperty("goodsNo", Store.string(t, "goodsNo", ""));
                r.addProperty("gameName", Store.string(t, "gameName", ""));
                r.addProperty("buyTreasureNumber", n);
                r.addProperty("treasureStatus", Store.number(t, "treasureStatus", 0));
                r.addProperty("luckyCode", Store.string(t, "luckyCode", ""));
                out.add(r);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/account-trans/v1/treasure/list-un-read", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("count", 0);
            return Reply.ok(out);
        });

        // ---- recycling a sub-account for coins ----
        router.post("api/account-trans/v1/recycle-application/assess-value", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject child = ownChild(store, user, req.longParam("childUserId", -1));
            if (child == null) return Reply.fail(3008, "小号不存在");
            if (Store.number(child, "totalRecharge", 0) <= 0) return Reply.fail(3012, "该小号没有充值，暂无回收价值");
            JsonObject out = new JsonObject();
            out.addProperty("childUserId", Store.number(child, "childUserId", 0));
            out.addProperty("amount", recycleValue(child));
            return Reply.ok(out);
        });
        router.post("api/account-trans/v1/recycle-application/submit", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject child = ownChild(store, user, req.longParam("childUserId", -1));
            if (child == null) return Reply.fail(3008, "小号不存在");
            if (onSale(store, Store.number(child, "childUserId", 0))) return Reply.fail(3009, "该小号在出售中，不能回收");
            long value = recycleValue(child);
            if (value <= 0) return Reply.fail(3012, "该小号没有充值，暂无回收价值");
            JsonObject record = new JsonObject();
            record.addProperty("id", store.nextId("recycleRecords", "id"));
            record.addProperty("userId", Store.number(user, "userId", 0));
            record.addProperty("childUserId", Store.number(child, "childUserId", 0));
            record.addProperty("childName", Store.string(child, "name", ""));
            JsonObject app = store.find("apps", "app.id", Store.number(child, "gameId", 0));
            record.addProperty("gameName", app == null ? "" : Store.string(app, "app.name", ""));
            record.addProperty("createTimeStr", now());
            record.addProperty("recycleBmbAmount", value);
            record.addProperty("recycleCardAmount", 0);
            store.add("recycleRecords", record);
            // the sub-account leaves the user; the coins go to the wallet (yuan as text, as the wallet keeps them)
            child.addProperty("userId", 0);
            JsonObject wallet = user.has("wallet") && user.get("wallet").isJsonObject() ? user.getAsJsonObject("wallet") : new JsonObject();
            double bmb = 0;
            try {
                bmb = Double.parseDouble(Store.string(wallet, "bmbAmount", "0"));
            } catch (NumberFormatException ignored) {
            }
            wallet.addProperty("bmbAmount", String.valueOf(bmb + value / 100.0));
            user.add("wallet", wallet);
            return Reply.ok(null);
        });
        router.get("api/account-trans/v1/recycle-records/user", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("recycleRecords")) {
                if (Store.number(e.getAsJsonObject(), "userId", 0) == Store.number(user, "userId", -1)) out.add(e.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/account-trans/v1/recycle-records/total/user", (req, store) -> {
            JsonObject user = user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long count = 0;
            long amount = 0;
            for (JsonElement e : store.list("recycleRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", 0) != Store.number(user, "userId", -1)) continue;
                count++;
                amount += Store.number(r, "recycleBmbAmount", 0);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalChildUserId", count);
            out.addProperty("totalAmount", amount);
            return Reply.ok(out);
        });
    }

    // ---- helpers ----

    static JsonObject user(Request req, Store store) {
        return UserArea.byToken(store, UserArea.tokenOf(req));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }

    static boolean contains(JsonArray a, long value) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsLong() == value) return true;
        return false;
    }

    static void remove(JsonArray a, long value) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).isJsonPrimitive() && a.get(i).getAsLong() == value) a.remove(i);
    }

    /** Goods of one seller (null: anyone) in one status, in store order. */
    static java.util.List<JsonObject> goods(Store store, Long userId, int status) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("tradingGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.number(g, "status", 0) != status) continue;
            if (userId != null && Store.number(g, "userId", 0) != userId) continue;
            out.add(g);
        }
        return out;
    }

    static boolean onSale(Store store, long childUserId) {
        for (JsonElement e : store.list("tradingGoods")) {
            JsonObject g = e.getAsJsonObject();
            long status = Store.number(g, "status", 0);
            if (Store.number(g, "childUserId", -1) == childUserId && (status == ON_SALE || status == IN_AUDIT)) return true;
        }
        return false;
    }

    static JsonObject ownChild(Store store, JsonObject user, long childUserId) {
        JsonObject child = store.find("childUsers", "childUserId", childUserId);
        return child != null && Store.number(child, "userId", 0) == Store.number(user, "userId", -1) ? child : null;
    }

    /** A recycled sub-account is worth a tenth of what was recharged on it. */
    static long recycleValue(JsonObject child) {
        return Store.number(child, "totalRecharge", 0) / 10;
    }

    static int unreadBargains(Store store, long sellerId) {
        int n = 0;
        for (JsonElement e : store.list("expectPrices")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = store.find("tradingGoods", "id", Store.number(p, "goodsId", -1));
            if (g != null && Store.number(g, "userId", 0) == sellerId && Store.number(p, "sellerReadStatus", 0) == 0) n++;
        }
        return n;
    }

    /** Game id to sub-account count, for the games the user has sub-accounts in. */
    static Map<Long, Integer> playedGameIds(Store store, long userId) {
        Map<Long, Integer> out = new LinkedHashMap<>();
        for (JsonElement e : store.list("childUsers")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "userId", 0) != userId) continue;
            out.merge(Store.number(c, "gameId", 0), 1, Integer::sum);
        }
        return out;
    }

    static JsonObject gameEntity(Store store, long gameId, int children) {
        JsonObject app = store.find("apps", "app.id", gameId);
        JsonObject out = new JsonObject();
        out.addProperty("gameId", gameId);
        out.addProperty("gameName", app == null ? "" : Store.string(app, "app.name", ""));
        out.addProperty("icon", app == null ? "" : Store.string(app, "app.icon", ""));
        long recharge = 0;
        for (JsonElement e : store.list("childUsers")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "gameId", 0) == gameId) recharge += Store.number(c, "totalRecharge", 0);
        }
        out.addProperty("totalRecharge", recharge);
        out.addProperty("userRecharge", recharge);
        out.addProperty("state", 1);
        out.addProperty("showHide", 0);
        out.addProperty("bindGameId", 1);
        out.addProperty("numberOfChildUser", children);
        return out;
    }

    static JsonObject atHome(JsonObject g) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.number(g, "id", 0));
        out.addProperty("goodsId", Store.number(g, "id", 0));
        out.addProperty("gameId", Store.number(g, "gameId", 0));
        out.addProperty("userId", Store.number(g, "userId", 0));
        out.addProperty("buyUserId", Store.number(g, "buyUserId", 0));
        out.addProperty("orderNo", Store.string(g, "orderNo", ""));
        out.addProperty("gameName", Store.string(g, "gameName", ""));
        out.addProperty("masterName", Store.string(g, "gameName", ""));
        out.addProperty("thumbnail", Store.string(g, "thumbnail", ""));
        out.addProperty("tradeTitle", Store.string(g, "tradeTitle", ""));
        out.addProperty("recommendDesc", array(g, "recommendUsers").size() + "人推荐");
        out.addProperty("price", Store.number(g, "price", 0));
        out.addProperty("amount", Store.number(g, "price", 0));
        out.addProperty("totalRecharge", Store.number(g, "totalRecharge", 0));
        out.addProperty("shelvesTime", Store.string(g, "shelvesTime", ""));
        out.addProperty("clinchTime", Store.string(g, "clinchTime", ""));
        return out;
    }

    static JsonObject goodsDetails(JsonObject g, JsonObject user) {
        JsonObject out = g.deepCopy();
        out.remove("recommendUsers");
        out.remove("watchUsers");
        out.addProperty("appId", Store.number(g, "gameId", 0));
        out.addProperty("masterName", Store.string(g, "gameName", ""));
        out.addProperty("amount", Store.number(g, "price", 0));
        out.addProperty("goodsPriceStr", money(Store.number(g, "price", 0)));
        out.addProperty("recommendCount", array(g, "recommendUsers").size());
        out.addProperty("watchStatus", user != null && contains(array(g, "watchUsers"), Store.number(user, "userId", -1)) ? 1 : 0);
        if (!out.has("goodsScreenshotsList")) out.add("goodsScreenshotsList", new JsonArray());
        return out;
    }

    static JsonObject recommendStatus(JsonObject g, JsonObject user) {
        JsonObject out = new JsonObject();
        int count = array(g, "recommendUsers").size();
        out.addProperty("recommendCount", count);
        out.addProperty("recommendDesc", count + "人推荐");
        out.addProperty("recommendStatus", user != null && contains(array(g, "recommendUsers"), Store.number(user, "userId", -1)) ? 1 : 0);
        return out;
    }

    static JsonObject inAudit(JsonObject g) {
        JsonObject out = new JsonObject();
        for (String f : new String[] {"id", "price", "totalRecharge", "orderNo", "gameName", "gameServiceInfo", "roleName",
                "thumbnail", "tradeTitle", "shelvesTime", "createTime"}) {
            if (g.has(f)) out.add(f, g.get(f).deepCopy());
        }
        out.addProperty("goodsId", Store.number(g, "id", 0));
        out.addProperty("goodsStatus", Store.number(g, "status", 0));
        out.addProperty("auditStatus", Store.number(g, "status", 0) == IN_AUDIT ? 0 : 1);
        out.addProperty("amount", Store.number(g, "price", 0));
        return out;
    }

    static JsonObject followPrice(Store store, JsonObject g, JsonObject user) {
        JsonObject out = new JsonObject();
        long price = Store.number(g, "price", 0);
        long expected = 0;
        for (JsonElement e : store.list("expectPrices")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.number(p, "goodsId", 0) == Store.number(g, "id", -1) && Store.number(p, "userId", 0) == Store.number(user, "userId", -1)) {
                expected = Store.number(p, "expectedPrice", 0);
            }
        }
        long listed = Store.number(g, "listedPrice", price);
        out.addProperty("id", Store.number(g, "id", 0));
        out.addProperty("thumbnail", Store.string(g, "thumbnail", ""));
        out.addProperty("tradeTitle", Store.string(g, "tradeTitle", ""));
        out.addProperty("gameName", Store.string(g, "gameName", ""));
        out.addProperty("goodsStatus", Store.number(g, "status", 0));
        out.addProperty("cheaperPriceStatus", price < listed || (expected > 0 && price <= expected) ? 1 : 0);
        out.addProperty("priceStr", money(price));
        out.addProperty("goodsPriceStr", money(listed));
        out.addProperty("expectedPriceStr", money(expected));
        return out;
    }

    static Reply mine(Request req, Store store, int status) {
        JsonObject user = user(req, store);
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        JsonArray out = new JsonArray();
        for (JsonObject g : goods(store, Store.number(user, "userId", 0), status)) out.add(inAudit(g));
        return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    static Reply close(Request req, Store store, int from) {
        JsonObject user = user(req, store);
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        JsonObject g = store.find("tradingGoods", "id", req.longParam("id", -1));
        if (g == null || Store.number(g, "userId", 0) != Store.number(user, "userId", -1)) return Reply.fail(3004, "商品不存在");
        if (Store.number(g, "status", 0) != from) return Reply.fail(3013, "商品状态已变化");
        g.addProperty("status", CLOSED);
        g.addProperty("userCancelReason", req.param("reason", ""));
        return Reply.ok(null);
    }

    static Reply totals(Request req, Store store, String party) {
        JsonObject user = user(req, store);
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        long count = 0;
        long amount = 0;
        for (JsonObject g : goods(store, null, SOLD)) {
            if (Store.number(g, party, 0) != Store.number(user, "userId", -1)) continue;
            count++;
            amount += Store.number(g, "price", 0);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalChildUserId", count);
        out.addProperty("totalIncomeAmount", amount);
        out.addProperty("totalExpensesAmount", amount);
        return Reply.ok(out);
    }

    /** A new unpaid order of the shared "orders" collection (the wallet answers its query). */
    static JsonObject newOrder(Store store, JsonObject user, long amount, String kind) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "AT" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        order.addProperty("userId", Store.number(user, "userId", 0));
        order.addProperty("amount", amount);
        order.addProperty("payStatus", 0);
        order.addProperty("kind", kind);
        store.add("orders", order);
        return order;
    }

    /** The user's paid order for these goods, or null. */
    static JsonObject paidOrder(Store store, long userId, long goodsId) {
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.number(o, "userId", 0) == userId && Store.number(o, "goodsId", -1) == goodsId
                    && Store.number(o, "payStatus", 0) == 1) return o;
        }
        return null;
    }

    static JsonObject own(Request req, Store store, long goodsId) {
        JsonObject user = user(req, store);
        JsonObject g = store.find("tradingGoods", "id", goodsId);
        return user != null && g != null && Store.number(g, "userId", 0) == Store.number(user, "userId", -1) ? g : null;
    }

    /** The treasure of this id or goods number (the screens name one by either). */
    static JsonObject treasure(Store store, String idOrGoodsNo) {
        JsonObject t = store.find("treasures", "goodsNo", idOrGoodsNo);
        if (t != null) return t;
        try {
            return store.find("treasures", "id", Long.parseLong(idOrGoodsNo.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int boughtCodes(Store store, JsonObject treasure, long userId) {
        int n = 0;
        for (JsonElement e : store.list("treasureCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "treasureId", -1) == Store.number(treasure, "id", 0) && Store.number(c, "userId", 0) == userId) n++;
        }
        return n;
    }

    static Reply treasures(Request req, Store store, Long gameId) {
        JsonArray out = new JsonArray();
        int type = req.intParam("type", 1);
        for (JsonElement e : store.list("treasures")) {
            JsonObject t = e.getAsJsonObject();
            if (gameId != null && Store.number(t, "gameId", -1) != gameId) continue;
            // type 2 lists the finished draws, otherwise the running ones
            boolean finished = Store.number(t, "treasureStatus", 0) != 0;
            if ((type == 2) != finished) continue;
            out.add(t.deepCopy());
        }
        return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }
}
