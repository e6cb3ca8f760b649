/*
 * Finds and caches splash-screen visuals for installed packages. rebuildSplashCache swaps in a new
 * cache and queues one worker task per package. Each task builds a context for its package,
 * loadSplashTheme resolves the launcher activity's theme, and the result is stored under the hash
 * of the package name. A drawable window background is used first. Only when that is absent or a
 * plain colour, and the splash API flag is set, does loadSplashIcons read the dedicated splash
 * attributes.
 */
package app.hook;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;

import ew.p1_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Optional;

import kotlin.collections.CollectionsKt;

public abstract class SplashScreenHelper {

    /**
     * Keyed by package-name hashCode. It is replaced with a new instance on every rebuild rather
     * than cleared.
     */
    public static BinderCache splashCache = new BinderCache(8);
    public static final FieldAccessor2 createContextMethod;

    static {
        // Looks up Context.createApplicationContext(ApplicationInfo, int) once. If reflection
        // fails, the field falls back to FieldAccessor2.NONE, so callers need no null check.
        Class intType = Integer.TYPE;
        FieldAccessor2 accessor = null;

        try {
            Method method = Context.class.getDeclaredMethod("createApplicationContext", ApplicationInfo.class, intType);
            method.setAccessible(true);
            accessor = new ReflectiveMethodInvoker(method);
        } catch (Exception ignored) {
        }

        createContextMethod = accessor != null ? accessor : FieldAccessor2.NONE;
    }

    public static final ResolveInfo resolveLauncher(Intent intent, PackageManager pm) {
        return pm.resolveActivity(intent, 0);
    }


    public static SplashInfo loadSplashTheme(Context ctx) {
        try {

            Intent intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.LAUNCHER").setPackage(ctx.getPackageName());
            // The registry is asked first. The host package manager is used only when the registry
            // has no launcher match.
            ResolveInfo resolveInfo = (ResolveInfo) Optional.ofNullable(PackageRegistry.instance.queryIntentActivities(intent, null, 0L)).map(CollectionsKt::firstOrNull).orElse(null);
            if (resolveInfo == null) {
                Context appContext = ProcessEnv.context;
                resolveInfo = (ResolveInfo) ProcessEnv.invokeOnPackageManager((dx.l_2<PackageManager, ResolveInfo>) pm -> resolveLauncher(intent, pm));
            }

            if (resolveInfo == null) {
                return null;
            }

            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo == null) {
                return null;
            }

            // With no theme resource there is nothing to inspect, so null is returned.
            int themeResource = activityInfo.getThemeResource();
            if (themeResource == 0) {
                return null;
            }

            Resources r = ctx.getResources();
            Resources.Theme theme = r.newTheme();

            theme.applyStyle(themeResource, true);
            TypedValue value = new TypedValue();
            if (theme.resolveAttribute(android.R.attr.windowBackground, value, true)) {
                // A resourceId of 0 means the attribute holds an inline value rather than a
                // reference to a drawable.
                int res = value.resourceId;
                // skip plain colour values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT)
                if (res != 0 && (value.type < 28 || value.type > 31)) {
                    Drawable d = theme.getDrawable(res);
                    if (d != null) {
                        return new SplashInfo(d, null);
                    }
                }
            }

            if (!FeatureFlags.splashScreenApi) {
                return null;
            }
            // The same TypedValue is passed on, and each resolveAttribute call overwrites it.
            return loadSplashIcons(theme, value);
        } catch (Exception e) {
            return null;
        }
    }

    public static SplashInfo loadSplashIcons(Resources.Theme theme, TypedValue value) {
        try {
            // The animated icon is required. The branding image and both colours are optional and
            // stay null inside the triple when they are not resolved.
            if (theme.resolveAttribute(android.R.attr.windowSplashScreenAnimatedIcon, value, true)) {
                int iconRes = value.resourceId;
                if (iconRes != 0) {
                    Drawable icon = theme.getDrawable(iconRes);
                    if (icon == null) {
                        return null;
                    }

                    Drawable branding = null;
                    boolean hasBranding = theme.resolveAttribute(android.R.attr.windowSplashScreenBrandingImage, value, true);
                    int res = value.resourceId;
                    if (hasBranding && res != 0) {
                        branding = theme.getDrawable(res);
                    }

                    boolean hasBackground = theme.resolveAttribute(android.R.attr.windowSplashScreenBackground, value, true);
                    Integer background;
                    if (hasBackground) {
                        // value.data holds the packed colour for a colour attribute.
                        background = value.data;
                    } else {
                        background = null;
                    }

                    Integer iconBackground = null;
                    // The icon background colour is skipped only when newerRuntime is set and the
                    // icon is an AdaptiveIconDrawable.
                    if (!FeatureFlags.newerRuntime || !(icon instanceof AdaptiveIconDrawable)) {
                        boolean hasIconBackground = theme.resolveAttribute(android.R.attr.windowSplashScreenIconBackgroundColor, value, true);
                        if (hasIconBackground) {
                            iconBackground = value.data;
                        }
                    }

                    p1_2 extras = new p1_2<>(branding, background, iconBackground);
                    return new SplashInfo(icon, extras);
                }
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the rebuild on the worker executor, so the calling thread does not wait for the package
     * scan.
     */
    public static void prefetchSplashInfo() {
        Handler handler = ThreadHelper.mainHandler;
        Runnable runnable = SplashScreenHelper::rebuildSplashCache;
        ThreadHelper.workerExecutor.execute(runnable);
    }

    public static final void cacheSplashFor(boolean registered, Context ctx, String pkg, ApplicationInfo appInfo, BinderCache cache) {
        Context packageContext;
        try {
            // Packages known to the registry get their context through createApplicationContext
            // using the registry's ApplicationInfo. Other packages are opened with
            // createPackageContext, including their code and ignoring security checks.
            if (!registered) {
                packageContext = ctx.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } else {
                packageContext = (Context) createContextMethod.invoke(ctx, appInfo, 0);
            }

            if (packageContext == null) {
                return;
            }

            SplashInfo splashInfo = loadSplashTheme(packageContext);
            if (splashInfo == null) {
                return;
            }
            // Tasks run concurrently, so writes lock the cache. Different names with equal hash
            // codes share one entry, and the later write replaces the earlier one.
            synchronized (cache) {
                cache.put(pkg.hashCode(), splashInfo);
                ew.s2_2 unit = ew.s2_2.a;
            }
        } catch (Exception e) {
        }

    }

    public static final void rebuildSplashCache() {
        try {
            // The new cache is published before any task fills it, so readers see it empty at
            // first. Each task captures this instance, so tasks from an earlier rebuild write only
            // into the cache they were given.
            BinderCache cache = splashCache = new BinderCache(8);

            Context ctx = ProcessEnv.context;

            for (String pkg : (ArrayList<String>) PackageRegistry.instance.getInstalledPackages()) {
                PackageRegistry registry = PackageRegistry.instance;
                boolean contains = PackageRegistry.installedPackages.containsKey(pkg);
                // contains is evaluated once and captured, so each task takes its context path
                // from the registry's state at scheduling time.
                ApplicationInfo appInfo = contains ? registry.getApplicationInfo(pkg, 0L) : null;
                Handler h = ThreadHelper.mainHandler;
                Runnable r = () -> cacheSplashFor(contains, ctx, pkg, appInfo, cache);
                ThreadHelper.workerExecutor.execute(r);
            }

        } catch (Exception ignored) {
        }

    }
}
