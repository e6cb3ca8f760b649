/*
 * Guide tip style for the given layout, built with fixed constructor values, that does nothing
 * extra once the layout is inflated.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import android.view.View
import com.app.hubert.guide.core.Controller as ItemController
import com.app.hubert.guide.model.RelativeGuide as ItemStyle

class GuideLayoutProvider(
    layoutId: Int,
) : ItemStyle(layoutId, 80, 0) {

    override fun onLayoutInflated(
        view: View,
        itemElement: ItemController,
    ) = Unit
}
