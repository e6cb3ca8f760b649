package ads

import android.app.Activity

/** The rewarded-video slot of one ad platform, as the welfare screens use it. */
class RewardAdController(private val platform: GdtAdManager) {

    fun getAdvertiser(): String = platform.getAdvertiser()

    fun setListener(
        activity: Activity,
        onLoaded: () -> Unit,
        onReward: (Boolean) -> Unit,
        onError: () -> Unit
    ) = platform.loadRewardVideo(activity, onLoaded, onReward, onError)

    fun load() = platform.loadReward()

    fun show() = platform.showReward()

    fun isValid(): Boolean = platform.isValid()

    fun destroy() = platform.destroy()
}
