/*
 * Installs the clipboard service hook. hook first takes its handler from ClipboardProxy. When
 * vendor extensions are enabled, it plugs ClipboardExtension into the platform's extension point,
 * either through ExtRegistry or by writing the plugin's constructor field. It then registers the
 * service directly on newer runtimes, or otherwise posts publishClipboardService to the main
 * thread.
 */
package app.hook;

import android.content.Context;
import android.content.IClipboardManagerExt;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import system.ext.loader.core.ExtCreator;
import system.ext.loader.core.ExtRegistry;

public final class ClipboardHook extends HookInstaller {

    public static final ClipboardHook INSTANCE;

    static {
        INSTANCE = new ClipboardHook();
    }

    /**
     * Target of the ExtCreator proxy. Whatever method is called and whatever its arguments, it
     * returns a new ClipboardExtension.
     */
    public static final Object createExtInstance(Object proxy, Method method, Object[] args) {
        return new ClipboardExtension();
    }

    public static final void publishClipboardService() {
        HookInstaller.publishService(INSTANCE, Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void hook() {
        handler = ClipboardProxy.handler;
        // Any Throwable from the extension setup is swallowed. A missing class or field only skips
        // the extension, and the service registration below still runs.
        try {
            if (FeatureFlags.vendorExtensions) {
                if (FeatureFlags.extRegistry) {
                    ExtRegistry.registerExt(IClipboardManagerExt.class, (ExtCreator) Proxy.newProxyInstance(IClipboardManagerExt.class.getClassLoader(), new Class[]{ExtCreator.class}, ClipboardHook::createExtInstance));
                } else if (FeatureFlags.splashScreenApi) {
                    Object plugin;
                    try {
                        // If the plugin class cannot be loaded, plugin becomes null. Anything
                        // writeField then throws ends in the outer catch.
                        plugin = ReflectUtil.readStaticField(Class.forName("android.content.ClipboardManagerExtPlugin"), "constructor");
                    } catch (java.lang.Exception e) {
                        plugin = null;
                    }
                    ReflectUtil.writeField(plugin, "ctor", ClipboardExtension.class.getConstructor());
                }
            }
        } catch (Throwable throwable) {
        }

        if (FeatureFlags.newerRuntime) {
            ServiceManager.INSTANCE.getService(Context.CLIPBOARD_SERVICE, handler, null);
        } else {
            MainThread.handler.post(ClipboardHook::publishClipboardService);
        }

    }
}
