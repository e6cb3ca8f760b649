/*
 * Captures a context, an app and a button, and passes them to DownloadFlowHelper.startDownloadNow
 * on every invoke, returning Unit.INSTANCE so Kotlin callers expecting () -> Unit receive a value.
 */
package app.install;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import app.download.AppButton;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InstallCallbackB implements Function0 {
    public final Context context;
    public final AppInfo appInfo;
    public final AppButton callback;

    public InstallCallbackB(Context context, AppInfo appInfo, AppButton callbacks) {
        this.context = context;
        this.appInfo = appInfo;
        this.callback = callbacks;
    }

    @Override
    public final Object invoke() {
        DownloadFlowHelper.startDownloadNow(this.context, this.appInfo, this.callback);
        return Unit.INSTANCE;
    }
}
