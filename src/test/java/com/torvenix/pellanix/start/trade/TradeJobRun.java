package com.torvenix.pellanix.start.trade;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;

/** What the trading-market job runs share: the screens' package, their fragments and lists, the way back. */
public abstract class TradeJobRun extends UserJobRun {

    static final String AT = "com.torvenix.accounttransaction.ui.activity.";
    static final String LOGIN_SCREEN = "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity";
    static final String MAIN_SCREEN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    /** The activity's fragment of this type, or one of its fragments' children. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    /** Scrolls the list until a row shows the text (the rows of these screens are taller than the phone is high). */
    protected void scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < 40 && AppDriver.findText(list, text) == null; i++) {
            list.scrollBy(0, 300);
            driver.step();
        }
        waitUntil("\"" + text + "\" is not in the list: " + AppDriver.textsShown(list), () -> AppDriver.findText(list, text) != null);
    }

    /** The tradeTitles of the list's rows, all of them. */
    static java.util.List<String> titles(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((com.torvenix.pellanix.basecommons.bean.AtHomeBean) row).getTradeTitle());
        }
        return out;
    }

    protected void back() {
        driver.topActivity().onBackPressed();
        driver.step();
    }

    /** The list of the screen on top that holds the most rows. */
    protected RecyclerView list() {
        java.util.List<RecyclerView> found = new java.util.ArrayList<>();
        collect(driver.topActivity().getWindow().getDecorView(), found);
        RecyclerView best = null;
        for (RecyclerView r : found) {
            if (r.getAdapter() != null && (best == null || r.getAdapter().getItemCount() > best.getAdapter().getItemCount())) best = r;
        }
        return best;
    }

    static void collect(View v, java.util.List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
