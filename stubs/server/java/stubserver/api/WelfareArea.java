// Stand-in for the app's API server: the welfare centre (earning beans by tasks and sign-in, recharge rebates, inviting friends, Douyin binding).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * The calls of WelfareTaskApi (and UserCenterApi's task centre), RebateApi and InviteFriendsApi, and the Douyin binding of UserApi.
 *
 * <p>Store: "tasks" {taskId, code, name, description, newIcon, kind (daily, newUser, accumulate),
 * times, taskReward{type, amount}}; per-user progress in "taskProgress" {userId, taskId, completeTimes,
 * received}; "signIns" {userId, date}; "signPoints" (beans of the seven calendar days); the user's
 * "bmdNum" (beans). Rebates: "rebateActivities" {gameActivityId, appId, activityName,
 * applicationEndTime, type, batchApply}; "rebateRecharges" {userId, childUserId, appId, rebateDate,
 * rebateAmount} (what can be applied for); "rebateApplications" {id, userId, appId, childUserId,
 * rebateDate, rebateAmount, gameRoleName, gameRoleId, gameServiceName, contact, propReward,
 * applicationState (1 in processing ... 5 rejected), ignored}; "rebateGiftCodes". Invitations:
 * "invitations" {inviterId, userId, nickname, createTime, amount}.
 */
public final class WelfareArea implements ApiArea {

