package com.torvenix.pellanix.start.trade;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import app.common.PageJumpUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** A take-treasure of the link the app dispatches; lucky numbers bought through its buy dialog, with the user's beans. */
@RunWith(RobolectricTestRunner.class)
public class TreasureJobTest extends TradeJobRun {

    /** A treasure of the test's own: 8 beans a code, 3 a user at most. */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("treasures", JsonParser.parseString("{\"id\": 831, \"goodsNo\": \"T831\", \"gameId\": 3, \"gameName\": \"像素农场\","
                + " \"tradeTitle\": \"像素农场 牧场主夺宝\", \"thumbnail\": \"{base}static/img/game-3.png\", \"price\": 8, \"priceStr\": \"8\","
                + " \"treasureNumber\": 50, \"remainNum\": 50, \"limitNum\": 3, \"treasureStatus\": 0, \"status\": 1, \"verifyType\": 0,"
                + " \"endTime\": \"2026-12-31 20:00:00\", \"luckyCode\": \"\", \"productDesc\": \"牧场主一名，牧场全开。\", \"totalRechargeStr\": \"98\"}").getAsJsonObject());
    }

    List<String> codesOf(long userId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : SERVER.server().store().list("treasureCodes")) {
            if (Store.number(e.getAsJsonObject(), "userId", 0) == userId) out.add(Store.string(e.getAsJsonObject(), "code", ""));
        }
        return out;
    }

    /** Logged out, the buy button asks for the login and buys nothing; logged in there, the dialog buys two codes with 16
     *  of the user's 120 beans. */
    @Test
    public void luckyNumbersAreBoughtWithBeansOnlyLoggedIn() {
        PageJumpUtil.INSTANCE.openPage(main, "bm://goods.treasure.detail?id=831", new Bundle());
        waitFor(AT + "TakeTreasureDetailActivity");
        waitShown("牧场主一名，牧场全开。");
        tap(R.id.btn_treasure);
        waitToast("您还未登录,请先登录");
        waitFor(LOGIN_SCREEN);
        assertEquals(0, codesOf(10001).size());
        type(R.id.et_username, "tester");
        type(R.id.et_password, "pass1234");
        tap(R.id.cb_agreement);
        tap(R.id.btn_login);
        waitFor(AT + "TakeTreasureDetailActivity");

        tap(R.id.btn_treasure);
        waitUntil("no buy dialog", () -> driver.dialogView(R.id.edt_buy_num) != null);
        ((EditText) driver.dialogView(R.id.edt_buy_num)).setText("2");
        tap(driver.dialogView(R.id.btn_buy));
        waitUntil("the codes were not bought: " + codesOf(10001), () -> codesOf(10001).size() == 2);
        assertEquals(104, Store.number(SERVER.server().store().find("users", "userId", 10001), "bmdNum", 0));
        assertEquals(48, Store.number(SERVER.server().store().find("treasures", "id", 831), "remainNum", 0));
    }

    /** The buy dialog opens on one code, priced at the treasure's 8 beans. */
    @Test
    public void buyDialogOpensOnOneCodeAtItsPrice() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://goods.treasure.detail?id=831", new Bundle());
        waitFor(AT + "TakeTreasureDetailActivity");
        waitShown("牧场主一名，牧场全开。");
        tap(R.id.btn_treasure);
        waitUntil("no buy dialog", () -> driver.dialogView(R.id.edt_buy_num) != null);
        assertEquals("1", ((EditText) driver.dialogView(R.id.edt_buy_num)).getText().toString());
        assertEquals("8", ((TextView) driver.dialogView(R.id.tv_sum)).getText().toString());
    }
}
