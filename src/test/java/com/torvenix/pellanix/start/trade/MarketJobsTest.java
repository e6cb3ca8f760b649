package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.common.PageJumpUtil;
import com.google.gson.JsonParser;
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment;
import com.torvenix.accounttransaction.ui.fragment.SmallAccountTransactionListFragment;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentSmallTransactionListBinding;
import com.torvenix.pellanix.accounttransaction.databinding.FragmentTransactionBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account-trading market, opened by the link the app dispatches, and the pages its own buttons open. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest extends TradeJobRun {

    /** Goods of the test's own on sale beside the seed's: one of 像素农场 (game 3), one of 星河远征 (game 1). */
    @Override
    protected void beforeStart() {
        SERVER.server().store().add("tradingGoods", JsonParser.parseString("{\"id\": 611, \"userId\": 10002, \"childUserId\": 30011,"
                + " \"gameId\": 3, \"gameName\": \"像素农场\", \"thumbnail\": \"{base}static/img/game-3.png\", \"tradeTitle\": \"农场主大号 牧场全开\","
                + " \"productDesc\": \"牧场全开。\", \"gameServiceInfo\": \"2区\", \"roleName\": \"牧场主\", \"price\": 1200, \"totalRecharge\": 9800,"
                + " \"status\": 2, \"shelvesTime\": \"2026-12-05 08:00:00\", \"clinchTime\": \"\", \"buyUserId\": 0, \"orderNo\": \"\","
                + " \"recommendUsers\": [], \"watchUsers\": []}").getAsJsonObject());
        SERVER.server().store().add("tradingGoods", JsonParser.parseString("{\"id\": 612, \"userId\": 10002, \"childUserId\": 30012,"
                + " \"gameId\": 1, \"gameName\": \"星河远征\", \"thumbnail\": \"{base}static/img/game-1.png\", \"tradeTitle\": \"舰长号 战舰十艘\","
                + " \"productDesc\": \"战舰十艘。\", \"gameServiceInfo\": \"5区\", \"roleName\": \"舰长\", \"price\": 800, \"totalRecharge\": 3000,"
                + " \"status\": 2, \"shelvesTime\": \"2026-12-06 08:00:00\", \"clinchTime\": \"\", \"buyUserId\": 0, \"orderNo\": \"\","
                + " \"recommendUsers\": [], \"watchUsers\": []}").getAsJsonObject());
        SERVER.server().store().add("superValueAccounts", JsonParser.parseString("{\"id\": 711, \"appInfo\": {\"app\": {\"id\": 1,"
                + " \"name\": \"星河远征\", \"masterName\": \"星河远征\", \"nameSuffix\": \"\", \"icon\": \"{base}static/img/game-1.png\"},"
                + " \"appCornerMarks\": []}, \"gameServiceInfo\": \"7区\", \"roleName\": \"领航员\", \"totalRecharge\": \"328\","
                + " \"discountAfterFlag\": 0, \"price\": 600, \"priceStr\": \"6.00\", \"shelvesTime\": \"2026-12-07 08:00:00\","
                + " \"childCreateTime\": \"2026-09-01\", \"createTime\": \"\", \"status\": 2, \"buyUserId\": 0}").getAsJsonObject());
    }

    /** The market lists the goods on sale; official picks, super value and the game filter open from its buttons, the filter
     *  lists the chosen game's goods only. */
    @Test
    public void theMarketOpensItsPicksSuperValueAndGameFilter() {
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentSmallTransactionListBinding goods = DataBindingUtil.findBinding(fragment(market, SmallAccountTransactionListFragment.class).getView());
        waitUntil("the market does not list the 4 goods on sale: " + titles(goods.recyclerView), () -> titles(goods.recyclerView).size() == 4);
        scrollTo(goods.recyclerView, "农场主大号 牧场全开");
        FragmentTransactionBinding head = DataBindingUtil.findBinding(fragment(market, BmTransactionFragment.class).getView());

        tap(head.tvMore);
        waitFor(AT + "OfficialSelectionActivity");
        waitUntil("the official picks list nothing", () -> list() != null && list().getAdapter().getItemCount() > 0);
        scrollTo(list(), "舰长号 战舰十艘");
        back();
        waitFor(AT + "BmTransactionActivity");

        tap(head.tvActionSix);
        waitFor(AT + "SuperValueActivity");
        // The page's head (price ranges, banner, rules, filters) leaves its list no height on this phone: its rows are read.
        RecyclerView superValue = driver.topActivity().findViewById(R.id.recyclerview);
        waitUntil("super value does not list the test's account", () -> {
            for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) superValue.getAdapter()).getData()) {
                if ("领航员".equals(((com.torvenix.accounttransaction.bean.SuperValueAccountBean) row).getRoleName())) return true;
            }
            return false;
        });
        back();
        waitFor(AT + "BmTransactionActivity");

        tap(goods.titleText);
        waitFor(AT + "GameSearchActivity");
        waitShown("像素农场");
        tapText("像素农场");
        waitFor(AT + "BmTransactionActivity");
        waitShown("像素农场");
        waitUntil("the filter does not list 像素农场's goods only: " + titles(goods.recyclerView),
                () -> titles(goods.recyclerView).equals(java.util.Arrays.asList("农场主大号 牧场全开")));
    }

    /** The game filter lists a game whose first letter the server left empty (its row had thrown). */
    @Test
    public void theGameFilterListsAGameWithoutAFirstLetter() {
        SERVER.server().store().add("tradingGames", JsonParser.parseString("{\"gameId\": 5, \"appName\": \"无名小岛\","
                + " \"icon\": \"{base}static/img/game-1.png\", \"letters\": \"\"}").getAsJsonObject());
        logIn("tester", "pass1234");
        PageJumpUtil.INSTANCE.openPage(main, "bm://page.transaction", new Bundle());
        Activity market = waitFor(AT + "BmTransactionActivity");
        FragmentSmallTransactionListBinding goods = DataBindingUtil.findBinding(fragment(market, SmallAccountTransactionListFragment.class).getView());
        tap(goods.titleText);
        waitFor(AT + "GameSearchActivity");
        waitShown("无名小岛");
        waitShown("像素农场");
    }

    /** A web page's bridge call goBmTransactionFragment closes the page and the main screen takes its event: it shows its
     *  tab 3, as its handler does. */
    @Test
    public void theWebBridgesTransactionCallReachesTheMainScreen() {
        PageJumpUtil.INSTANCE.openPage(main, app.constants.AppConstants.instructionsUrl, null);
        Activity web = waitFor("com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity");
        android.webkit.WebView page = webView(web.getWindow().getDecorView());
        ((com.torvenix.pellanix.webmodule.utils.JavaScriptCallback) org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("obj"))
                .goBmTransactionFragment();
        waitFor(MAIN_SCREEN);
        waitUntil("the main screen is not on its tab 3", () -> ((com.torvenix.pellanix.ui.activity.MainEventBusActivity<?>) main).getCurrentTab() == 3);
    }

    static android.webkit.WebView webView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
