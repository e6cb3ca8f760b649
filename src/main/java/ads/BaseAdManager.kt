/*
 * Turns splash and interstitial requests into calls on two abstract loaders, and picks which of
 * four subclass-supplied ad ids to pass. When mod mode is on, showSplash shows an interstitial
 * under the mod id instead of a splash. showSplashWithoutMod always uses the plain splash id, and
 * showInterstitial always uses the main interstitial id. The tracking events are sent right after
 * the load starts, not when it finishes.
 */
package ads

import android.view.ViewGroup
import app.common.EventTracker
import com.torvenix.pellanix.basecommons.base.BaseApplication

abstract class BaseAdManager : TitleComponent {

    override fun showSplash(
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit,
    ) {
        if (isModEnabled()) {
            // In mod mode the splash's close callback is dropped, because the interstitial loader
            // takes no close handler.
            loadInterstitial(modInsertAdId, true, fail, success, click)
        } else {
            loadSplash(modSplashAdId, group, fail, success, click, close)
        }
        EventTracker.helper.sendEventWithValue(group?.context, "MOD管理器-MOD启动广告", platformName)
    }

    override fun showInterstitial(fail: () -> Unit, success: () -> Unit, click: () -> Unit) {
        loadInterstitial(mainInsertAdId, false, fail, success, click)
        EventTracker.helper.sendEventWithValue(BaseApplication.baseApplication, "首页-插屏广告", platformName)
    }

    override fun showSplashWithoutMod(
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit,
    ) {
        loadSplash(splashAdId, group, fail, success, click, close)
    }

    override fun destroy() {}


    abstract fun loadInterstitial(
        adId: String,
        isMod: Boolean,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit
    )

    abstract fun loadSplash(
        adId: String,
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit
    )

    abstract var splashAdId: String
    abstract var modSplashAdId: String
    abstract var mainInsertAdId: String
    abstract var modInsertAdId: String

}
