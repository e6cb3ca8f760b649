package com.torvenix.pellanix.start.trade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity;
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.accounttransaction.databinding.CommodityDetailsHeadBinding;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureWaitingBinding;
import com.torvenix.pellanix.start.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.Store;

/** The goods page of the link the app dispatches, its price-drop alert, and a purchase through a pay channel. The buy-now
 *  page's placeholder layout stacks all its views, so the phone is tall enough for its pay channels to show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BuyJobTest extends TradeJobRun {

    /** A buyer of the test's own (real name, adult, 3.50 in coins) and goods of another seller on sale. */
    @Override
    protected void beforeStart() {
        JsonObject buyer = SERVER.server().store().find("users", "userId", 10001).deepCopy();
        buyer.addProperty("userId", 10061);
        buyer.addProperty("username", "buyer61");
        buyer.addProperty("password", "pass6161");
        buyer.addProperty("phone", "13800000061");
        buyer.addProperty("nickname", "买家六一");
        buyer.addProperty("authenticationStatus", 1);
        buyer.addProperty("realNameAuthentication", 1);
        buyer.addProperty("adultStatus", 1);
        buyer.addProperty("age", 30);
        buyer.getAsJsonObject("wallet").addProperty("bmbAmount", "3.5");
        SERVER.server().store().add("users", buyer);
        SERVER.server().store().add("tradingGoods", JsonParser.parseString("{\"id\": 621, \"userId\": 10002, \"childUserId\": 30021,"
                + " \"gameId\": 1, \"gameName\": \"星河远征\", \"thumbnail\": \"{base}static/img/game-1.png\", \"tradeTitle\": \"远征军团长 全图鉴\","
                + " \"productDesc\": \"图鉴全收集，坐骑九匹。\", \"gameServiceInfo\": \"6区\", \"roleName\": \"军团长\", \"price\": 3000, \"totalRecharge\": 25800,"
                + " \"status\": 2, \"shelvesTime\": \"2026-12-08 08:00:00\", \"clinchTime\": \"\", \"buyUserId\": 0, \"orderNo\": \"\","
                + " \"recommendUsers\": [], \"watchUsers\": []}").getAsJsonObject());
    }

    /** The goods page's head shows the goods; the price-drop alert keeps the price asked; a purchase through a pay channel
     *  ends unpaid (no billing here): the order stays unpaid and the goods stay on sale. */
    @Test
    public void theGoodsPageShowsItsHeadAndAPurchaseEndsUnpaid() {
        logIn("buyer61", "pass6161");
        PageJumpUtil.INSTANCE.openPage(main, "bm://account.goods.detail?id=621", new Bundle());
        CommodityDetailsActivity details = (CommodityDetailsActivity) waitFor(AT + "CommodityDetailsActivity");
        waitShown("远征军团长 全图鉴");
        waitShown("图鉴全收集，坐骑九匹。");
        CommodityDetailsHeadBinding head = details.getHeadBinding();
        assertEquals("30.00", head.priceText.getText().toString());

        tap(head.leftActionText);
        waitUntil("no price-drop dialog", () -> driver.dialogView(R.id.et_input) != null);
        ((EditText) driver.dialogView(R.id.et_input)).setText("25");
        tap(driver.dialogView(R.id.tv_confirm));
        waitToast("设置成功~");
        JsonObject asked = SERVER.server().store().find("expectPrices", "goodsId", 621);
        assertEquals(10061, Store.number(asked, "userId", 0));
        assertEquals(2500, Store.number(asked, "expectedPrice", 0));

        tap(details.getBinding().button);
        BuyNowActivity buy = (BuyNowActivity) waitFor(AT + "BuyNowActivity");
        waitUntil("the coins are not read", () -> buy.getViewModel().getBmbBalance() == 3.5);
        waitShown("支付宝支付");
        tapText("支付宝支付");
        waitUntil("no purchase dialog", () -> driver.dialogView(R.id.tv_confirm) != null);
        tap(driver.dialogView(R.id.tv_confirm));
        waitUntil("no order was made", () -> SERVER.server().store().find("orders", "goodsId", 621) != null);
        // The pay stand-in pays nothing: the order stays unpaid and the goods on sale.
        for (int i = 0; i < 20; i++) driver.step();
        assertEquals(0, Store.number(SERVER.server().store().find("orders", "goodsId", 621), "payStatus", -1));
        assertEquals(2, Store.number(SERVER.server().store().find("tradingGoods", "id", 621), "status", 0));
    }

    /** The market's official picks open the goods of 星河远征 (game 1) on their page, as a user taps them there. */
    private CommodityDetailsActivity openGoodsFromOfficialPicks() {
        logIn("buyer61", "pass6161");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        waitUntil("the market shows no head", () -> fragment(market, BmTransactionFragment.class) != null
                && fragment(market, BmTransactionFragment.class).getView() != null);
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        RecyclerView picks = head.officialSelectionRv;
        for (int i = 0; i < 40 && AppDriver.findText(picks, "远征军团长 全图鉴") == null; i++) {
            picks.scrollBy(300, 0);
            driver.step();
        }
        waitUntil("the official picks do not show the goods: " + AppDriver.textsShown(picks),
                () -> AppDriver.findText(picks, "远征军团长 全图鉴") != null);
        tap(AppDriver.findText(picks, "远征军团长 全图鉴"));
        return (CommodityDetailsActivity) waitFor(AT + "CommodityDetailsActivity");
    }

    /** The goods page, opened from the official picks, lists the take-treasures of the goods' game under the goods. */
    @Test
    public void theGoodsPageListsTheTreasuresOfItsGame() {
        CommodityDetailsActivity details = openGoodsFromOfficialPicks();
        waitShown("图鉴全收集，坐骑九匹。");
        scrollTo(details.getBinding().recyclerView, "星河远征 传说号夺宝");
    }

    /** A take-treasure of the goods' game whose lucky codes are all sold shows its progress full. */
    @Test
    public void aSoldOutTreasureOfTheGoodsGameShowsFullProgress() {
        SERVER.server().store().add("treasures", JsonParser.parseString("{\"id\": 832, \"goodsNo\": \"T832\", \"gameId\": 1,"
                + " \"gameName\": \"星河远征\", \"tradeTitle\": \"星河远征 舰长号夺宝\", \"thumbnail\": \"{base}static/img/game-1.png\","
                + " \"price\": 5, \"priceStr\": \"5\", \"treasureNumber\": 50, \"remainNum\": 0, \"limitNum\": 5, \"treasureStatus\": 0,"
                + " \"status\": 1, \"endTime\": \"2026-12-31 20:00:00\", \"luckyCode\": \"\", \"productDesc\": \"舰长一名。\","
                + " \"totalRechargeStr\": \"328\"}").getAsJsonObject());
        CommodityDetailsActivity details = openGoodsFromOfficialPicks();
        scrollTo(details.getBinding().recyclerView, "星河远征 舰长号夺宝");
        View row = AppDriver.findText(details.getBinding().recyclerView, "星河远征 舰长号夺宝");
        while (!(row.getParent() instanceof RecyclerView) || ((View) row.getParent()).getId() != R.id.rv_treasure_list) {
            row = (View) row.getParent();
        }
        RecycleItemTakeTreasureWaitingBinding treasure = DataBindingUtil.getBinding(row);
        assertEquals(100, treasure.progressBar.getProgress());
    }
}
