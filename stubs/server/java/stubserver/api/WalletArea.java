// Stand-in for the app's API server: the wallet (recharge orders and their result, pay channels, coins, withdrawal accounts).
package stubserver.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import stubserver.ApiArea;
import stubserver.Reply;
import stubserver.Request;
import stubserver.Router;
import stubserver.Store;

/**
 * The taurus-domain wallet calls of UserCenterApi/TaurusApi. Orders live in the store's "orders":
 * {orderNo, userId, amount, payStatus}; no payment is ever made here, so an order stays unpaid
 * (payStatus 0) unless a test sets it. Pay channels come from "payChannels"; withdrawal accounts
 * from "paymentAccounts" {id, userId, paymentMode, account, realName}; withdrawals from "withdrawals" (the
 * fields of WithdrawalRecordEntity, with userId and paymentAccountId) under the rule "withdrawalRule".
 */
public final class WalletArea implements ApiArea {

    @Override
    public void register(Router router) {
        // bmbPayV2 (no envelope): a new unpaid order for the token user's userId and totalAmount (cents)
        router.post("api/taurus/v2/pay/bmbPay", (req, store) -> {
            JsonObject user = store.find("users", "userId", req.longParam("userId", -1));
            JsonObject out = new JsonObject();
            long amount = req.longParam("totalAmount", 0);
            if (user == null) {
                out.addProperty("status", Reply.TOKEN_INVALID);
                out.addProperty("msg", "登录已失效，请重新登录");
                return Reply.json(out);
            }
            if (amount <= 0) {
                out.addProperty("status", 1013);
                out.addProperty("msg", "充值金额错误");
                return Reply.json(out);
            }
            JsonObject order = new JsonObject();
            String orderNo = "BM" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            order.addProperty("orderNo", orderNo);
            order.addProperty("userId", Store.number(user, "userId", 0));
            order.addProperty("amount", amount);
            order.addProperty("payStatus", 0);
            store.add("orders", order);
            JsonObject content = new JsonObject();
            content.addProperty("orderNo", orderNo);
            content.addProperty("amount", amount);
            content.addProperty("appId", req.param("appId", ""));
            content.addProperty("notifyUrl", store.baseUrl() + "taurus/api/taurus/v1/pay/notify");
            content.addProperty("attach", Store.number(user, "userId", 0));
            content.addProperty("signature", Integer.toHexString((orderNo + amount).hashCode()));
            out.addProperty("status", 1);
            out.addProperty("msg", "success");
            out.add("content", content);
            return Reply.json(out);
        });
        // queryOrder: the order's pay status
        router.get("api/taurus/v1/pay/query-order", (req, store) -> {
            JsonObject order = store.find("orders", "orderNo", req.param("orderNo", ""));
            if (order == null) return Reply.fail(1014, "订单不存在");
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", Store.string(order, "orderNo", ""));
            out.addProperty("payStatus", Store.number(order, "payStatus", 0));
            return Reply.ok(out);
        });
        // getBmBiAccount: the token user's coins in cents (the wallet keeps them as yuan text)
        router.get("api/taurus/v1/user/bmb-account", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject wallet = user.has("wallet") && user.get("wallet").isJsonObject() ? user.getAsJsonObject("wallet") : new JsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("userId", Store.number(user, "userId", 0));
            out.addProperty("bmbAmount", Math.round(Double.parseDouble(Store.string(wallet, "bmbAmount", "0")) * 100));
            return Reply.ok(out);
        });
        // getChannel (no envelope): the stored pay channels
        router.get("api/taurus/v1/pay/channel", (req, store) -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.add("content", store.list("payChannels").deepCopy());
            return Reply.json(out);
        });
        // getChannelConfiguration (no envelope): the wallet switches
        router.get("taurus/api/channelSwitch/configuration", (req, store) -> {
            JsonObject content = new JsonObject();
            content.addProperty("payStatus", 1);
            content.add("channelSwitches", store.list("walletSwitches").deepCopy());
            JsonObject out = new JsonObject();
            out.addProperty("status", 1);
            out.add("content", content);
            return Reply.json(out);
        });
        // getChannelInfo: the wallet switches
        router.get("taurus/api/channelSwitch/info", (req, store) -> Reply.ok(store.list("walletSwitches").deepCopy()));
        // getWithdrawalUnreadNum (MineVM, asked logged in or not): how many of the token user's "withdrawals"
        // are unread (readState 0), as a string; none without a user
        router.get("api/taurus/v1/withdrawal/get-unread-num", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.ok("0");
            int unread = 0;
            for (JsonElement e : store.list("withdrawals")) {
                JsonObject w = e.getAsJsonObject();
                if (Store.number(w, "userId", -1) == Store.number(user, "userId", -2) && Store.number(w, "readState", 1) == 0) unread++;
            }
            return Reply.ok(String.valueOf(unread));
        });
        // getUserExtend / getUserExtendMore: the token user's wallet
        router.get("taurus/api/user/getUserExtend", WalletArea::extend);
        router.get("api/taurus/v1/user/getUserExtendMore", WalletArea::extend);
        // getVoucherList (AllCashCouponVM): the token user's "vouchers" of the flag asked for (all when none),
        // a page of them as ModelPageInfo {content, totalCount}
        router.get("taurus/api/cardVoucher/voucherList", (req, store) -> mine(req, store, "vouchers", "flag"));
        // getVouchersBySource (PlatformCouponVM, GameExclusiveCouponVM): a page of the token user's "vouchers" of the
        // welfareSource asked for (1 the platform's, the default; 2 a game's), usable or not, as a plain list
        router.get("api/taurus/v2/cardVoucher/list-voucher-by-source", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String source = req.param("welfareSource", "1");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (Store.number(v, "userId", -2) != Store.number(user, "userId", -1)) continue;
                if (source.equals(Store.string(v, "welfareSource", "1"))) out.add(v.deepCopy());
            }
            return Reply.ok(Store.page(out, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getVoucherDetails (VoucherDetailsVM): the token user's voucher of that relationId (not another user's)
        router.get("taurus/api/voucher/details", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            for (JsonElement e : store.list("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (Store.number(v, "userId", -2) == Store.number(user, "userId", -1)
                        && req.param("relationId", "").equals(Store.string(v, "relationId", ""))) return Reply.ok(v.deepCopy());
            }
            return Reply.fail(3402, "代金券不存在");
        });
        // getUserVoucherList (VoucherUseDetailsVM): the uses ("voucherUses") of the token user's voucher whose relationId is the id sent
        router.get("api/taurus/v1/user-voucher/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("voucherUses")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.number(u, "userId", -2) == Store.number(user, "userId", -1)
                        && req.param("id", "").equals(Store.string(u, "relationId", ""))) out.add(u.deepCopy());
            }
            return Reply.ok(out);
        });
        // getBmCardList (AllBmBeanCardVM): the token user's "bmbCards" of the flag asked for, as ModelPageInfo
        router.get("taurus/api/cardVoucher/bmbCardList", (req, store) -> mine(req, store, "bmbCards", "flag"));
        // getBmCardDetails (BmCardDetailsVM): the token user's card of that relationId (not another user's)
        router.get("taurus/api/bmbCard/userDetails", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            for (JsonElement e : store.list("bmbCards")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", -2) == Store.number(user, "userId", -1)
                        && req.param("relationId", "").equals(Store.string(c, "relationId", ""))) return Reply.ok(c.deepCopy());
            }
            return Reply.fail(3401, "卡不存在");
        });
        // getBmCardFlowingList (UseRecordsVM): the uses ("bmbCardUses") of the token user's card of that relationId
        router.get("taurus/api/bmbCard/flowingList", (req, store) -> mine(req, store, "bmbCardUses", "relationId"));
        // checkMergeCard (AllBmBeanCardVM): the cards "ids" names may be merged; the tip names how many and the balance they join
        router.post("api/taurus/v1/user-card/check-merge-card", (req, store) -> {
            Object cards = cardsToMerge(req, store);
            if (cards instanceof Reply) return (Reply) cards;
            JsonObject out = new JsonObject();
            out.addProperty("mergeFlag", 1);
            out.addProperty("tipsContent", "确定将" + ((List<?>) cards).size() + "张卡合并为一张余额" + balanceOf((List<?>) cards) + "元的卡吗?");
            return Reply.ok(out);
        });
        // mergeCard: the cards give their balance to a new usable card of the user (their relationId is answered); they are used up
        router.post("api/taurus/v1/user-card/merge-card", (req, store) -> {
            Object cards = cardsToMerge(req, store);
            if (cards instanceof Reply) return (Reply) cards;
            long relationId = 0;
            for (JsonElement e : store.list("bmbCards")) {
                try {
                    relationId = Math.max(relationId, Long.parseLong(Store.string(e.getAsJsonObject(), "relationId", "0")));
                } catch (NumberFormatException ignored) {
                    // a relationId that is no number takes no part in the next one
                }
            }
            String balance = balanceOf((List<?>) cards).toPlainString();
            JsonObject merged = new JsonObject();
            merged.addProperty("userId", Store.number(UserArea.byToken(store, UserArea.tokenOf(req)), "userId", 0));
            merged.addProperty("id", store.nextId("bmbCards", "id"));
            merged.addProperty("relationId", String.valueOf(relationId + 1));
            merged.addProperty("flag", "1");
            merged.addProperty("faceValueStr", balance);
            merged.addProperty("balanceStr", balance);
            merged.addProperty("sourceGroupName", "合并卡");
            merged.addProperty("suitScopeStr", "全平台");
            for (Object c : (List<?>) cards) {
                ((JsonObject) c).addProperty("flag", "2");
                ((JsonObject) c).addProperty("balanceStr", "0");
            }
            store.add("bmbCards", merged);
            return Reply.ok(String.valueOf(relationId + 1));
        });
        // getConsumeBills (MyBillVM): the token user's "bills" made between startDate and endDate (yyyy-MM-dd,
        // either may be empty), newest first as stored, as ModelPageInfo
        router.get("taurus/api/consume/bill", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String from = req.param("startDate", ""), to = req.param("endDate", "");
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (Store.number(b, "userId", -2) != Store.number(user, "userId", -1)) continue;
                String day = Store.string(b, "createTime", "");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!from.isEmpty() && day.compareTo(from) < 0) continue;
                if (!to.isEmpty() && day.compareTo(to) > 0) continue;
                mine.add(b.deepCopy());
            }
            return Reply.ok(pageInfo(req, mine));
        });
        // payment accounts of the token user
        router.get("api/taurus/v1/payment-account/list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("paymentAccounts")) {
                if (Store.number(e.getAsJsonObject(), "userId", -2) == Store.number(user, "userId", -1)) out.add(e.deepCopy());
            }
            return Reply.ok(out);
        });
        router.post("api/taurus/v1/payment-account/add", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String account = req.param("account", "").trim();
            String realName = req.param("realName", "").trim();
            if (account.isEmpty()) return Reply.fail(1015, "请输入收款账号");
            if (realName.isEmpty()) return Reply.fail(1009, "请输入真实姓名");
            if (Store.number(user, "authenticationStatus", 0) != 1) return Reply.fail(1016, "请先完成实名认证");
            if (!realName.equals(Store.string(user, "realName", ""))) return Reply.fail(1017, "收款人姓名须与实名信息一致");
            JsonObject a = new JsonObject();
            a.addProperty("id", Math.max(store.nextId("paymentAccounts", "id"), 1));
            a.addProperty("userId", Store.number(user, "userId", 0));
            a.addProperty("paymentMode", req.param("paymentMode", "alipay"));
            a.addProperty("account", account);
            a.addProperty("realName", realName);
            store.add("paymentAccounts", a);
            return Reply.ok("success");
        });
        router.post("api/taurus/v1/payment-account/remove", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long id = req.longParam("id", -1);
            JsonArray list = store.list("paymentAccounts");
            for (int i = 0; i < list.size(); i++) {
                JsonObject a = list.get(i).getAsJsonObject();
                if (Store.number(a, "id", -2) == id && Store.number(a, "userId", -2) == Store.number(user, "userId", -1)) {
                    list.remove(i);
                    return Reply.ok("success");
                }
            }
            return Reply.fail(1018, "账号不存在");
        });
        withdrawal(router);
    }

    /** The withdrawal calls (WithdrawalEightGateCoinsVM, WithdrawalRecordsVM) on the token user's wallet and "withdrawals". */
    static void withdrawal(Router router) {
        // getWithdrawalPageInfo: the coins the user may withdraw, the rule's charge and least amount, the account last used
        router.get("api/taurus/v1/withdrawal/page-info", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonObject rule = store.object("withdrawalRule");
            JsonObject out = new JsonObject();
            out.addProperty("bmbAmountStr", yuan(balanceCents(user)));
            out.addProperty("serviceChargeRate", Store.string(rule, "serviceChargeRate", "0"));
            out.addProperty("minAmount", Store.number(rule, "minAmount", 0));
            JsonObject last = null;
            for (JsonObject w : withdrawalsOf(store, user)) last = w;
            JsonObject account = last == null ? null : store.find("paymentAccounts", "id", Store.number(last, "paymentAccountId", -1));
            if (account != null) out.add("paymentAccount", account.deepCopy());
            return Reply.ok(out);
        });
        // checkWithdrawalQualification: the amount (cents) may be applied for
        router.post("api/taurus/v1/withdrawal/check-apply-qualification", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            String refused = refusal(store, user, req.longParam("amount", 0));
            return refused == null ? Reply.ok("success") : Reply.fail(1019, refused);
        });
        // applyWithdrawal: with the code sent to the user's phone, to one of the user's accounts; the amount leaves the
        // balance and the application is kept in "withdrawals" (auditState 1: applying)
        router.post("api/taurus/v1/withdrawal/apply", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long amount = req.longParam("amount", 0);
            String refused = refusal(store, user, amount);
            if (refused != null) return Reply.fail(1019, refused);
            JsonObject account = store.find("paymentAccounts", "id", req.longParam("paymentAccountId", -1));
            if (account == null || Store.number(account, "userId", -2) != Store.number(user, "userId", -1)) return Reply.fail(1018, "账号不存在");
            if (!AccountArea.codeMatches(store, Store.string(user, "phone", ""), AccountArea.codeOf(req), true)) return Reply.fail(1005, "验证码错误");
            user.getAsJsonObject("wallet").addProperty("bmbAmount", yuan(balanceCents(user) - amount));
            String rate = Store.string(store.object("withdrawalRule"), "serviceChargeRate", "0");
            JsonObject w = new JsonObject();
            w.addProperty("id", Math.max(store.nextId("withdrawals", "id"), 1));
            w.addProperty("userId", Store.number(user, "userId", 0));
            w.addProperty("paymentAccountId", Store.number(account, "id", 0));
            w.addProperty("paymentMode", Store.string(account, "paymentMode", "alipay"));
            w.addProperty("account", Store.string(account, "account", ""));
            w.addProperty("applicationAmountStr", yuan(amount));
            w.addProperty("realAmountStr", yuan(amount - amount * Long.parseLong(rate) / 100));
            w.addProperty("serviceChargeRate", rate);
            w.addProperty("auditState", 1);
            w.addProperty("stateStr", "审核中");
            w.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            store.add("withdrawals", w);
            return Reply.ok("success");
        });
        // getWithdrawalRecordList: a page of the token user's withdrawals, newest first
        router.get("api/taurus/v1/withdrawal/record-list", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            JsonArray out = new JsonArray();
            for (JsonObject w : withdrawalsOf(store, user)) out.add(w.deepCopy());
            JsonArray newest = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
            return Reply.ok(Store.page(newest, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // getWithdrawalSummary: the sum the token user applied for (refused ones, auditState 3, left out) and how many
        router.get("api/taurus/v1/withdrawal/record-summary", (req, store) -> {
            JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
            if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
            long sum = 0;
            int count = 0;
            for (JsonObject w : withdrawalsOf(store, user)) {
                if (Store.number(w, "auditState", 0) == 3) continue;
                sum += cents(Store.string(w, "applicationAmountStr", "0"));
                count++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalAmountStr", yuan(sum));
            out.addProperty("totalCount", count);
            return Reply.ok(out);
        });
    }

    /** Why the user may not withdraw this amount (cents), or null: none, below the rule's least, above the balance, one still applying. */
    static String refusal(Store store, JsonObject user, long amount) {
        long min = Store.number(store.object("withdrawalRule"), "minAmount", 0);
        if (amount <= 0) return "请输入提现八门币数量";
        if (amount < min) return "单次提现不少于" + yuan(min) + "八门币";
        if (amount > balanceCents(user)) return "八门币余额不足";
        for (JsonObject w : withdrawalsOf(store, user)) {
            if (Store.number(w, "auditState", 0) == 1) return "您有一笔提现正在审核中";
        }
        return null;
    }

    static java.util.List<JsonObject> withdrawalsOf(Store store, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : store.list("withdrawals")) {
            if (Store.number(e.getAsJsonObject(), "userId", -2) == Store.number(user, "userId", -1)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static long balanceCents(JsonObject user) {
        return cents(user.has("wallet") ? Store.string(user.getAsJsonObject("wallet"), "bmbAmount", "0") : "0");
    }

    static long cents(String yuan) {
        return new java.math.BigDecimal(yuan).movePointRight(2).longValue();
    }

    static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    static Reply extend(stubserver.Request req, Store store) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null && !UserArea.guest(req)) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        // a guest's wallet (the Mine tab asks logged out too) is empty
        if (user == null) user = new JsonObject();
        JsonObject w = user.has("wallet") ? user.getAsJsonObject("wallet") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("userId", Store.number(user, "userId", 0));
        out.addProperty("bmbAmountStr", Store.string(w, "bmbAmount", "0"));
        out.addProperty("voucherNum", Store.string(w, "voucherNum", "0"));
        out.addProperty("bmbCardNum", Store.string(w, "bmbCardNum", "0"));
        out.addProperty("vipLevel", Store.number(user, "vipLevel", 0));
        out.addProperty("vipValue", Store.number(user, "vipValue", 0));
        out.addProperty("growthLevel", Store.number(user, "growthLevel", 0));
        return Reply.ok(out);
    }

    /** The token user's items of a collection whose field equals the request's parameter of that name (all when none is sent). */
    /** The token user's cards the request's "ids" (relationIds) name, or the refusal: a card not the user's, one not usable
     *  (flag 1) or without a balance, fewer than two. */
    static Object cardsToMerge(Request req, Store store) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        List<JsonObject> cards = new ArrayList<>();
        for (String id : req.param("ids", "").split(",")) {
            JsonObject card = null;
            for (JsonElement e : store.list("bmbCards")) {
                JsonObject c = e.getAsJsonObject();
                if (Store.number(c, "userId", -2) == Store.number(user, "userId", -1) && id.trim().equals(Store.string(c, "relationId", ""))) card = c;
            }
            if (card == null) return Reply.fail(3401, "卡不存在");
            if (!"1".equals(Store.string(card, "flag", "")) || new BigDecimal(Store.string(card, "balanceStr", "0")).signum() <= 0) {
                return Reply.fail(3402, Store.string(card, "sourceGroupName", "") + "已无余额，不能合卡");
            }
            if (!cards.contains(card)) cards.add(card);
        }
        return cards.size() < 2 ? Reply.fail(3403, "合卡不能小于2张") : cards;
    }

    static BigDecimal balanceOf(List<?> cards) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object c : cards) sum = sum.add(new BigDecimal(Store.string((JsonObject) c, "balanceStr", "0")));
        return sum;
    }

    static Reply mine(Request req, Store store, String collection, String field) {
        JsonObject user = UserArea.byToken(store, UserArea.tokenOf(req));
        if (user == null) return Reply.fail(Reply.TOKEN_INVALID, "登录已失效，请重新登录");
        String want = req.param(field, "");
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(collection)) {
            JsonObject v = e.getAsJsonObject();
            if (Store.number(v, "userId", -2) != Store.number(user, "userId", -1)) continue;
            if (want.isEmpty() || "null".equals(want) || want.equals(Store.string(v, field, ""))) out.add(v.deepCopy());
        }
        return Reply.ok(pageInfo(req, out));
    }

    /** ModelPageInfo {content, totalCount}: the page asked for (pageNum, pageSize) of all. */
    static JsonObject pageInfo(Request req, JsonArray all) {
        JsonObject out = new JsonObject();
        out.add("content", Store.page(all, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        out.addProperty("totalCount", all.size());
        return out;
    }
}
