/*
 * Forwards center changes to the default SubsamplingScaleImageView listener without adding
 * behaviour; createSubsamplingView attaches it to each page.
 */
package app.common

import android.graphics.PointF
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

class ImageStateListener : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
    override fun onCenterChanged(newCenter: PointF, origin: Int) {
        super.onCenterChanged(newCenter, origin)
    }
}
