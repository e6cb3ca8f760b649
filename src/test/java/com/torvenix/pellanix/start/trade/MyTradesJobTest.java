package com.torvenix.pellanix.start.trade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.PopupWindow;
import androidx.databinding.DataBindingUtil;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.accounttransaction.ui.fragment.InSaleFragment;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import com.torvenix.pellanix.start.AppDriver;
import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** My trades, from the market's own button: the goods I have on sale, and their transaction details. */
@RunWith(RobolectricTestRunner.class)
public class MyTradesJobTest extends TradeJobRun {

    /** Goods of the test's own that the user (10001) has on sale, and a bargain on them the user has not read. */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("tradingGoods", JsonParser.parseString("{\"id\": 641, \"userId\": 10001, \"childUserId\": 30002,"
                + " \"gameId\": 1, \"gameName\": \"星河远征\", \"thumbnail\": \"{base}static/img/game-1.png\", \"tradeTitle\": \"游侠号 二区老号\","
                + " \"productDesc\": \"二区开服老号。\", \"gameServiceInfo\": \"2区\", \"roleName\": \"游侠\", \"price\": 1800, \"totalRecharge\": 12800,"
                + " \"status\": 2, \"shelvesTime\": \"2026-12-09 08:00:00\", \"clinchTime\": \"\", \"buyUserId\": 0, \"orderNo\": \"\","
                + " \"recommendUsers\": [], \"watchUsers\": []}").getAsJsonObject());
        SERVER.server().store().add("expectPrices", JsonParser.parseString("{\"id\": 41, \"goodsId\": 641, \"userId\": 10002,"
                + " \"username\": \"买家\", \"expectedPrice\": 1500, \"expectedPriceStr\": \"15.00\", \"createTimeStr\": \"2026-12-10 09:00:00\","
                + " \"sellerReadStatus\": 0}").getAsJsonObject());
        SERVER.server().store().add("reportReasons", JsonParser.parseString("{\"id\": 81, \"module\": \"ACCOUNT_TRANSACTION\","
                + " \"content\": \"不想卖了\"}").getAsJsonObject());
    }

    /** The market's trades button opens my trades, whose sell tab counts the unread bargain and lists my goods on sale; a row
     *  opens its transaction details. */
    @Test
    public void myTradesListMyGoodsOnSaleAndOpenTheirDetails() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionFive);
        Activity mine = waitFor(AT + "BmMyTransactionActivity");
        waitShown("1");
        waitUntil("my goods on sale are not listed", () -> fragment(mine, InSaleFragment.class) != null
                && AppDriver.findText(fragment(mine, InSaleFragment.class).getView(), "游侠号 二区老号") != null);
        tapText("游侠号 二区老号");
        waitFor(AT + "TransactionDetailsActivity");
        waitShown("二区开服老号。");
    }

    /** Cancelling goods on sale from their details lists the server's reasons; the first is chosen and the goods come off
     *  sale with it. */
    @Test
    public void cancellingGoodsOnSaleTakesThemOffWithTheFirstReason() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionFive);
        Activity mine = waitFor(AT + "BmMyTransactionActivity");
        waitUntil("my goods on sale are not listed", () -> fragment(mine, InSaleFragment.class) != null
                && AppDriver.findText(fragment(mine, InSaleFragment.class).getView(), "游侠号 二区老号") != null);
        tapText("游侠号 二区老号");
        TransactionDetailsActivity details = (TransactionDetailsActivity) waitFor(AT + "TransactionDetailsActivity");
        waitShown("二区开服老号。");
        tap(details.getBinding().cancelTransactionTextView);
        PopupWindow popup = Shadows.shadowOf(driver.app()).getLatestPopupWindow();
        waitUntil("the reasons are not listed", () -> AppDriver.findText(popup.getContentView(), "不想卖了") != null);
        tap(popup.getContentView().findViewById(R.id.tv_complete));
        waitUntil("the goods are still on sale", () -> Store.number(SERVER.server().store().find("tradingGoods", "id", 641), "status", 0) == 3);
        assertEquals("不想卖了", Store.string(SERVER.server().store().find("tradingGoods", "id", 641), "userCancelReason", ""));
    }
}
