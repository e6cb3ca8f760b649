/*
 * Specialises ApplicationInfoInterceptor for PackageInfo results. Arguments pass through
 * ArgumentRewriter before the shared handling, the ApplicationInfo is read out of the PackageInfo,
 * and PackageInfoQuery.instance supplies the query.
 */
package app.hook;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.lang.reflect.Method;

public final class PackageInfoHook extends ApplicationInfoInterceptor {

    public PackageInfoHook() {
    }

    public final PackageInfoQuery policy = PackageInfoQuery.instance;

    @Override
    public ApplicationInfo toApplicationInfo(Object res) {
        return ((PackageInfo) res).applicationInfo;
    }

    @Override
    public dx.q_2 getApplicationInfoQuery() {
        return policy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Rewriting comes before super.invoke so that the base handling already sees the adjusted
        // arguments.
        ArgumentRewriter.rewrite(ArgumentRewriter.INSTANCE, args);

        return super.invoke(proxy, method, args);
    }

    @Override
    public void cacheApplicationInfo(Object result) {
        PackageInfo info = (PackageInfo) result;
        FieldAccessor2 accessor = DataDirHider.accessor;
        ApplicationInfo appInfo = info.applicationInfo;
        // Only when redirectDataDirs reports true is the package's ApplicationInfo set on each
        // activity, receiver, service and provider entry.
        if (DataDirHider.redirectDataDirs(appInfo)) {
            DataDirHider.setApplicationInfoAll(info.activities, appInfo);
            DataDirHider.setApplicationInfoAll(info.receivers, appInfo);
            DataDirHider.setApplicationInfoAll(info.services, appInfo);
            DataDirHider.setApplicationInfoAll(info.providers, appInfo);
        }

    }

}
