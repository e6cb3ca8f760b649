package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityTrumpetRecoveryBinding;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.torvenix.pellanix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My sub-accounts, from the market's own button. */
@RunWith(RobolectricTestRunner.class)
public class MyTrumpetJobTest extends TradeJobRun {

    static final String RECOVERY = "com.accounttransaction.mvp.view.activity.TrumpetRecoveryActivity";

    /** A sub-account of the test's own in 三国棋局 (game 8) for the user (10001). */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("childUsers", JsonParser.parseString("{\"childUserId\": 30051, \"userId\": 10001, \"gameId\": 8,"
                + " \"name\": \"小号5\", \"roleName\": \"谋士\", \"serviceName\": \"4区\", \"sourceType\": 1, \"availableness\": 1,"
                + " \"totalRecharge\": 600}").getAsJsonObject());
    }

    /** The market's my-sub-accounts button lists the games the user has sub-accounts in, this test's game among them. */
    @Test
    public void mySubAccountsListTheirGames() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionThree);
        waitFor(AT + "MyTrumpetActivity");
        waitUntil("the sub-accounts' games are not listed", () -> list() != null && list().getAdapter().getItemCount() > 0);
        scrollTo(list(), "三国棋局");
    }

    /** The recycling: the notes shown first take no 我已知晓 until their tick row is ticked, then close and stay closed. */
    @Test
    public void theRecyclingNotesCloseOnlyOnceTicked() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionEight);
        waitFor(RECOVERY);
        waitUntil("the recycling notes do not show", () -> driver.dialogView(R.id.dialog_btn) != null);
        android.view.View known = driver.dialogView(R.id.dialog_btn);
        tap(known);
        assertTrue("the notes closed unticked", known.isShown());
        tapText("我已阅读回收须知");
        tap(known);
        waitUntil("the notes stay after 我已知晓", () -> driver.dialogView(R.id.dialog_btn) == null);
        // The recycling goes on, and the notes read once are not shown again.
        back();
        waitFor(AT + "BmTransactionActivity");
        tap(head.tvActionEight);
        waitFor(RECOVERY);
        for (int i = 0; i < 5; i++) driver.step();
        assertNull(driver.dialogView(R.id.dialog_btn));
    }

    /** The recycling: through the notes, the game row picks 三国棋局, the sub-account row 小号5, whose value (a tenth of
     *  its 6.00 recharged: 0.60 八门币) shows; the next button, confirmed, recycles it: the sub-account leaves the user and
     *  the coins go to the wallet. */
    @Test
    public void aSubAccountIsRecycledForCoins() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionEight);
        Activity recovery = waitFor(RECOVERY);
        ActivityTrumpetRecoveryBinding form = ((TrumpetRecoveryActivity) recovery).getBinding();
        waitUntil("the recycling notes do not show", () -> driver.dialogView(R.id.dialog_btn) != null);
        tapText("我已阅读回收须知");
        tap(driver.dialogView(R.id.dialog_btn));
        waitUntil("the notes stay after 我已知晓", () -> driver.dialogView(R.id.dialog_btn) == null);
        assertEquals("请选择游戏", form.quinaryText.getHint().toString());

        tap(form.secondContainer);
        waitFor(AT + "AddGameActivity");
        waitUntil("the games to recycle from are not listed", () -> list() != null && list().getAdapter().getItemCount() > 0);
        scrollTo(list(), "三国棋局");
        tapText("三国棋局");
        waitFor(RECOVERY);
        waitUntil("the game row does not show the game", () -> "三国棋局".contentEquals(form.quinaryText.getText()));

        tap(form.thirdContainer);
        waitFor(AT + "SelectTrumpetActivity");
        waitUntil("the game's sub-accounts are not listed", () -> list() != null && list().getAdapter().getItemCount() > 0);
        tapText("小号5");
        waitFor(RECOVERY);
        waitUntil("the sub-account row does not show it", () -> "小号5".contentEquals(form.secondaryText.getText()));
        waitUntil("its value is not shown: " + form.tertiaryText.getText(), () -> "0.60".contentEquals(form.tertiaryText.getText()));

        tap(form.jumpPageNextText);
        waitUntil("the recycling is not asked to be confirmed", () -> shows("0.60八门币"));
        tapText(recovery.getString(R.string.confirm));
        waitToast(recovery.getString(R.string.mod_recycle_success));
        JsonObject child = SERVER.server().store().find("childUsers", "childUserId", 30051);
        assertEquals(0, child.get("userId").getAsLong());
        JsonObject record = SERVER.server().store().find("recycleRecords", "childUserId", 30051);
        assertEquals(10001, record.get("userId").getAsLong());
        assertEquals(60, record.get("recycleBmbAmount").getAsLong());
        JsonObject user = SERVER.server().store().find("users", "userId", 10001);
        assertEquals(13.1, Double.parseDouble(user.getAsJsonObject("wallet").get("bmbAmount").getAsString()), 1e-9);
    }
}
