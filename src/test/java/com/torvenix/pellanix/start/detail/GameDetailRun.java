package com.torvenix.pellanix.start.detail;

import com.torvenix.pellanix.start.AppDriver;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.user.UserJobRun;
import java.util.ArrayList;
import java.util.List;

/** What the detail-page job runs share: a login, the home tab's search to a game's detail page, the Mine tab's menu. */
public abstract class GameDetailRun extends UserJobRun {

    static final String MAIN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    /**
     * The detail runs read the page's tabs without the voucher row above them, and the gift tab of a game without child
     * accounts (VoucherJobTest shows the voucher game).
     */
    @Override
    protected void beforeStart() {
        SERVER.server().store().list("exclusiveVouchers").forEach(v -> v.getAsJsonObject().addProperty("faceAmount", 0));
        SERVER.server().store().list("apps").forEach(a -> a.getAsJsonObject().getAsJsonObject("app").addProperty("taurusGameId", 0));
    }

    /** From the home tab: the search box, the keyword searched, the game tapped in the results; returns its detail page. */
    protected Activity openDetail(String keyword, String game) {
        AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(0));
        tap(R.id.iv_home_search);
        waitFor(SearchJobTest.SEARCH);
        EditText box = driver.topActivity().findViewById(R.id.et_search_content);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown("综合");
        waitShown(game);
        tapText(game);
        Activity page = waitFor(DetailJobsTest.DETAIL);
        waitShown(game);
        return page;
    }

    /** Taps the Mine tab's menu item (the last view showing the name: a section may carry the same title). */
    protected void tapMenu(String name) {
        scrollMineTo(name);
        List<View> all = new ArrayList<>();
        collect(main.getWindow().getDecorView(), name, all);
        View item = all.get(all.size() - 1);
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        tap(item);
    }

    private static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** Waits until a list on the top screen shows the text, scrolled to it as a user would. */
    protected void waitListed(String text) {
        waitUntil("\"" + text + "\" is not listed on " + driver.topActivity().getClass().getSimpleName(),
                () -> Screens.scrollToText(driver, driver.topActivity().getWindow().getDecorView(), text));
    }

    /** Back to the Mine tab: the screens above MainActivity closed, as the back key does. */
    protected void backToMain() {
        while (!driver.isOnTop(MAIN)) {
            driver.topActivity().finish();
            driver.step();
        }
    }
}
