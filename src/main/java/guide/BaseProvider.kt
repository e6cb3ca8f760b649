/*
 * Sets up the home-page onboarding guide. showGuide only adds entries to the TagStyleBuilder it is
 * given: a rounded highlight on the main view when the holder is enabled, and a tip on the
 * secondary view plus a layout when it is active. Either step, both or neither may apply.
 * showGuides then shows pageMod and pageBt in that order under the "homepage" tag, but only if
 * pageMod ended up with at least one item.
 */
package guide

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.guide.GuideBuilder
import core.GuideController
import app.common.DimenUtils
import app.common.MainAppHolder
import com.torvenix.pellanix.appcenter.R
import com.app.hubert.guide.model.RelativeGuide as ItemStyle
import style.Spotlight
import guide.StyleConfig
import guide.TagStyleBuilder
import provider.BaseItemProvider

abstract class BaseProvider<T> : BaseItemProvider<T>() {
    private fun showGuide(builder: TagStyleBuilder) {
        if (MainAppHolder.instance.isEnabled()) {
            val configBuilder = StyleConfig.Builder()
            val layout = R.layout.view_guide_home_tab
            // 10dp converted to pixels, passed with Gravity.BOTTOM as the offset for the guide
            // layout.
            val bottomMargin =
                DimenUtils.instance.dpToPxFromContext(context, 10f)
            val itemStyle =
                HomeGuideStyle(layout, bottomMargin)
            val config = configBuilder.config
            config.itemStyle = itemStyle
            // A null main view means no highlight is added, even when enabled.
            MainAppHolder.instance.getMainView()?.let { target ->
                builder.addHighlight(
                    target,
                    Spotlight.ShapeType.ROUND_RECTANGLE,
                    12,
                    0,
                    config
                )
            }
        }
        if (MainAppHolder.instance.isActive()) {
            builder.addTip(
                MainAppHolder.instance.getSecondaryView(),
                Spotlight.ShapeType.ROUND_RECTANGLE,
                12,
                DimenUtils.instance.dpToPxFromContext(context, 16f),
                null
            )
            builder.setLayout(R.layout.view_guide_home_mod_tab)
        }
    }

    class HomeGuideStyle(layout: Int, bottomMargin: Int) :
        ItemStyle(layout, Gravity.BOTTOM, bottomMargin) {
        /**
         * Left empty, so the inflated guide layout gets no extra setup when shown.
         */
        override fun onShow(view: View, controller: GuideBuilder) {
        }
    }

    fun showGuides(pageMod: TagStyleBuilder, pageBt: TagStyleBuilder) {
        showGuide(pageMod)
        // Only pageMod is checked, so an empty pageMod suppresses pageBt too.
        if (pageMod.items != null && pageMod.items.size > 0) {
            // The context must be an Activity here, or the cast throws.
            val controller = GuideController(this.context as Activity)
            controller.pageTag = "homepage"
            controller.pages.add(pageMod)
            controller.pages.add(pageBt)
            controller.show()
        }
    }
}
