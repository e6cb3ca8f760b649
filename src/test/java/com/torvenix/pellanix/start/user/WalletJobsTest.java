package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The wallet, VIP, achievements, bills and messages of a logged-in user, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends UserJobRun {

    static final String UC = "com.torvenix.pellanix.usercenter.ui.activity.";

    /** Taps the Mine tab's menu item (the last view showing the name: a section may carry the same title). */
    void tapMenu(String name) {
        scrollMineTo(name);
        tap(menuItem(name));
    }

    /** The Mine tab's menu item showing the name, once scrolled to. */
    View menuItem(String name) {
        List<View> all = new ArrayList<>();
        collect(main.getWindow().getDecorView(), name, all);
        View item = all.get(all.size() - 1);
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        return item;
    }

    static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    void back() {
        driver.topActivity().onBackPressed();
        driver.step();
    }

    /** My assets (its badge cancelled once opened) show the wallet; its rows list the coin cards (two of them merged), count the vouchers and list the
     *  income and expense, down to one entry, and the income alone. */
    @Test
    public void myAssetsLeadToCardsVouchersAndIncomeAndExpense() {
        SERVER.server().store().add("functionBadges", com.google.gson.JsonParser.parseString("{\"code\": \"my_assets\"}").getAsJsonObject());
        logIn("tester", "pass1234");
        // The server's badge marks the menu entry until it is opened.
        scrollMineTo("我的资产");
        waitUntil("the entry shows no badge", () -> menuItem("我的资产").findViewById(R.id.iv_managerHasRedPoint).getVisibility() == View.VISIBLE);
        tap(menuItem("我的资产"));
        waitUntil("the badge is not cancelled on the server", () -> SERVER.server().store().find("badgesSeen", "code", "my_assets") != null);
        waitFor(UC + "MyAssetsActivity");
        waitShown("12.5");
        tap(R.id.item_assets_cards);
        Activity cards = waitFor(UC + "cashflow.AllBmBeanCardActivity");
        waitShown("月卡");
        waitShown("周卡");
        // The merge: two usable cards with a balance left become one card of their joint balance.
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivityAllCardBinding) AccountJobsTest.bindingOf(cards)).actionBar.getRightTitle());
        androidx.recyclerview.widget.RecyclerView cardList = cards.findViewById(R.id.recycler_view);
        for (String card : new String[] {"月卡", "季卡"}) {
            cardList.scrollToPosition("月卡".equals(card) ? 0 : 2);
            waitShown(card);
            View row = AppDriver.findText(cardList, card);
            while (row.getParent() != cards.findViewById(R.id.recycler_view)) row = (View) row.getParent();
            tap(row.findViewById(R.id.check_box));
        }
        tap(R.id.submit_button);
        waitUntil("the merge is not asked to be confirmed", () -> driver.dialogView(R.id.tv_confirm) != null);
        tap(driver.dialogView(R.id.tv_confirm));
        waitUntil("the merged card is not listed", () -> {
            cardList.scrollToPosition(cardList.getAdapter().getItemCount() - 1);
            return shows("合并卡");
        });
        assertEquals("52.5", Store.string(SERVER.server().store().find("bmbCards", "sourceGroupName", "合并卡"), "balanceStr", ""));
        assertEquals("0", Store.string(SERVER.server().store().find("bmbCards", "relationId", "7901"), "balanceStr", ""));
        back();
        tap(R.id.item_assets_vouchers);
        waitFor(UC + "cashflow.CashCouponActivity");
        // The platform vouchers the server counts (their list pages stay unlaid here).
        waitShown("(2)");
        back();
        tap(R.id.item_assets_beans);
        waitFor(UC + "RevenueExpenditureActivity");
        waitShown("购买礼包");
        waitShown("充值");
        tapText("购买礼包");
        waitFor(UC + "BmBeanDetailsActivity");
        waitShown("-6.00");
        waitShown("T20261120001");
        // The income tab lists income only.
        back();
        Activity flows = waitFor(UC + "RevenueExpenditureActivity");
        tapText("收入");
        java.util.function.Supplier<View> income = () -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) flows).getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("transFlag") == 1 && f.getView() != null) return f.getView();
            }
            return null;
        };
        waitUntil("the income tab does not list the top-up", () -> income.get() != null && AppDriver.findText(income.get(), "充值") != null);
        assertEquals(null, AppDriver.findText(income.get(), "购买礼包"));
    }

    /** An income-and-expense entry of a kind other than the three the list knows (1, 2, 3) shows its own amount. */
    @Test
    public void anEntryOfAnotherKindShowsItsOwnAmount() {
        SERVER.server().store().add("bmbRecords", com.google.gson.JsonParser.parseString("{\"userId\": 10001, \"transName\": \"冻结\","
                + " \"transAmountStr\": \"3.00\", \"amount\": 300, \"transFlag\": 4, \"createTime\": \"2026-12-03 08:00:00\"}").getAsJsonObject());
        logIn("tester", "pass1234");
        tapMenu("我的资产");
        waitFor(UC + "MyAssetsActivity");
        tap(R.id.item_assets_beans);
        Activity flows = waitFor(UC + "RevenueExpenditureActivity");
        waitShown("冻结");
        View row = AppDriver.findText(flows.getWindow().getDecorView(), "冻结");
        while (row.findViewById(R.id.tv_consumption_money) == null) row = (View) row.getParent();
        assertEquals("3.00", ((TextView) row.findViewById(R.id.tv_consumption_money)).getText().toString());
    }

    /** My assets' vouchers list the user's platform vouchers, usable or expired, and on the other tab its game vouchers
     *  (another user's are not among them); a voucher opens its details from the server, where only one used in parts shows
     *  its balance and leads to its uses (not another voucher's). */
    @Test
    public void vouchersListByKindAndOpenTheirDetails() {
        logIn("tester", "pass1234");
        tapMenu("我的资产");
        waitFor(UC + "MyAssetsActivity");
        tap(R.id.item_assets_vouchers);
        Activity coupons = waitFor(UC + "cashflow.CashCouponActivity");
        waitUntil("the platform vouchers are not listed", () -> page(coupons, 0) != null
                && AppDriver.findText(page(coupons, 0), "2026-12-31到期") != null && AppDriver.findText(page(coupons, 0), "2026-11-30到期") != null);
        androidx.recyclerview.widget.RecyclerView platform = page(coupons, 0).findViewById(R.id.recycler_view);
        assertEquals(3, platform.getAdapter().getItemCount());
        assertEquals(null, AppDriver.findText(page(coupons, 0), "像素农场"));
        tapText(coupons.getString(R.string.game_exclusive_coupon));
        androidx.viewpager.widget.ViewPager pages = coupons.findViewById(R.id.view_pager);
        waitUntil("the game vouchers' page does not come into sight", () -> pages.getWidth() > 0 && pages.getScrollX() == pages.getWidth());
        waitUntil("the game vouchers are not listed", () -> page(coupons, 1) != null && AppDriver.findText(page(coupons, 1), "像素农场") != null);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) page(coupons, 1).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View row = AppDriver.findText(page(coupons, 1), "像素农场");
        while (row.getParent() != page(coupons, 1).findViewById(R.id.recycler_view)) row = (View) row.getParent();
        tap(row);
        waitFor(UC + "cashflow.VoucherDetailsActivity");
        waitShown("像素农场专属券");
        com.torvenix.pellanix.usercenter.databinding.ActivityVoucherDetailsBinding db = AccountJobsTest.bindingOf(driver.topActivity());
        assertEquals("5", db.tvAmount.getText().toString());
        assertEquals("面额", db.tvAmountLabel.getText().toString());
        assertEquals(false, db.actionBar.getRightTitle().getVisibility() == View.VISIBLE);
        back();
        waitFor(UC + "cashflow.CashCouponActivity");
        tapText(coupons.getString(R.string.platform_coupon));
        platform.scrollToPosition(2);
        waitUntil("the third platform voucher is not shown", () -> AppDriver.findText(page(coupons, 0), "2027-01-31到期") != null);
        row = AppDriver.findText(page(coupons, 0), "2027-01-31到期");
        while (row.getParent() != platform) row = (View) row.getParent();
        tap(row);
        waitFor(UC + "cashflow.VoucherDetailsActivity");
        waitShown("分次使用券");
        com.torvenix.pellanix.usercenter.databinding.ActivityVoucherDetailsBinding split = AccountJobsTest.bindingOf(driver.topActivity());
        assertEquals("6.50", split.tvAmount.getText().toString());
        assertEquals("余额", split.tvAmountLabel.getText().toString());
        tap(split.actionBar.getRightTitle());
        waitFor(UC + "cashflow.VoucherUsageDetailsActivity");
        waitShown("-2.00");
        waitShown("-1.50");
        assertEquals(null, AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "-9.99"));
    }

    /** The Mine tab's coupon entry opens the coupon package: its tabs count the user's vouchers not expired by kind (from the
     *  server), its pages list them, the expired one too (not another user's). */
    @Test
    public void couponPackageCountsAndListsTheUsersVouchers() {
        logIn("tester", "pass1234");
        tap(openMine().couponView);
        Activity pack = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity");
        waitShown(pack.getString(R.string.platform_coupon) + "(2)");
        waitShown(pack.getString(R.string.game_exclusive_coupon) + "(1)");
        waitUntil("the platform vouchers are not listed", () -> page(pack, 0) != null
                && AppDriver.findText(page(pack, 0), "2026-12-31到期") != null && AppDriver.findText(page(pack, 0), "2026-11-30到期") != null);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) page(pack, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tapText(pack.getString(R.string.game_exclusive_coupon));
        waitUntil("the game vouchers are not listed", () -> page(pack, 1) != null && AppDriver.findText(page(pack, 1), "像素农场") != null);
    }

    /** The platform vouchers' next page fails (the login lapsed on the server meanwhile): the list's end says the load
     *  failed, to be tapped again, not that there are no more. */
    @Test
    public void aFailedNextPageOfVouchersSaysTheLoadFailed() {
        com.google.gson.JsonArray vouchers = SERVER.server().store().list("vouchers");
        for (int i = 0; i < 8; i++) {
            com.google.gson.JsonObject copy = vouchers.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("relationId", 9900 + i);
            vouchers.add(copy);
        }
        logIn("tester", "pass1234");
        tap(openMine().couponView);
        Activity pack = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity");
        waitUntil("the first ten platform vouchers are not listed", () -> page(pack, 0) != null
                && ((androidx.recyclerview.widget.RecyclerView) page(pack, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 11);
        SERVER.server().store().find("users", "userId", 10001).addProperty("token", "signed-in-elsewhere");
        androidx.recyclerview.widget.RecyclerView list = page(pack, 0).findViewById(R.id.recycler_view);
        list.scrollToPosition(10);
        String more = pack.getString(R.string.brvah_load_complete);
        waitUntil("the list's end offers no next page", () -> AppDriver.findText(list, more) != null);
        tap(AppDriver.findText(list, more));
        String failed = pack.getString(R.string.brvah_load_failed);
        waitUntil("the list's end does not say the load failed", () -> AppDriver.findText(list, failed) != null);
        assertEquals(null, AppDriver.findText(list, pack.getString(R.string.brvah_load_end)));
    }

    /** A user back after a lapse: once logged in, the main screen shows the returning-user dialog with the server's rewards
     *  (when it comes back to the front); its claim opens the coupon package. */
    @Test
    public void theReturningUsersClaimOpensTheCouponPackage() {
        SERVER.server().store().add("returningUsers", com.google.gson.JsonParser.parseString("{\"userId\": 10001, \"title\": \"欢迎回来\","
                + " \"days\": 45, \"reward\": [{\"name\": \"满10减2券\", \"num\": 2, \"validTips\": \"7天有效\"}, {\"name\": \"周卡\", \"num\": 1}]}").getAsJsonObject());
        logIn("tester", "pass1234");
        com.torvenix.pellanix.vm.MainVM vm = ((com.torvenix.pellanix.mvp.ui.activity.MainActivity) main).getMainVM();
        waitUntil("the returning user's rewards did not come", () -> shows("欢迎回来") || vm.getRecurringUser() != null);
        if (!shows("欢迎回来")) {
            // The answer came after the main screen was back in front: it shows on its next return.
            tap(openMine().settingView);
            waitFor(AccountJobsTest.SETTINGS);
            driver.topActivity().finish();
            waitFor(MAIN);
        }
        waitShown("欢迎回来");
        waitShown("满10减2券X2");
        waitShown("7天有效");
        waitShown("周卡X1");
        tap(driver.dialogView(R.id.tv_recurring_claim));
        Activity pack = waitFor("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity");
        waitShown(pack.getString(R.string.platform_coupon) + "(2)");
        assertEquals(null, vm.getRecurringUser());
    }

    /** The voucher screen's page (0 the platform's, 1 the games'), once its fragment has a view. */
    static View page(Activity coupons, int index) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (index == 0 && f instanceof com.torvenix.pellanix.usercenter.ui.fragment.cashflow.PlatformCouponFragment
                    || index == 1 && f instanceof com.torvenix.pellanix.usercenter.ui.fragment.cashflow.GameExclusiveCouponFragment) return f.getView();
        }
        return null;
    }

    /** My bill lists the user's orders (not another user's), to a logged-in user only. */
    @Test
    public void myBillListsTheUsersOrders() {
        // The Mine tab's built-in menu (the server sends none) asks a guest to log in first for the bill too (not the bill page).
        com.google.gson.JsonArray menus = SERVER.server().store().list("menus");
        while (menus.size() > 0) menus.remove(0);
        scrollMineTo("我的账单");
        View bill = menuItem("我的账单");
        tap(bill);
        waitFor(LOGIN).finish();
        waitFor(MAIN);
        ((androidx.recyclerview.widget.RecyclerView) bill.getParent()).scrollToPosition(0);
        driver.step();
        logIn("tester", "pass1234");
        tapMenu("我的账单");
        waitFor("com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity");
        waitShown("充值八门币");
        waitShown("购买礼包");
        assertEquals(null, AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "B20261201009"));
        // An order paid with coins and a voucher shows each part; the card row, not used, stays hidden.
        tapText("购买礼包");
        Activity details = waitFor("com.torvenix.pellanix.appcenter.ui.activity.BillDetailsActivity");
        waitShown("B20261120001");
        waitShown("-4.00");
        waitShown("-2.00");
        com.torvenix.pellanix.appcenter.databinding.ActivityBilldetailsBinding bd = AccountJobsTest.bindingOf(details);
        assertEquals(View.GONE, bd.bmCoinCardValue.getVisibility());
    }

    /** My bill's date row opens a start and an end day picker; the list keeps the bills of those days only. */
    @Test
    public void myBillKeepsTheBillsOfTheDatesPicked() {
        logIn("tester", "pass1234");
        tapMenu("我的账单");
        waitFor("com.torvenix.pellanix.appcenter.ui.activity.MyBillActivity");
        waitShown("购买小号");
        tapText("筛选日期");
        android.app.DatePickerDialog start = (android.app.DatePickerDialog) driver.showingDialog();
        start.getDatePicker().updateDate(2026, 11, 1);
        tap(start.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil("no end day picker", () -> driver.showingDialog() instanceof android.app.DatePickerDialog && driver.showingDialog() != start);
        android.app.DatePickerDialog end = (android.app.DatePickerDialog) driver.showingDialog();
        end.getDatePicker().updateDate(2026, 11, 31);
        tap(end.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil("the bills before and after the days picked stay listed", () -> !shows("购买小号") && !shows("购买礼包"));
        waitShown("充值八门币");
    }

    /** A bean card opens its details from the server; its use records list that card's uses, not another card's. */
    @Test
    public void aBeanCardShowsItsDetailsAndOnlyItsOwnUses() {
        logIn("tester", "pass1234");
        tapMenu("我的资产");
        waitFor(UC + "MyAssetsActivity");
        tap(R.id.item_assets_cards);
        waitFor(UC + "cashflow.AllBmBeanCardActivity");
        waitShown("月卡");
        List<View> shown = new ArrayList<>();
        collect(driver.topActivity().getWindow().getDecorView(), "月卡", shown);
        View card = shown.get(0);
        while (card.getId() != R.id.linear_card) card = (View) card.getParent();
        tap(card);
        Activity details = waitFor(UC + "cashflow.BmCardDetailsActivity");
        waitShown("¥30");
        waitShown("¥12.5");
        tapText(details.getString(R.string.usage_record));
        waitFor(UC + "cashflow.UseRecordsActivity");
        waitShown("订单编号：C20261121001");
        waitShown("订单编号：C20261125002");
        assertEquals(null, AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "订单编号：C20261126003"));
    }

    /** The achievements page shows this month's tasks and the accumulated ones with the user's progress; a finished
     *  task's reward is drawn once (a second tap on the drawn task sends nothing); all achievements list the ways level by level. */
    @Test
    public void achievementsShowTheTasksWithTheUsersProgress() {
        SERVER.server().store().find("users", "username", "tester").addProperty("vipLevel", 2);
        SERVER.server().store().add("achievementTasks", com.google.gson.JsonParser.parseString("{\"id\": 3, \"kind\": \"accumulated\","
                + " \"code\": \"total_share\", \"name\": \"累计分享\", \"condition\": 10, \"achievement\": 80, \"unit\": \"次\","
                + " \"achievementName\": \"财源广进\"}").getAsJsonObject());
        logIn("tester", "pass1234");
        waitUntil("the Mine header shows no growth level", () -> openMine().leadingWayView.isShown());
        tap(openMine().leadingWayView);
        Activity page = waitFor(UC + "LeadingTheWayActivity");
        waitShown("每日游戏一小时(3/3次)");
        waitShown("累计登录(2/7天)");
        waitShown(page.getString(R.string.receive_gift));
        tapText("每日游戏一小时(3/3次)");
        waitUntil("the reward is not drawn on the server", () -> SERVER.server().store().find("achievementRecords", "transName", "每日游戏一小时") != null);
        waitShown(page.getString(R.string.completed));
        tapText("每日游戏一小时(3/3次)");
        driver.step();
        assertEquals(2, SERVER.server().store().list("achievementRecords").size());
        // A VIP's first accumulated task leads to all the ways of earning achievement value, level by level.
        tap(R.id.tv_go_achievement_way);
        waitFor(UC + "AllAchievementActivity");
        waitShown("初露锋芒");
        waitShown("财源广进");
        waitShown("+80成就值");
    }

    /** All achievements come a page at a time: at the list's end "load more" goes on with the next levels, none twice. */
    @Test
    public void allAchievementsGoOnWithTheNextPage() {
        SERVER.server().store().find("users", "username", "tester").addProperty("vipLevel", 2);
        for (int i = 1; i <= 11; i++) {
            SERVER.server().store().add("achievementTasks", com.google.gson.JsonParser.parseString("{\"id\": " + (10 + i)
                    + ", \"kind\": \"accumulated\", \"name\": \"累计任务" + i + "\", \"condition\": 10, \"achievement\": 5,"
                    + " \"achievementName\": \"称号" + i + "\"}").getAsJsonObject());
        }
        logIn("tester", "pass1234");
        waitUntil("the Mine header shows no growth level", () -> openMine().leadingWayView.isShown());
        tap(openMine().leadingWayView);
        waitFor(UC + "LeadingTheWayActivity");
        waitShown("累计登录(2/7天)");
        tap(R.id.tv_go_achievement_way);
        Activity page = waitFor(UC + "AllAchievementActivity");
        waitShown("初露锋芒");
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < 40 && !shows("称号11"); i++) {
            if (shows("Click to load more")) tapText("Click to load more"); else list.scrollBy(0, 300);
            driver.step();
        }
        waitShown("称号11");
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The message centre counts the unread messages by kind and lists them; a kind's messages are read all at once. */
    @Test
    public void messageCentreListsAndReadsAll() {
        logIn("tester", "pass1234");
        tap(openMine().messageView);
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity");
        waitShown("社区作者 回复了你");
        tapText("系统 2");
        waitShown("账号安全提醒");
        tapText("全部已读");
        waitUntil("the system messages are not read on the server", () -> {
            for (JsonElement m : SERVER.server().store().list("messages")) {
                com.google.gson.JsonObject o = m.getAsJsonObject();
                if (Store.number(o, "userId", 0) == 10001 && Store.number(o, "type", 0) == 4 && Store.number(o, "readState", 0) != 1) return false;
            }
            return true;
        });
        waitShown("系统 0");
    }

    /** A grouped message opens its sub-list; it is read on the server with what it groups, and the counts come back lower. */
    @Test
    public void aGroupedMessageOpensItsSubListAndIsRead() {
        logIn("tester", "pass1234");
        tap(openMine().messageView);
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity");
        // The reply tab's answer is waited for: an answer of the tab left, coming late, is not the system tab's list.
        waitShown("社区作者 回复了你");
        tapText("系统 2");
        waitShown("账号安全提醒");
        tapText("账号安全提醒");
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MsgSubListActivity");
        waitShown("您的账号在新设备登录");
        waitUntil("the message and its reply are not read on the server", () ->
                Store.number(SERVER.server().store().find("messages", "id", 2), "readState", 0) == 1
                        && Store.number(SERVER.server().store().find("messages", "id", 3), "readState", 0) == 1);
        assertEquals(0, Store.number(SERVER.server().store().find("messages", "id", 1), "readState", 0));
        back();
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity");
        waitShown("系统 0");
    }

    /** My coins show the balance; a recharge makes an order on the server, which the pay stand-in leaves unpaid, so the balance stays. */
    @Test
    public void myCoinsRechargeMakesAnOrderThatStaysUnpaid() {
        logIn("tester", "pass1234");
        openMine();
        waitUntil("the Mine tab does not show my coins", () -> mineHead().eightGateCoinView.isShown() && mineHead().eightGateCoinView.getHeight() > 0);
        tap(mineHead().eightGateCoinView);
        waitFor(UC + "MyEightGateCoinActivity");
        waitShown("12.5");
        // The recharge button shows once the server's recharge switch has answered, which may come after the balance.
        View rechargeButton = ((com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBindingImpl) AccountJobsTest.bindingOf(driver.topActivity())).mboundView2;
        waitUntil("the recharge button does not show", rechargeButton::isShown);
        tap(rechargeButton);
        Activity recharge = waitFor(UC + "BmRechargeActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityRechargeBinding rb = AccountJobsTest.bindingOf(recharge);
        waitShown("支付宝支付");
        rb.appInput.setText("");
        tapText("支付宝支付");
        waitToast("充值金额不能为空");
        rb.appInput.setText("30");
        tapText("支付宝支付");
        waitUntil("no order on the server", () -> SERVER.server().store().find("orders", "userId", 10001) != null);
        com.google.gson.JsonObject order = SERVER.server().store().find("orders", "userId", 10001);
        assertEquals(3000, Store.number(order, "amount", 0));
        assertEquals(0, Store.number(order, "payStatus", -1));
        back();
        waitFor(UC + "MyEightGateCoinActivity");
        waitShown("12.5");
    }

    /** Withdrawal by a verified user: an empty or too-large amount is refused; with the code sent to the phone the
     *  application to the chosen Alipay account leaves the balance and heads the records, above the earlier one. */
    @Test
    public void withdrawalWithThePhonesCodeLowersTheBalanceAndShowsInTheRecords() {
        com.google.gson.JsonObject user = SERVER.server().store().find("users", "username", "tester");
        user.addProperty("realName", "张三");
        user.addProperty("authenticationStatus", 1);
        com.google.gson.JsonObject account = new com.google.gson.JsonObject();
        account.addProperty("id", 7);
        account.addProperty("userId", 10001);
        account.addProperty("paymentMode", "alipay");
        account.addProperty("account", "zhangsan@example.com");
        SERVER.server().store().add("paymentAccounts", account);
        logIn("tester", "pass1234");
        openMine();
        waitUntil("the Mine tab does not show my coins", () -> mineHead().eightGateCoinView.isShown() && mineHead().eightGateCoinView.getHeight() > 0);
        tap(mineHead().eightGateCoinView);
        waitFor(UC + "MyEightGateCoinActivity");
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBinding) AccountJobsTest.bindingOf(driver.topActivity())).withdrawButton);
        Activity withdrawal = waitFor(UC + "withdrawal.WithdrawalEightGateCoinsActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBinding wb = AccountJobsTest.bindingOf(withdrawal);
        com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM vm = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) withdrawal)
                .get(com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM.class);
        waitUntil("the coins or accounts do not come", () -> wb.withdrawableBmbText.getText().toString().contains("12.5") && vm.getPaymentAccountsLiveData().getValue() != null);
        tap(wb.withdrawalAccountBg);
        tapText("zhangsan@example.com");
        tap(wb.applyButton);
        waitToast("请输入提现八门币数量~");
        wb.withdrawalAmountInput.setText("20");
        tap(wb.applyButton);
        waitToast("八门币余额不足~");
        wb.withdrawalAmountInput.setText("10");
        tap(wb.applyButton);
        waitUntil("no SMS check shows", () -> driver.dialogView(R.id.et_input) != null);
        tap(driver.dialogView(R.id.btn_get_verify_code));
        ((android.widget.EditText) driver.dialogView(R.id.et_input)).setText(LoginJobsTest.smsCodeFor("13800000001"));
        tap(driver.dialogView(R.id.tv_confirm));
        waitFor(UC + "withdrawal.WithdrawalRecordsActivity");
        waitShown("申请提现八门币：10");
        waitShown("支付宝(zhangsan@example.com)");
        waitShown("申请提现八门币：8");
        assertEquals("2.5", Store.string(SERVER.server().store().find("users", "username", "tester"), "wallet.bmbAmount", ""));
    }

    /** An amount typed with a trailing dot, "10.", is ten coins: the application goes on to the phone's code. */
    @Test
    public void withdrawalTakesAnAmountEndingInADot() {
        com.google.gson.JsonObject user = SERVER.server().store().find("users", "username", "tester");
        user.addProperty("realName", "张三");
        user.addProperty("authenticationStatus", 1);
        com.google.gson.JsonObject account = new com.google.gson.JsonObject();
        account.addProperty("id", 7);
        account.addProperty("userId", 10001);
        account.addProperty("paymentMode", "alipay");
        account.addProperty("account", "zhangsan@example.com");
        SERVER.server().store().add("paymentAccounts", account);
        logIn("tester", "pass1234");
        openMine();
        waitUntil("the Mine tab does not show my coins", () -> mineHead().eightGateCoinView.isShown() && mineHead().eightGateCoinView.getHeight() > 0);
        tap(mineHead().eightGateCoinView);
        waitFor(UC + "MyEightGateCoinActivity");
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBinding) AccountJobsTest.bindingOf(driver.topActivity())).withdrawButton);
        Activity withdrawal = waitFor(UC + "withdrawal.WithdrawalEightGateCoinsActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBinding wb = AccountJobsTest.bindingOf(withdrawal);
        com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM vm = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) withdrawal)
                .get(com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM.class);
        waitUntil("the coins or accounts do not come", () -> wb.withdrawableBmbText.getText().toString().contains("12.5") && vm.getPaymentAccountsLiveData().getValue() != null);
        tap(wb.withdrawalAccountBg);
        tapText("zhangsan@example.com");
        wb.withdrawalAmountInput.setText("10.");
        tap(wb.applyButton);
        waitUntil("no SMS check shows", () -> driver.dialogView(R.id.et_input) != null);
    }

    /** The receiving-account sheet open when the phone turns: the withdrawal screen comes back without it, and the sheet
     *  opened again takes the account picked. */
    @Test
    public void theAccountSheetOpenWhenThePhoneTurnsLeavesTheWithdrawalUsable() {
        com.google.gson.JsonObject user = SERVER.server().store().find("users", "username", "tester");
        user.addProperty("realName", "张三");
        user.addProperty("authenticationStatus", 1);
        com.google.gson.JsonObject account = new com.google.gson.JsonObject();
        account.addProperty("id", 7);
        account.addProperty("userId", 10001);
        account.addProperty("paymentMode", "alipay");
        account.addProperty("account", "zhangsan@example.com");
        SERVER.server().store().add("paymentAccounts", account);
        logIn("tester", "pass1234");
        openMine();
        waitUntil("the Mine tab does not show my coins", () -> mineHead().eightGateCoinView.isShown() && mineHead().eightGateCoinView.getHeight() > 0);
        tap(mineHead().eightGateCoinView);
        waitFor(UC + "MyEightGateCoinActivity");
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivityMyEightGateCoinBinding) AccountJobsTest.bindingOf(driver.topActivity())).withdrawButton);
        Activity withdrawal = waitFor(UC + "withdrawal.WithdrawalEightGateCoinsActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBinding wb = AccountJobsTest.bindingOf(withdrawal);
        com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM vm = new androidx.lifecycle.ViewModelProvider((androidx.activity.ComponentActivity) withdrawal)
                .get(com.torvenix.pellanix.usercenter.vm.withdrawal.WithdrawalEightGateCoinsVM.class);
        waitUntil("the coins or accounts do not come", () -> wb.withdrawableBmbText.getText().toString().contains("12.5") && vm.getPaymentAccountsLiveData().getValue() != null);
        tap(wb.withdrawalAccountBg);
        waitShown("zhangsan@example.com");
        // The phone turns: Android builds the screen anew, with the fragments it had.
        withdrawal.recreate();
        waitUntil("the withdrawal screen does not come back", () -> driver.topActivity() != withdrawal
                && driver.isOnTop(UC + "withdrawal.WithdrawalEightGateCoinsActivity"));
        Activity turned = driver.topActivity();
        com.torvenix.pellanix.usercenter.databinding.ActivityWithdrawalEightGateCoinsBinding tb = AccountJobsTest.bindingOf(turned);
        waitUntil("the sheet of before the turn still shows", () -> driver.showingDialog() == null);
        waitUntil("the coins do not come again", () -> tb.withdrawableBmbText.getText().toString().contains("12.5"));
        tap(tb.withdrawalAccountBg);
        tapText("zhangsan@example.com");
        waitUntil("the account picked does not show", () -> driver.showingDialog() == null
                && tb.withdrawalAccountText.getText().toString().equals("支付宝 zhangsan@example.com"));
    }

    /** The VIP centre shows the user with the VIP value the server keeps. */
    @Test
    public void vipCentreShowsTheUsersVipValue() {
        logIn("tester", "pass1234");
        tap(openMine().vipView);
        waitFor(UC + "NewVipUserCenterActivity");
        waitShown("测试玩家");
        // the VIP value the server keeps (150), in yuan
        waitShown("1.5");
    }

    /** The VIP centre lists the privileges by kind; one opens its card from the server, whose confirm is refused to a
     *  user below its level (VIP1, the card's is VIP5). */
    @Test
    public void vipPrivilegeOpensItsCardAndRefusesAUserBelowItsLevel() {
        logIn("tester", "pass1234");
        tap(openMine().vipView);
        waitFor(UC + "NewVipUserCenterActivity");
        waitShown("专属礼包");
        waitShown("会员标识");
        tapText("专属客服");
        waitUntil("no privilege card shows", () -> driver.dialogView(R.id.tv_open_title) != null);
        assertEquals("VIP5 开通专属客服", ((TextView) driver.dialogView(R.id.tv_open_title)).getText().toString());
        tap(driver.dialogView(R.id.confirm_tv));
        waitToast("vip等级不足");
        assertEquals(UC + "NewVipUserCenterActivity", driver.topActivity().getClass().getName());
    }
}
