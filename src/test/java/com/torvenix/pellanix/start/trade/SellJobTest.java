package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityNewIwantSellBinding;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G3: selling a sub-account, from the market's own sell button. */
@RunWith(RobolectricTestRunner.class)
public class SellJobTest extends TradeJobRun {

    /** A sub-account of the test's own in 三国棋局 (game 8) for the user (10001), the one to sell. */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("childUsers", JsonParser.parseString("{\"childUserId\": 30061, \"userId\": 10001, \"gameId\": 8,"
                + " \"name\": \"小号6\", \"roleName\": \"军师\", \"serviceName\": \"6区\", \"sourceType\": 1, \"availableness\": 1,"
                + " \"totalRecharge\": 900}").getAsJsonObject());
    }

    /** G3: the market's sell button opens the sell form, bound to its view model. */
    @Test
    public void theSellButtonOpensTheSellForm() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionFour);
        Activity sell = waitFor(AT + "IWantSellActivity");
        ActivityNewIwantSellBinding form = ((com.torvenix.accounttransaction.ui.activity.IWantSellActivity) sell).getBinding();
        waitUntil("the sell form has no view model", () -> form != null && form.getViewModel() != null);
    }
}
