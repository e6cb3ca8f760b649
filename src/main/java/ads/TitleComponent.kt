package ads

import android.content.Context
import android.view.ViewGroup

/**
 * One ad platform's splash and interstitial slots. Each show call ends in one of its callbacks:
 * fail when no ad can be shown, success when it is shown, then click or close.
 */
interface TitleComponent {
    /** The platform's name, reported as the advertiser. */
    val platformName: String

    fun getAdvertiser(): String = platformName

    /** Whether the launch slot shows the mod interstitial instead of a splash. */
    fun isModEnabled(): Boolean

    /** Hands the platform the screen its next ads show on; lifecycle is the caller's slot type. */
    fun setContext(lifecycle: Int, context: Context)

    fun showSplash(
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit,
    )

    fun showSplashWithoutMod(
        group: ViewGroup?,
        fail: () -> Unit,
        success: () -> Unit,
        click: () -> Unit,
        close: () -> Unit,
    )

    fun showInterstitial(fail: () -> Unit, success: () -> Unit, click: () -> Unit)

    /** Releases the ads the platform holds. */
    fun destroy()
}
