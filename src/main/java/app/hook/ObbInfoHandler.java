/*
 * Adjusts any ObbInfo argument before the call reaches StorageRedirect's handler: it stamps the
 * process package name and moves the file path onto the redirected storage prefix.
 */
package app.hook;

import android.content.res.ObbInfo;

import java.lang.reflect.Method;

import rx.e0_2;

public final class ObbInfoHandler extends DefaultValueProxy {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        ObbInfo info = null;
        // Failures while rewriting are ignored, so the call is still delegated with whatever
        // changes were made.
        try {
            info = (ObbInfo) ProxyHandler.findArgument(args, ObbInfo.class);
            if (info != null) {
                info.packageName = ProcessEnv.getPackageName();
                // move the file name from the original storage prefix onto the redirected one
                if (StorageRedirect.getMountRoot().length() > 0
                        && e0_2.s2(info.filename, StorageRedirect.sourcePrefix, false, 2, null)) {
                    // Example: with sourcePrefix "/s" and targetPrefix "/t", "/s/a.obb" becomes
                    // "/t/a.obb".
                    info.filename = (new StringBuilder())
                            .append(StorageRedirect.targetPrefix).append(info.filename.substring(StorageRedirect.sourcePrefix.length()))
                            .toString();
                }
            }
        } catch (Exception ignored) {
        }

        return StorageRedirect.INSTANCE.handler.invoke(proxy, method, args);
    }

}
