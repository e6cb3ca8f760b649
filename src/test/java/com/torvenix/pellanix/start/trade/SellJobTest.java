package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.pellanix.accounttransaction.databinding.ActivityNewIwantSellBinding;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.torvenix.accounttransaction.ui.activity.IWantSellActivity;
import com.torvenix.pellanix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Selling a sub-account, from the market's own sell button. */
@RunWith(RobolectricTestRunner.class)
public class SellJobTest extends TradeJobRun {

    /** A sub-account of the test's own in 三国棋局 (game 8) for the user (10001), the one to sell. */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("childUsers", JsonParser.parseString("{\"childUserId\": 30061, \"userId\": 10001, \"gameId\": 8,"
                + " \"name\": \"小号6\", \"roleName\": \"军师\", \"serviceName\": \"6区\", \"sourceType\": 1, \"availableness\": 1,"
                + " \"totalRecharge\": 900}").getAsJsonObject());
    }

    /** From the market's sell button, the user picks the game, whose one sub-account is taken with its server; sent
     *  without a title the form is refused with its own message; sent in full (screenshots left to the service) the goods
     *  stay under review in the stand-in. */
    @Test
    public void aSubAccountIsPutUpForSaleFromTheSellButton() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());
        tap(head.tvActionFour);
        Activity sell = waitFor(AT + "IWantSellActivity");
        ActivityNewIwantSellBinding form = ((IWantSellActivity) sell).getBinding();

        tap(form.tvGame);
        waitFor(AT + "AddGameActivity");
        waitUntil("the games to sell from are not listed", () -> list() != null && list().getAdapter().getItemCount() > 0);
        scrollTo(list(), "三国棋局");
        tapText("三国棋局");
        waitFor(AT + "IWantSellActivity");
        waitUntil("the game's one sub-account is not taken: " + form.tvTrumpet.getText(), () -> "小号6".contentEquals(form.tvTrumpet.getText()));
        waitUntil("the sub-account's server is not filled", () -> "6区".equals(form.getViewModel().getServiceInfo().getValue()));

        tap(sell.findViewById(R.id.btn_kefuimg));
        form.etInput.setText("88");
        tapText(sell.getString(R.string.submit_transaction));
        waitToast(sell.getString(R.string.please_title));
        assertNull(SERVER.server().store().find("tradingGoods", "childUserId", 30061));

        EditText title = withHint(sell.getWindow().getDecorView(), sell.getString(R.string.please_title));
        title.setText("三国军师号 六区满级");
        tapText(sell.getString(R.string.submit_transaction));
        waitUntil("the agreement dialog does not show", () -> driver.dialogView(R.id.cb_nomore) != null);
        tap(driver.dialogView(R.id.cb_nomore));
        tap(driver.dialogView(R.id.tv_confirm));
        waitFor(AT + "TransactionDetailsActivity");
        JsonObject goods = SERVER.server().store().find("tradingGoods", "childUserId", 30061);
        assertNotNull(goods);
        assertEquals(1, goods.get("status").getAsInt());
        assertEquals(8800, goods.get("price").getAsLong());
        assertEquals("三国军师号 六区满级", goods.get("tradeTitle").getAsString());
    }

    /** The form's input that asks for this (its inputs carry no id). */
    static EditText withHint(android.view.View root, String hint) {
        if (root instanceof EditText && ((EditText) root).getHint() != null && hint.equals(((EditText) root).getHint().toString())) return (EditText) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = withHint(((android.view.ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
