/*
 * Shows a loading view for a mini-game loading fragment, then reports that the preloading UI is
 * up. When qm_b(fragment) is non-null, the OAuth loading view is drawn into the ViewGroup from
 * qm_d. That needs qm_c to be non-null, the fragment to have an activity and miniGameCommonManager
 * to exist. Each failed check instead makes the qm_b view visible. The notification at the end
 * runs even when qm_b yields null and nothing was shown.
 */
package miniGame.loading

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.ui.MiniGameSDKLoadingFragment
import com.tencent.qqmini.sdk.utils.MiniGameStartupNotify

/**
 * Shows the OAuth loading view when possible, otherwise the fragment's own loading view.
 */
class LoadingViewRunnable : Runnable {
    val fragment : MiniGameSDKLoadingFragment

    constructor(mFragment2: MiniGameSDKLoadingFragment) {
        this.fragment = mFragment2;
    }

    override fun run() {
        if (MiniGameSDKLoadingFragment.qm_b(fragment) != null) {
            val context : FragmentActivity?;
            if (MiniGameSDKLoadingFragment.qm_c(fragment) != null) {
                context = fragment.activity
                val viewGroup = MiniGameSDKLoadingFragment.qm_d(fragment)
                // activity is null once the fragment is detached, and the OAuth view needs a live
                // activity.
                if (context != null) {
                    AppLoaderFactory.g().miniGameCommonManager.let {
                        // The is-check also rejects a null qm_d result, so the fallback covers
                        // both a missing manager and a missing container.
                        if (it != null && viewGroup is ViewGroup) {
                            it.showOauthLoadingView(context, viewGroup)
                        } else {
                            MiniGameSDKLoadingFragment.qm_b(fragment)?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    MiniGameSDKLoadingFragment.qm_b(fragment)?.visibility = View.VISIBLE
                }
            } else {
                MiniGameSDKLoadingFragment.qm_b(fragment)?.visibility = View.VISIBLE
            }
        }
        //通知上层调用者，加载已经出来
        MiniGameStartupNotify.onPreloadingUIShow(fragment.getAppId(), fragment.getCustomInfo())
    }

}
