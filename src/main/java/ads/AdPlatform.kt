package ads

import android.app.Activity
import android.content.Context

/** The rest of an ad platform: SDK start-up, the mod switch and the rewarded video. */
interface AdPlatform {
    /** The splash slot id the platform starts with. */
    val defaultSplashAdIdValue: String

    fun initSdk(context: Context)

    fun isInit(): Boolean

    fun setInitialized(initialized: Boolean)

    fun setModEnabled(enabled: Boolean)

    /**
     * Prepares a rewarded video for activity: onLoaded once it can play, onRewardEarned when it
     * closes, onFailed when there is none.
     */
    fun loadRewardVideo(
        activity: Activity,
        onLoaded: () -> Unit,
        onRewardEarned: (Boolean) -> Unit,
        onFailed: () -> Unit
    )

    fun loadReward()

    fun showReward()

    /** Whether a rewarded video is ready to play. */
    fun isValid(): Boolean

    fun setRewardValid(ad: Boolean)
}
