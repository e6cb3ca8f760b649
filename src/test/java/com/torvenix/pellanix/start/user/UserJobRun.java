package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingUtil;
import app.common2.UserAccountStore;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.utils.ViewUtilsKt;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.usercenter.databinding.FragmentMyHeadInfoBinding;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServerRule;

/** What the user-centre job runs share: the start to the Mine tab, taps, and a login through the login screen. */
public abstract class UserJobRun {

    /** A class rule runs before Robolectric creates the Application, so the app's base URLs point at the server. */
    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    static final String LOGIN = "com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity";
    static final String MAIN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    protected AppDriver driver;
    protected Activity main;
    private android.content.Context prefsContextBefore;

    @Before
    public void freshStart() {
        SERVER.server().reset();
        // The saved-login store keeps its database open in a static; this run's app has its own files.
        UserAccountStore.db = null;
        // Sticky events an earlier run's app left (a failed login, a registration) are not this run's.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // So does the settings helper its context, where the login state is kept: this run's app starts logged out.
        prefsContextBefore = app.common.SharedPrefsHelper.INSTANCE.getAppContext();
        app.common.SharedPrefsHelper.INSTANCE.setAppContext(org.robolectric.RuntimeEnvironment.getApplication());
        beforeStart();
        driver = new AppDriver(Boolean.getBoolean("userjobs.log") ? System.out : null);
        main = driver.startToMain();
    }

    /** What a run has in place before the app starts (nothing by default). */
    protected void beforeStart() {
    }

    @After
    public void endRun() {
        driver.finishAll();
        // The token a login keeps in a static belongs to this class's server: later runs start logged out.
        app.constants.AppConstants.emptyStr = "";
        // What this run stored (a login, the privacy agreement) stays with its app.
        app.common.SharedPrefsHelper.INSTANCE.setAppContext(prefsContextBefore);
    }

    /** Taps the view; the app lets one tap through per second (wall clock), a user waits that long between taps. */
    protected void tap(View view) {
        AppDriver.tap(view);
        driver.step();
    }

    protected void tap(int id) {
        tap(driver.topActivity().findViewById(id));
    }

    protected void tapText(String text) {
        driver.clickText(text);
        driver.step();
    }

    protected void type(int id, String text) {
        ((EditText) driver.topActivity().findViewById(id)).setText(text);
    }

    protected void waitUntil(String what, BooleanSupplier condition) {
        assertTrue(what, driver.stepUntil(condition, Duration.ofSeconds(60)));
    }

    /** The view {@code find} gives once it has stood shown in the window through ten steps: the Mine tab rebuilds its menu
     *  when the user's data comes, and a row looked up before that loses the tap. */
    protected View settled(String what, java.util.function.Supplier<View> find) {
        View[] seen = new View[1];
        int[] times = new int[1];
        waitUntil("no " + what + " stays in the window", () -> {
            View v = find.get();
            times[0] = v != null && v == seen[0] && v.isShown() ? times[0] + 1 : 0;
            seen[0] = v;
            return times[0] >= 10;
        });
        return seen[0];
    }

    protected Activity waitFor(String activityClass) {
        waitUntil(activityClass + " is not on top", () -> driver.isOnTop(activityClass));
        return driver.topActivity();
    }

    protected boolean shows(String text) {
        return AppDriver.findText(driver.topActivity().getWindow().getDecorView(), text) != null
                || driver.showingDialog() != null && AppDriver.findText(driver.showingDialog().getWindow().getDecorView(), text) != null;
    }

    protected void waitShown(String text) {
        waitUntil("\"" + text + "\" is not shown on " + driver.topActivity().getClass().getSimpleName() + ": "
                + AppDriver.textsShown(driver.topActivity().getWindow().getDecorView()), () -> shows(text));
    }

    protected void waitToast(String text) {
        waitUntil("no toast \"" + text + "\" (last: " + ShadowToast.getTextOfLatestToast() + ")",
                () -> text.equals(ShadowToast.getTextOfLatestToast()) || ShadowToast.showedToast(text));
    }

    /** The Mine tab (tab 4), once its header shows. */
    protected FragmentMyHeadInfoBinding openMine() {
        if (!driver.isOnTop(MAIN)) throw new AssertionError("MainActivity is not on top");
        AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(4));
        waitUntil("the Mine tab shows no header", () -> mineHead() != null);
        return mineHead();
    }

    protected FragmentMyHeadInfoBinding mineHead() {
        View headBackground = main.findViewById(R.id.fragment_my_head_info_v22);
        return headBackground == null ? null : DataBindingUtil.findBinding(headBackground);
    }

    /** From the Mine tab: the avatar opens the login (one-key login is not to be had), the password login. */
    protected Activity openLogin() {
        tap(openMine().personalHomeView);
        return waitFor(LOGIN);
    }

    /** Logs in through the login screen, the user's way, and comes back to the Mine tab. */
    protected void logIn(String account, String password) {
        openLogin();
        type(R.id.et_username, account);
        type(R.id.et_password, password);
        tap(R.id.cb_agreement);
        tap(R.id.btn_login);
        if (!driver.stepUntil(() -> driver.isOnTop(MAIN), Duration.ofSeconds(60))) {
            driver.printScreen();
            throw new AssertionError("the login screen did not close (" + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** The slider check: the user drags the piece until it sits over the gap the server drew, and lets go. */
    protected void slideToTheGap() {
        // The check is there once the dialog has laid out and taken the server's answer (its loading row gone).
        waitUntil("no slider check shows", () -> driver.dialogView(R.id.slider_verify) != null
                && driver.dialogView(R.id.slider_verify).getWidth() > 0
                && driver.dialogView(R.id.loading).getVisibility() == View.GONE
                && SERVER.server().store().list("sliderChecks").size() > 0);
        com.google.gson.JsonArray checks = SERVER.server().store().list("sliderChecks");
        long gap = stubserver.Store.number(checks.get(checks.size() - 1).getAsJsonObject(), "x", 0);
        com.torvenix.pellanix.basecommons.weight.captcha.Captcha captcha =
                (com.torvenix.pellanix.basecommons.weight.captcha.Captcha) driver.dialogView(R.id.slider_verify);
        for (int progress = 0; progress <= 1000 && captcha.offset() < gap; progress++) captcha.slideTo(progress);
        captcha.getOnSlideListener().onSlideReleased(captcha.offset());
        driver.step();
    }

    /** Scrolls the Mine tab's list (the header, then the server's menu) until the text shows. */
    protected void scrollMineTo(String text) {
        View header = openMine().getRoot();
        while (!(header.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) header = (View) header.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) header.getParent();
        for (int i = 0; i < 40 && !shows(text); i++) {
            list.scrollBy(0, 300);
            driver.step();
        }
        waitShown(text);
    }
}
