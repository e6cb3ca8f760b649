// Stand-in for the app's API server: achievements (tasks, drawing rewards, the value and its statement) and the coin statement and voucher counts.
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
 * The achievement calls of UserCenterApi (LeadingTheWayVM, AchievementValueVM, AllAchievementVM)
 * and the coin statement and voucher counts (RevenueExpenditureVM, CouponPackageVM). Tasks live in
 * the store's "achievementTasks" {id, kind: monthly|accumulated, code, name, condition, achievement,
 * unit}; a user's progress in "achievementProgress" {userId, taskId, value, drawn}; the statement in
 * "achievementRecords" and "bmbRecords" {userId, transName, amount, transFlag, createTime}.
 */
public final class AchievementArea implements ApiArea {

    @Override
    public void register(Router router) {
        router.get("api/achievement/v1/achievement-task/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long uid = Store.number(user, "userId", -1);
            JsonArray monthly = new JsonArray();
            JsonArray accumulated = new JsonArray();
            for (JsonElement e : store.list("achievementTasks")) {
                JsonObject t = task(store, uid, e.getAsJsonObject());
                if ("monthly".equals(Store.string(e.getAsJsonObject(), "kind", ""))) monthly.add(t); else accumulated.add(t);
            }
            JsonObject out = new JsonObject();
            out.addProperty("vipLevel", Store.number(user, "vipLevel", 0));
            out.addProperty("monthStr", java.time.YearMonth.now().toString());
            out.addProperty("amount", achievement(store, uid));
            out.add("monthlyAchievement", monthly);
            out.add("accumulatedAchievement", accumulated);
            return Reply.ok(out);
        });
        router.post("api/achievement/v1/achievement-task/monthly-task/draw", AchievementArea::draw);
        router.post("api/achievement/v1/achievement-task/accumulated-task/draw", AchievementArea::draw);
        // getAccumulatedLevelList (AllAchievementVM, 全部成就): the ways of earning achievement value, one a level: the
        // accumulated tasks in their order, each with the title it gives ("achievementName") and its value; a page of them
        // (pageNum, pageSize 10)
        router.get("api/achievement/v1/achievement-task/accumulated-task/level-list", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("achievementTasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!"accumulated".equals(Store.string(t, "kind", ""))) continue;
                JsonObject way = new JsonObject();
                way.addProperty("level", out.size() + 1);
                way.addProperty("taskName", Store.string(t, "name", ""));
                way.addProperty("name", Store.string(t, "achievementName", ""));
                way.addProperty("achievement", Store.number(t, "achievement", 0));
                out.add(way);
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/achievement/v1/user-achievement/my-achievement", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out = new JsonObject();
            out.addProperty("amount", achievement(store, Store.number(user, "userId", -1)));
            out.addProperty("vipLevel", Store.number(user, "vipLevel", 0));
            return Reply.ok(out);
        });
        router.get("api/achievement/v1/user-achievement/list-details", (req, store) -> records(req, store, "achievementRecords"));
        // the income tab asks transFlag 1, the expense tab 2, all 0
        router.get("api/taurus/v2/bmb-income-expend/list", (req, store) -> records(req, store, "bmbRecords", "transFlag"));
        router.get("api/taurus/v2/cardVoucher/query-voucher-count", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            // the token user's "vouchers" not expired (flag 3), by welfareSource (1 the platform's, 2 a game's)
            long platform = 0, game = 0;
            for (JsonElement e : store.list("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (Store.number(v, "userId", -2) != Store.number(user, "userId", -1) || "3".equals(Store.string(v, "flag", ""))) continue;
                if ("2".equals(Store.string(v, "welfareSource", "1"))) game++; else platform++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", platform + game);
            out.addProperty("platformVoucherCount", platform);
            out.addProperty("gameVoucherCount", game);
            return Reply.ok(out);
        });
    }

    /** A task with the user's progress: taskStatus as the task rows read it: 1 going, 2 may be drawn, 0 drawn. */
    static JsonObject task(Store store, long uid, JsonObject t) {
        JsonObject out = t.deepCopy();
        JsonObject p = progress(store, uid, Store.number(t, "id", -1));
        long value = p == null ? 0 : Store.number(p, "value", 0);
        long condition = Store.number(t, "condition", 1);
        boolean drawn = p != null && p.has("drawn") && p.get("drawn").getAsBoolean();
        out.addProperty("taskId", Store.number(t, "id", 0));
        out.addProperty("completeValue", value);
        out.addProperty("completeTimes", value);
        out.addProperty("taskTimes", condition);
        out.addProperty("taskStatus", drawn ? 0 : value >= condition ? 2 : 1);
        out.addProperty("achievementReward", Store.number(t, "achievement", 0));
        out.addProperty("actualDrawAchievement", Store.number(t, "achievement", 0));
        return out;
    }

    /** Draws a finished task's achievement once. */
    static Reply draw(Request req, Store store) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        long uid = Store.number(user, "userId", -1);
        long id = req.longParam("id", req.longParam("taskId", -1));
        JsonObject t = store.find("achievementTasks", "id", id);
        if (t == null) return Reply.fail(1019, "任务不存在");
        JsonObject shown = task(store, uid, t);
        long status = Store.number(shown, "taskStatus", 0);
        if (status == 0) return Reply.fail(1020, "奖励已领取");
        if (status != 2) return Reply.fail(1021, "任务未完成");
        progress(store, uid, id).addProperty("drawn", true);
        JsonObject r = new JsonObject();
        r.addProperty("userId", uid);
        r.addProperty("transName", Store.string(t, "name", ""));
        r.addProperty("amount", Store.number(t, "achievement", 0));
        r.addProperty("transFlag", "income");
        r.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.add("achievementRecords", r);
        return Reply.ok(task(store, uid, t));
    }

    static JsonObject progress(Store store, long uid, long taskId) {
        for (JsonElement e : store.list("achievementProgress")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.number(p, "userId", -2) == uid && Store.number(p, "taskId", -2) == taskId) return p;
        }
        return null;
    }

    /** The user's achievement value: what was gained less what was spent. */
    static long achievement(Store store, long uid) {
        long sum = 0;
        for (JsonElement e : store.list("achievementRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (Store.number(r, "userId", -2) != uid) continue;
            long a = Store.number(r, "amount", 0);
            sum += "expenditure".equals(Store.string(r, "transFlag", "income")) ? -a : a;
        }
        return sum;
    }

    /** The token user's entries of a statement, newest first, a page at a time. */
    static Reply records(Request req, Store store, String collection) {
        return records(req, store, collection, null);
    }

    /** The token user's records; with a filter field the request names a value of above 0 for, only those of that value. */
    static Reply records(Request req, Store store, String collection, String filter) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        long uid = Store.number(user, "userId", -1);
        long wanted = filter == null ? 0 : req.longParam(filter, 0);
        JsonArray mine = new JsonArray();
        JsonArray all = store.list(collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (Store.number(r, "userId", -2) == uid && (wanted <= 0 || Store.number(r, filter, -1) == wanted)) mine.add(r.deepCopy());
        }
        return Reply.ok(Store.page(mine, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }
}
