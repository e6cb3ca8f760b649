/*
 * Holds a context, an app and a button captured at construction and hands all three to
 * DownloadFlowHelper.startDownloadNow on each invoke, so Kotlin code can take it wherever a
 * no-argument function is expected.
 */
package app.install;

import android.content.Context;

import com.torvenix.downframework.data.entity.AppInfo;

import app.download.AppButton;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Adapter that starts the download for the stored app when invoked, returning Unit.
 */
public final class InstallCallbackA implements Function0 {
    public final Context context;
    public final AppInfo appInfo;
    public final AppButton callback;

    public InstallCallbackA(Context context, AppInfo appInfo, AppButton callback) {
        this.context = context;
        this.appInfo = appInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        DownloadFlowHelper.startDownloadNow(context, appInfo, callback);
        return Unit.INSTANCE;
    }
}
