package com.torvenix.pellanix.basecommons.view.guide

import android.app.Activity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.torvenix.pellanix.basecommons.view.guide.page.GuidePage

/**
 * A newbie guide shown once per label over an activity (NewbieGuide does the showing).
 */
class Guide private constructor(activity: Activity) {

    private val builder: Builder = NewbieGuide.with(activity)

    fun setLabel(label: String): Guide {
        builder.setLabel(label)
        return this
    }

    fun addGuidePage(page: GuidePage): Guide {
        builder.addGuidePage(page.page)
        return this
    }

    /**
     * [onDismiss] runs once the guide is removed.
     */
    fun show(onDismiss: Runnable?) {
        builder.setOnGuideChangedListener(object : OnGuideChangedListener {
            override fun onShowed(controller: Controller?) {}

            override fun onRemoved(controller: Controller?) {
                onDismiss?.run()
            }
        })
        builder.show()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Guide = Guide(activity)
    }
}
