package com.torvenix.pellanix.usercenter.ui.fragment

import android.view.View
import control.ItemController
import guide.ItemStyle

/**
 * Item style built with a fixed 80 and 0, and no extra work after inflation.
 */
class GuideLayoutProvider(
    layoutId: Int,
) : ItemStyle(layoutId, 80, 0) {

    override fun onLayoutInflated(
        view: View,
        itemElement: ItemController,
    ) = Unit
}
