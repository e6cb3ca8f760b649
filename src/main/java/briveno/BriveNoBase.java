/*
 * Abstract holder for the activity, app context, container view, engine and app info of a
 * mini-game, which subclasses extend by supplying onResult and show. Setters fill container,
 * engine and appInfo, while activity and appContext are public fields assigned directly. The other
 * hooks do nothing by default.
 */
package briveno;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.mobileqq.triton.TritonEngine;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.shell.IMiniGameEnv;

import org.jetbrains.annotations.Nullable;

public abstract class BriveNoBase {

    public Activity activity;
    public IMiniAppContext appContext;
    public ViewGroup container;
    public TritonEngine engine;
    public MiniAppInfo appInfo;

    public abstract void onResult(String str);

    public abstract void show();

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    @Nullable
    public IMiniGameEnv.IMiniGameFloatViewOperator getFloatOperator() {
        return null;
    }

    public void onClose() {
    }

    public void onEvent(String str) {
    }

    public void onVisibilityChanged(int visibility) {
    }

    public void setAppInfo(final MiniAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setContainer(final ViewGroup container) {
        this.container = container;
    }

    public void setEngine(final TritonEngine engine) {
        this.engine = engine;
    }
}
