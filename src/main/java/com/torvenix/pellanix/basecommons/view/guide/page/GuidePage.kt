package com.torvenix.pellanix.basecommons.view.guide.page

import com.app.hubert.guide.model.GuidePage as NewbieGuidePage

/**
 * One page of a [com.torvenix.pellanix.basecommons.view.guide.Guide]: the layout shown over the
 * dimmed screen and the ids that close it. Kept in a NewbieGuide page.
 */
class GuidePage private constructor() {

    val page: NewbieGuidePage = NewbieGuidePage.newInstance()

    fun setLayoutRes(resId: Int, clickToDismissIds: IntArray): GuidePage {
        page.setLayoutRes(resId, *clickToDismissIds)
        return this
    }

    companion object {
        @JvmStatic
        fun create(): GuidePage = GuidePage()
    }
}
