package app.video

import android.view.View
import android.view.ViewGroup

/**
 * Takes a (video) view out of its parent before it is added somewhere else, as a view can have
 * only one parent. A view without a parent is left alone.
 */
object ViewDetacher {

    @JvmStatic
    fun detach(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun removeFromParent(view: View?) = detach(view)
}
