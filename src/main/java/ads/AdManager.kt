package ads

/**
 * The ad slots the screens use. Ads are served by the GDT platform (whose SDK is a stand-in
 * here that fills no slot, so every show ends in its fail callback).
 */
object AdManager {
    @JvmStatic
    val platform: GdtAdManager by lazy { GdtAdManager() }

    /** The splash shown before a mod game starts; set by [AdsHelper.bindAdv], null for none. */
    @JvmStatic
    var mModSplash: TitleComponent? = null

    @JvmStatic
    val rewardVideoAd: RewardAdController
        get() = RewardAdController(platform)
}
