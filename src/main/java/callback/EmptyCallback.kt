package callback

import com.kingja.loadsir.callback.Callback
import com.torvenix.pellanix.basecommons.R

/**
 * The page LoadSir shows over a list that has nothing to show: an image and a message
 * (ids empty_root, nodata_img, nodata_tv, which callers may restyle through setCallBack).
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty_callback
}
