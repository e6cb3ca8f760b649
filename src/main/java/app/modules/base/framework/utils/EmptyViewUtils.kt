package app.modules.base.framework.utils

import android.graphics.Color
import app.common2.LoadStatusHelper
import com.kingja.loadsir.core.LoadService

/** The empty page of a list: LoadStatusHelper's empty layout with a text and a picture. */
class EmptyViewUtils {
    companion object {
        fun showEmptyView(service: LoadService<*>?, txt: String?, imageRes: Int) =
            LoadStatusHelper.showEmptyMessage(service, txt, imageRes, 1f, Color.WHITE)
    }
}
