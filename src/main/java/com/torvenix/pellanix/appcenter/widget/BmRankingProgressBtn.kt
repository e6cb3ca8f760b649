package com.torvenix.pellanix.appcenter.widget

import android.content.Context
import android.util.AttributeSet
import com.torvenix.pellanix.download.view.BmProgressButton
import com.torvenix.downframework.data.entity.AppInfo

/**
 * The download button of a ranking podium entry: a progress button that follows the download of
 * its game.
 */
class BmRankingProgressBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BmProgressButton(context, attrs, defStyleAttr) {

    /** Shows the state and progress of [appInfo] (its status text, or the percentage while it downloads). */
    fun updateProgress(appInfo: AppInfo?) {
        appInfo ?: return
        setText(appInfo)
    }
}
