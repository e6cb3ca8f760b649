package com.torvenix.pellanix.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.torvenix.pellanix.R;
import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubserver.Store;
import stubserver.StubServerRule;

/**
 * The app's start, as the README's start command runs it:
 * <pre>mvn -B -ntp test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * It runs the app under Robolectric as Android would, against the stand-in API server: the Application, the
 * launcher activity resolved from the manifest (LoadingActivity), its privacy dialog (agreed), then
 * MainActivity until its home tab shows what the server returned. It prints each screen it reaches (the
 * activity and the texts shown) and writes a PNG of the last screen (target/app-start/last-screen.png, or
 * -DappStart.screenshot=FILE) with Robolectric's native graphics. Its name is no test name, so the normal
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppStartRun {

    static final String LOADING = "com.torvenix.pellanix.mvp.ui.activity.LoadingActivity";
    static final String MAIN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";

    /** A class rule runs before Robolectric creates the Application, so the app's base URLs point at the server. */
    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void start() throws Exception {
        PrintStream out = System.out;
        AppDriver driver = new AppDriver(out);
        out.println("Stand-in API server at " + SERVER.server().baseUrl());
        driver.launch();
        driver.stepUntil(() -> driver.dialogView(R.id.tv_confirm) != null || !driver.isOnTop(LOADING), Duration.ofSeconds(20));
        driver.printScreen();

        View agree = driver.dialogView(R.id.tv_confirm);
        if (agree != null) {
            out.println("   agreeing to the privacy policy");
            AppDriver.tap(agree);
        }
        boolean reachedMain = driver.stepUntil(() -> driver.isOnTop(MAIN), Duration.ofSeconds(30));
        if (reachedMain) {
            List<String> names = appNames(SERVER.server().store());
            driver.stepUntil(() -> !shownOf(homeTab(driver.topActivity()), names).isEmpty(), Duration.ofSeconds(30));
        }
        driver.printScreen();

        File png = new File(System.getProperty("appStart.screenshot", "target/app-start/last-screen.png"));
        try {
            if (driver.screenshot(png)) {
                out.println("Screenshot of the last screen: " + png.getAbsolutePath());
            } else {
                out.println("No screenshot: nothing was drawn");
            }
        } catch (Throwable e) {
            out.println("No screenshot: Robolectric's native graphics failed here (" + e + ")");
        }
        driver.finishAll();
        assertTrue("the start did not reach MainActivity", reachedMain);
    }

    /** The names of the games the server keeps (what the home feed shows). */
    public static List<String> appNames(Store store) {
        List<String> names = new ArrayList<>();
        for (JsonElement app : store.list("apps")) {
            String name = Store.string(app.getAsJsonObject(), "app.name", null);
            if (name != null) names.add(name);
        }
        return names;
    }

    /** The home tab's view (the main screen's first fragment), or null. */
    public static View homeTab(Activity main) {
        if (!(main instanceof FragmentActivity)) return null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("BmHomeTabFragment")) return fragment.getView();
        }
        return null;
    }

    /** The names among those given that the view shows (in text views that are visible and have a size). */
    public static List<String> shownOf(View view, List<String> names) {
        List<String> shown = new ArrayList<>();
        if (view == null) return shown;
        List<String> texts = new ArrayList<>();
        collectSized(view, texts);
        for (String name : names) {
            for (String text : texts) {
                if (text.contains(name)) {
                    shown.add(name);
                    break;
                }
            }
        }
        return shown;
    }

    private static void collectSized(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectSized(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
