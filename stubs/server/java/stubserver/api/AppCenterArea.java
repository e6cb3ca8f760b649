// Stand-in for the app's API server: the app centre (game details, comments, gifts, favourites, history, search, reports).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * AppApiService / SearchApi / MainApi calls of the app-centre jobs. Answers are computed from the
 * store: "apps" (games), "comments" (comments with their "replies"), "giftBags" (gift bags of the
 * games, each with its unused "codes"), "vipGiftBags" (the same, with the "restrictionVipLevel" a user needs), "giftReceipts" (codes handed out), "favorites",
 * "browseHistory", "appointments", "reportReasons", "userReports", "commentReports", "activities", "notices".
 * Calls that need a user answer 40100 without a valid token.
 */
public final class AppCenterArea implements ApiArea {

    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    @Override
    public void register(Router router) {
        // getAppById: the game with app.id = appId; its peripheral counts come from its comments
        router.get("api/app-new/v1/app/getById", (req, store) -> {
            JsonObject app = game(store, req);
            if (app == null) return Reply.fail(22401010, "游戏不存在");
            return Reply.ok(AppMoreArea.withVoucherSum(store, app.deepCopy()));
        });
        // getPeripheralAppInfo (PeripheralInformationEntity): the game's comment and gift counts, its time-limited tasks
        router.get("api/app-surround/v5/app/info", (req, store) -> {
            long appId = req.longParam("appId", 0);
            JsonObject out = new JsonObject();
            out.addProperty("commentReplyCount", commentsOf(store, appId).size());
            out.addProperty("giftBagNum", giftBagsOf(store, appId).size());
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            out.addProperty("favorite", user != null && favoriteOf(store, user, appId) != null ? 1 : 0);
            // the game's running time-limited tasks (the detail page's task row)
            JsonArray tasks = new JsonArray();
            for (JsonObject t : WelfareArea.runningLimitTasks(store, appId)) {
                JsonObject task = new JsonObject();
                task.addProperty("name", Store.string(t, "name", ""));
                task.addProperty("description", Store.string(t, "description", ""));
                if (t.has("taskReward")) task.add("taskReward", t.get("taskReward"));
                tasks.add(task);
            }
            out.add("taskInfoVos", tasks);
            return Reply.ok(out);
        });

        // --- comments ---
        // getAppCommentList: the game's comments, newest first, paged
        router.get("api/comment/v1/comment/app/list", (req, store) -> {
            JsonArray list = commentsOf(store, req.longParam("appId", req.longParam("targetId", req.longParam("id", 0))));
            JsonArray newest = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newest.add(commentView(list.get(i).getAsJsonObject()));
            return Reply.ok(Store.page(newest, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getAppCommentScore (CommentScoreInfo): average and star ratios of the game's scored comments
        router.get("api/comment/v1/target-statistics/app", (req, store) ->
                Reply.ok(score(commentsOf(store, req.longParam("appId", req.longParam("targetId", req.longParam("id", 0)))))));
        // addAppComment: a comment needs a user, text and a score of 1..5
        router.post("api/comment/v2/comment/app", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(0, "评论内容不能为空");
            int score = req.intParam("score", 0);
            if (score < 1 || score > 5) return Reply.fail(0, "请为游戏评分");
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId("comments", "id"));
            c.addProperty("targetId", req.longParam("appId", req.longParam("targetId", 0)));
            c.addProperty("targetType", 1);
            c.addProperty("userId", Store.number(user, "userId", 0));
            c.addProperty("content", content);
            c.addProperty("score", score);
            c.addProperty("createTime", System.currentTimeMillis());
            c.addProperty("praiseCount", 0);
            c.add("praisedBy", new JsonArray());
            c.add("replies", new JsonArray());
            store.add("comments", c);
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.number(c, "id", 0));
            out.addProperty("tipsContent", "评论成功");
            return Reply.ok(out);
        });
        // getAppReplyList (CommentReplyInfo): the comment with its replies, paged
        router.get("api/comment/v2/reply/app/list", (req, store) -> {
            JsonObject c = store.find("comments", "id", req.longParam("commentId", req.longParam("id", 0)));
            if (c == null) return Reply.fail(0, "评论不存在");
            JsonObject out = commentView(c);
            JsonArray replies = new JsonArray();
            int level = 1;
            for (JsonElement e : c.getAsJsonArray("replies")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("level", level++);
                r.addProperty("parentId", Store.number(c, "id", 0));
                replies.add(r);
            }
            out.add("replyList", Store.page(replies, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        // addAppReply: a reply needs a user and text
        router.post("api/comment/v2/reply/app", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(0, "回复内容不能为空");
            JsonObject c = store.find("comments", "id", req.longParam("commentId", req.longParam("parentId", 0)));
            if (c == null) return Reply.fail(0, "评论不存在");
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("comments", "id") + 10000L * (c.getAsJsonArray("replies").size() + 1));
            r.addProperty("userId", Store.number(user, "userId", 0));
            r.addProperty("content", content);
            r.addProperty("createTime", System.currentTimeMillis());
            JsonObject target = req.param("replyUserId") == null ? null
                    : store.find("users", "userId", req.longParam("replyUserId", 0));
            if (target != null) r.addProperty("replayUserName", Store.string(target, "nickname", ""));
            JsonObject info = new JsonObject();
            info.addProperty("userId", Store.number(user, "userId", 0));
            info.addProperty("userName", Store.string(user, "nickname", ""));
            info.addProperty("headUrl", Store.string(user, "avatar", ""));
            r.add("userInfo", info);
            c.getAsJsonArray("replies").add(r);
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.number(r, "id", 0));
            out.addProperty("tipsContent", "回复成功");
            return Reply.ok(out);
        });
        // getMyComments: the user's comments, newest first, each with the game it is on (targetName, targetIcon)
        router.get("api/comment/v1/comment/my-comment", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonArray mine = new JsonArray();
            JsonArray all = store.list("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (Store.number(c, "userId", -1) != Store.number(user, "userId", -2)) continue;
                JsonObject v = commentView(c);
                JsonObject app = store.find("apps", "app.id", Store.number(c, "targetId", 0));
                if (app != null) {
                    v.addProperty("targetName", Store.string(app, "app.name", ""));
                    v.addProperty("targetIcon", Store.string(app, "app.icon", ""));
                }
                mine.add(v);
            }
            return Reply.ok(Store.page(mine, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // praiseApp: one praise per user and comment
        router.post("api/comment/v1/praise/app", (req, store) -> praise(req, store, true));
        router.post("api/comment/v1/praise/cancel", (req, store) -> praise(req, store, false));

        // --- cloud trial ---
        // getCloudGameExperience (CloudGameTimeEntity, seconds): the game's daily trial time ("cloudTrials") less what
        // the user has played of it ("cloudPlays"); experienceLimit 0 while time is left. The interface names an
        // absolute path, so the request comes without the domain's own "api/" segment.
        router.get("app-new/v1/cloud-game/experience-info", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            long appId = req.longParam("appId", 0);
            JsonObject trial = store.find("cloudTrials", "appId", appId);
            JsonObject app = store.find("apps", "app.id", appId);
            if (trial == null || app == null) return Reply.fail(0, "该游戏暂不支持云试玩");
            long total = Store.number(trial, "totalTime", 0);
            long used = 0;
            for (JsonElement e : store.list("cloudPlays")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.number(p, "appId", -1) == appId && Store.number(p, "userId", -1) == Store.number(user, "userId", -2)) {
                    used += Store.number(p, "seconds", 0);
                }
            }
            long remain = Math.max(0, total - used);
            JsonObject out = new JsonObject();
            out.addProperty("totalTime", total);
            out.addProperty("remainTime", remain);
            out.addProperty("experienceLimit", remain > 0 ? 0 : 1);
            out.addProperty("cloudGameUrl", Store.string(app, "appBtExtend.cloudGameUrl", ""));
            return Reply.ok(out);
        });

        // --- gifts ---
        // getGameGiftList (GameGiftEntity): the game's gift bags with the code the user got from each
        router.get("api/app-surround/v5/gift-bag/list-by-app-id", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonArray vos = new JsonArray();
            for (JsonElement e : giftBagsOf(store, req.longParam("appId", 0))) {
                JsonObject bag = e.getAsJsonObject();
                JsonObject vo = new JsonObject();
                vo.add("giftBag", bagView(store, bag));
                JsonObject receipt = user == null ? null : receiptOf(store, user, Store.number(bag, "id", 0));
                if (receipt != null) vo.addProperty("cdk", Store.string(receipt, "cdk", ""));
                vos.add(vo);
            }
            JsonObject out = new JsonObject();
            out.add("giftBagVoList", vos);
            out.add("appExclusiveChildUsers", new JsonArray());
            return Reply.ok(out);
        });
        // getGiftDetails (GiftDetailsEntity): one bag, with the user's code and receive state (1 may, 3 got)
        router.get("api/app-surround/v5/gift-bag/detail", (req, store) -> {
            JsonObject bag = store.find("giftBags", "id", req.longParam("giftBagId", req.longParam("id", 0)));
            if (bag == null) return Reply.fail(0, "礼包不存在");
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject receipt = user == null ? null : receiptOf(store, user, Store.number(bag, "id", 0));
            JsonObject out = new JsonObject();
            out.add("giftBag", bagView(store, bag));
            out.addProperty("receiveState", receipt != null ? 3 : 1);
            if (receipt != null) out.addProperty("cdk", Store.string(receipt, "cdk", ""));
            out.addProperty("validityStr", Store.string(bag, "validityStr", ""));
            out.addProperty("userVipLevel", user == null ? 0 : Store.number(user, "vipLevel", 0));
            out.add("appExclusiveChildUsers", new JsonArray());
            return Reply.ok(out);
        });
        // getAppGiftCdk (AppGiftCdkEntity): hands the user the bag's next code, once per user
        router.get("api/app-surround/v5/gift-bag/get-cdk", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonObject bag = store.find("giftBags", "id", req.longParam("giftBagId", req.longParam("id", 0)));
            if (bag == null) bag = store.find("vipGiftBags", "id", req.longParam("giftBagId", 0));
            if (bag == null) return Reply.fail(0, "礼包不存在");
            if (receiptOf(store, user, Store.number(bag, "id", 0)) != null) return Reply.fail(0, "您已领取过该礼包");
            JsonArray codes = bag.getAsJsonArray("codes");
            if (codes == null || codes.size() == 0) return Reply.fail(0, "礼包已领完");
            String cdk = codes.remove(0).getAsString();
            JsonObject receipt = new JsonObject();
            receipt.addProperty("userId", Store.number(user, "userId", 0));
            receipt.addProperty("giftBagId", Store.number(bag, "id", 0));
            receipt.addProperty("appId", Store.number(bag, "appId", 0));
            receipt.addProperty("cdk", cdk);
            receipt.addProperty("childUserId", req.longParam("childUserId", 0));
            receipt.addProperty("receiveTime", now());
            store.add("giftReceipts", receipt);
            JsonObject out = new JsonObject();
            out.addProperty("cdk", cdk);
            out.addProperty("remainNum", codes.size());
            return Reply.ok(out);
        });
        // getVipGiftList (AppVipGiftEntity): the game's VIP bags (with the code the user got from each), the user's VIP level and child accounts of the game
        router.get("api/app-surround/v5/gift-bag/vip-bag-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            long appId = req.longParam("appId", 0);
            JsonArray bags = new JsonArray();
            for (JsonElement e : vipBagsOf(store, appId)) {
                JsonObject v = bagView(store, e.getAsJsonObject());
                JsonObject receipt = user == null ? null : receiptOf(store, user, Store.number(v, "id", 0));
                if (receipt != null) v.addProperty("cdk", Store.string(receipt, "cdk", ""));
                bags.add(v);
            }
            JsonArray children = new JsonArray();
            for (JsonElement e : store.list("childUsers")) {
                JsonObject c = e.getAsJsonObject();
                if (user == null || Store.number(c, "userId", 0) != Store.number(user, "userId", -1) || Store.number(c, "gameId", 0) != appId) continue;
                JsonObject child = new JsonObject();
                child.addProperty("childUserId", Store.number(c, "childUserId", 0));
                child.addProperty("childUserName", Store.string(c, "name", ""));
                children.add(child);
            }
            JsonObject out = new JsonObject();
            out.addProperty("userVipLevel", user == null ? 0 : Store.number(user, "vipLevel", 0));
            out.add("appExclusiveChildUsers", children);
            out.add("vipGiftBagVoList", bags);
            return Reply.ok(out);
        });
        // getVipGiftBagDetail (GiftBagEntity, VipGiftDetailsActivity): the VIP bag giftBagId, receive 1 once the user got a code of it
        router.get("api/app-surround/v1/gift-bag/vip-bag-detail", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject bag = store.find("vipGiftBags", "id", req.longParam("giftBagId", 0));
            if (bag == null) return Reply.fail(0, "礼包不存在");
            JsonObject out = bagView(store, bag);
            JsonObject receipt = user == null ? null : receiptOf(store, user, Store.number(bag, "id", 0));
            out.addProperty("receive", receipt != null ? 1 : 0);
            if (receipt != null) out.addProperty("cdk", Store.string(receipt, "cdk", ""));
            out.addProperty("userVipLevel", user == null ? 0 : Store.number(user, "vipLevel", 0));
            return Reply.ok(out);
        });
        // checkGiftBagVip (BmUserVipStatusInfo): condition 1 when the user's VIP level reaches the bag's, 0 when it does not
        router.get("api/app-surround/v2/gift-bag/check-vip", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonObject bag = store.find("vipGiftBags", "id", req.longParam("giftBagId", 0));
            if (bag == null) return Reply.fail(0, "礼包不存在");
            JsonObject out = new JsonObject();
            out.addProperty("condition", Store.number(user, "vipLevel", 0) >= Store.number(bag, "restrictionVipLevel", 0) ? 1 : 0);
            return Reply.ok(out);
        });
        // getReceivedGiftCdkList (ReceivedGiftCdkInfo): the user's codes grouped by game, paged by game
        router.get("api/app-surround/v6/gift-bag/user-cdk-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonArray groups = new JsonArray();
            for (JsonElement e : store.list("giftReceipts")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", -1) != Store.number(user, "userId", -2)) continue;
                long appId = Store.number(r, "appId", 0);
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (Store.number(g.getAsJsonObject(), "appInfo.id", -1) == appId) group = g.getAsJsonObject();
                }
                if (group == null) {
                    group = new JsonObject();
                    JsonObject app = store.find("apps", "app.id", appId);
                    group.add("appInfo", app == null ? new JsonObject() : app.getAsJsonObject("app").deepCopy());
                    group.add("userGiftBags", new JsonArray());
                    groups.add(group);
                }
                JsonObject bag = store.find("giftBags", "id", Store.number(r, "giftBagId", 0));
                JsonObject item = new JsonObject();
                item.addProperty("id", Store.number(r, "giftBagId", 0));
                item.addProperty("giftBagName", bag == null ? "" : Store.string(bag, "name", ""));
                item.addProperty("introduction", bag == null ? "" : Store.string(bag, "introduction", ""));
                item.addProperty("cdk", Store.string(r, "cdk", ""));
                item.addProperty("validEndTime", bag == null ? "" : Store.string(bag, "validEndTime", ""));
                item.addProperty("bagFormStr", "普通礼包");
                item.addProperty("drawback", false);
                group.getAsJsonArray("userGiftBags").add(item);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", groups.size());
            out.add("userGiftBagList", Store.page(groups, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        // getAvailableGiftBags (AvailableGiftBagEntity): bags with codes left that the user has not received
        router.get("api/app-surround/v6/gift-bag/can-draw-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonArray groups = new JsonArray();
            for (JsonElement a : store.list("apps")) {
                long appId = Store.number(a.getAsJsonObject(), "app.id", 0);
                JsonArray bags = new JsonArray();
                for (JsonElement b : giftBagsOf(store, appId)) {
                    JsonObject bag = b.getAsJsonObject();
                    JsonArray codes = bag.getAsJsonArray("codes");
                    boolean got = user != null && receiptOf(store, user, Store.number(bag, "id", 0)) != null;
                    if (!got && codes != null && codes.size() > 0) bags.add(bagView(store, bag));
                }
                if (bags.size() == 0) continue;
                JsonObject g = new JsonObject();
                g.add("appInfo", a.getAsJsonObject().getAsJsonObject("app").deepCopy());
                g.add("giftBagList", bags);
                groups.add(g);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", groups.size());
            out.add("appInfoAvailableGiftList", Store.page(groups, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
            return Reply.ok(out);
        });
        // getGiftBagCount (GiftTabEntity)
        router.get("api/app-surround/v5/gift-bag/bag-count", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("giftBagCount", giftBagsOf(store, req.longParam("appId", 0)).size());
            out.addProperty("vipGiftBagCount", vipBagsOf(store, req.longParam("appId", 0)).size());
            out.addProperty("rechargeGiftBagCount", 0);
            return Reply.ok(out);
        });

        // --- favourites, history, reservations ---
        router.post("api/app-surround/v1/user-favorite/collect", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            long appId = req.longParam("appId", 0);
            if (store.find("apps", "app.id", appId) == null) return Reply.fail(0, "游戏不存在");
            if (favoriteOf(store, user, appId) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", Store.number(user, "userId", 0));
                f.addProperty("appId", appId);
                f.addProperty("time", now());
                store.add("favorites", f);
            }
            return Reply.ok("收藏成功");
        });
        router.post("api/app-surround/v1/user-favorite/cancel", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonObject f = favoriteOf(store, user, req.longParam("appId", 0));
            if (f != null) store.list("favorites").remove(f);
            return Reply.ok("已取消收藏");
        });
        // cancelFavoriteBatch: the favourites of the games listed in appIds ("12,40,7") are taken off
        router.post("api/app-surround/v1/user-favorite/batch-cancel", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            for (String id : req.param("appIds", "").split(",")) {
                if (id.isBlank()) continue;
                JsonObject f = favoriteOf(store, user, Long.parseLong(id.trim()));
                if (f != null) store.list("favorites").remove(f);
            }
            return Reply.ok("已取消收藏");
        });
        // getFavoriteList: the user's favourite games, newest first
        router.get("api/app-surround/v1/user-favorite/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            return Reply.ok(Store.page(gamesOf(store, "favorites", user), req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getUserPlayAppList: the games the user has played ("playedApps" {userId, appId}), newest first
        router.get("api/app-surround/v1/user-play-app/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            return Reply.ok(Store.page(gamesOf(store, "playedApps", user), req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // listRecentPlayApps (the post editor's game picker): the games the user played, as rows of the game's own fields
        router.get("api/app-surround/v1/app/list-recent-play", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonArray out = new JsonArray();
            for (JsonElement e : gamesOf(store, "playedApps", user)) {
                JsonObject game = e.getAsJsonObject(), app = game.getAsJsonObject("app"), row = new JsonObject();
                row.addProperty("id", Store.number(app, "id", 0));
                row.addProperty("name", Store.string(app, "name", ""));
                row.addProperty("icon", Store.string(app, "icon", ""));
                row.addProperty("suffixName", Store.string(app, "nameSuffix", ""));
                if (game.has("appCount")) row.addProperty("heatNumber", Store.number(game.getAsJsonObject("appCount"), "heatNumber", 0));
                if (game.has("androidPackage")) row.addProperty("sizeStr", Store.string(game.getAsJsonObject("androidPackage"), "sizeStr", ""));
                out.add(row);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // batchCancelPlay: the games listed in appIds ("12,40,7") are taken off the user's played games
        router.post("api/app-surround/v1/user-play-app/batch-cancel", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            java.util.List<String> ids = java.util.Arrays.asList(req.param("appIds", "").split(","));
            JsonArray played = store.list("playedApps");
            for (int i = played.size() - 1; i >= 0; i--) {
                JsonObject p = played.get(i).getAsJsonObject();
                if (Store.number(p, "userId", -1) == Store.number(user, "userId", -2) && ids.contains(String.valueOf(Store.number(p, "appId", 0)))) played.remove(i);
            }
            return Reply.ok("删除成功");
        });
        // reportUserBehavior: a "browse" behaviour adds the game to the user's history (latest visit kept)
        router.post("api/app-new/v1/user/report-behavior", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.ok(new JsonObject());
            long appId = req.longParam("appId", 0);
            JsonArray history = store.list("browseHistory");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject h = history.get(i).getAsJsonObject();
                if (Store.number(h, "userId", -1) == Store.number(user, "userId", -2) && Store.number(h, "appId", -1) == appId) history.remove(i);
            }
            JsonObject h = new JsonObject();
            h.addProperty("id", store.nextId("browseHistory", "id"));
            h.addProperty("userId", Store.number(user, "userId", 0));
            h.addProperty("appId", appId);
            h.addProperty("browseTime", now());
            history.add(h);
            return Reply.ok(new JsonObject());
        });
        // getBrowseHistory (BrowseHistoryEntity {id, browseTime, appInfo}): newest first, paged
        router.get("api/app-new/v1/app/browse-history", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonArray out = new JsonArray();
            JsonArray history = store.list("browseHistory");
            for (int i = history.size() - 1; i >= 0; i--) {
                JsonObject h = history.get(i).getAsJsonObject();
                if (Store.number(h, "userId", -1) != Store.number(user, "userId", -2)) continue;
                JsonObject app = store.find("apps", "app.id", Store.number(h, "appId", 0));
                if (app == null) continue;
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.number(h, "id", 0));
                r.addProperty("browseTime", Store.string(h, "browseTime", ""));
                r.add("appInfo", app.deepCopy());
                out.add(r);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // subscribeNewGame / cancel: the user's reservations of games
        router.post("api/app-new/v2/new-game/subscription", (req, store) -> reserve(req, store, true));
        router.post("api/app-new/v1/new-game/subscription-cancel", (req, store) -> reserve(req, store, false));
        // getUserGameSubscriptions: the reserved games, with appVo (the app) and the subscription
        router.get("api/app-new/v1/app/list-user-game-subscript", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            JsonArray out = new JsonArray();
            for (JsonElement e : gamesOf(store, "appointments", user)) {
                JsonObject g = e.getAsJsonObject();
                g.add("appVo", g.getAsJsonObject("app").deepCopy());
                JsonObject sub = new JsonObject();
                sub.addProperty("state", 1);
                sub.addProperty("subscriptionEndTime", Store.string(g, "subscriptionDate", ""));
                g.add("newAppSubscription", sub);
                out.add(g);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        // --- search ---
        // searchAppsByKeyword / getFuzzySearchList: games whose name or keywords contain the keyword
        router.get("api/app-new/v1/app/searchByKeyword", (req, store) -> search(req, store));
        // getFuzzySearchList (FuzzySearchInfo): the tags and game names that contain what is typed
        router.get("api/app-new/v1/app/fuzzy-search", (req, store) -> fuzzy(req, store));
        // reportSearch: a keyword typed but never searched, kept with the app version that sent it
        router.post("api/app-new/v1/app/report-search", (req, store) -> {
            String keyword = req.param("keyword", "").trim();
            if (keyword.isEmpty()) return Reply.fail(0, "请输入搜索内容");
            JsonObject report = new JsonObject();
            report.addProperty("keyword", keyword);
            report.addProperty("version", req.param("version", ""));
            store.add("searchReports", report);
            return Reply.ok("success");
        });
        // getSearchDiscoverCompilation / getSearchDiscoverList: the stored hot words as search terms
        router.get("api/app-new/v1/search-hot-word/list-search-compilation", (req, store) -> hotTerms(store));
        router.get("api/app-new/v1/search-hot-word/list-search-discover", (req, store) -> hotTerms(store));

        // --- reports ---
        // reaSonList: the reasons of the module asked for
        router.get("api/platform/v1/common/reason/list", (req, store) -> {
            String module = req.param("module", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("reportReasons")) {
                if (module.isEmpty() || module.equals(Store.string(e.getAsJsonObject(), "module", ""))) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        // userReport: a report needs a user, a target and a reason (sent as "content", or as "reason" by the MOD feedback)
        router.post("api/platform/v1/report/user-report", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            if (req.longParam("targetId", 0) <= 0) return Reply.fail(0, "举报对象不存在");
            String reason = req.param("content", req.param("reason", ""));
            if (reason.trim().isEmpty()) return Reply.fail(0, "请选择举报原因");
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("userReports", "id"));
            r.addProperty("userId", Store.number(user, "userId", 0));
            r.addProperty("targetId", req.longParam("targetId", 0));
            r.addProperty("targetUserId", req.longParam("targetUserId", 0));
            r.addProperty("content", reason);
            r.addProperty("systemModule", req.param("systemModule", ""));
            r.addProperty("supplementalReason", req.param("supplementalReason", ""));
            r.addProperty("contact", req.param("contact", ""));
            store.add("userReports", r);
            return Reply.ok("举报成功");
        });

        // getRecommendPopUp (MainVM.recommendPopUp, the main screen's rating pop-up): the token user's first stored
        // "recommendPops" {userId, appId, text} not shown yet of a game the user has not commented on, with the game and
        // the average of its comments' scores; shown once
        router.get("api/comment/v1/comment/recommend-pop-up", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            long userId = Store.number(user, "userId", 0);
            for (JsonElement e : store.list("recommendPops")) {
                JsonObject pop = e.getAsJsonObject();
                if (Store.number(pop, "userId", -1) != userId || pop.has("shown")) continue;
                long appId = Store.number(pop, "appId", 0);
                JsonObject app = store.find("apps", "app.id", appId);
                if (app == null) continue;
                long sum = 0, count = 0;
                boolean commented = false;
                for (JsonElement c : store.list("comments")) {
                    JsonObject comment = c.getAsJsonObject();
                    if (Store.number(comment, "targetType", 0) != 1 || Store.number(comment, "targetId", 0) != appId) continue;
                    if (Store.number(comment, "userId", 0) == userId) commented = true;
                    sum += Store.number(comment, "score", 0);
                    count++;
                }
                if (commented) continue;
                pop.addProperty("shown", true);
                JsonObject out = new JsonObject();
                out.addProperty("text", Store.string(pop, "text", ""));
                out.addProperty("averageScore", count == 0 ? "" : String.format(Locale.ROOT, "%.1f", (double) sum / count));
                out.add("appInfo", app.deepCopy());
                return Reply.ok(out);
            }
            return Reply.ok(null);
        });

        // reportTipOff (TipOffApi, the report screens): a report needs a user, what is reported (targetTypes "1"/"2"/"2,1" a
        // user's nickname or avatar, "3" a message) and a target the store keeps (that user, or that message)
        router.post("api/platform/v1/common/accusation/add", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            String types = req.param("targetTypes", "").trim();
            if (types.isEmpty()) return Reply.fail(0, "请选择举报类型");
            long targetId = req.longParam("targetId", 0);
            JsonObject target = "3".equals(types) ? store.find("messages", "id", targetId) : store.find("users", "userId", targetId);
            if (target == null) return Reply.fail(0, "举报对象不存在");
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("tipOffs", "id"));
            r.addProperty("userId", Store.number(user, "userId", 0));
            r.addProperty("targetId", targetId);
            r.addProperty("targetTypes", types);
            r.addProperty("reason", req.param("reason", ""));
            r.addProperty("postscript", req.param("postscript", ""));
            store.add("tipOffs", r);
            return Reply.ok("举报成功");
        });

        // getReportDetails (ReportDetailsInfo): the reported comment or reply, with its author
        router.get("api/comment/v1/accusation/details", (req, store) -> {
            JsonObject c = commentOrReply(store, req.longParam("id", 0));
            if (c == null) return Reply.fail(0, "评论不存在");
            JsonObject out = new JsonObject();
            out.addProperty("id", Store.number(c, "id", 0));
            out.addProperty("content", Store.string(c, "content", ""));
            out.addProperty("nickname", Store.string(c, "userInfo.userName", ""));
            out.addProperty("avatar", Store.string(c, "userInfo.headUrl", ""));
            return Reply.ok(out);
        });
        // addAccusation: a comment report needs a user, a comment or reply and a reason ("content")
        router.post("api/comment/v1/accusation/add", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
            if (commentOrReply(store, req.longParam("commentId", 0)) == null) return Reply.fail(0, "评论不存在");
            String reason = req.param("content", "").trim();
            if (reason.isEmpty()) return Reply.fail(0, "请选择举报原因");
            JsonObject r = new JsonObject();
            r.addProperty("id", store.nextId("commentReports", "id"));
            r.addProperty("userId", Store.number(user, "userId", 0));
            r.addProperty("commentId", req.longParam("commentId", 0));
            r.addProperty("content", reason);
            r.addProperty("supplementalReason", req.param("supplementalReason", ""));
            store.add("commentReports", r);
            return Reply.ok("举报成功");
        });

        // --- activity centre and announcements ---
        router.get("api/activity-new/v1/activity/list", (req, store) ->
                Reply.ok(Store.page(store.list("activities").deepCopy(), req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
        // getLastUnreadNotice (CommonActivityInfo): the newest notice of the request's positionCode (and, where the
        // notice names one, its appId), with its pop-up picture and link; none: no data
        router.get("api/new-message/v2/notice/last-unread", (req, store) -> {
            JsonArray notices = store.list("notices");
            for (int i = notices.size() - 1; i >= 0; i--) {
                JsonObject n = notices.get(i).getAsJsonObject();
                if (!Store.string(n, "positionCode", "").equals(req.param("positionCode", ""))) continue;
                if (n.has("appId") && Store.number(n, "appId", 0) != req.longParam("appId", 0)) continue;
                JsonObject out = new JsonObject();
                out.addProperty("id", Store.number(n, "id", 0));
                out.addProperty("title", Store.string(n, "title", ""));
                out.addProperty("content", Store.string(n, "content", ""));
                out.addProperty("openImgUrl", Store.string(n, "openImgUrl", ""));
                out.addProperty("jumpRule", Store.string(n, "jumpRule", ""));
                return Reply.ok(out);
            }
            return Reply.ok(null);
        });
        // getHistoryActivityList (GameActivityEntity): the stored activities of the game
        router.get("api/app-surround/v1/game-activity/list-history-activity-by-appId", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("gameActivities")) {
                if (Store.number(e.getAsJsonObject(), "appId", -1) == req.longParam("appId", 0)) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        router.get("api/new-message/v1/notice/details", (req, store) -> {
            JsonObject n = store.find("notices", "id", req.longParam("id", 0));
            if (n == null) return Reply.fail(0, "公告不存在");
            return Reply.ok(n.deepCopy());
        });
    }

    // ---- helpers ----

    private static JsonObject game(Store store, Request req) {
        return store.find("apps", "app.id", req.longParam("appId", req.longParam("id", 0)));
    }

    /** A stored comment, or a reply under one, by its id; null when none has it. */
    private static JsonObject commentOrReply(Store store, long id) {
        JsonObject c = store.find("comments", "id", id);
        if (c != null) return c;
        for (JsonElement e : store.list("comments")) {
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("replies")) {
                if (Store.number(r.getAsJsonObject(), "id", -1) == id) return r.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray commentsOf(Store store, long appId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("comments")) {
            if (Store.number(e.getAsJsonObject(), "targetId", -1) == appId) out.add(e);
        }
        return out;
    }

    /** A stored comment as CommentListInfo reads it: counts and the author filled in. */
    static JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonArray replies = c.has("replies") ? c.getAsJsonArray("replies") : new JsonArray();
        JsonObject count = new JsonObject();
        count.addProperty("praiseCount", Store.number(c, "praiseCount", 0));
        count.addProperty("replyCount", replies.size());
        v.add("commentCount", count);
        v.add("replyList", replies.deepCopy());
        v.remove("replies");
        v.remove("praisedBy");
        v.addProperty("auditState", "1");
        return v;
    }

    private static JsonObject score(JsonArray comments) {
        int[] stars = new int[6];
        int scored = 0;
        long sum = 0;
        for (JsonElement e : comments) {
            int s = (int) Store.number(e.getAsJsonObject(), "score", 0);
            if (s >= 1 && s <= 5) {
                stars[s]++;
                scored++;
                sum += s;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("averageScore", scored == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", sum * 2.0 / scored));
        out.addProperty("scoreCount", scored);
        out.addProperty("commentCount", comments.size());
        String[] names = {null, "oneStarRatio", "twoStarRatio", "threeStarRatio", "fourStarRatio", "fiveStarRatio"};
        for (int i = 1; i <= 5; i++) {
            out.addProperty(names[i], (scored == 0 ? 0 : stars[i] * 100 / scored) + "%");
        }
        return out;
    }

    private static Reply praise(Request req, Store store, boolean add) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
        JsonObject c = store.find("comments", "id", req.longParam("id", req.longParam("commentId", 0)));
        if (c == null) return Reply.fail(0, "评论不存在");
        JsonArray by = c.has("praisedBy") ? c.getAsJsonArray("praisedBy") : new JsonArray();
        c.add("praisedBy", by);
        long uid = Store.number(user, "userId", 0);
        int at = -1;
        for (int i = 0; i < by.size(); i++) if (by.get(i).getAsLong() == uid) at = i;
        if (add && at < 0) by.add(uid);
        if (!add && at >= 0) by.remove(at);
        c.addProperty("praiseCount", by.size());
        return Reply.ok(String.valueOf(by.size()));
    }

    private static JsonArray giftBagsOf(Store store, long appId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("giftBags")) {
            if (Store.number(e.getAsJsonObject(), "appId", -1) == appId) out.add(e);
        }
        return out;
    }

    static JsonArray vipBagsOf(Store store, long appId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("vipGiftBags")) {
            if (Store.number(e.getAsJsonObject(), "appId", -1) == appId) out.add(e);
        }
        return out;
    }

    /** A stored bag as GiftBagEntity reads it: without its code pool, with the codes left and given. */
    static JsonObject bagView(Store store, JsonObject bag) {
        JsonObject v = bag.deepCopy();
        JsonArray codes = bag.getAsJsonArray("codes");
        v.remove("codes");
        v.addProperty("remainNum", codes == null ? 0 : codes.size());
        int given = 0;
        for (JsonElement e : store.list("giftReceipts")) {
            if (Store.number(e.getAsJsonObject(), "giftBagId", -1) == Store.number(bag, "id", -2)) given++;
        }
        v.addProperty("receiveTotal", given);
        return v;
    }

    private static JsonObject receiptOf(Store store, JsonObject user, long bagId) {
        for (JsonElement e : store.list("giftReceipts")) {
            JsonObject r = e.getAsJsonObject();
            if (Store.number(r, "giftBagId", -1) == bagId && Store.number(r, "userId", -1) == Store.number(user, "userId", -2)) return r;
        }
        return null;
    }

    private static JsonObject favoriteOf(Store store, JsonObject user, long appId) {
        for (JsonElement e : store.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (Store.number(f, "appId", -1) == appId && Store.number(f, "userId", -1) == Store.number(user, "userId", -2)) return f;
        }
        return null;
    }

    /** The games the user has in a collection of {userId, appId} records, newest first. */
    private static JsonArray gamesOf(Store store, String collection, JsonObject user) {
        JsonArray out = new JsonArray();
        JsonArray records = store.list(collection);
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i).getAsJsonObject();
            if (Store.number(r, "userId", -1) != Store.number(user, "userId", -2)) continue;
            JsonObject app = store.find("apps", "app.id", Store.number(r, "appId", 0));
            if (app != null) {
                JsonObject copy = app.deepCopy();
                if (r.has("time")) copy.addProperty("subscriptionDate", Store.string(r, "time", ""));
                out.add(copy);
            }
        }
        return out;
    }

    private static Reply reserve(Request req, Store store, boolean add) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, NOT_LOGGED_IN);
        long appId = req.longParam("appId", 0);
        if (store.find("apps", "app.id", appId) == null) return Reply.fail(0, "游戏不存在");
        JsonObject found = null;
        for (JsonElement e : store.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (Store.number(a, "appId", -1) == appId && Store.number(a, "userId", -1) == Store.number(user, "userId", -2)) found = a;
        }
        if (add && found == null) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", Store.number(user, "userId", 0));
            a.addProperty("appId", appId);
            a.addProperty("time", now());
            store.add("appointments", a);
        } else if (!add && found != null) {
            store.list("appointments").remove(found);
        }
        return Reply.ok(add ? "预约成功" : "已取消预约");
    }

    private static Reply search(Request req, Store store) {
        String keyword = req.param("keyword", "").trim();
        if (keyword.isEmpty()) return Reply.fail(0, "请输入搜索内容");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("apps")) {
            JsonObject app = e.getAsJsonObject();
            boolean hit = Store.string(app, "app.name", "").contains(keyword);
            if (!hit && app.has("appKeywords")) {
                for (JsonElement k : app.getAsJsonArray("appKeywords")) {
                    hit |= Store.string(k.getAsJsonObject(), "word", "").contains(keyword);
                }
            }
            if (hit) out.add(app.deepCopy());
        }
        return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    private static Reply fuzzy(Request req, Store store) {
        String keyword = req.param("keyword", "").trim();
        JsonArray tags = new JsonArray();
        JsonArray apps = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        if (!keyword.isEmpty()) {
            for (JsonElement e : store.list("apps")) {
                JsonObject app = e.getAsJsonObject();
                if (app.has("tags")) {
                    for (JsonElement t : app.getAsJsonArray("tags")) {
                        String tag = Store.string(t.getAsJsonObject(), "name", "");
                        if (tag.contains(keyword) && seen.add(tag)) tags.add(term(0, tag));
                    }
                }
                String name = Store.string(app, "app.name", "");
                if (name.contains(keyword)) apps.add(term(2, name));
            }
        }
        JsonObject out = new JsonObject();
        out.add("tags", tags);
        out.add("apps", apps);
        return Reply.ok(out);
    }

    private static JsonObject term(int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        return o;
    }

    /** Hot words as SearchDiscoverEntity: {keyword, tag, jumpUrl, icon (of the game of that name)}. */
    private static Reply hotTerms(Store store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("hotWords")) {
            String word = Store.string(e.getAsJsonObject(), "word", "");
            JsonObject app = store.find("apps", "app.name", word);
            JsonObject o = new JsonObject();
            o.addProperty("keyword", word);
            o.addProperty("tag", 0);
            o.addProperty("jumpUrl", "");
            o.addProperty("icon", app == null ? "" : Store.string(app, "app.icon", ""));
            out.add(o);
        }
        return Reply.ok(out);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
