package ads

import com.torvenix.pellanix.sandbox.bean.BmHomePeacockData

/** Binds the server's launch-ad data to the ad slots. */
object AdsHelper {
    /** Launch-ad type that asks for an SDK splash instead of the server's own image. */
    private const val TYPE_SDK_SPLASH = 12

    /** The SDK splash for the launch screen, or null when the launch ad is not an SDK one. */
    @JvmStatic
    var defaultSplash: TitleComponent? = null
        private set

    /** The user tag the ads were bound for. */
    @JvmStatic
    var userType: Int = 0
        private set

    @JvmStatic
    fun bindAdv(data: BmHomePeacockData?, userType: Int) {
        this.userType = userType
        defaultSplash = if (data?.type == TYPE_SDK_SPLASH) AdManager.platform else null
        AdManager.mModSplash = defaultSplash
    }
}
