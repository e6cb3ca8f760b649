// Stand-in for the app's API server: the "mine" tab (menu, red numbers, balance, activities).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.ApiArea;
import stubserver.Handler;
import stubserver.Reply;
import stubserver.Router;
import stubserver.Store;

/** UserCenterApi calls of MineVM/MineHeadVM (RequestMyMenuFlow, MineRepo...). */
public final class MineArea implements ApiArea {

    @Override
    public void register(Router router) {
        // getUserItemList (requestMyMenu): the stored "menus" of the terminal sent (all when none is sent)
        router.get("api/platform/v1/user-item/list", (req, store) -> {
            String terminal = req.param("terminal", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("menus")) {
                String t = Store.string(e.getAsJsonObject(), "terminal", "");
                if (terminal.isEmpty() || t.isEmpty() || t.equals(terminal)) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        // getRedNumberList: the token user's red numbers [{code, number}] from "redNumbers"; none when logged out
        router.get("api/platform/v2/function-number/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonArray out = new JsonArray();
            if (user == null) return Reply.ok(out);
            for (JsonElement e : store.list("redNumbers")) {
                if (Store.number(e.getAsJsonObject(), "userId", -1) == Store.number(user, "userId", -2)) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        // getRedPointList (the Mine tab's badges): the stored "functionBadges" {code, childFunction: [{code}]}, each unread
        // (readStatus 0) until the token user has seen its code (cancelFunctionBadge's "badgesSeen"); all unread to a guest
        router.get("api/platform/v2/function-badge/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("functionBadges")) {
                JsonObject badge = e.getAsJsonObject().deepCopy();
                badge.addProperty("readStatus", badgeSeen(store, user, badge) ? 1 : 0);
                if (badge.has("childFunction")) {
                    for (JsonElement c : badge.getAsJsonArray("childFunction")) {
                        c.getAsJsonObject().addProperty("readStatus", badgeSeen(store, user, c.getAsJsonObject()) ? 1 : 0);
                    }
                }
                out.add(badge);
            }
            return Reply.ok(out);
        });
        // getActivityList (adManageList): the stored "mineActivities"
        router.get("api/platform/v1/user-ad-manage/list", (req, store) -> Reply.ok(store.list("mineActivities").deepCopy()));
        // getSyvimexPeas (MineVM.loadSyvimexPeas): SyvimexPeasBean (amount: the user's beans, bmdNum) and the token user's "wallet";
        // a guest's (the Mine tab asks logged out too) is empty
        router.get("api/bmd-mall/v1/user-bmd/get", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null && !UserArea.guest(req)) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            if (user == null) user = new JsonObject();
            JsonObject w = user.has("wallet") ? user.getAsJsonObject("wallet") : new JsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("bmbAmountStr", Store.string(w, "bmbAmount", "0"));
            out.addProperty("voucherNum", Store.string(w, "voucherNum", "0"));
            out.addProperty("bmbCardNum", Store.string(w, "bmbCardNum", "0"));
            out.addProperty("points", Store.number(user, "bmdNum", 0));
            out.addProperty("vipLevel", Store.number(user, "vipLevel", 0));
            out.addProperty("amount", Store.number(user, "bmdNum", 0));
            return Reply.ok(out);
        });
        // fetchPrivilege (VipAllPrivilegeViewModel), and on the Taurus domain getAllVipPrivileges/getVipPrivilege
        // (taurus/api/vip/allPrivilege: the game's VIP gift tab, the one-yuan zone): the token user's VIP value and
        // total recharge, and the stored "vipLevels" {level, neededAmount}
        Handler allPrivilege = (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject extend = new JsonObject();
            extend.addProperty("vipValue", Store.number(user, "vipValue", 0));
            extend.addProperty("totalRechargeStr", Store.string(user, "totalRechargeStr", "0"));
            JsonObject out = new JsonObject();
            out.add("userExtend", extend);
            out.add("userVipLevels", store.list("vipLevels").deepCopy());
            return Reply.ok(out);
        };
        router.get("api/taurus/v1/vip-privilege/all", allPrivilege);
        router.get("taurus/api/vip/allPrivilege", allPrivilege);
        // getUpgradeTips (VipCenterVM): the token user's level; a tip shows (showFlag 1) only when the stored
        // "vipUpgradeTips" hold one for that level
        router.get("api/taurus/v1/vip/new-rule-upgrade-tips", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long level = Store.number(user, "vipLevel", 0);
            JsonObject tip = store.find("vipUpgradeTips", "vipLevel", level);
            JsonObject out = tip == null ? new JsonObject() : tip.deepCopy();
            out.addProperty("vipLevel", level);
            out.addProperty("showFlag", tip == null ? 0 : 1);
            return Reply.ok(out);
        });
        // getVipUpgradeData (MainVM.upGradeData, the main screen's VIP upgrade pop-up): the token user's level when it is
        // above the level the user was last told of ("vipLevelTold"), with the privileges of that level and the stored
        // "vipUpgradeAwards" {level, title, awardList} of it; none when nothing is new
        router.get("api/taurus/v1/vip/upgrade-data", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long level = Store.number(user, "vipLevel", 0);
            if (level <= Store.number(user, "vipLevelTold", level)) return Reply.ok(null);
            JsonObject award = store.find("vipUpgradeAwards", "level", level);
            JsonObject out = new JsonObject();
            out.addProperty("level", level);
            out.addProperty("title", award == null ? "" : Store.string(award, "title", ""));
            JsonArray privileges = new JsonArray();
            for (JsonElement e : store.list("vipPrivileges")) {
                if (Store.number(e.getAsJsonObject(), "level", 0) != level) continue;
                JsonObject p = new JsonObject();
                p.addProperty("privilegeName", Store.string(e.getAsJsonObject(), "privilegeName", ""));
                p.addProperty("sparePrivilegeIcon", Store.string(e.getAsJsonObject(), "sparePrivilegeIcon", ""));
                privileges.add(p);
            }
            out.add("privileges", privileges);
            out.add("awardList", award != null && award.has("awardList") ? award.get("awardList").deepCopy() : new JsonArray());
            return Reply.ok(out);
        });
        // receiveUpgradeReward: the upgrade's reward is taken, and the user has been told of the level
        router.post("api/taurus/v1/vip/receive-upgrade-reward", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long level = Store.number(user, "vipLevel", 0);
            if (level <= Store.number(user, "vipLevelTold", level)) return Reply.fail(0, "暂无可领取的升级奖励");
            user.addProperty("vipLevelTold", level);
            return Reply.ok("领取成功");
        });
        // getVipCustomerInfo (MainVM.getVipCustomerInfo, the main screen's pop-up at positionCode app_pop_up): the stored
        // "vipCustomerService" {text, qq, wechat, qqType, qqUrl, wechatUrl} for a user whose level has the "service"
        // privilege; at the pop-up position once a user ("vipCustomerServiceShown"); none for others
        router.get("api/platform/v1/vip-system/get-customer-info", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject service = store.find("vipPrivileges", "code", "service");
            JsonObject contact = store.object("vipCustomerService");
            if (service == null || contact.size() == 0 || Store.number(user, "vipLevel", 0) < Store.number(service, "level", 0)) return Reply.ok(null);
            if ("app_pop_up".equals(req.param("positionCode", ""))) {
                if (user.has("vipCustomerServiceShown")) return Reply.ok(null);
                user.addProperty("vipCustomerServiceShown", true);
            }
            return Reply.ok(contact.deepCopy());
        });
        // getVipPrivilegeList (VipCenterVM.loadVipListData): the stored "vipPrivileges" grouped by type;
        // permissionMark 1 for those the asked level (the level param) has reached
        router.get("api/taurus/v1/vip-privilege/list", (req, store) -> {
            int level = req.intParam("level", 0);
            JsonObject out = new JsonObject();
            for (JsonElement e : store.list("vipPrivileges")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                String type = Store.string(p, "type", "");
                p.addProperty("currentLevel", level);
                p.addProperty("permissionMark", level >= Store.number(p, "level", 0) ? 1 : 0);
                if (!out.has(type)) out.add(type, new JsonArray());
                out.getAsJsonArray(type).add(p);
            }
            return Reply.ok(out);
        });
        // getOpenDetails (VipCenterVM.loadOpenDetails): the stored privilege of that id, as the privilege dialog shows it
        router.get("api/taurus/v1/vip-privilege/open-details", (req, store) -> {
            JsonObject p = store.find("vipPrivileges", "id", req.intParam("id", 0));
            if (p == null) return Reply.fail(3301, "特权不存在");
            return Reply.ok(p.deepCopy());
        });
        // cancelFunctionBadge (VipCenterVM.onPrivilegeItemClick): the token user has seen the badge of that code
        router.post("api/platform/v1/function-badge/cancel", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject seen = new JsonObject();
            seen.addProperty("userId", Store.number(user, "userId", 0));
            seen.addProperty("code", req.param("code", ""));
            store.add("badgesSeen", seen);
            return Reply.ok(null);
        });
    }

    /** Whether the user has cancelled the badge of this code. */
    static boolean badgeSeen(Store store, JsonObject user, JsonObject badge) {
        if (user == null) return false;
        for (JsonElement e : store.list("badgesSeen")) {
            JsonObject seen = e.getAsJsonObject();
            if (Store.number(seen, "userId", -1) == Store.number(user, "userId", -2)
                    && Store.string(seen, "code", "").equals(Store.string(badge, "code", ""))) return true;
        }
        return false;
    }
}
