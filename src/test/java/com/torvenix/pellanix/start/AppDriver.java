package com.torvenix.pellanix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric as Android would: the Application (Robolectric creates the one the
 * manifest names), then the launcher activity resolved from the manifest, then every activity and service
 * that the app starts, each through its lifecycle. Robolectric records what an app starts without starting
 * it, so {@link #step()} does what the system would: it lets the main looper run (advancing the clock), and
 * starts the recorded services and activities, pausing and stopping the one below and destroying those that
 * finished.
 *
 * <p>It knows the app only by its manifest and resources (and the base activity's signature-check switch), so it
 * compiles whatever part of the app is built.
 */
public final class AppDriver {

    /** One activity the driver runs, with its lifecycle state. */
    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        boolean resumed;
        boolean stopped;

        Running(ActivityController<? extends Activity> controller, Intent intent) {
            this.controller = controller;
            this.intent = intent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<Running> activities = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final PrintStream log;
    private int screenNumber;
    /** The intents the app sent to other apps (the system installer, a browser): Android hands them on, the driver keeps them. */
    public final List<Intent> toOtherApps = new ArrayList<>();
    /** When set, a service that stopped itself is destroyed at the end of the step, as Android does (off by default). */
    public static boolean destroyServicesStoppedBySelf;

    /** @param log where the screens reached are printed; null prints nothing. */
    public AppDriver(PrintStream log) {
        this.log = log;
        // The app's signature check (BmBaseActivity.onCreate, SignatureChecker) stays in the app. A Robolectric
        // package carries no signing certificate, so the runs begin behind the check: its own switch is off here.
        BmBaseActivity.Companion.setSandBoxAppNoSignVerify(false);
        // The throttled clicks' shared last-click time is a static: an earlier test's (in this JVM) lies ahead of this
        // test's clock, which starts again, and would swallow its clicks. A new process starts at 0.
        com.torvenix.pellanix.basecommons.utils.ViewUtilsKt.setLastClickTime(0L);
        // An installed APK carries a signing certificate, which the app reads for its request parameters; the
        // package gets a test one (not the app's, so the app's check would not pass it).
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info != null && info.signatures == null) info.signatures = new Signature[] {new Signature("0123456789abcdef")};
    }

    public Application app() {
        return app;
    }

    /**
     * The launcher's intent for this package, resolved from the manifest. When the launcher entry is an
     * activity-alias, the intent is pointed at the alias' target activity, as the system does.
     */
    public Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        ActivityInfo info = resolve(intent);
        if (info == null) throw new AssertionError("no launcher activity in the manifest");
        intent.setComponent(new ComponentName(app.getPackageName(), className(info)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Starts the launcher activity and returns it. */
    public Activity launch() {
        return startActivity(launcherIntent());
    }

    private ActivityInfo resolve(Intent intent) {
        PackageManager pm = app.getPackageManager();
        ResolveInfo resolved = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolved == null) resolved = pm.resolveActivity(intent, 0);
        if (resolved == null) {
            List<ResolveInfo> all = pm.queryIntentActivities(intent, PackageManager.MATCH_DISABLED_COMPONENTS);
            for (ResolveInfo r : all) {
                if (app.getPackageName().equals(r.activityInfo.packageName)) return r.activityInfo;
            }
            return null;
        }
        return resolved.activityInfo;
    }

    private static String className(ActivityInfo info) {
        return info.targetActivity != null ? info.targetActivity : info.name;
    }

    private Activity startActivity(Intent intent) {
        ActivityInfo info = intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())
                ? null : resolve(intent);
        boolean own = intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName());
        if (info != null && !app.getPackageName().equals(info.packageName)) info = null; // another app's, installed on the phone
        String name = info != null ? className(info) : own ? intent.getComponent().getClassName() : null;
        if (name == null || (info != null && !app.getPackageName().equals(info.packageName))) {
            say("(intent for another app, not started: " + intent + ")");
            toOtherApps.add(intent);
            Running below = top();
            if (otherAppsCover && below != null) {
                covered = true;
                if (below.resumed) below.controller.pause();
                if (!below.stopped) below.controller.stop();
                below.resumed = false;
                below.stopped = true;
            }
            return null;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts " + name + ", which is not in the build", e);
        }
        Running below = top();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        say("-> " + type.getName() + " starts");
        Running running = new Running(Robolectric.buildActivity(type, intent), intent);
        activities.add(running);
        running.controller.setup();
        running.resumed = true;
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        return running.activity();
    }

    private void startService(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
            if (resolved == null) return;
            component = new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name);
        }
        for (ServiceController<? extends Service> running : services) {
            if (running.get().getClass().getName().equals(component.getClassName())) {
                running.withIntent(intent).startCommand(0, services.size() + 1);
                return;
            }
        }
        try {
            Class<? extends Service> type = Class.forName(component.getClassName()).asSubclass(Service.class);
            say("-> service " + type.getName() + " starts");
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
            services.add(controller);
            controller.create().startCommand(0, services.size());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts " + component.getClassName() + ", which is not in the build", e);
        }
    }

    /**
     * One step of the system: runs what is due on the main looper (advancing the clock by 50 ms), gives
     * background threads (network, IO) a moment, starts the services and activities the app asked for, and
     * ends the activities that finished.
     */
    public void step() {
        step(50);
    }

    private void step(long clockMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
        if (destroyServicesStoppedBySelf) {
            for (ServiceController<? extends Service> running : new ArrayList<>(services)) {
                if (shadowOf(running.get()).isStoppedBySelf()) {
                    say("<- service " + running.get().getClass().getName() + " stops");
                    running.destroy();
                    services.remove(running);
                }
            }
        }
        // A frame of the display: what scrolls by itself (a pager settling on the page a tab chose) moves on.
        for (Running running : new ArrayList<>(activities)) {
            if (running.resumed) computeScrolls(running.activity().getWindow().getDecorView());
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Intent service;
        while ((service = shadowApp.getNextStartedService()) != null) {
            startService(service);
        }
        Intent next;
        while ((next = shadowApp.getNextStartedActivity()) != null) {
            startActivity(next);
        }
        for (Running running : new ArrayList<>(activities)) {
            if (running.activity().isFinishing()) {
                say("<- " + running.activity().getClass().getName() + " finishes");
                if (running.resumed) running.controller.pause();
                if (!running.stopped) running.controller.stop();
                running.controller.destroy();
                activities.remove(running);
                Running top = top();
                if (top != null) deliverResult(running, top.activity());
                if (top != null && !top.resumed && !covered) {
                    if (top.stopped) top.controller.restart();
                    top.controller.resume();
                    top.resumed = true;
                    top.stopped = false;
                }
            }
        }
    }

    /** Hands a finished activity's result to the one below, when that one started it for a result, as the system does. */
    private static void deliverResult(Running finished, Activity below) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished.activity());
        try {
            shadowOf(below).receiveResult(finished.intent, shadow.getResultCode(), shadow.getResultIntent());
        } catch (RuntimeException e) {
            // Robolectric knows no request code for an activity started without one: nothing to hand back.
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) throw e;
        }
    }

    /** Steps until the condition holds; false when it still fails after the given simulated time, and as much wall time (20 s at least). */
    public boolean stepUntil(BooleanSupplier condition, Duration timeout) {
        long steps = timeout.toMillis() / 50;
        long end = System.nanoTime() + Math.max(timeout.toNanos(), Duration.ofSeconds(20).toNanos());
        for (long i = 0; i < steps; i++) {
            if (condition.getAsBoolean()) return true;
            step();
        }
        // Under load the app's threads (network, IO) may have had less than the timeout in wall time: they get the
        // rest, and at least 20 s, with the clock standing.
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) return true;
            step(0);
        }
        return condition.getAsBoolean();
    }

    /** The activity on top, or null. */
    public Activity topActivity() {
        Running top = top();
        return top == null ? null : top.activity();
    }

    private Running top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * From now on another app the app starts (a game) comes to the front as on a phone: the app's screens stop and stay
     * stopped, even when the one on top finishes, until {@link #backFromOtherApp()}.
     */
    public boolean otherAppsCover;
    private boolean covered;

    /** The user leaves the other app and is back in the app: the screen on top shows again. */
    public void backFromOtherApp() {
        covered = false;
        Running top = top();
        if (top == null) return;
        if (top.resumed) top.controller.pause();
        if (!top.stopped) top.controller.stop();
        step();
        top.controller.restart();
        top.controller.resume();
        top.resumed = true;
        top.stopped = false;
        step();
    }

    /** True when the activity on top is an instance of the named class. */
    public boolean isOnTop(String className) {
        Activity top = topActivity();
        return top != null && top.getClass().getName().equals(className);
    }

    /** The dialog showing now, or null. */
    public Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view with this id in the newest showing dialog that holds one (a dialog shown and gone since, such as a
     *  loading one, does not hide it), or null. */
    public View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) return view;
        }
        return null;
    }

    /** The texts shown under a view: every visible TextView's text, in layout order. */
    public static List<String> textsShown(View root) {
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(root, texts);
        return new ArrayList<>(texts);
    }

    private static void collectTexts(View view, Set<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** Prints the screen on top now: the activity and the texts shown, and a dialog over it if one shows. */
    public void printScreen() {
        if (log == null) return;
        Activity top = topActivity();
        screenNumber++;
        log.println("== Screen " + screenNumber + ": " + (top == null ? "(no activity)" : top.getClass().getName()));
        if (top != null) {
            log.println("   texts: " + textsShown(top.getWindow().getDecorView()));
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            log.println("   dialog " + dialog.getClass().getName() + ": " + textsShown(dialog.getWindow().getDecorView()));
        }
    }

    private void say(String line) {
        if (log != null) log.println("   " + line);
    }

    /**
     * Draws the activity on top (and a dialog over it) into a PNG. Needs Robolectric's native graphics;
     * returns false when nothing could be drawn.
     */
    public boolean screenshot(File png) throws IOException {
        Activity top = topActivity();
        if (top == null) return false;
        View root = top.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : app.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : app.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() <= 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The start as a user goes through it: the launcher activity, its privacy dialog agreed when it shows (an
     * earlier run in this JVM may have stored the agreement), until MainActivity is on top; returns it.
     */
    public Activity startToMain() {
        return startToMain(() -> true);
    }

    /** The start, agreeing to the privacy dialog (as a user who has read it) once ready holds. */
    public Activity startToMain(BooleanSupplier ready) {
        launch();
        String main = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";
        int confirm = app.getResources().getIdentifier("tv_confirm", "id", app.getPackageName());
        stepUntil(() -> dialogView(confirm) != null || isOnTop(main), Duration.ofSeconds(20));
        if (dialogView(confirm) != null && stepUntil(ready, Duration.ofSeconds(20))) tap(dialogView(confirm));
        // The app's requests give up after 60 s: a start whose splash request went unanswered goes on after that.
        if (!stepUntil(() -> isOnTop(main), Duration.ofSeconds(90))) throw new AssertionError("the start did not reach MainActivity: "
                + (topActivity() == null ? "nothing" : topActivity().getClass().getSimpleName() + " " + textsShown(topActivity().getWindow().getDecorView()))
                + " is on top");
        return topActivity();
    }

    /** The first visible view under root whose text contains the given text, or null. */
    public static View findText(View root, String text) {
        return findText(root, text, false);
    }

    /** The first visible view under root whose text contains the given text (is just that text when exact), or null. */
    static View findText(View root, String text, boolean exact) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText() != null) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps what shows the text on the top screen (the showing dialog first), as {@link #tap(View)} does. Fails when
     * nothing shows the text.
     */
    public void clickText(String text) {
        // What the app has queued (a list or tab strip rebuilt as its data came) is done before the user looks.
        frame();
        Dialog dialog = showingDialog();
        // In a dialog, the button that says just the text before a message that holds it ("是否确定删除？" above "确定").
        View view = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text, true);
        if (view == null && dialog != null) view = findText(dialog.getWindow().getDecorView(), text);
        if (view == null) view = findText(topActivity().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
        tap(view);
    }

    /**
     * A user's tap on the view: it is scrolled into sight, then its window is touched at the view's centre (a down and
     * an up event dispatched to the window's root) and the looper runs. Fails, naming what was hit, when the view is
     * not shown, has no size, lies outside its window or under another view that takes the touch. The app lets one
     * tap through per second (wall clock); a user waits that long between taps.
     */
    public static void tap(View view) {
        touch(view, 50);
    }

    /** A long press on the view, as {@link #tap(View)} touches it, held past the long-press time. */
    public static void longPress(View view) {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long holdMillis) {
        if (view == null) throw new AssertionError("tap on nothing: the view is not there");
        com.torvenix.pellanix.basecommons.utils.ViewUtilsKt.setLastClickTime(0L);
        frame();
        settlePagers(view);
        computeScrolls(view.getRootView());
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame();
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || view.getWindowToken() == null) {
            throw new AssertionError("tap on " + describe(view) + ": not shown (visible " + view.isShown() + ", size "
                    + view.getWidth() + "x" + view.getHeight() + ", in a window " + (view.getWindowToken() != null) + ")");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("tap on " + describe(view) + ": its centre (" + x + ", " + y + ") lies outside its window ("
                    + root.getWidth() + "x" + root.getHeight() + ")");
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = root.dispatchTouchEvent(down);
        down.recycle();
        View hit = taken ? touchTarget(root) : null;
        boolean onView = hit != null && (hit == view || contains(hit, view) || !view.isClickable() && contains(view, hit));
        if (onView && holdMillis > 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + holdMillis,
                onView ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        if (!onView) {
            throw new AssertionError("tap on " + describe(view) + " at (" + x + ", " + y + ") hit "
                    + (hit == null ? "nothing that takes a touch" : describe(hit)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration() + 1));
    }

    /** Lets the main looper draw a frame (layout, scrolling). */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * What drawing a frame does for the views' scrolls (Robolectric draws none): each view's computeScroll, so a
     * pager's or scroll view's animated scroll moves on with the clock and ends.
     */
    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScrolls(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * A user waits for a page that a tab sent its pager to. The pager slides there as Android draws frames (a draw runs
     * its computeScroll), which Robolectric does not: for each pager above the view, frames pass and its scroll runs as
     * a draw would run it, until it stands at its page.
     */
    private static void settlePagers(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (!(v instanceof androidx.viewpager.widget.ViewPager)) continue;
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v;
            for (int i = 0; i < 40 && pager.getWidth() > 0
                    && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
                if (pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) pager.computeScroll();
            }
        }
    }

    /** The view that took the touch now going on under root: the end of the chain of touch targets. */
    private static View touchTarget(View root) {
        View view = root;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                if (target == null) break;
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return view;
    }

    private static boolean contains(View group, View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == group) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = " @" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** Destroys what still runs, as the system does when the task ends. */
    public void finishAll() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Running running = activities.get(i);
            if (running.resumed) running.controller.pause();
            if (!running.stopped) running.controller.stop();
            running.controller.destroy();
        }
        activities.clear();
        for (ServiceController<? extends Service> controller : services) controller.destroy();
        services.clear();
    }
}
