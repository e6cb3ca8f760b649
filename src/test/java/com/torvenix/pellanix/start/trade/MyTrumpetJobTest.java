package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.torvenix.pellanix.R;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** G5: my sub-accounts, from the market's own button. */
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

    /** G5: the market's my-sub-accounts button lists the games the user has sub-accounts in, this test's game among them. */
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

    /** G5's recycling: the notes shown first take no 我已知晓 until their tick row is ticked, then close and stay closed. */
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
}