    @Override
    public void register(Router router) {
        // ---- tasks and sign-in ----
        router.get("api/task/v2/task-info/list", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            long userId = user == null ? 0 : Store.number(user, "userId", 0);
            JsonObject out = new JsonObject();
            out.add("taskSign", sign(store, userId));
            JsonArray daily = new JsonArray();
            JsonArray newUser = new JsonArray();
            JsonArray accumulate = new JsonArray();
            for (JsonElement e : store.list("tasks")) {
                JsonObject t = task(store, e.getAsJsonObject(), userId);
                switch (Store.string(e.getAsJsonObject(), "kind", "daily")) {
                    case "newUser": newUser.add(t); break;
                    case "accumulate": accumulate.add(t); break;
                    default: daily.add(t);
                }
            }
            out.add("taskDailyList", daily);
            out.add("taskNewUserList", newUser);
            out.add("taskAccumulateList", accumulate);
            return Reply.ok(out);
        });
        // The Mine tab's task centre: every task's reward, and the new-user tasks the user has not yet drawn in full.
        router.get("api/task/v1/task-info/list", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            long userId = user == null ? 0 : Store.number(user, "userId", 0);
            JsonArray rewards = new JsonArray();
            JsonArray newUser = new JsonArray();
            for (JsonElement e : store.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                long taskId = Store.number(t, "taskId", 0);
                JsonObject r = new JsonObject();
                r.addProperty("taskId", taskId);
                r.addProperty("amount", Store.number(t, "taskReward.amount", 0));
                rewards.add(r);
                if (!"newUser".equals(Store.string(t, "kind", "daily"))
                        || Store.number(progress(store, userId, taskId), "received", 0) >= Store.number(t, "times", 1)) continue;
                JsonObject n = new JsonObject();
                n.addProperty("taskId", taskId);
                n.addProperty("code", Store.string(t, "code", ""));
                n.addProperty("name", Store.string(t, "name", ""));
                newUser.add(n);
            }
            JsonObject out = new JsonObject();
            out.add("taskRewardList", rewards);
            out.add("taskNewUserList", newUser);
            return Reply.ok(out);
        });
        router.post("api/task/v1/sign-task/sign", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            String today = day(0);
            if (signedOn(store, userId, today)) return Reply.fail(4001, "今天已经签到过了");
            JsonObject s = new JsonObject();
            s.addProperty("userId", userId);
            s.addProperty("date", today);
            store.add("signIns", s);
            addBeans(user, signPoint(store, streak(store, userId) - 1));
            return Reply.ok(null);
        });
        // The home tab's sign icon (UserSignInfo): the beans today's sign-in gave (0 while today is not signed), the streak
        router.get("api/task/v1/sign-task/user-sign-info", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            boolean signed = signedOn(store, userId, day(0));
            int streak = streak(store, userId);
            JsonObject out = new JsonObject();
            out.addProperty("pointAmount", signed ? signPoint(store, streak - 1) : 0);
            out.addProperty("signDays", streak);
            out.addProperty("signStatus", signed ? 1 : 0);
            return Reply.ok(out);
        });
        // The time-limited tasks (TimeLimitTaskVM): the running ones of "limitTasks", each game with the user's progress
        router.get("api/task/v1/time-limit-task/info/list", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            long userId = user == null ? 0 : Store.number(user, "userId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject t : runningLimitTasks(store, 0)) {
                String start = Store.string(t, "startTime", ""), end = Store.string(t, "endTime", "");
                JsonObject v = t.deepCopy();
                v.remove("appIds");
                JsonArray games = new JsonArray();
                for (JsonElement id : TradingArea.array(t, "appIds")) {
                    JsonObject app = store.find("apps", "app.id", id.getAsLong());
                    if (app == null) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("appId", id.getAsLong());
                    g.addProperty("appName", Store.string(app, "app.name", ""));
                    g.addProperty("icon", Store.string(app, "app.icon", ""));
                    if (app.has("appCornerMarks")) g.add("appCornerMarks", app.get("appCornerMarks"));
                    g.addProperty("taskStatus", playedIn(store, userId, id.getAsLong(), start, end) ? 1 : 0);
                    g.addProperty("userRechargeAmount", rechargedIn(store, userId, id.getAsLong(), start, end));
                    games.add(g);
                }
                v.add("taskRefAppList", games);
                out.add(v);
            }
            return Reply.ok(out);
        });
        router.post("api/task/v1/task-info/receive-task-point", (req, store) -> receive(req, store, req.longParam("id", req.longParam("taskId", -1))));
        router.post("api/task/v1/task-info/accumulate-receive", (req, store) -> receive(req, store, req.longParam("taskId", -1)));
        router.post("api/task/v1/task-info/receive-task-more-point", (req, store) -> receive(req, store, req.longParam("taskId", req.longParam("id", -1))));
        router.get("api/activity-new/v1/fund-card/get-user-card-info", (req, store) -> Reply.ok(null));

        // ---- the new-user welfare (free game) ----
        // receiveGiftBag (GameFreeActivity): the chosen game's gift of the store's "welfareGiftBags" {appId, name, instructions,
        // cdks}, one code a user (its record in "activityRecords" {userId, activityCode, appId, cdk}), none left once taken
        router.post("api/activity-new/v1/new-user-welfare/receive-gift-bag", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            String code = req.param("activityCode", "");
            for (JsonElement e : store.list("activityRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", -1) == userId && code.equals(Store.string(r, "activityCode", ""))) {
                    return Reply.fail(4030, "您已领取过新人福利");
                }
            }
            JsonObject bag = store.find("welfareGiftBags", "appId", req.longParam("appId", -1));
            JsonArray cdks = bag == null ? new JsonArray() : TradingArea.array(bag, "cdks");
            if (cdks.size() == 0) return Reply.fail(4031, "该游戏的礼包已领完");
            String cdk = cdks.remove(0).getAsString();
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("activityCode", code);
            record.addProperty("appId", req.longParam("appId", -1));
            record.addProperty("cdk", cdk);
            store.add("activityRecords", record);
            JsonObject out = new JsonObject();
            out.addProperty("name", Store.string(bag, "name", ""));
            out.addProperty("cdk", cdk);
            out.addProperty("instructions", Store.string(bag, "instructions", ""));
            return Reply.ok(out);
        });

        // ---- recharge rebates ----
        router.get("api/app-surround/v2/game-activity/group-application", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            JsonArray apps = new JsonArray();
            int ignored = 0;
            for (JsonElement e : store.list("apps")) {
                JsonObject app = e.getAsJsonObject();
                long appId = Store.number(app, "app.id", 0);
                JsonArray activities = new JsonArray();
                for (JsonElement a : store.list("rebateActivities")) {
                    JsonObject act = a.getAsJsonObject();
                    if (Store.number(act, "appId", 0) != appId) continue;
                    if (TradingArea.contains(TradingArea.array(act, "ignoredBy"), userId)) {
                        ignored++;
                        continue;
                    }
                    JsonObject item = act.deepCopy();
                    item.remove("ignoredBy");
                    item.addProperty("batchApply", Store.number(act, "batchApply", 0) != 0);
                    activities.add(item);
                }
                if (activities.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.add("app", app.get("app").deepCopy());
                group.add("appCornerMarks", new JsonArray());
                group.add("activities", activities);
                JsonObject child = firstChild(store, userId, appId);
                group.addProperty("supportBatchApply", child != null);
                group.addProperty("batchApplyChildUserId", child == null ? 0 : Store.number(child, "childUserId", 0));
                apps.add(group);
            }
            JsonObject out = new JsonObject();
            out.add("apps", apps);
            out.addProperty("ignoreActivityNum", ignored);
            out.addProperty("remindTotal", apps.size());
            return Reply.ok(out);
        });
        router.post("api/app-surround/v1/game-activity/ignore-remind", (req, store) -> Reply.ok(""));
        router.get("api/app-surround/v1/game-activity/get-apply-game-role", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject child = store.find("childUsers", "childUserId", req.longParam("childUserId", -1));
            if (child == null || Store.number(child, "userId", 0) != Store.number(user, "userId", -1)) return Reply.fail(4010, "账号不存在");
            JsonObject out = new JsonObject();
            out.addProperty("appId", req.longParam("appId", 0));
            out.addProperty("childUserId", Store.number(child, "childUserId", 0));
            out.addProperty("roleId", String.valueOf(Store.number(child, "childUserId", 0)));
            out.addProperty("roleName", Store.string(child, "roleName", ""));
            out.addProperty("serviceName", Store.string(child, "serviceName", ""));
            out.addProperty("contactInformation", Store.string(user, "contact", ""));
            return Reply.ok(out);
        });
        router.post("api/app-surround/v1/game-activity/batch-apply-reward", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long appId = req.longParam("appId", -1);
            long childUserId = req.longParam("childUserId", -1);
            JsonObject child = store.find("childUsers", "childUserId", childUserId);
            if (child == null || Store.number(child, "userId", 0) != Store.number(user, "userId", -1)) return Reply.fail(4010, "账号不存在");
            int n = 0;
            for (JsonElement e : store.list("rebateActivities")) {
                JsonObject act = e.getAsJsonObject();
                if (Store.number(act, "appId", 0) != appId || Store.number(act, "batchApply", 0) == 0) continue;
                JsonObject app = newApplication(store, user, appId, childUserId);
                app.addProperty("activityName", Store.string(act, "activityName", ""));
                app.addProperty("gameRoleName", req.param("roleName", Store.string(child, "roleName", "")));
                app.addProperty("gameServiceName", req.param("serviceName", Store.string(child, "serviceName", "")));
                n++;
            }
            if (n == 0) return Reply.fail(4011, "没有可批量申请的活动");
            return Reply.ok("");
        });
        router.get("api/app-surround/v1/game-activity/list-application", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            java.util.Set<Long> seen = new java.util.HashSet<>();
            for (JsonElement e : store.list("rebateRecharges")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", 0) != Store.number(user, "userId", -1)) continue;
                long appId = Store.number(r, "appId", 0);
                if (!seen.add(appId)) continue;
                out.add(recordOf(store, appId, null));
            }
            return Reply.ok(out);
        });
        router.get("api/app-surround/v1/game-activity/application-record", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("rebateApplications")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "userId", 0) == Store.number(user, "userId", -1)) out.add(recordOf(store, Store.number(a, "appId", 0), a));
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        router.get("api/app-surround/v1/game-activity/list-application-reward", (req, store) -> Reply.ok(new JsonArray()));
        router.get("api/app-surround/v1/game-activity/list-gift-cdk", (req, store) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("rebateGiftCodes")) {
                if (Store.number(e.getAsJsonObject(), "applicationId", -1) == req.longParam("applicationId", -2)) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        router.get("api/platform/v1/rebate-application/application-info", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long appId = req.longParam("appId", -1);
            long userId = Store.number(user, "userId", 0);
            JsonArray infos = new JsonArray();
            for (JsonElement e : store.list("childUsers")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", 0) != userId || Store.number(c, "gameId", 0) != appId) continue;
                JsonArray apps = new JsonArray();
                for (JsonElement r : store.list("rebateRecharges")) {
                    JsonObject rr = r.getAsJsonObject();
                    if (Store.number(rr, "childUserId", 0) != Store.number(c, "childUserId", -1)) continue;
                    JsonObject a = new JsonObject();
                    a.addProperty("rebateDate", Store.string(rr, "rebateDate", ""));
                    a.addProperty("rebateAmount", Store.number(rr, "rebateAmount", 0));
                    a.addProperty("gameRoleName", Store.string(c, "roleName", ""));
                    a.addProperty("gameServiceName", Store.string(c, "serviceName", ""));
                    apps.add(a);
                }
                JsonObject info = new JsonObject();
                JsonObject childInfo = new JsonObject();
                childInfo.addProperty("childUserId", Store.number(c, "childUserId", 0));
                childInfo.addProperty("nickname", Store.string(c, "name", ""));
                info.add("childUserInfo", childInfo);
                info.add("rebateApplications", apps);
                infos.add(info);
            }
            JsonObject out = new JsonObject();
            out.add("rebateInfos", infos);
            out.addProperty("rebateDays", 30);
            JsonObject detail = new JsonObject();
            detail.addProperty("needRoleId", 1);
            out.add("appDetail", detail);
            out.addProperty("isContactRequired", true);
            return Reply.ok(out);
        });
        router.post("api/platform/v1/rebate-application/save", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            long childUserId = req.longParam("childUserId", -1);
            String date = req.param("rebateDate", "");
            JsonObject recharge = null;
            for (JsonElement e : store.list("rebateRecharges")) {
                JsonObject r = e.getAsJsonObject();
                if (Store.number(r, "userId", 0) == userId && Store.number(r, "childUserId", 0) == childUserId
                        && date.equals(Store.string(r, "rebateDate", ""))) recharge = r;
            }
            if (recharge == null) return Reply.fail(4012, "当前日期无返利信息");
            for (JsonElement e : store.list("rebateApplications")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.number(a, "childUserId", 0) == childUserId && date.equals(Store.string(a, "rebateDate", ""))) {
                    return Reply.fail(4013, "该日期已申请过返利");
                }
            }
            JsonObject app = newApplication(store, user, req.longParam("appId", 0), childUserId);
            app.addProperty("rebateDate", date);
            app.addProperty("rebateAmount", Store.number(recharge, "rebateAmount", 0));
            fill(app, req);
            return Reply.ok(null);
        });
        router.post("api/platform/v1/rebate-application/reapply", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject app = store.find("rebateApplications", "id", req.longParam("rebateApplicationId", -1));
            if (app == null || Store.number(app, "userId", 0) != Store.number(user, "userId", -1)) return Reply.fail(4014, "申请不存在");
            fill(app, req);
            app.addProperty("applicationState", 1);
            return Reply.ok(null);
        });
        router.get("api/platform/v1/rebate-application/get", (req, store) -> {
            JsonObject a = store.find("rebateApplications", "id", req.longParam("id", -1));
            if (a == null) return Reply.fail(4014, "申请不存在");
            JsonObject out = new JsonObject();
            JsonObject app = store.find("apps", "app.id", Store.number(a, "appId", 0));
            if (app != null) out.add("app", app.get("app").deepCopy());
            JsonObject child = store.find("childUsers", "childUserId", Store.number(a, "childUserId", 0));
            JsonObject childInfo = new JsonObject();
            childInfo.addProperty("childUserId", Store.number(a, "childUserId", 0));
            childInfo.addProperty("nickname", child == null ? "" : Store.string(child, "name", ""));
            out.add("childUserInfo", childInfo);
            JsonObject detail = new JsonObject();
            detail.addProperty("needRoleId", 1);
            out.add("appDetail", detail);
            JsonObject application = a.deepCopy();
            application.addProperty("isContactRequired", true);
            out.add("rebateApplication", application);
            return Reply.ok(out);
        });
        router.get("api/platform/v1/rebate-application/list", (req, store) -> Reply.ok(new JsonArray()));
        router.get("api/platform/v1/rebate-props/list-info", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("rebateGiftCodes")) {
                if (Store.number(e.getAsJsonObject(), "userId", 0) == Store.number(user, "userId", -1)) out.add(e.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        // ---- inviting friends ----
        router.get("api/platform/v1/invite-friends/info", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long total = 0;
            int count = 0;
            for (JsonObject i : invitations(store, Store.number(user, "userId", 0))) {
                count++;
                total += Store.number(i, "amount", 0);
            }
            JsonObject out = new JsonObject();
            out.addProperty("invitationUsers", count);
            out.addProperty("totalAmount", total);
            out.addProperty("explain", Store.string(store.object("inviteConfig"), "explain", ""));
            out.addProperty("headPageImgUrl", Store.string(store.object("inviteConfig"), "headPageImgUrl", ""));
            return Reply.ok(out);
        });
        router.get("api/platform/v1/invite-friends/friends", (req, store) -> invitationList(req, store));
        router.get("api/platform/v1/invite-friends/income-statement", (req, store) -> invitationList(req, store));
        router.get("api/platform/v1/invite-friends/share", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long userId = Store.number(user, "userId", 0);
            JsonObject out = new JsonObject();
            out.addProperty("title", Store.string(store.object("inviteConfig"), "shareTitle", ""));
            out.addProperty("content", Store.string(store.object("inviteConfig"), "shareContent", ""));
            out.addProperty("inviteCode", "I" + userId);
            out.addProperty("url", store.baseUrl() + "h5/invite?code=I" + userId);
            return Reply.ok(out);
        });
        router.get("v3571/api/userInvitation/count", (req, store) -> Reply.ok(null));

        // ---- returning users ----
        // getLostUserFeedbackInfo (MainVM.recurringUser): the token user's "returningUsers" record {userId, title, days,
        // reward[{name, icon, num, validTips}]}, none for a user not back from a lapse (or a guest)
        router.get("api/activity-new/v1/lost-user-feedback/info", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonObject back = user == null ? null : store.find("returningUsers", "userId", Store.number(user, "userId", -1));
            if (back == null) return Reply.ok(null);
            JsonObject out = back.deepCopy();
            out.remove("userId");
            return Reply.ok(out);
        });
        // ---- newcomer welfare ----
        // getNewbieExpireWelfareQualification (MainVM.newbieExpireWelfare): the token user's "newUserQualifications"
        // record {userId, activityCode, expireTimestamp, activated} of the "newUserWelfares" activity {activityCode,
        // coverImg, floatImg, jumpUrl, ...}; none once activated or expired, or for a user who is not new
        router.get("api/activity-new/v2/new-user-welfare/qualification/get", (req, store) -> {
            JsonObject q = newUserQualification(req, store);
            return Reply.ok(q == null ? null : expiringWelfare(store, q));
        });
        // activateNewbieExpireWelfare (no envelope: {status, msg, content}): the qualification is used up
        router.post("api/activity-new/v2/new-user-welfare/qualification/activate", (req, store) -> {
            JsonObject out = new JsonObject();
            if (UserArea.byToken(store, UserArea.tokenOf(req)) == null) {
                out.addProperty("status", Reply.TOKEN_INVALID);
                out.addProperty("msg", "登录已失效，请重新登录");
                return Reply.json(out);
            }
            JsonObject q = newUserQualification(req, store);
            if (q == null) {
                out.addProperty("status", 0);
                out.addProperty("msg", "福利已领取或已过期");
                return Reply.json(out);
            }
            q.addProperty("activated", true);
            out.addProperty("status", 1);
            out.addProperty("msg", "success");
            out.add("content", expiringWelfare(store, q));
            return Reply.json(out);
        });
        // getNewUserWelfareRewardInfo (MainVM.rewardInfo, NewerWelfareDialog): the rewards of the activity asked for
        router.get("api/activity-new/v2/new-user-welfare/reward-info", (req, store) -> {
            JsonObject activity = store.find("newUserWelfares", "activityCode", req.param("activityCode", ""));
            if (activity == null) return Reply.ok(null);
            JsonObject out = new JsonObject();
            for (String key : new String[] {"commonContent", "giftBagContent", "giftBagGoods", "reward"}) {
                if (activity.has(key)) out.add(key, activity.get(key).deepCopy());
            }
            return Reply.ok(out);
        });

        // ---- Douyin binding ----
        router.get("api/user/v1/tiktok/get-follow-binding", (req, store) -> {
            JsonObject user = TradingArea.user(req, store);
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject out = new JsonObject();
            JsonObject binding = user.has("tiktok") && user.get("tiktok").isJsonObject() ? user.getAsJsonObject("tiktok") : null;
            out.addProperty("bindingStatus", binding == null ? 0 : 1);
            out.addProperty("followStatus", binding == null ? 0 : Store.number(binding, "followStatus", 0));
            out.addProperty("nickname", binding == null ? "" : Store.string(binding, "nickname", ""));
            out.addProperty("avatar", binding == null ? "" : Store.string(binding, "avatar", ""));
            return Reply.ok(out);
        });
        // an authorisation code comes only from the Douyin app, which is not here: every code is refused
        router.post("api/user/v1/binding/tiktok", (req, store) -> Reply.fail(4020, "抖音授权无效，请重新授权"));
    }

    // ---- helpers ----

    /** The token user's unused, unexpired newcomer qualification (of the activity sent, when one is), or null. */
    static JsonObject newUserQualification(Request req, Store store) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return null;
        String code = req.param("activityCode", "");
        for (JsonElement e : store.list("newUserQualifications")) {
            JsonObject q = e.getAsJsonObject();
            if (Store.number(q, "userId", -1) != Store.number(user, "userId", -2)) continue;
            if (!code.isEmpty() && !code.equals(Store.string(q, "activityCode", ""))) continue;
            if (q.has("activated") && q.get("activated").getAsBoolean()) continue;
            if (Store.number(q, "expireTimestamp", 0) <= System.currentTimeMillis()) continue;
            return q;
        }
        return null;
    }

    /** BmNewbieExpireWelfare: the activity's images and page, with the qualification's expiry. */
    static JsonObject expiringWelfare(Store store, JsonObject q) {
        JsonObject activity = store.find("newUserWelfares", "activityCode", Store.string(q, "activityCode", ""));
        JsonObject out = new JsonObject();
        if (activity == null) activity = new JsonObject();
        out.addProperty("jumpUrl", Store.string(activity, "jumpUrl", ""));
        out.addProperty("floatImg", Store.string(activity, "floatImg", ""));
        out.addProperty("coverImg", Store.string(activity, "coverImg", ""));
        out.addProperty("expireTimestamp", Store.number(q, "expireTimestamp", 0));
        out.addProperty("currentTimestamp", System.currentTimeMillis());
        return out;
    }

    /** The time-limited tasks running now ("limitTasks" {id, name, description, classification (experience: play the games,
     *  recharge: recharge rechargeAmount cents in them), startTime, endTime, rechargeAmount, taskReward{type, amount,
     *  voucherName}, appIds}); with an appId above 0 only those of that game. */
    static java.util.List<JsonObject> runningLimitTasks(Store store, long appId) {
        String now = TradingArea.now();
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("limitTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (now.compareTo(Store.string(t, "startTime", "")) < 0 || now.compareTo(Store.string(t, "endTime", "")) > 0) continue;
            boolean ofGame = appId <= 0;
            for (JsonElement id : TradingArea.array(t, "appIds")) ofGame |= id.getAsLong() == appId;
            if (ofGame) out.add(t);
        }
        return out;
    }

    /** Whether the user played the game ("playedApps" {userId, appId, time}) between start and end. */
    static boolean playedIn(Store store, long userId, long appId, String start, String end) {
        for (JsonElement e : store.list("playedApps")) {
            JsonObject p = e.getAsJsonObject();
            String time = Store.string(p, "time", "");
            if (Store.number(p, "userId", -1) == userId && Store.number(p, "appId", -1) == appId
                    && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) return true;
        }
        return false;
    }

    /** The user's recharges in the game ("rebateRecharges" rebateAmount, cents) on the days from start to end. */
    static long rechargedIn(Store store, long userId, long appId, String start, String end) {
        long sum = 0;
        for (JsonElement e : store.list("rebateRecharges")) {
            JsonObject r = e.getAsJsonObject();
            String date = Store.string(r, "rebateDate", "");
            if (Store.number(r, "userId", -1) == userId && Store.number(r, "appId", -1) == appId
                    && date.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0
                    && date.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0) sum += Store.number(r, "rebateAmount", 0);
        }
        return sum;
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    static boolean signedOn(Store store, long userId, String date) {
        for (JsonElement e : store.list("signIns")) {
            JsonObject s = e.getAsJsonObject();
            if (Store.number(s, "userId", 0) == userId && date.equals(Store.string(s, "date", ""))) return true;
        }
        return false;
    }

    /** Days signed in a row up to today (or yesterday when today is not signed yet). */
    static int streak(Store store, long userId) {
        int offset = signedOn(store, userId, day(0)) ? 0 : -1;
        int n = 0;
        while (signedOn(store, userId, day(offset - n))) n++;
        return n;
    }

    static long signPoint(Store store, int index) {
        JsonArray points = store.list("signPoints");
        if (points.size() == 0) return 0;
        return points.get(Math.max(0, Math.min(index, points.size() - 1))).getAsLong();
    }

    /** The sign task: today's status, the streak and the calendar of yesterday and the next days. */
    static JsonObject sign(Store store, long userId) {
        JsonObject out = new JsonObject();
        boolean signed = signedOn(store, userId, day(0));
        int streak = streak(store, userId);
        out.addProperty("taskId", 1);
        out.addProperty("taskStatus", signed ? 1 : 0);
        out.addProperty("continueSignDay", streak);
        out.addProperty("doubleState", 0);
        JsonArray nodes = new JsonArray();
        int todayIndex = signed ? streak - 1 : streak;
        for (int i = 0; i < 7; i++) {
            JsonObject node = new JsonObject();
            node.addProperty("date", day(i - 1));
            node.addProperty("point", signPoint(store, Math.max(0, todayIndex + i - 1)));
            nodes.add(node);
        }
        out.add("dateNodeList", nodes);
        return out;
    }

    static JsonObject progress(Store store, long userId, long taskId) {
        for (JsonElement e : store.list("taskProgress")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.number(p, "userId", 0) == userId && Store.number(p, "taskId", 0) == taskId) return p;
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("taskId", taskId);
        p.addProperty("completeTimes", 0);
        p.addProperty("received", 0);
        return store.add("taskProgress", p);
    }

    /** A task as the list shows it: 0 claimable, 1 done, 2 still to do. */
    static JsonObject task(Store store, JsonObject t, long userId) {
        JsonObject out = t.deepCopy();
        out.remove("kind");
        JsonObject p = progress(store, userId, Store.number(t, "taskId", 0));
        long times = Store.number(t, "times", 1);
        long done = Store.number(p, "completeTimes", 0);
        long received = Store.number(p, "received", 0);
        out.addProperty("completeTimes", done);
        out.addProperty("unclaimedTimes", Math.max(0, done - received));
        out.addProperty("taskStatus", received >= times ? 1 : (done > received ? 0 : 2));
        return out;
    }

    static Reply receive(Request req, Store store, long taskId) {
        JsonObject user = TradingArea.user(req, store);
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        JsonObject t = store.find("tasks", "taskId", taskId);
        if (t == null) return Reply.fail(4002, "任务不存在");
        JsonObject p = progress(store, Store.number(user, "userId", 0), taskId);
        if (Store.number(p, "completeTimes", 0) <= Store.number(p, "received", 0)) return Reply.fail(4003, "任务未完成");
        p.addProperty("received", Store.number(p, "received", 0) + 1);
        long amount = Store.number(t, "taskReward.amount", 0);
        addBeans(user, amount);
        JsonObject out = new JsonObject();
        out.addProperty("amount", amount);
        return Reply.ok(out);
    }

    static void addBeans(JsonObject user, long amount) {
        user.addProperty("bmdNum", Store.number(user, "bmdNum", 0) + amount);
    }

    static JsonObject firstChild(Store store, long userId, long appId) {
        for (JsonElement e : store.list("childUsers")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.number(c, "userId", 0) == userId && Store.number(c, "gameId", 0) == appId) return c;
        }
        return null;
    }

    static JsonObject newApplication(Store store, JsonObject user, long appId, long childUserId) {
        JsonObject a = new JsonObject();
        a.addProperty("id", store.nextId("rebateApplications", "id"));
        a.addProperty("userId", Store.number(user, "userId", 0));
        a.addProperty("appId", appId);
        a.addProperty("childUserId", childUserId);
        a.addProperty("applicationState", 1);
        a.addProperty("applicationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        return store.add("rebateApplications", a);
    }

    static void fill(JsonObject app, Request req) {
        for (String f : new String[] {"gameRoleName", "gameRoleId", "gameServiceName", "contact", "propReward"}) {
            if (req.param(f) != null) app.addProperty(f, req.param(f));
        }
    }

    /** RebateApplyRecordNewBean of a game, with the application's state when one is given. */
    static JsonObject recordOf(Store store, long appId, JsonObject application) {
        JsonObject app = store.find("apps", "app.id", appId);
        JsonObject out = new JsonObject();
        out.addProperty("appId", appId);
        out.addProperty("appName", app == null ? "" : Store.string(app, "app.name", ""));
        out.addProperty("masterName", app == null ? "" : Store.string(app, "app.masterName", ""));
        out.addProperty("nameSuffix", app == null ? "" : Store.string(app, "app.nameSuffix", ""));
        out.addProperty("icon", app == null ? "" : Store.string(app, "app.icon", ""));
        out.addProperty("type", 1);
        if (application != null) {
            out.addProperty("applicationId", Store.number(application, "id", 0));
            out.addProperty("applicationState", Store.number(application, "applicationState", 1));
            out.addProperty("applicationTime", Store.string(application, "applicationTime", ""));
            out.addProperty("activityName", Store.string(application, "activityName", ""));
            out.addProperty("failReason", Store.string(application, "failReason", ""));
            out.addProperty("existCdkStatus", Store.number(application, "existCdkStatus", 0));
        }
        return out;
    }

    static java.util.List<JsonObject> invitations(Store store, long inviterId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("invitations")) {
            JsonObject i = e.getAsJsonObject();
            if (Store.number(i, "inviterId", 0) == inviterId) out.add(i);
        }
        return out;
    }

    static Reply invitationList(Request req, Store store) {
        JsonObject user = TradingArea.user(req, store);
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        JsonArray out = new JsonArray();
        for (JsonObject i : invitations(store, Store.number(user, "userId", 0))) out.add(i.deepCopy());
        return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }
}
