/*
 * Places the given guide layout on the top side of a highlighted view at the given offset, and
 * does nothing more once that layout is inflated.
 */
package app.homepage.provider

import android.view.Gravity
import android.view.View
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.RelativeGuide as ItemStyle

class ClassifyGuideOptions (layoutId: Int, topMargin: Int) : ItemStyle(layoutId, Gravity.TOP, topMargin) {

    /**
     * 此引导样式无需额外处理
     * @param view 引导页布局
     * @param controller 引导控制器
     */
    override fun onLayoutInflated(view: View, controller: Controller) {
    }
}
